/*
 * Hosts the member-info edit screen. init sets the layout, places ModifyInfoFragment in the
 * container frame and subscribes to EventBus, and onDestroy unsubscribes. A bus Map whose "type"
 * marks a password change or image success ends the activity with RESULT_OK and a Bundle holding
 * "type" plus either "change_password" or "image_url".
 */
package net.fensatro.designer.controller.member.modify.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.util.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyInfoContainerActivity extends BaseActivity {
    @Override
    public void init() {
        setContentView(R.layout.activity_container_modify_info);
        goToFragment(R.id.container_framelayout, new ModifyInfoFragment());
        // Registration follows the fragment transaction, and the subscription stays active until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> data) {
        // Unboxing with (int) throws NullPointerException if the map has no "type" entry.
        int type = (int) data.get("type");
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Only types MEMBER_CHANGE_PASSWORD_SUCCESS and MEMBER_IMAGE_SUCCESS set RESULT_OK and
        // finish; any other type is ignored.
        if (type == EventCenter.MEMBER_CHANGE_PASSWORD_SUCCESS) {
            bundle.putBoolean("change_password", true);
            i.putExtras(bundle);
            setResult(Activity.RESULT_OK, i);
            this.finish();
        } else if (type == EventCenter.MEMBER_IMAGE_SUCCESS) {
            // The image URL is the map's "data" value, cast to String.
            bundle.putString("image_url", (String) data.get("data"));
            i.putExtras(bundle);
            setResult(Activity.RESULT_OK, i);
            this.finish();
        }
    }
}
