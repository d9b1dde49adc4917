/*
 * Exercises collecting for logged-in members. Folders on the collect tab are added, renamed,
 * copied and deleted. Photos are collected into a folder from their detail screen and are then
 * opened, noted, moved and deleted inside it. An article goes into a folder made from the collect
 * dialog. open stores a member id and opens the tab, and after that list holds the tab's recycler
 * view. Helpers read folder titles, wait for an expected title list and fill the name dialog. Each
 * test uses its own member.
 */
package net.fensatro.designer.controller.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.collect.item.CollectItemActivity;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    private IndexActivity index;
    private RecyclerView list;

    /** The collect tab of a logged-in member (each test its own, as the replacement keeps folders). */
    private void open(int memberId) throws Exception {
        // The member id is stored before AppRun.index runs, so the index is built with that member
        // already saved.
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setMemberId(memberId);
        index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_collect);
        // The tab's view exists only after the switch, so the recycler view is awaited before it
        // is kept in list.
        AppRun.until(() -> index.findViewById(R.id.recycler_view) != null);
        list = index.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() throws Exception {
        Login.memberId = 0;
        AppRun.end();
    }

    /**
     * Only children currently laid out in the recycler view are read, top to bottom.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Waits until the titles equal the expected ones exactly, order included; with no arguments it
     * waits for an empty list.
     */
    private void folders(String... expected) throws InterruptedException {
        AppRun.until(() -> titles(list).equals(List.of(expected)));
    }

    /**
     * Types a name into the latest dialog's name field and presses the given button, which is
     * R.id.add or R.id.confirm depending on the dialog.
     */
    private static void fillDialog(String name, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(button).performClick();
    }

    /** Adds a folder from the collect tab's add button. */
    private void addFolder(String name) {
        index.findViewById(R.id.add).performClick();
        fillDialog(name, R.id.add);
    }

    @Test
    public void foldersAreCreatedRenamedCopiedAndDeleted() throws Exception {
        open(2);
        folders();
        // A name made only of spaces must be refused with an error on the field. The dialog stays
        // open, so it is cancelled before the real name is added.
        addFolder("  ");
        assertEquals("請輸入資料夾名稱", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getError().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        addFolder("客廳靈感");
        folders("客廳靈感");

        // The fab enters edit mode. Tapping a folder then marks it, and fab_edit renames the
        // marked folder through the confirm dialog.
        index.findViewById(R.id.fab).performClick();
        list.getChildAt(0).performClick();
        index.findViewById(R.id.fab_edit).performClick();
        fillDialog("客廳收藏", R.id.confirm);
        folders("客廳收藏");

        list.getChildAt(0).performClick();
        // A rebind, as scrolling gives, keeps the mark, and a tap then takes the folder out.
        list.getAdapter().notifyDataSetChanged();
        AppRun.until(() -> true);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.layout_checked).getVisibility());
        // The first tap unmarks the folder and the second marks it again, so exactly one folder is
        // marked when fab_copy runs.
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();
        index.findViewById(R.id.fab_copy).performClick();
        // The copy takes the marked folder's name plus a space and the copy suffix.
        folders("客廳收藏", "客廳收藏 複本");
        assertEquals("複製成功", ShadowToast.getTextOfLatestToast());

        // Only the copy is expected to be gone after the delete, so the mark left on the first
        // folder must not last past the copy.
        list.getChildAt(1).performClick();
        index.findViewById(R.id.fab_delete).performClick();
        folders("客廳收藏");
    }

    @Test
    public void itemsAreAddedOpenedCopiedMovedNotedAndDeleted() throws Exception {
        open(1);
        addFolder("甲");
        folders("甲");
        addFolder("乙");
        folders("甲", "乙");

        // Photos 4 and 9 are collected in that order, both into the first folder, so the folder
        // later shows two items with photo 9 second.
        for (int photo : new int[]{4, 9}) {
            Intent intent = new Intent(index, PhotoDetailActivity.class).putExtra("id", photo).putExtra("type", 2);
            // The GetDsgInfo request count is read before the detail screen is built, and the wait
            // below needs it to grow, so collect is tapped only after the screen's own request has
            // been made.
            int infos = AppRun.server().requests("/api/Tool/GetDsgInfo");
            PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
            AppRun.until(() -> AppRun.server().requests("/api/Tool/GetDsgInfo") > infos);
            detail.findViewById(R.id.collect).performClick();
            AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null
                    && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getCount() == 2);
            ListView folders = ShadowDialog.getLatestDialog().findViewById(R.id.list);
            shadowOf(folders).performItemClick(0);
            AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) == null);
            // Pops any activity start queued on the index, so the peek after the folder tap below
            // waits for the folder screen and not an earlier start.
            shadowOf(index).getNextStartedActivity();
        }

        AppRun.tab(index, R.id.action_collect);
        // Switching tabs builds a new recycler view, so list is replaced only once a different
        // instance appears.
        AppRun.until(() -> index.findViewById(R.id.recycler_view) != list);
        list = index.findViewById(R.id.recycler_view);
        folders("甲", "乙");
        list.getChildAt(0).performClick();
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        CollectItemActivity folder = AppRun.<CollectItemActivity>start(shadowOf(index).getNextStartedActivity()).get();
        RecyclerView items = folder.findViewById(R.id.recycler_view);
        AppRun.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);

        items.getChildAt(1).performClick();
        Intent opened = shadowOf(folder).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("id", 0));

        folder.findViewById(R.id.fab).performClick();
        items.getChildAt(0).performClick();
        folder.findViewById(R.id.fab_edit).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.note) != null);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.note)).setText("想要這種沙發");
        note.findViewById(R.id.confirm).performClick();
        AppRun.until(() -> "備註修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // As with folders, a rebind keeps the mark, and the next two taps unmark and re-mark it so
        // that exactly one item is moved.
        items.getChildAt(0).performClick();
        items.getAdapter().notifyDataSetChanged();
        AppRun.until(() -> true);
        assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.layout_checked).getVisibility());
        items.getChildAt(0).performClick();
        items.getChildAt(0).performClick();
        folder.findViewById(R.id.fab_move).performClick();
        ListView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertNotNull(targets);
        // Choosing position 1 of the target list moves the marked item out, leaving one item in
        // this folder.
        shadowOf(targets).performItemClick(1);
        AppRun.until(() -> items.getAdapter().getItemCount() == 1);

        items.getChildAt(0).performClick();
        folder.findViewById(R.id.fab_delete).performClick();
        AppRun.until(() -> items.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anArticleGoesIntoAFolderMadeFromTheFolderDialog() throws Exception {
        open(3);
        Intent intent = new Intent(index, ArticlesDetailActivity.class).putExtra("articleId", 5).putExtra("designerId", 5)
                .setAction("net.fensatro.designer.TransferAction").addCategory(Intent.CATEGORY_DEFAULT);
        ArticlesDetailActivity article = Robolectric.buildActivity(ArticlesDetailActivity.class, intent).setup().get();
        article.findViewById(R.id.collect).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        fillDialog("文章收藏", R.id.add);
        AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.name) == null);

        AppRun.tab(index, R.id.action_collect);
        AppRun.until(() -> index.findViewById(R.id.recycler_view) != list);
        list = index.findViewById(R.id.recycler_view);
        folders("文章收藏");
        // The new folder must already hold one entry, so making a folder from the collect dialog
        // also files the article in it.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.count)).getText().toString());
    }
}
