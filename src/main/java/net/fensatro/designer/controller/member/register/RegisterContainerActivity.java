package net.fensatro.designer.controller.member.register;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ActivityContainerRegisterBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.facebook.FacebookProfile;
import net.fensatro.designer.util.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Member Register Page
 */

public class RegisterContainerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityContainerRegisterBinding binding;

    @Override
    public void init() {
        binding = ActivityContainerRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bus is registered here and released in onDestroy, so the title keeps updating while
        // child fragments change or the page is in the background.
        binding.back.setOnClickListener(this);
        // Register EventBus
        EventBus.getDefault().register(this);
        // Get Member's Facebook Login Data
        if (getIntent().getParcelableExtra("facebook_profile") != null) {
            // The profile is passed on under the same key, which RegisterFragment reads from its
            // arguments to prefill the form.
            FacebookProfile facebookProfile = getIntent().getParcelableExtra("facebook_profile");
            // Send To Member Register Fragment
            Bundle bundle = new Bundle();
            bundle.putParcelable("facebook_profile", facebookProfile);
            goToFragment(R.id.container_framelayout, new RegisterFragment(), bundle);
        } else {
            // Goto Member Register Fragment
            goToFragment(R.id.container_framelayout, new RegisterFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Get title when member register
     * @param event title
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        int type = (int) event.get("type");
        // Only type REGISTER_TITLE changes the title, and its "data" must be a String. Other Map
        // events posted on the bus are ignored here.
        if (type == EventCenter.REGISTER_TITLE) {
            String title = (String) event.get("data");
            binding.title.setText(title);
        }
    }
}
