/*
 * Covers the screens that send mail: registration, forgotten password and resending the
 * certification mail. setUp starts the fake server and device, since these tests build the
 * activities directly with Robolectric rather than through the index screen. mailsSent reads a
 * member's MailsSent counter on the server, so a test knows a mail went out by comparing the count
 * before and after. Each form is first sent with bad input and checked for a field error or a
 * toast, then sent with good input. The last part makes the resend path fail with 500 and expects
 * the code in the toast.
 */
package net.fensatro.designer.controller.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.controller.member.confirm_email.ResendCertificationActivity;
import net.fensatro.designer.controller.member.password.ForgetPasswordActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;
import net.fensatro.designer.controller.member.register.RegisterSuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndMailTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        AppRun.device();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns the MailsSent count of the first member whose UserName equals the address, or -1
     * when no member has it; registration uses that to tell whether the new member exists at all.
     */
    private static int mailsSent(String mail) {
        for (JsonElement member : AppRun.server().data().getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("UserName").getAsString().equals(mail)) {
                return member.getAsJsonObject().get("MailsSent").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void registerChecksTheFormThenCreatesTheMember() throws Exception {
        RegisterContainerActivity form = Robolectric.buildActivity(RegisterContainerActivity.class).setup().get();
        // With the rule box unchecked, the click is refused with a toast before the other fields
        // are judged.
        form.findViewById(R.id.register).performClick();
        assertEquals("請先閱讀並同意會員條款", ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.rule_check)).setChecked(true);
        type(form, R.id.nickname, "吳新會員");
        type(form, R.id.password, "pass1");
        type(form, R.id.password_check, "pass2");
        // One click gives two answers: the never-typed mail field gets a format error and the
        // mismatched passwords give a toast.
        form.findViewById(R.id.register).performClick();
        assertEquals("格式錯誤", ((EditText) form.findViewById(R.id.mail)).getError().toString());
        assertEquals("兩次輸入的密碼不一致", ShadowToast.getTextOfLatestToast());

        type(form, R.id.mail, "wu@home.example");
        type(form, R.id.password_check, "pass1");
        form.findViewById(R.id.register).performClick();
        // The success fragment taking over the container marks the registration as done; the
        // server then has a record for the new address.
        AppRun.until(() -> form.getSupportFragmentManager().findFragmentById(R.id.container_framelayout) instanceof RegisterSuccessFragment);
        assertTrue(mailsSent("wu@home.example") >= 0);
    }

    @Test
    public void forgotPasswordAndResendAnswerKnownAndUnknownAddresses() throws Exception {
        // screens and sent are parallel arrays: index 0 pairs the forgotten-password screen with
        // its toast, index 1 the resend screen with its own.
        Class<?>[] screens = {ForgetPasswordActivity.class, ResendCertificationActivity.class};
        String[] sent = {"新密碼已寄到你的信箱", "認證信已寄出"};
        for (int i = 0; i < screens.length; i++) {
            // buildActivity needs a Class of an Activity type, and the array only holds Class<?>,
            // hence the unchecked cast.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            type(screen, R.id.mail, "不是信箱");
            screen.findViewById(R.id.send).performClick();
            assertEquals("格式錯誤", ((EditText) screen.findViewById(R.id.mail)).getError().toString());

            // The count is read before sending, so the known address must get exactly one more
            // mail per screen.
            int before = mailsSent("ming@home.example");
            type(screen, R.id.mail, "ming@home.example");
            screen.findViewById(R.id.send).performClick();
            // Copied to a local because i changes with the loop and a lambda may only capture
            // effectively final variables.
            String done = sent[i];
            AppRun.until(() -> done.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before + 1, mailsSent("ming@home.example"));

            type(screen, R.id.mail, "nobody@home.example");
            screen.findViewById(R.id.send).performClick();
            // An unknown address gets its own message; no counter is checked since no record
            // exists for it.
            AppRun.until(() -> "查無此帳號".equals(ShadowToast.getTextOfLatestToast()));
        }

        // A server error on the resend is told.
        AppRun.server().fail("/api/Member/Certified", 500);
        try {
            Activity resend = Robolectric.buildActivity(ResendCertificationActivity.class).setup().get();
            type(resend, R.id.mail, "ming@home.example");
            resend.findViewById(R.id.send).performClick();
            // String.valueOf keeps the wait from throwing while no toast has been shown yet.
            AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        } finally {
            AppRun.server().fail("/api/Member/Certified", 0);
        }
    }
}
