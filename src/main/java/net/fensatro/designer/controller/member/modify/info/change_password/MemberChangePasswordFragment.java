/*
 * Builds the change-password form and, on confirm, hands the three field texts to MemberConnect,
 * which answers by posting a Map on the EventBus. The fragment listens on the bus only between
 * onResume and onPause, and it reacts to the failure type alone. Back pops this fragment off the
 * parent's back stack.
 */
package net.fensatro.designer.controller.member.modify.info.change_password;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.databinding.FragmentMemberChangePasswordBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Modify Member Password Page: the old password and the new one twice go to the server, which
 * checks them. Success (773) is taken by ModifyInfoContainerActivity; a refusal (7731) shows its
 * message here.
 */
public class MemberChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMemberChangePasswordBinding binding;
    private MemberConnect memberConnect;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMemberChangePasswordBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        // Made with the host activity once per init; each later confirm reuses it.
        memberConnect = new MemberConnect(activity);
        binding.back.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and dropped in onPause, so no events arrive while the page is hidden; a
        // failure posted during that time is never shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every Map posted on the default bus arrives here, so each one must hold an Integer under
     * "type". "data" is read as the message String only when the type is the failure code.
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        if ((int) event.get("type") == EventCenter.MEMBER_CHANGE_PASSWORD_FAIL) {
            Toast.makeText(activity, (String) event.get("data"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getParentFragmentManager().popBackStack();
                break;
            case R.id.confirm:
                // Texts are sent as typed, even when empty; checking the old password and matching
                // the two new ones are both left to the server.
                memberConnect.changePassword(binding.oldPassword.getText().toString(),
                        binding.newPassword.getText().toString(), binding.confirmPassword.getText().toString());
                break;
        }
    }
}
