/*
 * Tests the photo detail screen for photo 7, opened with the keyword 北歐 and type 2. setUp records
 * how many GetDsgInfo requests the server had seen before the screen was built, so a test can wait
 * for the screen's own designer request. shared() presses share and returns the link in the
 * chooser's wrapped intent, which is how the tests tell which photo is shown. One test pages with
 * next and prev, including the wrap-around at the first photo, and opens the related article,
 * video and login screens. The other checks that taps before the first answer do nothing and that
 * one swipe asks for exactly one photo.
 */
package net.fensatro.designer.controller.search.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {
    private PhotoDetailActivity photo;

    /**
     * The server's GetDsgInfo request count taken before this test's screen was built; later waits
     * compare against it.
     */
    private int infos;

    @Before
    public void setUp() throws Exception {
        // Read before the screen is built, so the screen's own request is the one that raises the
        // count.
        infos = AppRun.server().requests("/api/Tool/GetDsgInfo");
        AppRun.device();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra("id", 7).putExtra("qryKeyword", "北歐").putExtra("type", 2);
        photo = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    /** The link that sharing the photo on screen hands on. */
    private String shared() {
        photo.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }


    @Test
    public void photoPagesSharesAndOpensItsRelatedItems() throws Exception {
        // A designer request from the screen shows its photo has come, so the share link below is
        // for photo 7.
        AppRun.until(() -> AppRun.server().requests("/api/Tool/GetDsgInfo") > infos);
        String base = System.getProperty("designer.web");
        assertEquals(base + "photo.aspx?id=7", shared());

        photo.findViewById(R.id.next).performClick();
        // Next from photo 7 gives 12 and prev returns to 7; each wait polls shared() until the
        // link changes.
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=12"));
        photo.findViewById(R.id.prev).performClick();
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=7"));
        photo.findViewById(R.id.prev).performClick();
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=2"));
        // 2 is the first of the keyword's photos: paging goes round to the last and back.
        photo.findViewById(R.id.prev).performClick();
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=27"));
        photo.findViewById(R.id.next).performClick();
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=2"));

        photo.findViewById(R.id.layout_articles).performClick();
        // The related article and video rows pass id 2 to their screens under articleId and
        // videoId.
        assertEquals(2, AppRun.opened(photo, ArticlesDetailActivity.class).getIntExtra("articleId", 0));
        photo.findViewById(R.id.layout_video).performClick();
        assertEquals(2, AppRun.opened(photo, VideoDetailActivity.class).getIntExtra("videoId", 0));
        photo.findViewById(R.id.collect).performClick();
        // No member is logged in here, so collect sends the user to the login screen.
        AppRun.opened(photo, LoginActivity.class);
    }

    @Test
    public void tapsWaitForThePhotoAndASwipePagesOnce() throws Exception {
        // Before the first answer, prev, next, collect and a swipe have no photo to go from.
        AppRun.until(() -> AppRun.server().requests("/api/Tool/GetDsgInfo") > infos);
        // The photo answer is held for 500 ms so the taps below come before the screen has a
        // photo.
        AppRun.server().slow("/api/Search/Photo", 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra("id", 7).putExtra("qryKeyword", "北歐").putExtra("type", 2);
        photo = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        AppRun.server().slow("/api/Search/Photo", 0);
        // Set to 1 so collect is tried as a member and not answered by the login screen; the
        // finally block clears it again.
        net.fensatro.designer.model.member.Login.memberId = 1;
        try {
            photo.findViewById(R.id.next).performClick();
            photo.findViewById(R.id.prev).performClick();
            photo.findViewById(R.id.collect).performClick();
            swipeLeft();
        } finally {
            net.fensatro.designer.model.member.Login.memberId = 0;
        }
        String base = System.getProperty("designer.web");
        // Each screen's photo has come once its designer is asked for.
        AppRun.until(() -> AppRun.server().requests("/api/Tool/GetDsgInfo") > infos + 1);
        // The screen still shows photo 7, so none of the early taps or the swipe moved it.
        assertEquals(base + "photo.aspx?id=7", shared());

        // Count taken before the swipe, so exactly one more photo request is expected for a single
        // swipe.
        int asked = AppRun.server().requests("/api/Search/Photo");
        swipeLeft();
        AppRun.until(() -> shared().equals(base + "photo.aspx?id=12"));
        AppRun.end();
        assertEquals(asked + 1, AppRun.server().requests("/api/Search/Photo"));
    }

    /** A finger moving from right to left across the screen. */
    private void swipeLeft() {
        long time = android.os.SystemClock.uptimeMillis();
        // Six points 40 px apart from x 300 down to 100 at a fixed y of 200, sent 10 ms apart: 200
        // px to the left in 50 ms.
        float[] xs = {300, 260, 220, 180, 140, 100};
        for (int i = 0; i < xs.length; i++) {
            // The first point is ACTION_DOWN, the last ACTION_UP and the four between are
            // ACTION_MOVE.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // All events share the same down time, with each event time 10 ms later than the one
            // before.
            photo.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 10, action, xs[i], 200, 0));
        }
    }
}
