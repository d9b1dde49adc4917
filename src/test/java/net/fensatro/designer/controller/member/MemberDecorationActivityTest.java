/*
 * Checks the decoration résumé form reached from the member settings. open stores a member id,
 * opens the member tab and the second item of its setting menu, and keeps the intent that choice
 * queued. reopen starts a fresh form from that same intent, so a later reopen shows what was
 * saved. Saved answers are read back from the server's data through resume, which filters one
 * member's DecoResume entries by ItemType.
 */
package net.fensatro.designer.controller.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.member.modify.decoration.MemberDecorationActivity;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberDecorationActivityTest {
    /**
     * Holds the intent that opens the form, so reopen can build the form again after the first one
     * is destroyed.
     */
    private Intent opened;
    private ActivityController<MemberDecorationActivity> shown;

    @After
    public void tearDown() throws Exception {
        Login.memberId = 0;
        AppRun.end();
    }

    /** Member tab, then its setting menu's second item: the résumé form with its options. */
    private MemberDecorationActivity open(int memberId) throws Exception {
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setMemberId(memberId);
        IndexActivity index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_member);
        AppRun.until(() -> index.findViewById(R.id.setting) != null);
        index.findViewById(R.id.setting).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        opened = shadowOf(index).getNextStartedActivity();
        return reopen();
    }

    private MemberDecorationActivity reopen() throws Exception {
        shown = AppRun.start(opened);
        MemberDecorationActivity form = shown.get();
        // Four region options appear once the form's options have loaded, so this count marks the
        // form as ready.
        AppRun.until(() -> ((RadioGroup) form.findViewById(R.id.region)).getChildCount() == 4);
        return form;
    }

    /**
     * Returns the checked radio button's text. The group must have a button checked, since
     * otherwise the checked id is -1.
     */
    private static String checked(MemberDecorationActivity form, int group) {
        RadioGroup radios = form.findViewById(group);
        return ((RadioButton) radios.findViewById(radios.getCheckedRadioButtonId())).getText().toString();
    }

    /**
     * memberId counts from 1, so member 1 is entry 0 of the members array. ItemType picks the kind
     * of answer; in the assertions 0 is the region, 2 the house styles and 7 the family size.
     */
    private static List<String> resume(int memberId, int type) {
        List<String> texts = new ArrayList<>();
        for (JsonElement item : AppRun.server().data().getAsJsonArray("members").get(memberId - 1).getAsJsonObject().getAsJsonArray("DecoResume")) {
            if (item.getAsJsonObject().get("ItemType").getAsInt() == type) {
                texts.add(item.getAsJsonObject().get("ItemText").getAsString());
            }
        }
        return texts;
    }

    @Test
    public void choicesAreSavedAndComeBack() throws Exception {
        MemberDecorationActivity form = open(1);
        assertEquals("北部", checked(form, R.id.region));
        assertEquals("3", ((EditText) form.findViewById(R.id.family)).getText().toString());

        ((RadioButton) ((RadioGroup) form.findViewById(R.id.region)).getChildAt(2)).setChecked(true);
        ((EditText) form.findViewById(R.id.family)).setText("4");
        RecyclerView styles = form.findViewById(R.id.recycler_view_housestyle);
        ((CheckBox) styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.style)).setChecked(true);
        // Rows bound again, as scrolling does, keep their choices once each.
        styles.getAdapter().notifyDataSetChanged();
        // The rebind must not add the checked style twice: exactly three type-2 entries are
        // expected, the one checked here among them.
        AppRun.until(() -> true);
        form.findViewById(R.id.save).performClick();
        AppRun.until(() -> "裝修履歷儲存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("南部"), resume(1, 0));
        assertEquals(List.of("北歐", "其他日式", "鄉村"), resume(1, 2));
        // A successful save finishes the form, which is then taken down so that reopen shows a new
        // one.
        assertTrue(form.isFinishing());
        shown.pause().stop().destroy();

        MemberDecorationActivity again = reopen();
        assertEquals("南部", checked(again, R.id.region));
        assertEquals("4", ((EditText) again.findViewById(R.id.family)).getText().toString());
        assertTrue(((CheckBox) ((RecyclerView) again.findViewById(R.id.recycler_view_housestyle))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.style)).isChecked());
    }

    @Test
    public void aMemberWithNoResumeGetsTheFormAndSavesWhatIsChosen() throws Exception {
        MemberDecorationActivity form = open(2);
        // With no résumé saved no region is checked, so the id is -1 and checked cannot be used
        // here.
        assertEquals(-1, ((RadioGroup) form.findViewById(R.id.region)).getCheckedRadioButtonId());
        ((EditText) form.findViewById(R.id.family)).setText("2");
        // A server error is told, and the form stays.
        AppRun.server().fail("/api/Member/ModifyDecoResume", 500);
        // The failure is reset to 0 in finally so that the later save, and later tests, reach the
        // server normally even if an assert throws.
        try {
            form.findViewById(R.id.save).performClick();
            // The toast is expected to contain the status code 500; String.valueOf turns a missing
            // toast into the text null rather than failing.
            AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
            assertFalse(form.isFinishing());
        } finally {
            AppRun.server().fail("/api/Member/ModifyDecoResume", 0);
        }
        form.findViewById(R.id.save).performClick();
        AppRun.until(() -> "裝修履歷儲存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the family size typed earlier was sent: one type-7 entry of 2 and no region entry.
        assertEquals(List.of("2"), resume(2, 7));
        assertEquals(List.of(), resume(2, 0));
    }
}
