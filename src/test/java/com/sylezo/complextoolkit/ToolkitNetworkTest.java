/*
 * Runs HttpControl, JSONParser, NetworkChecker, CheckVersionManager, DeviceUuidFactory and
 * MapPlacesUrl against the server that AppRun.server() returns before each test. Asynchronous
 * results reach listeners that append a short line to heard. Each step then blocks on
 * AppRun.until, with a condition on heard or on the latest dialog, before it asserts. Most steps
 * remove the line they checked, so the next one counts from empty. The version test also edits the
 * server's data and restores it in finally blocks, so later steps see the usual answers.
 */
package com.sylezo.complextoolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;
import com.sylezo.complextoolkit.http.HttpControl;
import com.sylezo.complextoolkit.http.HttpMode;
import com.sylezo.complextoolkit.http.JsonHandler;
import com.sylezo.complextoolkit.http.NetworkMode;
import com.sylezo.complextoolkit.util.checkversion.CheckUpdateActionListener;
import com.sylezo.complextoolkit.util.checkversion.CheckVersionManager;
import com.sylezo.complextoolkit.util.json.JSONParser;
import com.sylezo.complextoolkit.util.map.place.MapPlace;
import com.sylezo.complextoolkit.util.map.place.MapPlaceDetail;
import com.sylezo.complextoolkit.util.map.place.MapPlacesComplete;
import com.sylezo.complextoolkit.util.map.place.MapPlacesUrl;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesDetailsParams;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesNearBySearchParams;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesRadarSearchParams;
import com.sylezo.complextoolkit.util.map.place.params.MapPlacesTextSearchParams;
import com.sylezo.complextoolkit.util.net.NetworkChecker;
import com.sylezo.complextoolkit.uuid.DeviceUuidFactory;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.AppRun;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolkitNetworkTest {
    /**
     * A new list for each test, since JUnit creates a new instance per test method. Handlers from
     * handler(), versionListener() and places() all write to it.
     */
    private final List<String> heard = new ArrayList<>();
    private ApiServer server;

    @Before
    public void startServer() {
        // Kept so the version test can change what the server answers.
        server = AppRun.server();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A successful object answer records its Result.Code. Both failure callbacks record the same
     * word, so the tests do not tell the two kinds of failure apart.
     */
    private JsonHandler handler() {
        return new JsonHandler() {
            @Override
            public void onSuccessForObject(int statusCode, Header[] headers, JSONObject response) {
                heard.add("object " + response.optJSONObject("Result").optString("Code"));
            }

            @Override
            public void onFailForString(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                heard.add("failed");
            }

            @Override
            public void onFailForObject(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                heard.add("failed");
            }
        };
    }

    @Test
    public void httpGetsAndPostsJsonInEachModeAndReportsAnUnreachableUrl() throws Exception {
        Activity activity = activity();
        String options = System.getProperty("designer.web") + "api/Search/Options";
        HttpMode[] modes = {HttpMode.HTTPS_POST, HttpMode.HTTPS_GET};
        NetworkMode[] networks = {NetworkMode.GENERAL, NetworkMode.NONE};
        // modes and networks are read in pairs by index: POST with GENERAL, then GET with NONE.
        // Both pairs are expected to answer with code 1.
        for (int i = 0; i < modes.length; i++) {
            HttpControl http = new HttpControl(activity);
            http.setHttpMode(modes[i]);
            http.setNetworkMode(networks[i]);
            http.connect(options, new RequestParams(), handler());
            AppRun.until(() -> heard.size() == 1);
            // Removing the checked line lets the next round wait for size 1 again.
            assertEquals("object 1", heard.remove(0));
        }
        HttpControl listening = new HttpControl(activity);
        listening.setHttpMode(HttpMode.HTTPS_POST);
        listening.setNetworkMode(NetworkMode.LISTENER);
        // Sent sticky before connecting, so a connectivity receiver registered afterwards is
        // handed this intent at once.
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        listening.connect(options, new RequestParams(), handler());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("object 1", heard.remove(0));

        HttpControl unreachable = new HttpControl(activity);
        unreachable.setHttpMode(HttpMode.HTTPS_GET);
        unreachable.setNetworkMode(NetworkMode.NONE);
        // Port 1 on localhost is expected to refuse the connection, so one of the failure
        // callbacks records failed.
        unreachable.connect("https://localhost:1/nothing", new RequestParams(), handler());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("failed", heard.get(0));
    }

    @Test
    public void jsonBecomesObjectsAndLists() {
        JSONParser parser = new JSONParser();
        // ToolkitExample.Option is reused here: the key Name fills the field Name.
        ToolkitExample.Option option = parser.getJSONData("{\"Name\":\"客廳\"}", ToolkitExample.Option.class);
        assertEquals("客廳", option.Name);
        // The shape its Javadoc gives: the list beside other values.
        String json = "{\"rooms\":[{\"Name\":\"書房\"},{\"Name\":\"玄關\"}],\"Result\":{\"Code\":\"1\"},\"count\":\"2\"}";
        List<ToolkitExample.Option> list = parser.getJSONArrayData(json, ToolkitExample.Option.class, "rooms");
        assertEquals("玄關", list.get(1).Name);
        // A key missing from the object yields null, not an empty list.
        assertNull(parser.getJSONArrayData(json, ToolkitExample.Option.class, "halls"));
    }

    @Test
    public void networkCheckAndConnectivityListener() {
        Activity activity = activity();
        NetworkChecker checker = NetworkChecker.getInstance(activity);
        // Robolectric's default connectivity reports a network, so the check starts true.
        assertTrue(checker.isNetwork());
        checker.setOnNetworkListener(() -> heard.add("online"));
        // A plain broadcast, delivered once the main looper is idled. The listener is expected to
        // fire exactly once.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("online"), heard);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network cleared, isNetwork turns false. isNetworkAvailable, called after
        // setErrorText, also shows that text as a toast.
        shadowOf(manager).clearAllNetworks();
        assertFalse(checker.isNetwork());
        assertFalse(checker.setErrorText("沒有網路").isNetworkAvailable());
        assertEquals("沒有網路", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only onLatestListener is overridden, and it records latest. An update prompt shows up as a
     * dialog instead.
     */
    private CheckUpdateActionListener versionListener() {
        return new CheckUpdateActionListener() {
            @Override
            public void onLatestListener() {
                heard.add("latest");
            }
        };
    }

    @Test
    public void versionCheckPromptsForANewerStoreOrCustomVersionOnly() throws Exception {
        Activity activity = activity();
        // As on a device, each new connectivity receiver is told the current state once.
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String base = System.getProperty("designer.web");
        String store = base + "store/apps/details?id=net.fensatro.designer";
        // With the store version at the value the finally below restores, 1.0.0, the check is
        // expected to report latest.
        new CheckVersionManager(activity).checkGooglePlay(store, versionListener());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("latest", heard.remove(0));

        // Versions are numbers part by part: 1.10.0 is newer than 1.9.0.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.9.0";
        // Edits to the object from data() are expected to change the next answer. The finally
        // block puts 1.0.0 back even if the wait fails.
        com.google.gson.JsonObject data = server.data();
        data.addProperty("storeVersion", "1.10.0");
        try {
            // Kept in a variable so the wait can tell its loading dialog apart from the update
            // dialog.
            CheckVersionManager newer = new CheckVersionManager(activity);
            newer.checkGooglePlay(store, versionListener());
            // The update dialog, not the loading one.
            AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog() != newer.getLoadingDialogManager().dialog);
        } finally {
            data.addProperty("storeVersion", "1.0.0");
        }
        // Closes the update dialog so it is not left showing over the steps that follow.
        ShadowDialog.getLatestDialog().dismiss();

        // With customVersion at 2, the value restored below, the custom check is expected to
        // prompt for an update.
        new CheckVersionManager(activity).checkCustomUrl(base + "version.json", versionListener());
        // The update dialog, not the loading one that showed as the check started.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());
        // Lowered to 1, the custom check reports latest instead; the finally block restores 2.
        data.addProperty("customVersion", 1);
        try {
            new CheckVersionManager(activity).checkCustomUrl(base + "version.json", versionListener());
            AppRun.until(() -> heard.contains("latest"));
        } finally {
            data.addProperty("customVersion", 2);
        }

        // A store page that cannot be fetched is told as up to date, after a toast.
        heard.clear();
        // heard is cleared just above because the contains-waits left their lines behind. The
        // sticky broadcast is sent again so the new manager's receiver gets the current state.
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        new CheckVersionManager(activity).checkGooglePlay("https://localhost:1/store", versionListener());
        AppRun.until(() -> heard.contains("latest"));
    }

    @Test
    public void deviceIdStaysTheSame() {
        Activity activity = activity();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Two separate factories over the same ANDROID_ID must give equal ids.
        assertEquals(new DeviceUuidFactory(activity).getUuid(), new DeviceUuidFactory(activity).getUuid());
    }

    private MapPlacesComplete places() {
        return new MapPlacesComplete() {
            @Override
            public void MapPlaces(MapPlace place) {
                List<String> names = new ArrayList<>();
                for (MapPlace.Result result : place.getResults()) {
                    // Results without a name are listed by place id, as the radar results are
                    // expected to be.
                    names.add(result.getName() != null ? result.getName() : result.getPlaceId());
                }
                // The status comes first, then the names in the order they were returned.
                heard.add(place.getStatus() + " " + names);
            }

            @Override
            public void MapPlacesDetail(MapPlaceDetail detail) {
                heard.add(detail.getStatus() + " " + detail.getResult().getName() + " " + detail.getResult().getFormattedPhoneNumber());
            }
        };
    }

    @Test
    public void placesNearbyTextRadarAndDetails() throws Exception {
        MapPlacesUrl places = new MapPlacesUrl(activity());
        // The location is one "lat,lng" string with a radius of 1000, and the three expected names
        // come in the server's order.
        places.getNearBySearchPlaceData(new MapPlacesNearBySearchParams("key", "25.0340,121.5645", 1000), places());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("OK [台北101, 信義家具行, 國父紀念館]", heard.remove(0));
        places.getTextSearchPlaceData(new MapPlacesTextSearchParams("key", "家具 台中"), places());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("OK [台中家具街]", heard.remove(0));
        // The expected radar answer carries only ids, P1 and P3, for a radius of 600.0.
        places.getRadarSearchPlaceData(new MapPlacesRadarSearchParams("key", "25.0340,121.5645", 600.0), places());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("OK [P1, P3]", heard.remove(0));
        // Details for P2 come back through MapPlacesDetail with a name and a formatted phone
        // number.
        places.getPlaceDetail(new MapPlacesDetailsParams("key", "P2"), places());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("OK 國父紀念館 02 2758 8008", heard.remove(0));
        // A query with no matches still arrives through MapPlaces, with status ZERO_RESULTS and an
        // empty list.
        places.getTextSearchPlaceData(new MapPlacesTextSearchParams("key", "火星"), places());
        AppRun.until(() -> heard.size() == 1);
        assertEquals("ZERO_RESULTS []", heard.remove(0));
    }
}
