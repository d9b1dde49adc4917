/*
 * Plays the photo game through the game tab and checks the outcome. play opens the index, switches
 * to the game tab, accepts its description dialog, taps the given room and starts the game screen
 * that tap queues. choose then likes or dislikes photos one at a time. With some likes the screen
 * shows a style list and a pie chart, whose shares rows reads back; with none it asks whether to
 * play again. A launch of the start page with game extras and a room name opens that room's game
 * without going through the tab.
 */
package net.fensatro.designer.controller.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.game.detail.GameDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    /** The game tab, past its description, then a room type: the game of that room's photos. */
    private static GameDetailActivity play(int room) throws Exception {
        IndexActivity index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_game);
        // Both the room button and the description dialog must exist before the dialog is accepted
        // and the room is tapped.
        AppRun.until(() -> index.findViewById(room) != null && ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        index.findViewById(room).performClick();
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent game = shadowOf(index).getNextStartedActivity();
        GameDetailActivity detail = AppRun.<GameDetailActivity>start(game).get();
        // The like button appearing is taken as the game screen being ready for choose.
        AppRun.until(() -> detail.findViewById(R.id.like) != null);
        return detail;
    }

    /** Likes (true) or dislikes each photo in turn, then waits for the analysis or the replay offer. */
    private static void choose(GameDetailActivity game, boolean... likes) throws InterruptedException {
        for (boolean like : likes) {
            game.findViewById(like ? R.id.like : R.id.dislike).performClick();
            AppRun.until(() -> true);
        }
    }

    /**
     * Builds one string per child row of layout_style, in the order shown: the style text, a
     * space, then its percentage text, such as 33.3%.
     */
    private static List<String> rows(GameDetailActivity game) {
        List<String> rows = new ArrayList<>();
        ViewGroup styles = game.findViewById(R.id.layout_style);
        for (int i = 0; i < styles.getChildCount(); i++) {
            rows.add(((TextView) styles.getChildAt(i).findViewById(R.id.style)).getText() + " "
                    + ((TextView) styles.getChildAt(i).findViewById(R.id.percentage)).getText());
        }
        return rows;
    }

    @Test
    public void likedPhotosStylesShareOutInTheChart() throws Exception {
        GameDetailActivity game = play(R.id.layout_living_room);
        assertEquals("客廳", ((TextView) game.findViewById(R.id.title)).getText().toString());
        // Three likes out of four give three styles at one third each. The rows show this as 33.3%
        // and the chart as 33.3 % with a space, so the two formats are checked separately.
        choose(game, true, true, false, true);
        AppRun.until(() -> game.findViewById(R.id.pie_chart) != null && ((PieChart) game.findViewById(R.id.pie_chart)).getData() != null);
        assertEquals(List.of("古典 33.3%", "現代 33.3%", "鄉村 33.3%"), rows(game));
        PieChart chart = game.findViewById(R.id.pie_chart);
        PieEntry first = chart.getData().getDataSet().getEntries().get(0);
        assertEquals("33.3 %", chart.getValueText(first));
    }

    @Test
    public void anotherRoomAndOtherLikesGiveOtherShares() throws Exception {
        GameDetailActivity game = play(R.id.layout_kitchen);
        assertEquals("廚房", ((TextView) game.findViewById(R.id.title)).getText().toString());
        // Two likes here yield two styles at half each, shown as 50.0%, with one decimal as in the
        // living-room case.
        choose(game, true, false, false, true);
        AppRun.until(() -> game.findViewById(R.id.pie_chart) != null && ((PieChart) game.findViewById(R.id.pie_chart)).getData() != null);
        assertEquals(List.of("古典 50.0%", "鄉村 50.0%"), rows(game));
    }

    @Test
    public void likingNoneOffersToPlayAgain() throws Exception {
        GameDetailActivity game = play(R.id.layout_bedroom);
        // With no photo liked, no chart is drawn and a dialog asking to play again appears
        // instead.
        choose(game, false, false, false);
        AppRun.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("沒有喜歡的照片，要再玩一次嗎？", message.getText().toString());
    }

    @Test
    public void aGamePushOpensItsRoomStraightAway() throws Exception {
        AppRun.server();
        AppRun.device();
        // The extras page=game and a value naming a room send the start page past the tabs; the
        // index then starts that room's game screen by itself.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartPageActivity.class)
                .putExtra("page", "game").putExtra("type", "").putExtra("value", "書房");
        Robolectric.buildActivity(StartPageActivity.class, launch).setup();
        AppRun.until(() -> AppRun.nextActivity() != null);
        IndexActivity index = AppRun.<IndexActivity>start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        GameDetailActivity game = AppRun.<GameDetailActivity>start(shadowOf(index).getNextStartedActivity()).get();
        AppRun.until(() -> game.findViewById(R.id.title) != null);
        assertEquals("書房", ((TextView) game.findViewById(R.id.title)).getText().toString());
    }
}
