/*
 * Tests StartPageActivity's start-up against the server replacement: a normal start, a store
 * version newer than the installed one, failing and slow answers while paused, and an offline
 * start. Before each test the shared server is fetched and the device prepared. After each,
 * AppRun.end lets late answers land and removes the default EventBus. The server lives for the
 * whole JVM, so any test that changes its data or failures restores them in finally, and request
 * counts are compared against a baseline taken in the test.
 */
package net.fensatro.designer;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fensatro.designer.controller.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    @Test
    public void startEndsOnTheHomeTab() throws Exception {
        // The start screen asks for IndexActivity by itself. Robolectric only records that
        // request, so the test waits for it and then starts the activity.
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppRun.until(() -> AppRun.nextActivity() != null);
        Intent next = AppRun.nextActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

        IndexActivity index = AppRun.<IndexActivity>start(next).get();
        BottomNavigationView navigation = index.findViewById(R.id.navigation);
        // The home tab is action_selection; of the five tabs, the first and last titles are
        // checked.
        assertEquals(R.id.action_selection, navigation.getSelectedItemId());
        Menu menu = navigation.getMenu();
        assertEquals(5, menu.size());
        assertEquals("精選", menu.getItem(0).getTitle().toString());
        assertEquals("會員", menu.getItem(4).getTitle().toString());
    }

    @Test
    public void newerStoreVersionStopsOnTheUpdatePrompt() throws Exception {
        // Versions are numbers part by part: 1.10.0 is newer than 1.9.0.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        // The store version lives in the server's data object, which later tests share, hence the
        // reset to 1.0.0 in finally.
        AppRun.server().data().addProperty("storeVersion", "1.10.0");
        try {
            Robolectric.buildActivity(StartPageActivity.class).setup();
            AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("有新版本，請更新後再使用", shadowOf(dialog).getMessage().toString());
            // The prompt cannot be cancelled, and its positive button asks for the store page of
            // this package.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.until(() -> AppRun.nextActivity() != null);
            Intent store = AppRun.nextActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=net.fensatro.designer", store.getDataString());
            // The store intent is consumed and the looper turned once more. Finding no further
            // request shows the app stays on the prompt instead of going to the index.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AppRun.until(() -> true);
            assertNull(AppRun.nextActivity());
        } finally {
            AppRun.server().data().addProperty("storeVersion", "1.0.0");
        }
    }

    @Test
    public void failingAnswersAndAPauseStillEndOnTheHomeTab() throws Exception {
        // The store page and the token answer with error statuses, while the screen is paused.
        AppRun.server().fail("/store/apps/details", 404);
        // The store page answers 404 after a 300 ms delay, and the token request answers 403.
        AppRun.server().slow("/store/apps/details", 300);
        AppRun.server().fail("/api/Token/Get", 403);
        // This is a baseline of the token requests made so far, because the count keeps growing
        // across tests on the shared server.
        int tokens = AppRun.server().requests("/api/Token/Get");
        try {
            org.robolectric.android.controller.ActivityController<StartPageActivity> start =
                    Robolectric.buildActivity(StartPageActivity.class).setup().pause();
            // Waits until a new token request reaches the server, then turns one more frame before
            // resuming.
            AppRun.until(() -> AppRun.server().requests("/api/Token/Get") > tokens);
            AppRun.until(() -> true);
            start.resume();
            AppRun.until(() -> AppRun.nextActivity() != null);
            assertEquals(IndexActivity.class.getName(), AppRun.nextActivity().getComponent().getClassName());
        } finally {
            // Setting 0 in finally undoes the failure and the delay on the shared server.
            AppRun.server().fail("/store/apps/details", 0);
            AppRun.server().slow("/store/apps/details", 0);
            AppRun.server().fail("/api/Token/Get", 0);
        }
    }

    @Test
    public void offlineStartWaitsForTheNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // The present networks are saved so they can be put back once the offline part is checked.
        Map<Network, NetworkInfo> networks = new HashMap<>();
        for (Network network : manager.getAllNetworks()) {
            networks.put(network, manager.getNetworkInfo(network));
        }
        shadow.clearAllNetworks();
        int tokens = AppRun.server().requests("/api/Token/Get");

        Robolectric.buildActivity(StartPageActivity.class).setup();
        // The no-network dialog is read straight after setup, with no looper turns in between.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("沒有網路", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> true);
        // Pressing the positive button and turning the looper sends no token request while
        // offline.
        assertEquals(tokens, AppRun.server().requests("/api/Token/Get"));

        for (Map.Entry<Network, NetworkInfo> network : networks.entrySet()) {
            shadow.addNetwork(network.getKey(), network.getValue());
        }
        // With the networks restored, the connectivity broadcast lets the start continue to
        // IndexActivity.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.until(() -> AppRun.nextActivity() != null);
        assertEquals(IndexActivity.class.getName(), AppRun.nextActivity().getComponent().getClassName());
    }
}
