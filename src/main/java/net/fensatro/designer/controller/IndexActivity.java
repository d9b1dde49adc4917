/*
 * Hosts the main screen: a bottom navigation bar that swaps fragments into container_framelayout.
 * On start it opens the tab named by a push message carried in the launch intent, or selects the
 * selection tab if there is none. The collect and member tabs need a logged-in member; otherwise a
 * dialog offers the login screen, and a RESULT_OK from that screen opens the requested tab. While
 * resumed, the activity listens on EventBus for a sticky logout event that sends the user back to
 * the selection tab.
 */
package net.fensatro.designer.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.collect.CollectFragment;
import net.fensatro.designer.controller.game.GameFragment;
import net.fensatro.designer.controller.member.MemberFragment;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.controller.selection.SelectionFragment;
import net.fensatro.designer.databinding.ActivityIndexBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.push.Push;
import net.fensatro.designer.model.push.PushPage;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.util.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private ActivityIndexBinding binding;
    /**
     * COLLECT and MEMBER name the gated pages and also serve as the request codes given to
     * goToActivity, which onActivityResult matches to open the same fragment.
     */
    private final int COLLECT = 0;
    private final int MEMBER = 1;
    private static final String KEY_OPTION = "KEY_OPTION";
    private static final String KEY_PUSH = "KEY_PUSH";

    /**
     * Options are stored even when null. KEY_PUSH is added only for a real push, and
     * checkNotification uses it to decide the first tab.
     */
    public static Intent getIndexIntent(Context context, Push push, Options options) {
        Intent intent = new Intent(context, IndexActivity.class);
        Bundle b = new Bundle();
        b.putParcelable(KEY_OPTION, options);
        if (push != null) {
            b.putParcelable(KEY_PUSH, push);
        }
        intent.putExtras(b);
        return intent;
    }

    @Override
    public void init() {
        binding = ActivityIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setData();
    }

    private void setData() {
        binding.navigation.setOnNavigationItemSelectedListener(this);
        binding.navigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);

        //取得推播訊息頁面
        checkNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume, so a sticky event posted while the activity was
        // paused is delivered as soon as it returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSuccessConnect(Map<String, Object> data) {
        int type = (int) data.get("type");
        if (type == EventCenter.MEMBER_LOGOUT) {
            // setSelectedItemId goes through onNavigationItemSelected, which replaces the current
            // fragment with a new SelectionFragment.
            binding.navigation.setSelectedItemId(R.id.action_selection);
            // Only type MEMBER_LOGOUT is consumed. Removing it stops it from re-selecting the tab
            // on every resume, while other types stay sticky.
            EventBus.getDefault().removeStickyEvent(data);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_selection:
                goToFragment(R.id.container_framelayout, new SelectionFragment());
                break;
            case R.id.action_search:
                // KEY_PUSH is removed before the extras are passed on, so a search tab opened by
                // the user gets the launch options but not the push that checkNotification already
                // handled.
                Bundle b = getIntent().getExtras();
                if (b.getParcelable(KEY_PUSH) != null) {
                    b.remove(KEY_PUSH);
                }
                goToFragment(R.id.container_framelayout, new SearchFragment(), b);
                break;
            case R.id.action_game:
                goToFragment(R.id.container_framelayout, new GameFragment());
                break;
            case R.id.action_collect:
                goToPage(COLLECT);
                break;
            case R.id.action_member:
                goToPage(MEMBER);
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK opens a page; a cancelled login leaves the existing fragment in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLLECT:
                    goToFragment(R.id.container_framelayout, new CollectFragment());
                    break;
                case MEMBER:
                    goToFragment(R.id.container_framelayout, new MemberFragment());
                    break;
            }
        }
    }

    //跳至相關頁面
    private void goToPage(int page) {
        // A memberId of 0 is treated as logged out; any other value opens the fragment directly.
        if (Login.memberId != 0) {
            switch (page) {
                case COLLECT:
                    goToFragment(R.id.container_framelayout, new CollectFragment());
                    break;
                case MEMBER:
                    goToFragment(R.id.container_framelayout, new MemberFragment());
                    break;
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.index_login_dialog_title))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // page is passed as the request code, so after a successful login
                            // onActivityResult opens CollectFragment for 0 or MemberFragment for
                            // 1.
                            goToActivity(page, LoginActivity.class);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    //確認是否有推播訊息
    private void checkNotification() {
        Menu menu = binding.navigation.getMenu();
        Bundle b = getIntent().getExtras();

        // Tabs are marked with setChecked rather than setSelectedItemId, so the listener does not
        // fire and the fragment opened here receives the full extras, including the push.
        if (b.getParcelable(KEY_PUSH) != null) {
            PushPage page = PushPage.getPage(((Push) b.getParcelable(KEY_PUSH)).getPage());
            // Push pages other than SEARCH, GAME, DETAIL and URL match no case, so no fragment is
            // opened.
            switch (page) {
                case SEARCH:
                    menu.findItem(R.id.action_search).setChecked(true);
                    goToFragment(R.id.container_framelayout, new SearchFragment(), b);
                    break;
                case GAME:
                    menu.findItem(R.id.action_game).setChecked(true);
                    goToFragment(R.id.container_framelayout, new GameFragment(), b);
                    break;
                case DETAIL:
                case URL:
                    menu.findItem(R.id.action_selection).setChecked(true);
                    goToFragment(R.id.container_framelayout, new SelectionFragment(), b);
                    break;
            }
        } else {
            // Without a push, the selection tab is chosen through the listener, which opens
            // SelectionFragment without extras.
            binding.navigation.setSelectedItemId(R.id.action_selection);
        }
    }
}
