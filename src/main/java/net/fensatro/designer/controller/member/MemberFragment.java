/*
 * Shows the signed-in member's home page: avatar, name, decoration status, space, footage and
 * three "like" cards for style, house condition and house type. Setup inflates the binding, keeps
 * each card's title and proportion views, then asks MemberConnect for the home data. The reply
 * comes back as a map on EventBus, which is listened to only between onResume and onPause, and
 * fills the views. The settings button opens a dialog to edit info, edit decoration, log out or
 * cancel. Results from the info screen either log the member out after a password change or swap
 * in a new avatar.
 */
package net.fensatro.designer.controller.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.member.MemberConnect;
import net.fensatro.designer.controller.member.modify.decoration.MemberDecorationActivity;
import net.fensatro.designer.controller.member.modify.info.ModifyInfoContainerActivity;
import net.fensatro.designer.controller.member.modify.info.change_password.MemberChangePasswordSuccessFragment;
import net.fensatro.designer.databinding.FragmentMemberBinding;
import net.fensatro.designer.databinding.ModelMemberLikeStyleBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.member.MemberHomeData;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMemberBinding binding;
    /**
     * All three bindings are copies of the same card layout inside the fragment layout; setView
     * gives each its own heading text and picture.
     */
    private ModelMemberLikeStyleBinding LikeStyleBinding, LikeHouseConditionBinding, LikeHouseTypeBinding;

    /**
     * These are set in setView and read in setData, so setView must run before any home data is
     * shown.
     */
    private TextView titleStyle, titleHouseCondition, titleHouseType,
            proportionStyle, proportionHouseCondition, proportionHouseTyp;

    private MemberConnect memberConnect;
    private MemberHomeData memberHomeData;
    private SharedPreferenceUtil sp;
    /**
     * Request codes passed to goToActivity; only MODIFY_INFO replies are handled in
     * onActivityResult.
     */
    private final int MODIFY_INFO = 11;
    private final int MODIFY_DECORATION = 12;


    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMemberBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        LikeStyleBinding = binding.layoutLikeStyle;
        LikeHouseConditionBinding = binding.layoutLikeHouseCondition;
        LikeHouseTypeBinding = binding.layoutLikeHouseType;
        setView();

        // The response is not returned here; it arrives later as a MEMBER_HOME_DATA event handled
        // in onSuccessEvent.
        memberConnect = new MemberConnect(activity);
        memberConnect.getMemberHomeData();
        sp = new SharedPreferenceUtil(activity);
    }

    /**
     * The same locals titleLike and image are reused for each card in turn, while each card's
     * data-dependent title and proportion views go into fields.
     */
    private void setView() {
        binding.setting.setOnClickListener(this);

        TextView titleLike = LikeStyleBinding.titleLike;
        ImageView image = LikeStyleBinding.image;
        titleStyle = LikeStyleBinding.title;
        proportionStyle = LikeStyleBinding.proportion;
        titleLike.setText(getString(R.string.member_like_style));
        image.setImageResource(R.drawable.img_member_like_style);

        titleLike = LikeHouseConditionBinding.titleLike;
        image = LikeHouseConditionBinding.image;
        titleHouseCondition = LikeHouseConditionBinding.title;
        proportionHouseCondition = LikeHouseConditionBinding.proportion;
        titleLike.setText(getString(R.string.member_like_house_condition));
        image.setImageResource(R.drawable.img_member_like_house_condition);

        titleLike = LikeHouseTypeBinding.titleLike;
        image = LikeHouseTypeBinding.image;
        titleHouseType = LikeHouseTypeBinding.title;
        proportionHouseTyp = LikeHouseTypeBinding.proportion;
        titleLike.setText(getString(R.string.member_like_house_type));
        image.setImageResource(R.drawable.img_member_like_house_type);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This register call pairs with the unregister in onPause, so an event posted while the
        // fragment is paused is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> obj) {
        int type = (int) obj.get("type");
        switch (type) {


            case EventCenter.MEMBER_HOME_DATA:
                // Kept in a field so onActivityResult can later update the avatar URL on it.
                memberHomeData = (MemberHomeData) obj.get("data");
                setData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful replies from the info screen count; the Bundle's "type" picks the
        // outcome, and other values do nothing.
        if (requestCode == MODIFY_INFO && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                int result = extras.getInt("type");
                switch (result) {
                    case EventCenter.MEMBER_CHANGE_PASSWORD_SUCCESS:
                        // A member id of 0 means nobody is logged in, so both the stored copy and
                        // Login.memberId are cleared to keep the login state consistent.
                        sp.setMemberId(0);
                        Login.memberId = 0;
                        replaceFragment(new MemberChangePasswordSuccessFragment(), false);
                        break;

                    case EventCenter.MEMBER_IMAGE_SUCCESS:
                        String url = extras.getString("image_url");
                        // Updating the cached model keeps the new avatar if setData runs again for
                        // this data; the image view is reloaded directly.
                        memberHomeData.getData().setImgUrl(url);
                        Glide.with(activity).load(url).into(binding.image);
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                // Array order fixes the whichButton index below: 0 info, 1 decoration, 2 logout, 3
                // cancel.
                String[] items = {getString(R.string.member_modify_info), getString(R.string.member_modify_decoration),
                        getString(R.string.member_logout), getString(R.string.cancel)};
                // Not cancelable, so Back or touching outside does not close it; the Cancel item
                // is the way out without choosing.
                new AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.member_home_data_modify))
                        .setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                switch(whichButton){
                                    case 0:
                                        goToActivity(MODIFY_INFO, ModifyInfoContainerActivity.class);
                                        break;

                                    case 1:
                                        goToActivity(MODIFY_DECORATION, MemberDecorationActivity.class);
                                        break;

                                    case 2:
                                        // Both member id copies are zeroed before the index screen
                                        // is told through EventCenter, so anything reacting to
                                        // that event sees a logged-out state.
                                        sp.setMemberId(0);
                                        Login.memberId = 0;
                                        EventCenter.getInstance().sendLogoutToIndex();
                                        break;

                                    case 3:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setCancelable(false)
                        .create().show();
                break;
        }
    }

    /**
     * Fills every home-page view from the last MEMBER_HOME_DATA reply; the rate values are shown
     * as received, with no formatting here.
     */
    private void setData() {
        Glide.with(activity).load(memberHomeData.getData().getImgUrl()).into(binding.image);
        binding.name.setText(memberHomeData.getData().getName());

        binding.decorationStatus.setText(memberHomeData.getData().getDecoStatusText());
        binding.valueSpace.setText(memberHomeData.getData().getSpaceText());
        binding.decorationFootage.setText(memberHomeData.getData().getPingNumberText());

        titleStyle.setText(memberHomeData.getData().getLikeStyle());
        proportionStyle.setText(memberHomeData.getData().getLikeStyleRate());
        titleHouseCondition.setText(memberHomeData.getData().getLikeHouseAge());
        proportionHouseCondition.setText(memberHomeData.getData().getLikeHouseAgeRate());
        titleHouseType.setText(memberHomeData.getData().getLikeHouseType());
        proportionHouseTyp.setText(memberHomeData.getData().getLikeHouseTypeRate());
    }

}
