/*
 * Lets a member request a password reset by email. A click on send checks the typed address with
 * CheckDataUtil and, only if it passes, hands it to MemberConnect.forgetPassword; otherwise the
 * field is marked with a format error and nothing is sent. The outcome comes back later as a Map
 * event on the default EventBus, which this activity receives only between onResume and onPause,
 * and is shown to the user as a long toast.
 */
package net.fensatro.designer.controller.member.password;

import android.view.View;
import android.widget.Toast;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.databinding.ActivityForgetPasswordBinding;
import net.fensatro.designer.databinding.ModelEditMailBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.CheckDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Member Forget Password Page
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityForgetPasswordBinding binding;
    private ModelEditMailBinding editMailBinding;
    private MemberConnect memberConnect;
    private CheckDataUtil checkDataUtil;

    @Override
    public void init() {
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        editMailBinding = binding.layoutMail;
        setContentView(binding.getRoot());
        memberConnect = new MemberConnect(this);
        checkDataUtil = new CheckDataUtil();
        setView();
    }

    /**
     * Listen Click Event
     */
    private void setView() {
        binding.back.setOnClickListener(this);
        binding.send.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause keeps the calls paired, so responses are
        // delivered only while the page is in the foreground.
        super.onResume();
        // Register EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Get Response Data Event
     *
     * @param event Response Data
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        // Every Map event posted on the bus reaches this handler; the "type" entry must hold an
        // Integer, and types other than the two below fall through without effect.
        int type = (int) event.get("type");
        // Member Forget Password Response Data
        switch (type) {
            // MEMBER_FORGET_PASSWORD_SUCCESS shows the fixed success text;
            // MEMBER_FORGET_PASSWORD_FAIL shows whatever text arrives in "data".
            case EventCenter.MEMBER_FORGET_PASSWORD_SUCCESS:
                Toast.makeText(this, getString(R.string.forget_password_success), Toast.LENGTH_LONG).show();
                break;
            case EventCenter.MEMBER_FORGET_PASSWORD_FAIL:
                String errorMessage = (String) event.get("data");
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                // Back simply closes this page without sending anything.
                finish();
                break;
            case R.id.send:
                if (checkDataUtil.checkEmail(editMailBinding.mail.getText().toString())) {
                    // Member Forget Password Connect
                    memberConnect.forgetPassword(editMailBinding.mail.getText().toString());
                } else {
                    // An invalid address sends no request; it only marks the mail field with the
                    // format error text.
                    editMailBinding.mail.setError(getString(R.string.format_error));
                }
                break;
        }
    }
}
