/*
 * Checks the member tab of the index screen against the fake server's data for member 1. setUp
 * stores member id 1 in preferences before the index activity is built, switches to the member tab
 * and waits for the name to be filled in, so each test starts on a loaded member home. One test
 * reads the shown fields. The other logs out through the setting menu and expects the selection
 * tab, with the member id cleared both in Login and in preferences. tearDown clears the static
 * Login.memberId so no later test starts logged in.
 */
package net.fensatro.designer.controller.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.selection.SelectionFragment;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        // Stored before AppRun.index() builds the screen, so the index activity starts already
        // knowing member 1.
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setMemberId(1);
        index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_member);
        // The wait is on non-empty text rather than on the view alone, so the tests read shown
        // data and not a blank layout.
        AppRun.until(() -> index.findViewById(R.id.name) != null
                && ((TextView) index.findViewById(R.id.name)).getText().length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        // Login.memberId is static and outlives the test, so it is reset here; otherwise the next
        // test would begin as member 1.
        Login.memberId = 0;
        AppRun.end();
    }

    private String text(int id) {
        return ((TextView) index.findViewById(id)).getText().toString();
    }

    @Test
    public void memberHomeShowsTheMembersData() {
        assertEquals("林小美", text(R.id.name));
        assertEquals("裝修中", text(R.id.decoration_status));
        assertEquals("客廳", text(R.id.value_space));
        assertEquals("20-40坪", text(R.id.decoration_footage));
    }

    @Test
    public void logOutReturnsAGuestToTheHomeTab() throws Exception {
        index.findViewById(R.id.setting).performClick();
        // The dialog's third item (index 2) is the log-out choice; the asserts below check the
        // selection tab and a cleared member id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppRun.until(() -> index.getSupportFragmentManager().findFragmentById(R.id.container_framelayout) instanceof SelectionFragment);
        assertEquals(R.id.action_selection, ((BottomNavigationView) index.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals(0, Login.memberId);
        assertEquals(0, new SharedPreferenceUtil(index).getMemberId());
    }
}
