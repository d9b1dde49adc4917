/*
 * Tests the designer detail screen for designer id 3 against the fake server. setUp grants
 * CALL_PHONE, builds the activity through a controller kept for state saving, waits for the title
 * to be filled in and for the container fragment to be resumed. clicks reads that designer's
 * Clicks counter on the server, and website takes the next started intent, checks that it opens
 * WebViewDialogActivity and returns its website extra. The tests cover the LINE, call and message
 * contacts, the row counts of tabs 1 to 3, a home tab shown before its data arrives, and a restore
 * from saved state.
 */
package net.fensatro.designer.controller.search.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.WebViewDialogActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DesignerDetailActivityTest {
    /**
     * Kept so the last test can save the state of this very activity.
     */
    private ActivityController<DesignerDetailActivity> controller;
    private DesignerDetailActivity page;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class).putExtra("id", 3);
        controller = Robolectric.buildActivity(DesignerDetailActivity.class, intent).setup();
        page = controller.get();
        AppRun.until(() -> ((TextView) page.findViewById(R.id.title)).getText().length() > 0);
        // Pending fragment transactions are committed now, so the home fragment can be found in
        // the container in the wait below.
        page.getSupportFragmentManager().executePendingTransactions();
        AppRun.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.container_framelayout).isResumed());
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    private int clicks() {
        // Designer id 3 is element 2 of the designers array.
        return AppRun.server().data().getAsJsonArray("designers").get(2).getAsJsonObject().get("Clicks").getAsInt();
    }

    private String website() throws InterruptedException {
        // peek only looks; getNextStartedActivity also removes the intent, so the next call sees
        // the following one.
        AppRun.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewDialogActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("website");
    }

    @Test
    public void homeShowsTheDesignerAndContactsThem() throws Exception {
        assertEquals("陳家豪", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("0913-123403 / 02-2003-1003", ((TextView) page.findViewById(R.id.phone)).getText().toString());
        String base = System.getProperty("designer.web");
        int before = clicks();
        page.findViewById(R.id.layout_line).performClick();
        AppRun.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent line = shadowOf(page).getNextStartedActivity();
        // The LINE row opens the designer's LINE link and the server counts one more click for
        // designer 3.
        assertEquals("https://line.me/ti/p/~studio3", line.getDataString());
        assertEquals(before + 1, clicks());

        page.findViewById(R.id.layout_call).performClick();
        // The call row opens the phone page in the dialog screen rather than dialing.
        assertEquals(base + "webview/lightbox_designerphone.aspx?id=3", website());
        page.findViewById(R.id.layout_message).performClick();
        // The message URL carries the intro page as its url parameter, built as base +
        // webview/lightbox_designermsg.aspx?id=3&url= + base + designerintro.aspx?id=3.
        assertEquals(base + "webview/lightbox_designermsg.aspx?id=3&url=" + base + "designerintro.aspx?id=3", website());
    }

    @Test
    public void tabsListTheDesignersWorksArticlesAndVideos() throws Exception {
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Expected rows for tabs 1 to 3 are 3, 2 and 2; found[0] is never read because the loop
        // starts at tab 1.
        int[] found = {0, 3, 2, 2};
        for (int tab = 1; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            AppRun.until(() -> true);
            RecyclerView list = page.findViewById(R.id.recycler_view);
            assertEquals(found[tab], list.getAdapter().getItemCount());
        }
    }

    @Test
    public void theHomeTabOpenedBeforeItsDataOffersNoContact() throws Exception {
        DesignerDetailActivity early;
        // The designer answer is held for 1000 ms, so the tabs are switched before it lands.
        AppRun.server().slow("/api/Search/designer", 1000);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class).putExtra("id", 3);
            early = Robolectric.buildActivity(DesignerDetailActivity.class, intent).setup().get();
            TabLayout tabs = early.findViewById(R.id.tabLayout);
            tabs.getTabAt(1).select();
            tabs.getTabAt(0).select();
            early.getSupportFragmentManager().executePendingTransactions();
            // With no data yet, all three contact rows stay hidden.
            for (int row : new int[]{R.id.layout_call, R.id.layout_message, R.id.layout_line}) {
                assertEquals(View.GONE, early.findViewById(row).getVisibility());
            }
        } finally {
            AppRun.server().slow("/api/Search/designer", 0);
        }
        // The held answers land here, not in the next test.
        AppRun.until(() -> ((TextView) early.findViewById(R.id.title)).getText().length() > 0);
    }

    @Test
    public void theLineContactStaysWhenThePageComesBackFromItsSavedState() {
        // The saved state goes through a real Parcel and back, as it would when a device restores
        // the activity, so anything that does not survive parcelling shows up here.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set so the app's own parcelable types in the bundle can be read
        // back.
        restored.setClassLoader(getClass().getClassLoader());
        DesignerDetailActivity again = Robolectric.buildActivity(DesignerDetailActivity.class, page.getIntent()).setup(restored).get();
        // The restored copy has to show the LINE row without a fresh load.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_line).getVisibility());
    }
}
