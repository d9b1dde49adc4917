/*
 * Shows the page reached after a password change, whose login button opens LoginActivity for a
 * result under request code 2. When that activity returns RESULT_OK for the same code,
 * onActivityResult swaps this page for MemberFragment, so the member lands on the member page
 * after logging in again.
 */
package net.fensatro.designer.controller.member.modify.info.change_password;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.member.MemberFragment;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.databinding.FragmentMemberChangePasswordSuccessBinding;
import net.fensatro.designer.util.BaseFragment;

/**
 * Modify Member Password Success Page
 */

public class MemberChangePasswordSuccessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code shared by the launch in onClick and the check in onActivityResult, so both
     * sides must use this same value for the returning result to be matched.
     */
    private final int CHANGE_PASSWORD = 2;
    private FragmentMemberChangePasswordSuccessBinding binding;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMemberChangePasswordSuccessBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        setView();
    }

    /**
     * Listen Click Event
     */
    private void setView() {
        binding.login.setOnClickListener(this);
    }

    /**
     * Back to Member Page When results back
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login, or any other result code, leaves this page in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHANGE_PASSWORD:
                    replaceFragment(new MemberFragment(), false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login) {
            goToActivity(CHANGE_PASSWORD, LoginActivity.class);
        }
    }
}
