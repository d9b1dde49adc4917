/*
 * Runs the photo-swiping game: a pager shows the room's photos, like and dislike record or drop
 * the current photo's ID and then advance, and reaching the last page sends the liked IDs for
 * analysis. The GAME_ANALYSIS reply over EventBus either replaces this screen with
 * GameAnalysisChartFragment or, when there is no result, offers a restart dialog. The same event
 * handler also runs a collect flow: fetch folders, pick or create one, then add the current photo
 * to it. Fields such as addItem, folders and addFolderDialog carry state from a request to its
 * reply, so each reply relies on the step before it.
 */
package net.fensatro.designer.controller.game.detail.choose;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.config.game.GameConnect;
import net.fensatro.designer.controller.game.GameRoomType;
import net.fensatro.designer.controller.game.detail.analysis.GameAnalysisChartFragment;
import net.fensatro.designer.controller.game.detail.choose.adapter.PhotoViewAdapter;
import net.fensatro.designer.databinding.FragmentGameChooseBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.game.GameAnalysis;
import net.fensatro.designer.model.game.GamePhotos;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.collect.CollectUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 小遊戲照片選取
 */

public class GameChooseFragment extends BaseFragment implements View.OnClickListener {
    private FragmentGameChooseBinding binding;
    /**
     * Photos shown in the pager; pager positions index this list.
     */
    private List<GamePhotos.DataBean> photos;
    private GamePhotos gamePhotos;
    /**
     * IDs of liked photos in the order they were liked, kept free of duplicates by onClick.
     */
    private List<Integer> likeArray;
    private @GameRoomType.RoomType
    int roomType;
    private GameConnect gameConnect;
    private CollectConnect collectConnect;
    /**
     * Built up across the collect flow: collect id and type are set first, and the folder id is
     * added once a folder is chosen or created.
     */
    private AddItem addItem = new AddItem();
    private CollectUtil collectUtil;
    /**
     * Last folder list received; the picker's item positions index it.
     */
    private List<Folders.DataBean> folders;
    /**
     * Kept so that the reply to a folder creation can close the dialog that started it.
     */
    private Dialog addFolderDialog;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGameChooseBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        gamePhotos = getArguments().getParcelable("gamePhotos");
        // Bundle.getInt yields 0, which is ENTRANCE, when "type" is missing, and getRoomType(int)
        // maps out-of-range values to LIVING_ROOM.
        roomType = GameRoomType.getRoomType(getArguments().getInt("type"));
        photos = gamePhotos.getData();
        collectUtil = new CollectUtil(activity);
        gameConnect = new GameConnect(activity);
        collectConnect = new CollectConnect(activity);
        setData();
        setView();
    }

    private void setData() {
        likeArray = new ArrayList<>();
        PhotoViewAdapter photoViewAdapter = new PhotoViewAdapter(activity, photos);
        binding.viewPager.setAdapter(photoViewAdapter);
        // Retains up to size-1 pages on each side of the current one, which covers every photo in
        // the list.
        binding.viewPager.setOffscreenPageLimit(photos.size()-1);
        setIconData(roomType);
    }

    private void setView() {
        binding.back.setOnClickListener(GameChooseFragment.this);
        binding.dislike.setOnClickListener(GameChooseFragment.this);
        binding.like.setOnClickListener(GameChooseFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while resumed, so analysis and collect replies are handled only
        // while this screen is in front.
        EventBus.getDefault().register(GameChooseFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(GameChooseFragment.this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        // COLLECT_FOLDERS opens the folder picker. COLLECT_FOLDERS_MODIFY_DATA carries a new
        // folder's id and adds the item to it. COLLECT_ADD_ITEM confirms the collect.
        // COLLECT_FOLDERS_MODIFY_DATA_ERROR and COLLECT_ADD_ITEM_ERROR carry an error string.
        // GAME_ANALYSIS carries the analysis.
        switch ((int) event.get("type")) {
            case EventCenter.COLLECT_FOLDERS:
                folders = (List<Folders.DataBean>) event.get("data");
                showFoldersListDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                // Relies on showAddFolderDialog having stored the dialog before the
                // folder-creation request went out.
                addFolderDialog.dismiss();
                // The new folder's id replaces any earlier folder id, and the item is then sent
                // straight to that folder.
                addItem.setFolderId((int) event.get("data"));
                collectConnect.sendAddCollect(addItem);
                break;
            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                String errorString = (String) event.get("data");
                Toast.makeText(activity, errorString, Toast.LENGTH_LONG).show();
                break;
            case EventCenter.GAME_ANALYSIS:
                GameAnalysis gameAnalysis = (GameAnalysis) event.get("data");
                if (gameAnalysis.getData() != null && gameAnalysis.getData().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("gameAnalysis", gameAnalysis);
                    // Both the analysis and the original photos go into the chart fragment's
                    // arguments.
                    bundle.putParcelable("gamePhotos", gamePhotos);
                    this.replaceFragment(R.id.container_framelayout, new GameAnalysisChartFragment(),
                        false, bundle);
                } else {
                    showResetGameDialog();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.like:
                // The indexOf check keeps a photo that is liked again after swiping back from
                // being counted twice.
                if (likeArray.indexOf(photos.get(binding.viewPager.getCurrentItem()).getID()) == -1) {
                    likeArray.add(photos.get(binding.viewPager.getCurrentItem()).getID());
                }
                // checkData runs before the page advances, so it sees the page just voted on; a
                // vote on the last page triggers the analysis request.
                checkData();
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                break;
            case R.id.dislike:
                if (likeArray.indexOf(photos.get(binding.viewPager.getCurrentItem()).getID()) != -1) {
                    // indexOf returns an int, so this calls remove(int) and drops the entry by
                    // position, not by value.
                    likeArray.remove(likeArray.indexOf(photos.get(binding.viewPager.getCurrentItem()).getID()));
                }
                checkData();
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                break;
        }
    }

    /**
     * Shows the room's localized name and black icon in the header; the living-room icon is the
     * starting value before the switch.
     */
    private void setIconData(int type) {
        String roomTag = "";
        int roomIcon = R.drawable.ic_game_living_room_black;
        switch (type) {
            case GameRoomType.ENTRANCE:
                roomTag = getActivity().getString(R.string.game_entrance);
                roomIcon = R.drawable.ic_game_entrance_black;
                break;
            case GameRoomType.LIVING_ROOM:
                roomTag = getActivity().getString(R.string.game_living_room);
                roomIcon = R.drawable.ic_game_living_room_black;
                break;
            case GameRoomType.RESTAURANT:
                roomTag = getActivity().getString(R.string.game_restaurant);
                roomIcon = R.drawable.ic_game_restaurant_black;
                break;
            case GameRoomType.KITCHEN:
                roomTag = getActivity().getString(R.string.game_kitchen);
                roomIcon = R.drawable.ic_game_kitchen_black;
                break;
            case GameRoomType.BAR_COUNTER:
                roomTag = getActivity().getString(R.string.game_bar_counter);
                roomIcon = R.drawable.ic_game_bar_counter_black;
                break;
            case GameRoomType.BEDROOM:
                roomTag = getActivity().getString(R.string.game_bedroom);
                roomIcon = R.drawable.ic_game_bedroom_black;
                break;
            case GameRoomType.STUDY:
                roomTag = getActivity().getString(R.string.game_study);
                roomIcon = R.drawable.ic_game_study_black;
                break;
            case GameRoomType.KIDS_ROOM:
                roomTag = getActivity().getString(R.string.game_kids_room);
                roomIcon = R.drawable.ic_game_kids_room_black;
                break;
            case GameRoomType.BATHROOM:
                roomTag = getActivity().getString(R.string.game_bathroom);
                roomIcon = R.drawable.ic_game_bathroom_black;
                break;
            default:
                break;
        }
        binding.title.setText(roomTag);
        binding.icon.setImageResource(roomIcon);
    }

    private void goToGetCollectFoldersData() {
        // Records the current photo as the item to collect, then asks for folders. The
        // COLLECT_FOLDERS reply opens the picker.
        addItem.setCollectId(photos.get(binding.viewPager.getCurrentItem()).getID());
        // Fixed type code sent with every item collected from this screen.
        addItem.setType(6);
        collectConnect.getCollectFolders();
    }

    private void checkData() {
        // Acts only on the last page. The liked IDs are joined with commas, so likes of 12, 7 and
        // 30 send "12,7,30"; with no likes, the restart dialog is shown instead of a request.
        if (binding.viewPager.getCurrentItem() == photos.size() - 1) {
            if (likeArray.size() > 0) {
                StringBuilder idPath = new StringBuilder();
                for (int i = 0; i < likeArray.size(); i++) {
                    idPath.append(likeArray.get(i));
                    if (i != likeArray.size() - 1) {
                        idPath.append(",");
                    }
                }
                gameConnect.getGameAnalysis(idPath.toString());
            } else {
                showResetGameDialog();
            }
        }
    }

    private void showFoldersListDialog() {
        // The picker gets a copy of folders, while item clicks read folders itself by position.
        collectUtil.showFolderListDialog(new ArrayList<Folders.DataBean>(folders), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFolderDialog();
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen folder's MCF_ID completes addItem before it is sent, and the
                // COLLECT_ADD_ITEM reply then shows the success dialog.
                addItem.setFolderId(folders.get(position).getMCF_ID());
                collectConnect.sendAddCollect(addItem);
            }
        });
    }

    private void showAddFolderDialog() {
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String name, String tag) {
                Folders.DataBean dataBean = new Folders.DataBean();
                // The new folder belongs to the logged-in member held in Login.memberId; its
                // reply, COLLECT_FOLDERS_MODIFY_DATA, adds the item to it.
                dataBean.setMCF_Mem(Login.memberId);
                dataBean.setMCF_Name(name);
                dataBean.setMCF_Tag(tag);
                collectConnect.sendModifyCollectFoldersData(dataBean);
            }
        });
    }

    private void showResetGameDialog() {
        // Shown both when nothing was liked and when the analysis comes back empty; it is not
        // cancelable, and its only button leaves the game by going back.
        new AlertDialog.Builder(activity)
            .setMessage(R.string.game_no_result)
            .setCancelable(false)
            .setPositiveButton(R.string.game_retest, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().onBackPressed();
                }
            })
            .show();
    }
}
