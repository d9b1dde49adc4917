/*
 * Builds the selection screen from three parts: a video carousel, a focus carousel that mixes
 * cases and designers, and a curation list. They are filled from four server loads chained through
 * the response maps handled in onSuccessEvent. Each handler stores its model in a field and
 * requests the next set. After the curation list arrives, checkNotification reads an optional Push
 * from the fragment arguments and opens the page it names. Taps on videos, focus entries and most
 * push targets start detail activities directly. Taps on curation photos and curation pushes first
 * request the photo, and the shared lcID carries the curation id from that request to the AD_PHOTO
 * response.
 */
package net.fensatro.designer.controller.selection;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.selection.SelectionConnect;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailType;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.controller.selection.adapter.FocusViewHolder;
import net.fensatro.designer.controller.selection.adapter.VideoViewHolder;
import net.fensatro.designer.controller.selection.adapter.library_curation.LibraryCurationAdapter;
import net.fensatro.designer.databinding.FragmentSelectionBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.push.Push;
import net.fensatro.designer.model.push.PushPage;
import net.fensatro.designer.model.push.PushType;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;
import net.fensatro.designer.model.selection.ADLibraryCuration;
import net.fensatro.designer.model.selection.ADPhoto;
import net.fensatro.designer.model.selection.ADVideos;
import net.fensatro.designer.model.selection.focus.ADFocus;
import net.fensatro.designer.model.selection.focus.ADFocusCase;
import net.fensatro.designer.model.selection.focus.ADFocusDesigner;
import net.fensatro.designer.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 選品頁
 */
public class SelectionFragment extends BaseFragment implements LibraryCurationAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Sends every server request; the results come back to onSuccessEvent, keyed by their "type".
     */
    private SelectionConnect selectionConnect;
    private FragmentSelectionBinding binding;
    private LibraryCurationAdapter libraryCurationAdapter;
    /**
     * Null until setFocusData runs with both focus responses present; after that it holds up to
     * three cases followed by up to three designers.
     */
    private List<ADFocus> adFocusList;

    /**
     * The four responses are kept in fields because the click listeners and onItemClick read them
     * long after the response that set them.
     */
    private ADVideos adVideos;
    private ADFocusCase adFocusCase;
    private ADFocusDesigner adFocusDesigner;
    private ADLibraryCuration adLibraryCuration;

    /**
     * Interval passed to startTurning for the video carousel each time the fragment resumes.
     */
    private final int LOOP_TIME = 4000;
    /**
     * Curation id set just before each photo request and read back when AD_PHOTO arrives; stays 0
     * until a curation tap or curation push.
     */
    private long lcID = 0;

    /**
     * Argument key under which a Push parcelable may be handed to this fragment.
     */
    private static final String KEY_PUSH = "KEY_PUSH";

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSelectionBinding.inflate(inflater, container, false);
        setViewBinding(binding);

        selectionConnect = new SelectionConnect(activity);
        // Registered for as long as the view lives, so a response that arrives while another
        // screen is on top still carries the chain on.
        EventBus.getDefault().register(this);
        // Starts the chain; the first response handled is AD_VIDEOS.
        selectionConnect.getADVideoData();

        /*清單初始化*/
        libraryCurationAdapter = new LibraryCurationAdapter(activity);
        // The fragment itself receives curation photo taps in onItemClick.
        libraryCurationAdapter.setOnItemClickListener(this);
        binding.scrollListView.setAdapter(libraryCurationAdapter);

        setView();
    }

    private void setView() {
        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel turns only while the fragment is resumed.
        binding.videoList.startTurning(LOOP_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops paging so the carousel does not keep turning while the fragment is not in front.
        binding.videoList.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so no response reaches this fragment after the
        // view it would update is gone.
        EventBus.getDefault().unregister(this);
    }

    /*狀態處理區*/
    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        // Responses AD_VIDEOS to AD_LIBRARY_CURATION form a chain: each handler requests the next
        // set, so the four loads run one after another, never in parallel. The map must hold an
        // Integer under "type", since the cast unboxes it.
        switch ((int) event.get("type")) {
            case EventCenter.AD_VIDEOS:
                // A null response or a result code other than "1" hides the video carousel.
                adVideos = (ADVideos) event.get("data");
                /*videoData 回傳後才抓取其他數據並且更新*/
                if (adVideos == null || !adVideos.getResult().getCode().equals("1")) {
                    binding.videoList.setVisibility(View.GONE);
                } else {
                    setVideoData();
                }
                // Requested whatever the video outcome, so a failed video load does not stall the
                // rest of the chain.
                selectionConnect.getADFocusCaseData();
                break;

            case EventCenter.AD_FOCUS_CASE:
                // Not checked here; setFocusData checks both focus responses together once the
                // designer response has also arrived.
                adFocusCase = (ADFocusCase) event.get("data");
                /*adFocusCase 回傳後才抓取其他數據並且更新*/
                selectionConnect.getADFocusDesignerData();
                break;

            case EventCenter.AD_FOCUS_DESIGNER:
                adFocusDesigner = (ADFocusDesigner) event.get("data");
                /*adFocusDesigner 回傳後才抓取其他數據並且更新*/
                setFocusData();
                selectionConnect.getADLibraryCurationData();
                break;

            case EventCenter.AD_LIBRARY_CURATION:
                adLibraryCuration = (ADLibraryCuration) event.get("data");
                // A null response hides the list; otherwise the adapter gets the data and the
                // outer scroll view returns to the top.
                if (adLibraryCuration != null) {
                    libraryCurationAdapter.setData(adLibraryCuration.getData());
                    binding.scrollView.scrollTo(0, 0);
                } else {
                    binding.scrollListView.setVisibility(View.GONE);
                }
                // Runs after the last load of the chain, so a push is acted on only once the whole
                // screen has been filled.
                checkNotification();
                break;

            case EventCenter.AD_PHOTO:
                // Answer to getADPhotoDetailData, sent either from onItemClick or from a curation
                // push in goDetailPage.
                ADPhoto photo = (ADPhoto) event.get("data");
                if (photo != null) {
                    PhotoDetail.DataBean photoDetailBean = photo.getData();
                    Intent nextPage = new Intent();
                    nextPage.setClass(activity, PhotoDetailActivity.class);
                    nextPage.putExtra("photoDetailBean", photoDetailBean);
                    // lcID holds whatever that last request stored.
                    nextPage.putExtra("lcID", lcID);
                    // This path sends CURATION, while push notifications send ALL for a photo and
                    // CASE for a case.
                    nextPage.putExtra("type", PhotoDetailType.CURATION);
                    startActivity(nextPage);
                } else {
                    Toast.makeText(activity, getString(R.string.load_data_error), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev:
                int currentPosition = binding.focusList.getCurrentItem();
                // Wraps backwards. At page 0 the index becomes the size, and the pre-decrement
                // gives the last page, so 6 items go from 0 to 5. Until setFocusData has built
                // adFocusList there is nothing to page.
                if (adFocusList == null)
                    break;
                if (currentPosition == 0) {
                    currentPosition = adFocusList.size();
                }
                binding.focusList.setCurrentItem(--currentPosition, false);
                break;
            case R.id.next:
                binding.focusList.setCurrentItem(binding.focusList.getCurrentItem() + 1, false);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int lcPosition, int photoPosition) {
        // lcPosition indexes the same list handed to the adapter in response AD_LIBRARY_CURATION.
        ADLibraryCuration.DataBean lcBean = adLibraryCuration.getData().get(lcPosition);
        lcID = lcBean.getID();
        // photoPosition indexes that curation's own picture list.
        long photoId = lcBean.getPictures().get(photoPosition).getID();
        // lcID is stored before the request so the AD_PHOTO handler can attach it to the detail
        // page.
        selectionConnect.getADPhotoDetailData(lcID, photoId);
    }

    /*數據刷新區*/
    private void setVideoData() {
        // Each page is built by a VideoViewHolder from the list_selection_video layout, one page
        // per entry of adVideos.getData().
        binding.videoList.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new VideoViewHolder(activity, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.list_selection_video;
            }
        }, adVideos.getData())
                // 設置指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator_selection, R.drawable.ic_page_indicator_focused_selection})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list passed to setPages above.
                        ADVideos.DataBean videoBean = adVideos.getData().get(position);
                        Intent nextPage = new Intent();
                        nextPage.setClass(activity, VideoDetailActivity.class);
                        nextPage.putExtra("videoId", videoBean.getID());
                        nextPage.putExtra("title", videoBean.getTitle());
                        nextPage.putExtra("designerId", videoBean.getDsgID());
                        setIntentActionPermission(nextPage);
                        startActivity(nextPage);
                    }
                });
        // Returns the carousel to its first page after the pages are replaced.
        binding.videoList.setCurrentItem(0, false);
    }

    private void setFocusData() {
        // If either response is missing, the carousel is hidden and adFocusList keeps its earlier
        // value, null on a first load, which makes prev do nothing.
        if (adFocusCase == null || adFocusDesigner == null) {
            binding.focusList.setVisibility(View.GONE);
            return;
        }
        // A fresh list on each call, so entries from an earlier load are not added twice.
        adFocusList = new ArrayList<>();
        // Order matters: cases come first, then designers. For example, 5 cases and 2 designers
        // give 3 case pages followed by 2 designer pages, 5 in all.
        setAdFocusCaseData();
        setAdFocusDesignerData();

        binding.focusList.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new FocusViewHolder(activity, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.list_selection_focus;
            }
        }, adFocusList)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent nextPage = new Intent();

                        // Any entry not tagged CASE is treated as a designer and opens the
                        // designer page with only its id.
                        if (adFocusList.get(position).getType() == SelectionFocusType.CASE) {
                            ADFocusCase.DataBean caseBean = adFocusList.get(position).getCase();
                            nextPage.setClass(activity, ArticlesDetailActivity.class);
                            nextPage.putExtra("articleId", caseBean.getID());
                            nextPage.putExtra("title", caseBean.getTitle());
                            nextPage.putExtra("designerId", caseBean.getDsgID());
                            setIntentActionPermission(nextPage);
                        } else {
                            ADFocusDesigner.DataBean designerBean = adFocusList.get(position).getDesigner();
                            nextPage.setClass(activity, DesignerDetailActivity.class);
                            nextPage.putExtra("id", designerBean.getID());
                        }
                        startActivity(nextPage);
                    }
                });
        binding.focusList.setCurrentItem(0, false);
    }

    private void setAdFocusCaseData() {
        // Cases are added only when the result code is "1"; otherwise the carousel shows designers
        // alone.
        if (adFocusCase.getResult().getCode().equals("1")) {
            List<ADFocusCase.DataBean> caseList = adFocusCase.getData();
            int size = caseList.size();

            // Caps the cases at three, so 7 returned cases still add only 3 pages.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                ADFocus adFocus = new ADFocus();
                adFocus.setType(SelectionFocusType.CASE);
                adFocus.setCase(caseList.get(i));
                adFocusList.add(adFocus);
            }
        }
    }

    private void setAdFocusDesignerData() {
        if (adFocusDesigner.getResult().getCode().equals("1")) {
            List<ADFocusDesigner.DataBean> designerList = adFocusDesigner.getData();
            int size = designerList.size();
            // Same cap of three as for cases.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                ADFocus adFocus = new ADFocus();
                adFocus.setType(SelectionFocusType.DESIGNER);
                adFocus.setDesigner(designerList.get(i));
                adFocusList.add(adFocus);
            }
        }
    }

    /*推播處理區*/
    private void checkNotification() {
        // Without arguments, or without a Push under KEY_PUSH, the screen stays as loaded.
        if (getArguments() == null) {
            return;
        }

        if (getArguments().getParcelable(KEY_PUSH) == null) {
            return;
        }

        Push push = getArguments().getParcelable(KEY_PUSH);

        // A URL page opens the push value with ACTION_VIEW; a DETAIL page goes to goDetailPage;
        // any other page does nothing.
        if (PushPage.getPage(push.getPage()).equals(PushPage.URL)) {
            String url = push.getValue();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (PushPage.getPage(push.getPage()).equals(PushPage.DETAIL)) {
            goDetailPage(push, PushType.getType(push.getType()));
        }
    }

    private void goDetailPage(Push push, PushType type) {
        Intent nextPage = new Intent();

        switch (type) {
            case PHOTO:
                // The value is parsed as an int, so a non-numeric value throws
                // NumberFormatException here, while the curation branch parses longs.
                nextPage.putExtra("id", Integer.parseInt(push.getValue()));
                nextPage.putExtra("type", PhotoDetailType.ALL);
                goToActivity(nextPage, PhotoDetailActivity.class);
                break;
            case CASE:
                nextPage.putExtra("id", Integer.parseInt(push.getValue()));
                nextPage.putExtra("type", PhotoDetailType.CASE);
                goToActivity(nextPage, PhotoDetailActivity.class);
                break;
            // Uses the same "id" extra as a designer tap in the focus carousel.
            case DESIGNER:
                nextPage.putExtra("id", Integer.parseInt(push.getValue()));
                goToActivity(nextPage, DesignerDetailActivity.class);
                break;
            case ARTICLE:
                nextPage.putExtra("articleId", Integer.parseInt(push.getValue()));
                nextPage.putExtra("title", push.getTitle());
                // Article and video pushes go through setIntentActionPermission, as the matching
                // taps on this screen do.
                setIntentActionPermission(nextPage);
                goToActivity(nextPage, ArticlesDetailActivity.class);
                break;
            case VIDEO:
                nextPage.putExtra("videoId", Integer.parseInt(push.getValue()));
                nextPage.putExtra("title", push.getTitle());
                setIntentActionPermission(nextPage);
                goToActivity(nextPage, VideoDetailActivity.class);
                break;
            case CURATION:
                // A curation push does not open a page directly. It stores lcID and requests the
                // photo, and the activity is started when response AD_PHOTO arrives.
                lcID = Long.parseLong(push.getValue());
                // The attachment id is taken as the photo id for the request.
                selectionConnect.getADPhotoDetailData(lcID, Long.parseLong(push.getAttachmentId()));
                break;
        }
    }
}
