/*
 * Shows a designer's detail screen: it reads the designer id from the launching intent, asks
 * SearchConnect for the detail data and receives each result as an EventBus map that carries a
 * type code and data. Each result is stored in a field and sends the next request until all four
 * parts are held. Four fixed tabs each swap a fragment into the container frame, passing the
 * stored data in a bundle built when the tab is selected. The header image, name, style and area
 * are filled from the home data after the last result arrives.
 */
package net.fensatro.designer.controller.search.detail.designer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.designer.article.DesignerDetailArticleFragment;
import net.fensatro.designer.controller.search.detail.designer.video.DesignerDetailVideoFragment;
import net.fensatro.designer.controller.search.detail.designer.work.DesignerDetailWorkFragment;
import net.fensatro.designer.databinding.ActivityDesignerDetailBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.search.detail.designer.DesignerArticle;
import net.fensatro.designer.model.search.detail.designer.DesignerHome;
import net.fensatro.designer.model.search.detail.designer.DesignerVideo;
import net.fensatro.designer.model.search.detail.designer.DesignerWork;
import net.fensatro.designer.util.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as both the back-button click listener and the tab listener, so onTabSelected is reached
 * from user taps and from the direct call after loading.
 */
public class DesignerDetailActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    private final String TAG = getClass().getSimpleName();

    private ActivityDesignerDetailBinding binding;
    /**
     * The three lists and designerHome start null and are set only by onSuccessEvent. The bundle
     * builders read them as they stand when a tab is chosen, so a tab opened before its result
     * arrives passes null.
     */
    private ArrayList<DesignerWork> designerWorks;
    private ArrayList<DesignerArticle> designerArticles;
    private ArrayList<DesignerVideo> designerVideos;
    private DesignerHome designerHome;
    private SearchConnect searchConnect;
    /**
     * Designer id from the intent extra "id", or 0 when the extra is missing; it is sent with
     * every detail request and put into the article and video bundles.
     */
    private int id;

    @Override
    public void init() {
        binding = ActivityDesignerDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id = getIntent().getIntExtra("id", 0);

        searchConnect = new SearchConnect(this);

        // setView adds the tabs, and the final result handler reads the selected tab from them, so
        // they must exist before any result is handled.
        setView();

        searchConnect.getSearchDesignerDetailData(id, DesignerDetailType.HOME);

        // Registration here is paired with unregister in onDestroy, so results posted after
        // destruction are not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    private void setView() {
        binding.back.setOnClickListener(this);

        setTabLayoutData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> object) {
        // Detail data is loaded in sequence: home, article, video, work
        switch ((Integer) object.get("type")) {
            // Each handler starts the next request, so SEARCH_DESIGNER_WORK arrives last.
            case EventCenter.SEARCH_DESIGNER_HOME:
                designerHome = (DesignerHome) object.get("data");
                searchConnect.getSearchDesignerDetailData(id, DesignerDetailType.ARTICLE);
                break;
            case EventCenter.SEARCH_DESIGNER_ARTICLE:
                designerArticles = (ArrayList<DesignerArticle>) object.get("data");
                searchConnect.getSearchDesignerDetailData(id, DesignerDetailType.VIDEO);
                break;
            case EventCenter.SEARCH_DESIGNER_WORK:
                designerWorks = (ArrayList<DesignerWork>) object.get("data");
                // The first tab is already selected when the tabs are added, before the listener
                // is attached. Calling onTabSelected directly shows the selected tab's fragment
                // once every list is loaded.
                onTabSelected(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()));
                setDesignerData(designerHome);
                break;
            case EventCenter.SEARCH_DESIGNER_VIDEO:
                designerVideos = (ArrayList<DesignerVideo>) object.get("data");
                searchConnect.getSearchDesignerDetailData(id, DesignerDetailType.WORK);
                break;
            case EventCenter.SEARCH_DESIGNER_LOGIN:
                // onActivityResult matches request code SEARCH_DESIGNER_LOGIN to show the login
                // toast.
                goToActivity(EventCenter.SEARCH_DESIGNER_LOGIN, LoginActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result shows the toast; a cancelled login or any other request code
        // gets only the base class handling.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EventCenter.SEARCH_DESIGNER_LOGIN:
                    Toast.makeText(this, R.string.login_success, Toast.LENGTH_LONG).show();
                    break;

            }
        }
    }

    /**
     * The order of the tabs fixes the positions onTabSelected switches on: 0 home, 1 work, 2
     * article, 3 video. The listener is added last, so adding the tabs does not fire it.
     */
    private void setTabLayoutData() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getCustomTabView(R.drawable.ic_home_designer, getString(R.string.designer_home))));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getCustomTabView(R.drawable.ic_works_designer, getString(R.string.designer_work))));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getCustomTabView(R.drawable.ic_articles_designer, getString(R.string.designer_article))));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getCustomTabView(R.drawable.ic_vedio_designer, getString(R.string.designer_video))));

        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.line_bg));

        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each selection builds a new fragment and a fresh bundle, so returning to a tab shows the
        // latest fields; reselecting a tab does nothing.
        switch (tab.getPosition()) {
            case 0:
                goToFragment(R.id.container_framelayout, new DesignerDetailHomeFragment(), getHomeBundle());
                break;
            case 1:
                goToFragment(R.id.container_framelayout, new DesignerDetailWorkFragment(), getWorkBundle());
                break;
            case 2:
                goToFragment(R.id.container_framelayout, new DesignerDetailArticleFragment(), getArticleBundle());
                break;
            case 3:
                goToFragment(R.id.container_framelayout, new DesignerDetailVideoFragment(), getVideoBundle());
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private View getCustomTabView(int src, String text) {
        // Inflated with no parent, so the layout root's own layout attributes are not applied and
        // the tab decides the view's size.
        View view = LayoutInflater.from(this).inflate(R.layout.model_designer_detail_tab, null);
        TextView textView = view.findViewById(R.id.text);
        ImageView imageView = view.findViewById(R.id.image);
        textView.setText(text);
        imageView.setImageResource(src);
        return view;
    }

    /**
     * Called only from the final work result, using the home data stored three steps earlier.
     */
    private void setDesignerData(DesignerHome designerHome) {
        Glide.with(this)
                .load(designerHome.getImgUrl())
                .into(binding.image);

        binding.title.setText(designerHome.getFullName());
        binding.style.setText(designerHome.getCaseStyle());
        binding.area.setText(designerHome.getCaseArea());
    }

    /**
     * Keys must match what each fragment reads, and the home fragment reads "home". The article
     * and video bundles also carry the designer id; work and home do not.
     */
    private Bundle getWorkBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("designerWorks", designerWorks);
        return bundle;
    }

    private Bundle getArticleBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("designerArticles", designerArticles);
        bundle.putInt("designerId", id);
        return bundle;
    }

    private Bundle getVideoBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("designerVideos", designerVideos);
        bundle.putInt("designerId", id);
        return bundle;
    }

    private Bundle getHomeBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("home", designerHome);
        return bundle;
    }

}
