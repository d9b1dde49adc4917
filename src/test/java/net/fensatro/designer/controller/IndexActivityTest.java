/*
 * Drives IndexActivity the way a launch reaches it. setUp starts the server and device through
 * AppRun, runs StartPageActivity, waits for the activity it starts, and brings that up as the
 * index, keeping its bottom navigation. Tests then pick tabs and read which fragment fills the
 * container. A guest picking collect or member gets a login prompt whose positive button opens
 * LoginActivity, and an OK result handed back shows the chosen tab.
 */
package net.fensatro.designer.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.collect.CollectFragment;
import net.fensatro.designer.controller.game.GameFragment;
import net.fensatro.designer.controller.member.MemberFragment;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.controller.selection.SelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private IndexActivity index;
    private BottomNavigationView navigation;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        // The start page's next activity may not be queued at once, so it is awaited before being
        // started as the index.
        AppRun.until(() -> AppRun.nextActivity() != null);
        index = AppRun.<IndexActivity>start(AppRun.nextActivity()).get();
        navigation = index.findViewById(R.id.navigation);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    /**
     * Goes through AppRun.until once, with a condition that holds at once, before the container's
     * fragment is read; the result is null if the container holds no fragment.
     */
    private Fragment shown() throws InterruptedException {
        AppRun.until(() -> true);
        return index.getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    @Test
    public void eachTabOpensItsFragment() throws Exception {
        assertTrue(shown() instanceof SelectionFragment);
        navigation.setSelectedItemId(R.id.action_search);
        assertTrue(shown() instanceof SearchFragment);
        navigation.setSelectedItemId(R.id.action_game);
        assertTrue(shown() instanceof GameFragment);
    }

    @Test
    public void collectAndMemberAskAGuestToLogIn() throws Exception {
        // The two arrays run in parallel: tabs[i] is the fragment expected once ids[i] has been
        // chosen and login has returned OK.
        Class<?>[] tabs = {CollectFragment.class, MemberFragment.class};
        int[] ids = {R.id.action_collect, R.id.action_member};
        for (int i = 0; i < ids.length; i++) {
            navigation.setSelectedItemId(ids[i]);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("請先登入會員", shadowOf(prompt).getMessage().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.until(() -> AppRun.nextActivity() != null);
            Intent login = shadowOf(index).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

            // Returning RESULT_OK for the login intent is what makes the index go on to show the
            // tab that was chosen before the prompt.
            shadowOf(index).receiveResult(login, Activity.RESULT_OK, null);
            assertTrue(tabs[i].isInstance(shown()));
        }
    }
}
