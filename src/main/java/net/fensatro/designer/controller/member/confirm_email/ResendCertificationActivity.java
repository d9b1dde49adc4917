/*
 * Lets a member ask for the confirmation email again. The send button checks the typed address
 * with CheckDataUtil; if it passes, MemberConnect is asked to resend, and otherwise the field is
 * marked with a format error. The outcome arrives as a map on EventBus while the screen is resumed
 * and is shown as a toast.
 */
package net.fensatro.designer.controller.member.confirm_email;

import android.view.View;
import android.widget.Toast;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.databinding.ActivityResendCertificationBinding;
import net.fensatro.designer.databinding.ModelEditMailBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.CheckDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResendCertificationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityResendCertificationBinding binding;
    private ModelEditMailBinding editMailBinding;

    private MemberConnect memberConnect;
    private CheckDataUtil checkDataUtil;

    @Override
    public void init() {
        binding = ActivityResendCertificationBinding.inflate(getLayoutInflater());
        editMailBinding = binding.layoutMail;
        setContentView(binding.getRoot());

        memberConnect = new MemberConnect(this);
        checkDataUtil = new CheckDataUtil();
        setView();
    }

    private void setView() {
        binding.back.setOnClickListener(this);
        binding.send.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens only between onResume and onPause, so a reply that arrives while paused is not
        // shown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> obj) {
        // Every posted map is delivered here; it must hold an Integer "type", and types other than
        // the two resend results are ignored.
        int type = (int) obj.get("type");
        switch (type) {
            case EventCenter.RESEND_CERTIFICATION:
                Toast.makeText(this, R.string.register_send_confirm_email_success, Toast.LENGTH_LONG).show();
                break;

            case EventCenter.RESEND_CERTIFICATION_ERROR:
                // The error case carries the message to show as a String under "data".
                Toast.makeText(this, (String) obj.get("data"), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.send:
                // Nothing is sent for an address that fails the check; the field shows the error
                // instead.
                if (checkDataUtil.checkEmail(editMailBinding.mail.getText().toString())) {
                    memberConnect.sendResendCertification(editMailBinding.mail.getText().toString());
                } else {
                    editMailBinding.mail.setError(getString(R.string.format_error));
                }
                break;
        }
    }
}
