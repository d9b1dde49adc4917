/*
 * Shows the mini-game home screen, where tapping one of nine room tiles requests that room's game
 * photos through GameConnect. A push passed in the arguments can skip the tap: its value is taken
 * as a room name and requested at once, and without one a description dialog is shown instead.
 * Replies come back over EventBus as a type/data map and are received only between onResume and
 * onPause. The roomType field links request and reply: it is set before each request and copied
 * into the Intent that opens GameDetailActivity when photos arrive.
 */
package net.fensatro.designer.controller.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.game.GameConnect;
import net.fensatro.designer.controller.game.detail.GameDetailActivity;
import net.fensatro.designer.databinding.FragmentGameBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.game.GamePhotos;
import net.fensatro.designer.model.push.Push;
import net.fensatro.designer.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 小遊戲首頁
 */

public class GameFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key under which a Push parcelable may be passed to this fragment.
     */
    private static final String KEY_PUSH = "KEY_PUSH";

    private FragmentGameBinding binding;
    private GameConnect gameConnect;
    /**
     * Room of the latest request; it is read when the GAME_PHOTO reply arrives, so it must be set
     * before getGamePhotos is called.
     */
    private @GameRoomType.RoomType
    int roomType;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGameBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        setView();
        gameConnect = new GameConnect(getActivity());
        // A push with a non-empty value goes straight to the photo request; no push, or an empty
        // value, falls back to the description dialog.
        if (getArguments() != null && getArguments().getParcelable(KEY_PUSH) != null) {
            String room = ((Push) getArguments().getParcelable(KEY_PUSH)).getValue();
            if (!TextUtils.isEmpty(room)) {
                // The push value is matched against the localized room names, so it must equal one
                // of them to get its own type; any other name yields LIVING_ROOM, while the raw
                // value is still what gets sent to the server.
                roomType = GameRoomType.getRoomType(requireActivity(), room);
                gameConnect.getGamePhotos(room);
            } else {
                showDescriptionDialog();
            }
        } else {
            showDescriptionDialog();
        }
    }

    private void setView() {
        binding.includeGameType.layoutLivingRoom.setOnClickListener(this);
        binding.includeGameType.layoutRestaurant.setOnClickListener(this);
        binding.includeGameType.layoutBathroom.setOnClickListener(this);
        binding.includeGameType.layoutStudy.setOnClickListener(this);
        binding.includeGameType.layoutKitchen.setOnClickListener(this);
        binding.includeGameType.layoutBedroom.setOnClickListener(this);
        binding.includeGameType.layoutKidsRoom.setOnClickListener(this);
        binding.includeGameType.layoutEntrance.setOnClickListener(this);
        binding.includeGameType.layoutBarCounter.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because registration lasts only while resumed, a reply posted while the fragment is
        // paused is not delivered here.
        EventBus.getDefault().register(GameFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(GameFragment.this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        // The event map holds an int under "type" and the payload under "data". Only type
        // GAME_PHOTO is handled here, and its payload is a GamePhotos.
        if ((int) event.get("type") == EventCenter.GAME_PHOTO) {
            GamePhotos gamePhotos = (GamePhotos) event.get("data");
            // A null list is treated as a load failure and an empty list as a room with no photos,
            // and each case gets its own toast.
            if (gamePhotos.getData() != null) {
                if (gamePhotos.getData().size() > 0) {
                    Intent intent = new Intent();
                    // The detail screen receives the room as an int and the whole GamePhotos
                    // parcel, under the keys "type" and "gamePhotos".
                    intent.putExtra("type", roomType);
                    intent.putExtra("gamePhotos", gamePhotos);
                    intent.setClass(activity, GameDetailActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.game_no_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.load_data_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        String roomTag = "";
        // Each tile sets both the int type, kept for the reply, and the localized room name, which
        // is what the server request takes.
        switch (v.getId()) {
            case R.id.layout_entrance:
                roomType = GameRoomType.ENTRANCE;
                roomTag = getActivity().getString(R.string.game_entrance);
                break;
            case R.id.layout_living_room:
                roomType = GameRoomType.LIVING_ROOM;
                roomTag = getActivity().getString(R.string.game_living_room);
                break;
            case R.id.layout_restaurant:
                roomType = GameRoomType.RESTAURANT;
                roomTag = getActivity().getString(R.string.game_restaurant);
                break;
            case R.id.layout_kitchen:
                roomType = GameRoomType.KITCHEN;
                roomTag = getActivity().getString(R.string.game_kitchen);
                break;
            case R.id.layout_bar_counter:
                roomType = GameRoomType.BAR_COUNTER;
                roomTag = getActivity().getString(R.string.game_bar_counter);
                break;
            case R.id.layout_bedroom:
                roomType = GameRoomType.BEDROOM;
                roomTag = getActivity().getString(R.string.game_bedroom);
                break;
            case R.id.layout_study:
                roomType = GameRoomType.STUDY;
                roomTag = getActivity().getString(R.string.game_study);
                break;
            case R.id.layout_kids_room:
                roomType = GameRoomType.KIDS_ROOM;
                roomTag = getActivity().getString(R.string.game_kids_room);
                break;
            case R.id.layout_bathroom:
                roomType = GameRoomType.BATHROOM;
                roomTag = getActivity().getString(R.string.game_bathroom);
                break;
        }
        // The name sent here is the same string GameRoomType matches on, so a push that carries it
        // maps back to the same type.
        gameConnect.getGamePhotos(roomTag);
    }

    private void showDescriptionDialog() {
        // The dialog is not cancelable, so it closes only through its button, whose null listener
        // just dismisses it.
        new AlertDialog.Builder(activity)
            .setTitle(R.string.game_description_title)
            .setMessage(R.string.game_description_message)
            .setPositiveButton(R.string.game_description_confirm, null)
            .setCancelable(false)
            .show();
    }
}
