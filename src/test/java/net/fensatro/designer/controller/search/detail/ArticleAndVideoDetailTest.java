/*
 * Checks the article and video detail screens, opened as the app opens them: the TransferAction
 * intent with the default category. open builds that intent with the item id under the screen's
 * own key plus a title and designerId. check compares the WebView's loaded URL and the shared link
 * with the base URL from the designer.web system property, and expects collect to open the login
 * screen, since no member is logged in. The last test starts both screens with the action and the
 * ids but without the category, title and designerId, and expects no page to load.
 */
package net.fensatro.designer.controller.search.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleAndVideoDetailTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    /** Opens the screen as the app does: the TransferAction with the item's extras. */
    private static <T extends Activity> T open(Class<T> screen, String idKey, int id) {
        // Both screens are started with the same title and designerId; only the id key and value
        // differ between them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(idKey, id).putExtra("title", "標題").putExtra("designerId", 3)
                .setAction("net.fensatro.designer.TransferAction").addCategory(Intent.CATEGORY_DEFAULT);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Loads its page, shares its link, and sends a guest who collects it to log in. */
    private static void check(Activity screen, String page, String link) {
        // The base address comes from the designer.web system property, so the expected URLs
        // follow whatever server the test run points at.
        String base = System.getProperty("designer.web");
        assertEquals(base + page, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        screen.findViewById(R.id.share).performClick();
        // Sharing starts a chooser, and the shared link sits in the intent it wraps under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(base + link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void articleLoadsSharesAndAsksAGuestToLogIn() {
        check(open(ArticlesDetailActivity.class, "articleId", 5), "webview/article.aspx?id=5", "article.aspx?id=5");
    }

    @Test
    public void videoLoadsSharesAndAsksAGuestToLogIn() {
        check(open(VideoDetailActivity.class, "videoId", 6), "webview/video.aspx?id=6", "video.aspx?id=6");
    }

    @Test
    public void startedWithTheActionAloneTheScreensStayBlank() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ArticlesDetailActivity.class, VideoDetailActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("articleId", 5).putExtra("videoId", 6).setAction("net.fensatro.designer.TransferAction");
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            // A null last-loaded URL means the WebView was never told to load anything.
            org.junit.Assert.assertNull(shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
