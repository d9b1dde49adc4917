/*
 * Drives the home screen under Robolectric against AppRun's server, whose paths can be made to
 * fail or answer slowly and whose requests can be counted. The first test waits until the scroll
 * list holds two rows. It then taps carousel items and checks which detail screen each one opens
 * and with which ids, and pages the focus banner with its prev and next buttons. The second test
 * makes the focus-case request fail with 404 and the videos request slow, and pauses the index
 * while curations load. It then checks that the page still builds both rows with the focus
 * carousel hidden. Each test ends by calling AppRun.end from tearDown.
 */
package net.fensatro.designer.controller.selection;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }


    @Test
    public void carouselsShowTheItemsAndOpenTheirScreens() throws Exception {
        IndexActivity index = AppRun.index();
        // Two children in scroll_list_view means both rows are in place; child 1 is read further
        // down as the photo row.
        AppRun.until(() -> index.findViewById(R.id.scroll_list_view) != null
                && ((ViewGroup) index.findViewById(R.id.scroll_list_view)).getChildCount() == 2);
        View screen = index.getWindow().getDecorView();

        AppRun.tapText(screen, "古典風衛浴實景");
        Intent video = AppRun.opened(index, VideoDetailActivity.class);
        // The video card with this title carries id 2, which reaches VideoDetailActivity as its
        // videoId extra.
        assertEquals(2, video.getIntExtra("videoId", 0));

        AppRun.tapText(screen, "北歐風餐廳改造");
        assertEquals(1, AppRun.opened(index, ArticlesDetailActivity.class).getIntExtra("articleId", 0));

        ConvenientBanner<?> focus = index.findViewById(R.id.focus_list);
        // The expected pages fit a banner of six pages starting at 0. The stub banner wraps a step
        // back from 0 to (−1 % 6 + 6) % 6 = 5, and two steps on from 5 give 6 % 6 = 0 and then 1.
        index.findViewById(R.id.prev).performClick();
        assertEquals(5, focus.getCurrentItem());
        index.findViewById(R.id.next).performClick();
        index.findViewById(R.id.next).performClick();
        assertEquals(1, focus.getCurrentItem());
        // Jumping to page 3 without animation brings the designer card with this name into the
        // banner before tapText searches only inside the banner.
        focus.setCurrentItem(3, false);
        AppRun.until(() -> true);
        AppRun.tapText(focus, "王志明");
        assertEquals(1, AppRun.opened(index, DesignerDetailActivity.class).getIntExtra("id", 0));

        // Child 1 of the scroll list is the photo row; the first child of its photo_list holds the
        // page views, and the second of those is the photo tapped.
        ViewGroup row = (ViewGroup) ((ViewGroup) index.findViewById(R.id.scroll_list_view)).getChildAt(1);
        ViewGroup pages = (ViewGroup) ((ViewGroup) row.findViewById(R.id.photo_list)).getChildAt(0);
        pages.getChildAt(1).performClick();
        Intent photo = AppRun.opened(index, PhotoDetailActivity.class);
        // The photo detail gets the whole bean, with the ids of its neighbours, plus the lcID as a
        // separate long extra.
        PhotoDetail.DataBean bean = photo.getParcelableExtra("photoDetailBean");
        assertEquals(9, bean.getID());
        assertEquals(4, bean.getPrevID());
        assertEquals(14, bean.getNextID());
        assertEquals(2, photo.getLongExtra("lcID", 0));
    }

    @Test
    public void thePageLoadsOnWhilePausedAndWithoutItsFocusCases() throws Exception {
        // The 404 leaves the focus carousel with no data, and the slow videos answer keeps part of
        // the page loading while the screen is paused below.
        AppRun.server().fail("/api/AD/FocusCase", 404);
        AppRun.server().slow("/api/AD/Videos", 300);
        // The count is taken before the start page runs, so the wait below looks for a request
        // made by this test and not one made earlier.
        int curations = AppRun.server().requests("/api/AD/LibraryCuration");
        try {
            AppRun.device();
            Robolectric.buildActivity(net.fensatro.designer.StartPageActivity.class).setup();
            AppRun.until(() -> AppRun.nextActivity() != null);
            org.robolectric.android.controller.ActivityController<IndexActivity> shown =
                    AppRun.start(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The screen stays paused until at least one new curation request has been made, so
            // loading has to carry on across pause and resume.
            shown.pause();
            AppRun.until(() -> AppRun.server().requests("/api/AD/LibraryCuration") > curations);
            shown.resume();
            IndexActivity index = shown.get();
            AppRun.until(() -> ((ViewGroup) index.findViewById(R.id.scroll_list_view)).getChildCount() == 2);
            // No focus cases: the focus carousel is hidden and its buttons page nothing.
            assertEquals(View.GONE, index.findViewById(R.id.focus_list).getVisibility());
            // This click has no assertion and passes as long as paging raises nothing. With no
            // data, the stub banner clamps its count to 1, so any page asked for maps to 0 and the
            // modulo never divides by zero.
            index.findViewById(R.id.prev).performClick();
        } finally {
            // Zero clears both settings in a finally block, so they do not outlast this test even
            // when an assertion fails.
            AppRun.server().fail("/api/AD/FocusCase", 0);
            AppRun.server().slow("/api/AD/Videos", 0);
        }
    }
}
