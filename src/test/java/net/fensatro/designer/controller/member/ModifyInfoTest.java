/*
 * Drives the modify-info screen that the member tab's setting menu opens, against the fake
 * server's member records. open() logs a member in by storing the id in preferences, goes to the
 * member tab and picks the first setting item. It then takes the intent the index screen started
 * and builds the activity from it, keeping that intent in opened so a test can start the screen
 * again or hand its result back to index. The tests save edits and reload them, upload a picked
 * photo, get an error for a non-image upload, and change a password. Paths passed to server().fail
 * are reset to 0 in finally blocks, so later tests see a working server.
 */
package net.fensatro.designer.controller.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.member.modify.info.ModifyInfoContainerActivity;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ModifyInfoTest {
    private IndexActivity index;
    /**
     * The intent that opened the modify screen; the tests reuse it to start a second copy or to
     * return a result to index as if the screen had finished.
     */
    private Intent opened;

    @After
    public void tearDown() throws Exception {
        // Static login state would leak into the next test, so it is cleared before the app is
        // torn down.
        Login.memberId = 0;
        AppRun.end();
    }

    private static JsonObject member(int id) {
        // Member id n is read from array index n - 1, so member(2) reads element 1; this relies on
        // the server's members array being in id order starting at 1.
        return AppRun.server().data().getAsJsonArray("members").get(id - 1).getAsJsonObject();
    }

    /** Member tab, then its setting menu's first item: the modify info screen with its data. */
    private ModifyInfoContainerActivity open(int memberId) throws Exception {
        new SharedPreferenceUtil(RuntimeEnvironment.getApplication()).setMemberId(memberId);
        index = AppRun.index();
        AppRun.until(() -> true);
        AppRun.tab(index, R.id.action_member);
        // The setting button only exists once the member fragment is shown, so it is waited for
        // before the click.
        AppRun.until(() -> index.findViewById(R.id.setting) != null);
        index.findViewById(R.id.setting).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // peek only looks at the queue of started intents; getNextStartedActivity on the next line
        // also removes the intent from it.
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        opened = shadowOf(index).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the screen is built from the
        // captured intent, which keeps the extras the app put in.
        ModifyInfoContainerActivity screen = AppRun.<ModifyInfoContainerActivity>start(opened).get();
        // A filled name field marks the member's data as loaded; without this wait the asserts
        // could read empty fields.
        AppRun.until(() -> ((EditText) screen.findViewById(R.id.name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void infoIsSavedAndShownAgain() throws Exception {
        ModifyInfoContainerActivity screen = open(2);
        assertEquals("王大明", ((EditText) screen.findViewById(R.id.name)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.male)).isChecked());
        assertEquals("碩士", ((Spinner) screen.findViewById(R.id.education)).getSelectedItem());

        ((EditText) screen.findViewById(R.id.name)).setText("王小明");
        ((RadioButton) screen.findViewById(R.id.female)).setChecked(true);
        ((Spinner) screen.findViewById(R.id.education)).setSelection(6);
        ((RadioButton) screen.findViewById(R.id.finished_renovation)).setChecked(true);
        // The edits: name changed, gender switched to female, education set to position 6 (shown
        // as 博士 after the reload) and the finished-renovation option chosen.
        screen.findViewById(R.id.save).performClick();
        AppRun.until(() -> "資料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server record is checked directly before the reload, so a failed save cannot pass by
        // the edited fields simply still being on screen.
        assertEquals("王小明", member(2).get("Name").getAsString());

        // A second screen from the same intent has to fetch the values again, which proves the
        // save went through the server.
        ModifyInfoContainerActivity again = AppRun.<ModifyInfoContainerActivity>start(opened).get();
        AppRun.until(() -> ((EditText) again.findViewById(R.id.name)).getText().toString().equals("王小明"));
        assertTrue(((RadioButton) again.findViewById(R.id.female)).isChecked());
        assertEquals("博士", ((Spinner) again.findViewById(R.id.education)).getSelectedItem());
        assertTrue(((RadioButton) again.findViewById(R.id.finished_renovation)).isChecked());
    }

    /** Asks to change the photo and lets the gallery open: the intent that opens it. */
    private static Intent pick(ModifyInfoContainerActivity screen) throws InterruptedException {
        // Granted up front, so the test does not have to answer a storage permission request
        // before the photo flow goes on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.modify_photo).performClick();
        // Confirming the photo dialog is what leads the screen to start the gallery for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // Only the intent is returned; the caller hands it back to receiveResult so the answer
        // matches the request.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aPickedPhotoIsUploadedAndShown() throws Exception {
        ModifyInfoContainerActivity screen = open(2);
        Intent pick = pick(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 40 by 30 JPEG is written to the cache, so decoding the picked file yields an
        // actual image.
        File picture = new File(screen.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file's uri as if the gallery had returned it with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is done once the server's ImgUrl for member 2 holds a path starting
        // img/member/2-.
        AppRun.until(() -> member(2).get("ImgUrl").getAsString().contains("img/member/2-"));

        screen.findViewById(R.id.back).performClick();
        AppRun.until(screen::isFinishing);
        // Leaving the screen returns the new image path under image_url, and it has to equal what
        // the server stored.
        assertEquals(member(2).get("ImgUrl").getAsString(), shadowOf(screen).getResultIntent().getStringExtra("image_url"));
    }

    @Test
    public void aFileThatIsNoPictureOnAFailingServerIsTold() throws Exception {
        // As on a device, a file that is no picture decodes to nothing.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        ModifyInfoContainerActivity screen = open(2);
        Intent pick = pick(screen);
        File notes = new File(screen.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("no picture".getBytes("UTF-8"));
        }
        // Only this path answers with 500; calling fail with 0 in the finally block turns the
        // failure off again even if the wait throws.
        AppRun.server().fail("/api/Member/ModifyImage", 500);
        try {
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
            // String.valueOf turns a missing toast (null) into the text null, so contains does not
            // throw while the wait polls.
            AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        } finally {
            AppRun.server().fail("/api/Member/ModifyImage", 0);
        }
    }

    @Test
    public void passwordChangeRefusesAWrongOldOneThenTakesTheNewOne() throws Exception {
        // Member 3's stored password is secret3, the value that succeeds further down.
        ModifyInfoContainerActivity screen = open(3);
        screen.findViewById(R.id.change_password).performClick();
        AppRun.until(() -> screen.findViewById(R.id.old_password) != null);
        ((EditText) screen.findViewById(R.id.old_password)).setText("wrong");
        ((EditText) screen.findViewById(R.id.new_password)).setText("newpass3");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("newpass3");
        screen.findViewById(R.id.confirm).performClick();
        // A wrong old password is refused with its own message while the server is still working.
        AppRun.until(() -> "舊密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.server().fail("/api/Member/ModifyPassword", 500);
        try {
            // The same form is sent again with the server failing, which has to give the separate
            // failure message.
            screen.findViewById(R.id.confirm).performClick();
            AppRun.until(() -> "密碼修改失敗".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppRun.server().fail("/api/Member/ModifyPassword", 0);
        }

        ((EditText) screen.findViewById(R.id.old_password)).setText("secret3");
        // Now with the right old password; the screen finishes on success and the server record
        // holds the new password.
        screen.findViewById(R.id.confirm).performClick();
        AppRun.until(screen::isFinishing);
        assertEquals("newpass3", member(3).get("Password").getAsString());

        // The screen's result is handed to index as if the activity had returned; index then shows
        // the login view and the member id is 0, so a password change logs the member out.
        shadowOf(index).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        AppRun.until(() -> index.findViewById(R.id.login) != null);
        assertEquals(0, Login.memberId);
    }
}
