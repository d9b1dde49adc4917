/*
 * Feeds Firebase push messages to MyFirebaseInstanceIDService and follows each one to where the
 * app routes it. receive posts the notification. open fires its content intent into
 * StartPageActivity, which hands over to IndexActivity, and the test then checks what the index
 * opened. Messages are Bundles built by push from key/value pairs, in which page, type and value
 * choose a detail screen, a search or game tab, or a URL to view. setUp starts AppRun's server and
 * device before any service or activity runs, and tests that open more than one index call
 * AppRun.end between pushes.
 */
package net.fensatro.designer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.game.GameFragment;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {
    /**
     * Kept so that receive can clear the posted notifications and read back the one the service
     * adds.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    /**
     * Hands the message to the service and returns the notification it posted. The service numbers
     * a notification by the second it came in, so the clock moves on a second first.
     */
    private Notification receive(Bundle message) {
        // Clearing first leaves the service's notification as the only one, so index 0 below is
        // that notification.
        notifications.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // setupService creates the service and runs its onCreate; the Bundle then arrives wrapped
        // as an incoming RemoteMessage.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onMessageReceived(new RemoteMessage(message));
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /**
     * Reads the arguments as key, value pairs: push("page", "game") gives a Bundle with page set
     * to game. An odd count throws ArrayIndexOutOfBoundsException when it reaches the last key's
     * missing value.
     */
    private static Bundle push(String... data) {
        Bundle message = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            message.putString(data[i], data[i + 1]);
        }
        return message;
    }

    /** Opens the notification: the app starts with its intent and the index routes the push. */
    private IndexActivity open(Notification notification) throws Exception {
        // Sending the PendingIntent records the started activity on the shadow application, where
        // the next line reads it back.
        notification.contentIntent.send();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The notification must lead through the start page, not straight to the index.
        assertEquals(StartPageActivity.class.getName(), intent.getComponent().getClassName());
        // The start page is built with the notification's own intent, so the push extras travel on
        // to the index that it starts.
        Robolectric.buildActivity(StartPageActivity.class, intent).setup();
        AppRun.until(() -> AppRun.nextActivity() != null);
        return AppRun.<IndexActivity>start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }


    private static Fragment tab(IndexActivity index) throws InterruptedException {
        // AppRun.until runs with a condition that is already true before the container is read, so
        // a fragment swap that the push queued has had its turn.
        AppRun.until(() -> true);
        return index.getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    @Test
    public void aDetailPushPostsItsNotificationAndOpensThePhoto() throws Exception {
        // The gcm.n keys are how a Firebase RemoteMessage carries its notification part, so the
        // service can read the title and body from them.
        Bundle message = push("page", "detail", "type", "photo", "value", "7",
                "gcm.n.e", "1", "gcm.n.title", "新作品", "gcm.n.body", "來看看這張照片");
        Notification notification = receive(message);
        assertEquals("新作品", shadowOf(notification).getContentTitle().toString());
        assertEquals("來看看這張照片", shadowOf(notification).getContentText().toString());

        Intent photo = AppRun.opened(open(notification), PhotoDetailActivity.class);
        assertEquals(7, photo.getIntExtra("id", 0));
        // The push's type photo reaches the detail screen as type 2, and its value 7 arrives as
        // the id.
        assertEquals(2, photo.getIntExtra("type", -1));
    }

    @Test
    public void detailPushesOpenADesignerAndACuration() throws Exception {
        IndexActivity index = open(receive(push("page", "detail", "type", "designer", "value", "3")));
        assertEquals(3, AppRun.opened(index, DesignerDetailActivity.class).getIntExtra("id", 0));
        // AppRun.end is called between pushes, as tearDown does after a test, so the second push
        // opens its own index.
        AppRun.end();

        // For a curation push, the opened photo is the attachmentId 12 and not the value 1; the
        // photo's previous id is 7.
        index = open(receive(push("page", "detail", "type", "curation", "value", "1", "attachmentId", "12")));
        PhotoDetail.DataBean photo = AppRun.opened(index, PhotoDetailActivity.class).getParcelableExtra("photoDetailBean");
        assertEquals(12, photo.getID());
        assertEquals(7, photo.getPrevID());
    }

    @Test
    public void aCurationPushFromTheLauncherKeepsItsAttachment() throws Exception {
        // Puts the push data straight into the start page's launch intent, skipping the service
        // and the notification, and checks that attachmentId still decides the photo.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartPageActivity.class)
                .putExtras(push("page", "detail", "type", "curation", "value", "2", "attachmentId", "14"));
        Robolectric.buildActivity(StartPageActivity.class, launch).setup();
        AppRun.until(() -> AppRun.nextActivity() != null);
        IndexActivity index = AppRun.<IndexActivity>start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        PhotoDetail.DataBean photo = AppRun.opened(index, PhotoDetailActivity.class).getParcelableExtra("photoDetailBean");
        assertEquals(14, photo.getID());
    }

    @Test
    public void searchAndGamePushesOpenTheirTab() throws Exception {
        IndexActivity photos = open(receive(push("page", "search", "type", "photo", "value", "北歐")));
        assertTrue(tab(photos) instanceof SearchFragment);
        assertEquals("北歐", ((android.widget.EditText) photos.findViewById(R.id.keyword)).getText().toString());
        // Tab 0 is selected for a photo search; the video search below selects tab 3.
        assertEquals(0, ((TabLayout) photos.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        // Six items in the adapter show that the search for the keyword has run and its answer has
        // arrived, not just that the tab opened.
        AppRun.until(() -> ((androidx.recyclerview.widget.RecyclerView) photos.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 6);
        AppRun.end();

        IndexActivity index = open(receive(push("page", "search", "type", "video", "value", "工業")));
        assertEquals(3, ((TabLayout) index.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        AppRun.end();

        // A game push needs no type or value, so both are sent as empty strings.
        index = open(receive(push("page", "game", "type", "", "value", "")));
        // Comparing classes, unlike the instanceof check above, would also reject a subclass of
        // GameFragment.
        assertEquals(GameFragment.class, tab(index).getClass());
    }

    @Test
    public void aUrlPushAsksToViewTheUrl() throws Exception {
        IndexActivity index = open(receive(push("page", "url", "type", "", "value", "https://www.portal.example/news")));
        // peek leaves the intent in place so the next line can take it, and the wait covers
        // routing that starts the view only after the index is up.
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent view = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.portal.example/news", view.getDataString());
    }

    @Test
    public void aPushWithNoDataStillPostsANotification() {
        // An empty Bundle carries no gcm.n keys, yet the service still posts a notification, with
        // no title.
        Notification notification = receive(new Bundle());
        assertEquals(null, shadowOf(notification).getContentTitle());
    }
}
