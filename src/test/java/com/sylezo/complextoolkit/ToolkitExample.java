/*
 * Runs the toolkit's features in the order an app would, printing each result instead of asserting
 * it. Callbacks from background work set the static done flag. waitFor drives the main looper
 * until that flag is set and then clears it for the next wait, so each asynchronous step is
 * followed by exactly one waitFor.
 */
package com.sylezo.complextoolkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;
import com.sylezo.complextoolkit.http.HttpControl;
import com.sylezo.complextoolkit.http.HttpMode;
import com.sylezo.complextoolkit.http.JsonHandler;
import com.sylezo.complextoolkit.http.NetworkMode;
import com.sylezo.complextoolkit.util.customdialog.CustomDialog;
import com.sylezo.complextoolkit.util.customdialog.CustomDialogListener;
import com.sylezo.complextoolkit.util.json.JSONParser;
import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;
import com.sylezo.complextoolkit.util.map.place.MapPlace;
import com.sylezo.complextoolkit.util.map.place.MapPlaceDetail;
import com.sylezo.complextoolkit.util.map.place.MapPlacesComplete;
import com.sylezo.complextoolkit.util.map.place.MapPlacesUrl;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesTextSearchParams;
import com.sylezo.complextoolkit.util.net.NetworkChecker;
import com.sylezo.complextoolkit.uuid.DeviceUuidFactory;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import net.fensatro.designer.AppRun;

/**
 * The toolkit's short example (README: "The toolkit's example"), used as an app would, against
 * the server replacement: a network check, the device id, a loading dialog around an HTTP request
 * whose JSON is read into objects, a custom dialog, and a Places text search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolkitExample {

    /** The part of the server's search options answer that the example reads. */
    static class Options {
        /**
         * Field names are spelled like the answer's keys; the network test shows the key Name
         * filling the field Name.
         */
        Result Result;
        List<Option> Data;
    }

    static class Result {
        String Code;
    }

    static class Option {
        String Name;
    }

    private static boolean done;

    private static void waitFor() throws InterruptedException {
        // Runs at most 300 rounds. Each round advances the paused main looper by 17 ms so posted
        // callbacks run, and sleeps 20 ms of real time so the background request can progress. It
        // gives up silently after about 6 seconds of sleep.
        for (int i = 0; i < 300 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            Thread.sleep(20);
        }
        // Cleared whether the flag was set or the rounds ran out, so the next wait never returns
        // at once.
        done = false;
    }

    @Test
    public void run() throws Exception {
        // The server replacement, one for the JVM (its certificate is trusted once).
        AppRun.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the device a set ANDROID_ID before the device id is printed.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");

        System.out.println("Network: " + NetworkChecker.getInstance(activity).isNetwork());
        System.out.println("Device: " + new DeviceUuidFactory(activity).getUuid());

        LoadingDialogManager loading = new LoadingDialogManager(activity);
        loading.show("載入中");
        HttpControl http = new HttpControl(activity);
        http.setNetworkMode(NetworkMode.GENERAL);
        http.setHttpMode(HttpMode.HTTPS_POST);
        // The property must end in a slash, since the path is appended directly. If the property
        // is unset, the URL begins with null.
        http.connect(System.getProperty("designer.web") + "api/Search/Options", new RequestParams(), new JsonHandler() {
            @Override
            public void onSuccessForObject(int statusCode, Header[] headers, JSONObject json) {
                Options options = new JSONParser().getJSONData(json.toString(), Options.class);
                // Needs at least two entries in Data. With fewer, get(1) throws here, done stays
                // false, and waitFor runs all its rounds.
                System.out.println("Options (" + options.Result.Code + "): " + options.Data.get(0).Name + ", " + options.Data.get(1).Name);
                done = true;
            }
        });
        waitFor();
        // Dismissed only after the wait, whether the answer came or the rounds ran out.
        loading.dismiss();

        // Nothing here presses the button, so its line prints only when it is pressed.
        new CustomDialog(activity).setTitle("範例").setMessage("搜尋附近的家具行")
                .setPositive("好", new CustomDialogListener() {
                    @Override
                    public void onClickListener() {
                        System.out.println("Custom dialog: 好");
                    }
                }).showDialog();

        new MapPlacesUrl(activity).getTextSearchPlaceData(new MapPlacesTextSearchParams("key", "家具"), new MapPlacesComplete() {
            @Override
            public void MapPlaces(MapPlace place) {
                for (MapPlace.Result result : place.getResults()) {
                    System.out.println("Place: " + result.getName() + ", " + result.getFormattedAddress());
                }
                done = true;
            }

            @Override
            public void MapPlacesDetail(MapPlaceDetail detail) {
            }

            // The result callback and the error callback both set done, so the wait ends on either
            // outcome.
            @Override
            public void MapPlacesError(String error) {
                System.out.println("Places error: " + error);
                done = true;
            }
        });
        // The test has no assertions, so it passes whatever is printed, as long as nothing throws.
        waitFor();
    }
}
