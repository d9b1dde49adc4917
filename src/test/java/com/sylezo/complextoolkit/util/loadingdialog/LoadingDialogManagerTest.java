package com.sylezo.complextoolkit.util.loadingdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogManagerTest {

    @Test
    public void spinnerWithTextShowsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogManager manager = new LoadingDialogManager(activity);

        manager.show("載入中");

        assertTrue(manager.dialog.isShowing());
        LinearLayout layout = manager.layout;
        assertTrue(layout.getChildAt(0) instanceof SpinKitView);
        assertEquals("載入中", ((TextView) layout.getChildAt(1)).getText().toString());

        manager.dismiss();
        assertFalse(manager.dialog.isShowing());
    }
}
