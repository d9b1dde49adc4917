/*
 * Shown after a successful registration: it sets the container's title to the success text each
 * time it resumes and offers two actions. Login backs out through the host activity's back
 * handling, and confirm email opens ResendCertificationActivity.
 */
package net.fensatro.designer.controller.member.register;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.member.confirm_email.ResendCertificationActivity;
import net.fensatro.designer.databinding.FragmentRegisterSuccessBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.util.BaseFragment;

/**
 * Member Register Success Page
 */

public class RegisterSuccessFragment extends BaseFragment implements View.OnClickListener {
    private FragmentRegisterSuccessBinding binding;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterSuccessBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        setView();
    }

    /**
     * Listen Click Event
     */
    private void setView() {
        binding.login.setOnClickListener(this);
        binding.confirmEmail.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Posting in onResume rather than init sets the success title again whenever this page
        // returns to the foreground, such as after coming back from the resend page.
        super.onResume();
        // Send String to RegisterContainerActivity Text
        EventCenter.getInstance().sendRegisterTitle(getString(R.string.register_success));
    }

    /**
     * Goto Member Login Page; Goto Resend Confirm Email Page
     * @param v Click Button
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on any other view id fall through both branches and do nothing.
        if (id != R.id.confirm_email) {
            if (id == R.id.login) {
                activity.onBackPressed();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, ResendCertificationActivity.class);
            startActivity(intent);

        }
    }
}
