/*
 * Exercises the search tab's list against the fake server's search results. open() reaches the tab
 * through the index screen and keeps its RecyclerView in list; rows waits for an exact adapter
 * count, and search types a keyword and presses the search button. The tests page through results
 * by scrolling and open a photo, switch between the four tabs, whose item view type equals the tab
 * index, and see an empty result. The last test slows the photo search and checks that an answer
 * arriving after the user moved to another tab does not replace that tab's rows.
 */
package net.fensatro.designer.controller.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private IndexActivity index;
    private RecyclerView list;

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    private void open() throws Exception {
        index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_search);
        AppRun.until(() -> index.findViewById(R.id.recycler_view) != null);
        list = index.findViewById(R.id.recycler_view);
    }

    private void rows(int count) throws InterruptedException {
        // A null adapter counts as not ready, and the count has to match exactly.
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    private void search(String keyword) {
        ((EditText) index.findViewById(R.id.keyword)).setText(keyword);
        index.findViewById(R.id.search).performClick();
    }

    /** Scrolls down to the end of the list, where the layout asks for more. */
    private void scrollToEnd() throws InterruptedException {
        // The first wait lets the rows fill the list; the second scrolls 5000 px each pass until
        // nothing is left below.
        AppRun.until(() -> list.canScrollVertically(1));
        AppRun.until(() -> {
            list.scrollBy(0, 5000);
            return !list.canScrollVertically(1);
        });
    }

    @Test
    public void keywordPagesAndOpensAPhoto() throws Exception {
        open();
        rows(20);
        scrollToEnd();
        // After the first scroll the list grows from 20 to 30 rows.
        rows(30);
        int pages = AppRun.server().requests("/api/Search/Photos");
        scrollToEnd();
        // A second scroll to the end sends one more photo request, yet the count stays at 30, so
        // that request added no rows.
        AppRun.until(() -> AppRun.server().requests("/api/Search/Photos") == pages + 1);
        rows(30);

        search("北歐");
        rows(6);
        // Row 1 is the second result; its photo id 7 and the keyword travel to the detail screen
        // as extras.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent photo = shadowOf(index).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(7, photo.getIntExtra("id", 0));
        assertEquals("北歐", photo.getStringExtra("qryKeyword"));
    }

    @Test
    public void eachTabSearchesItsKindAndNothingShowsNoData() throws Exception {
        open();
        rows(20);
        search("工業");
        rows(6);
        TabLayout tabs = index.findViewById(R.id.tabLayout);
        // Expected counts for tabs 1 to 3 with the keyword 工業; found[0] is never read since the
        // loop starts at tab 1.
        int[] found = {0, 5, 5, 5};
        for (int tab = 1; tab < 4; tab++) {
            final int kind = tab;
            tabs.getTabAt(tab).select();
            // Waiting for the view type first makes sure the count below belongs to the newly
            // selected tab.
            AppRun.until(() -> list.getAdapter().getItemViewType(0) == kind);
            rows(found[tab]);
        }
        search("不存在的字");
        AppRun.until(() -> index.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anAnswerForATabLeftMeanwhileStaysWithThatTab() throws Exception {
        // The photo search is held for 1000 ms, so its answer comes in after the test has already
        // moved to tab 1.
        AppRun.server().slow("/api/Search/Photos", 1000);
        try {
            open();
            TabLayout tabs = index.findViewById(R.id.tabLayout);
            tabs.getTabAt(1).select();
            AppRun.until(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == 1);
            int articles = list.getAdapter().getItemCount();
            // 1500 ms is past the 1000 ms delay, so the late photo answer has arrived before the
            // checks below.
            long end = System.currentTimeMillis() + 1500;
            AppRun.until(() -> System.currentTimeMillis() > end);
            assertEquals(articles, list.getAdapter().getItemCount());
            assertEquals(1, list.getAdapter().getItemViewType(0));
        } finally {
            AppRun.server().slow("/api/Search/Photos", 0);
        }
        // With the delay off again, going back to tab 0 brings its 20 photo rows.
        index.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        rows(20);
        assertEquals(0, list.getAdapter().getItemViewType(0));
    }
}
