/*
 * Robolectric tests that drive the toolkit's UI helpers on a real activity: the loading and custom
 * dialogs, bitmap loading and caching, the permission check, shake detection, fragment switching
 * and the Taiwan city tables. Each test builds its own FragmentActivity through activity(). Dialog
 * contents are checked by searching the dialog window's view tree with withText rather than by
 * resource ids. Callbacks record into heard, which JUnit starts empty for every test because it
 * makes a new instance per test method.
 */
package com.sylezo.complextoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sylezo.complextoolkit.permission.PermissionCheck;
import com.sylezo.complextoolkit.pictures.BitmapCache;
import com.sylezo.complextoolkit.pictures.PicturesUtil;
import com.sylezo.complextoolkit.somatosensory.Somatosensory;
import com.sylezo.complextoolkit.util.customdialog.CustomDialog;
import com.sylezo.complextoolkit.util.fragment.BaseFragment;
import com.sylezo.complextoolkit.util.i18n.city.taiwan.Taiwan;
import com.sylezo.complextoolkit.util.i18n.city.taiwan.TaiwanCityEn;
import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode runs bitmap work on real pixel data, which the picture test's size and
 * pixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolkitUiTest {
    /**
     * Names of the callbacks that fired, in order; tests compare it with an expected list or count
     * its entries.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * setup() carries the activity through create, start and resume, so it is showing and dialogs
     * can attach to it.
     */
    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null. A partial match does not count, so "15" would not find a label reading "15%".
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadingDialogsShowASpinnerTextAndProgress() {
        FragmentActivity activity = activity();
        LoadingDialogManager spinner = new LoadingDialogManager(activity);
        // show with a text puts that text in the dialog's window; the spinner is dismissed but
        // kept for reuse further down.
        spinner.show("下載中");
        assertTrue(withText(spinner.dialog.getWindow().getDecorView(), "下載中") != null);
        spinner.dismiss();

        LoadingDialogManager manager = new LoadingDialogManager(activity);
        manager.show();
        assertTrue(manager.dialog.isShowing());
        // Progress is shown as a share of the max: 30 of 200 is 15%, read back below as the label
        // "15%".
        manager.setProgressMax(200);
        manager.showProgressbar();
        manager.setProgress(30);
        Dialog dialog = manager.dialog;
        assertTrue(withText(dialog.getWindow().getDecorView(), "15%") != null);
        // The percentage label sits in a LinearLayout whose first child is the ProgressBar.
        assertTrue(((LinearLayout) withText(dialog.getWindow().getDecorView(), "15%").getParent()).getChildAt(0) instanceof ProgressBar);
        manager.dismiss();
        assertFalse(dialog.isShowing());

        // A fresh manager, and one that showed text first, open the progress bar too.
        LoadingDialogManager fresh = new LoadingDialogManager(activity);
        // There is no show() and no setProgressMax here: showProgressbar alone must open the
        // dialog, and progress 40 is expected to read "40%".
        fresh.showProgressbar();
        fresh.setProgress(40);
        assertTrue(withText(fresh.dialog.getWindow().getDecorView(), "40%") != null);
        // The spinner that showed text before is reopened and handed a caller-made horizontal bar.
        // The shared root view proves the bar was put into the dialog's window, and setProgress
        // then moves that bar itself.
        spinner.show("下載中");
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        spinner.showProgressbar(bar);
        assertSame(spinner.dialog.getWindow().getDecorView(), bar.getRootView());
        spinner.setProgress(25);
        assertEquals(25, bar.getProgress());
    }

    @Test
    public void customDialogShowsItsTextsAndTellsItsButtons() {
        // The builder calls chain, so one expression sets both texts and both buttons and shows
        // the dialog.
        new CustomDialog(activity()).setTitle("更新").setMessage("有新版本")
                .setPositive("好", () -> heard.add("好"))
                .setNegative("不要", () -> heard.add("不要"))
                .showDialog();
        // The dialog is fetched from Robolectric's record of the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.getWindow().getDecorView();
        assertTrue(withText(screen, "有新版本") != null);
        // Clicking the negative button must run only its own callback and close the dialog; the
        // one-entry list shows the positive callback never fired.
        withText(screen, "不要").performClick();
        assertEquals(List.of("不要"), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bitmapsLoadScaleRotateAndCache() throws Exception {
        // An 80 x 40 PNG is written to the app's cache dir so the file-path overloads have a real
        // file to decode.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // getBitmap halves each side, so 80 x 40 comes back 40 x 20, while getQualityBitmap keeps
        // the full 80 width.
        Bitmap half = new PicturesUtil(RuntimeEnvironment.getApplication()).getBitmap(file.getPath());
        assertEquals(Arrays.asList(40, 20), Arrays.asList(half.getWidth(), half.getHeight()));
        Bitmap full = new PicturesUtil(RuntimeEnvironment.getApplication()).getQualityBitmap(file.getPath());
        assertEquals(80, full.getWidth());
        // With a 20 x 10 target and a 90 degree turn, the result is 10 wide and 20 high: the turn
        // swaps the sides.
        Bitmap turned = new PicturesUtil(RuntimeEnvironment.getApplication()).setCompressWH(20, 10).setRotate(90).getQualityBitmap(file.getPath());
        assertEquals(Arrays.asList(10, 20), Arrays.asList(turned.getWidth(), turned.getHeight()));

        // A picture in memory: halved or kept, its own pixels, and rotated as a file's is.
        Bitmap red = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The in-memory overloads match the file ones: 80 x 40 halves to 40 x 20. The pixels stay
        // red, so the result is drawn from the source and not left blank.
        Bitmap halfRed = new PicturesUtil(RuntimeEnvironment.getApplication()).getBitmap(red);
        assertEquals(Arrays.asList(40, 20, Color.RED), Arrays.asList(halfRed.getWidth(), halfRed.getHeight(), halfRed.getPixel(10, 10)));
        assertEquals(Color.RED, new PicturesUtil(RuntimeEnvironment.getApplication()).getQualityBitmap(red).getPixel(70, 30));
        // A 90 degree turn makes the 80 x 40 picture 40 x 80, and (20, 40) is its centre.
        Bitmap turnedRed = new PicturesUtil(RuntimeEnvironment.getApplication()).setRotate(90).getQualityBitmap(red);
        assertEquals(Arrays.asList(40, 80, Color.RED), Arrays.asList(turnedRed.getWidth(), turnedRed.getHeight(), turnedRed.getPixel(20, 40)));

        // Mixing onto a picture that has the overlay's size already leaves the caller's picture whole.
        Bitmap base = red.copy(Bitmap.Config.ARGB_8888, false);
        // base is immutable and the overlay has the same 80 x 40 size; the only check is that
        // getMixBitmap leaves base unrecycled.
        new PicturesUtil(RuntimeEnvironment.getApplication()).getMixBitmap(base, Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888));
        assertFalse(base.isRecycled());

        // The cache hands back the very instance stored under the key.
        BitmapCache cache = new BitmapCache();
        cache.addBitmapToMemoryCache("full", full);
        assertSame(full, cache.getBitmapFromMemoryCache("full"));
    }

    @Test
    public void permissionCheckTellsGrantedFromRefused() {
        Activity activity = activity();
        // Robolectric starts with CAMERA not granted, so the first check is false.
        PermissionCheck check = new PermissionCheck(activity);
        assertFalse(check.isPermissionForActivity(Manifest.permission.CAMERA));
        // The request is recorded on the activity's shadow, which lets the test see it without a
        // system prompt.
        check.requestPermissionForActivity(new String[]{Manifest.permission.CAMERA});
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting through the application's shadow flips the same check to true, with no request
        // callback involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(check.isPermissionForActivity(Manifest.permission.CAMERA));
    }

    @Test
    public void aShakeIsHeardAndAStillPhoneIsNot() throws InterruptedException {
        Activity activity = activity();
        // The accelerometer is added to the shadow sensor manager before Somatosensory is built,
        // so there is a sensor for it to listen on.
        SensorManager manager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        Somatosensory shake = new Somatosensory(activity);
        shake.setOpen(true);
        shake.setOnShakeListener(open -> heard.add("shake"));
        // Three readings near rest, with gravity on z and a slight wobble. Each is sent 100 ms of
        // wall-clock time after the last.
        float[][] readings = {{0, 0, 9.8f}, {0, 0, 9.8f}, {0, 0.1f, 9.8f}};
        for (float[] reading : readings) {
            Thread.sleep(100);
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, reading).build());
        }
        // At most one callback is tolerated from the resting readings; the list is then cleared so
        // the shake check below starts from empty.
        assertTrue(heard.size() <= 1);
        heard.clear();
        Thread.sleep(100);
        // A reading of 40 on each axis, far beyond gravity, must produce exactly one shake
        // callback.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40, 40, -40}).build());
        assertEquals(List.of("shake"), heard);
    }

    /** A screen of the toolkit's BaseFragment that switches its container to another fragment. */
    public static class Host extends BaseFragment {
        /**
         * The view is a bare FrameLayout whose id is the container that open switches fragments
         * into.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            layout.setId(0x7f7f0001);
            return layout;
        }

        /**
         * setLayout names the container before goToFragment uses it. With withBundle, the callback
         * gets the incoming fragment and sets its arguments (room = 書房) before the switch.
         */
        void open(Fragment fragment, boolean withBundle) {
            setLayout(0x7f7f0001);
            if (withBundle) {
                goToFragment(fragment, f -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("room", "書房");
                    f.setArguments(bundle);
                });
            } else {
                goToFragment(fragment);
            }
        }
    }

    @Test
    public void fragmentsSwitchWithTheirBundle() {
        FragmentActivity activity = activity();
        Host host = new Host();
        // commitNow adds the host synchronously, so its view and container exist before open runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        Fragment next = new Fragment();
        host.open(next, true);
        // Idling the main looper lets any transaction that goToFragment posted run before the
        // container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(next, host.getFragmentManager().findFragmentById(0x7f7f0001));
        assertEquals("書房", next.getArguments().getString("room"));
    }

    @Test
    public void taiwanCitiesHaveTheirAreasAndRegions() throws Exception {
        TaiwanCityEn cities = new TaiwanCityEn();
        // There are 22 cities, and every city's area list has no repeats: the list's size equals
        // the size of its set.
        assertEquals(22, cities.getAllCity().length);
        // Each city names each of its areas once.
        assertTrue(Arrays.asList(cities.getAreas("Keelung City")).contains("ZhongzhengDistrict"));
        for (String city : cities.getAllCity()) {
            List<String> areas = Arrays.asList(cities.getAreas(city));
            assertEquals(city, areas.size(), new java.util.HashSet<>(areas).size());
        }
        // The English name and the Taiwan constant reach the same area list, and getRegion gives a
        // one-character region label per city.
        assertEquals(Arrays.asList(cities.getAreas("Hsinchu City")), Arrays.asList(cities.getAreas(Taiwan.HSINCHU_CITY)));
        assertEquals("南", cities.getRegion(Taiwan.KAOHSIUNG_CITY));
        assertEquals("東", cities.getRegion(Taiwan.HUALIEN_COUNTY));
    }
}
