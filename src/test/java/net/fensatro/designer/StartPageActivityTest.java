package net.fensatro.designer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fensatro.designer.controller.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
    }

    @Test
    public void startEndsOnTheHomeTab() throws Exception {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppRun.until(() -> AppRun.nextActivity() != null);
        Intent next = AppRun.nextActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

        IndexActivity index = AppRun.<IndexActivity>start(next).get();
        BottomNavigationView navigation = index.findViewById(R.id.navigation);
        assertEquals(R.id.action_selection, navigation.getSelectedItemId());
        Menu menu = navigation.getMenu();
        assertEquals(5, menu.size());
        assertEquals("精選", menu.getItem(0).getTitle().toString());
        assertEquals("會員", menu.getItem(4).getTitle().toString());
    }
}
