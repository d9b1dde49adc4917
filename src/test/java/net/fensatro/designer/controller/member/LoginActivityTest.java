/*
 * Logs members in by e-mail and through the Facebook path, then checks where each one lands. The
 * e-mail test enters from the member tab's login prompt, fails once with a wrong password, then
 * logs in with remember checked. The OK result handed to the index shows MemberFragment, and a
 * fresh start page then restores member 1. The Facebook test supplies profiles through facebook.*
 * system properties: a known id logs in, and an unknown one opens the register form filled from
 * the profile.
 */
package net.fensatro.designer.controller.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;


import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;
import net.fensatro.designer.model.member.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() throws Exception {
        // Clears every facebook.* property a test may set, so a profile from one test cannot reach
        // the next.
        for (String field : new String[]{"id", "name", "email", "gender", "birthday"}) {
            System.clearProperty("facebook." + field);
        }
        Login.memberId = 0;
        AppRun.end();
    }

    /**
     * Starts the server and device through AppRun, then builds the login screen directly without
     * the index.
     */
    private static LoginActivity login() throws Exception {
        AppRun.server();
        AppRun.device();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void emailLogInOpensTheMemberTabAndIsRemembered() throws Exception {
        IndexActivity index = AppRun.index();
        AppRun.tab(index, R.id.action_member);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        Intent open = shadowOf(index).getNextStartedActivity();
        LoginActivity login = AppRun.<LoginActivity>start(open).get();

        type(login, R.id.account, "amy@home.example");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // Waits for the wrong-password toast before the password is corrected on the same screen.
        AppRun.until(() -> "密碼錯誤".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.password, "secret1");
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // On success the screen finishes itself and leaves RESULT_OK for the activity that started
        // it.
        AppRun.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The index does not receive the result on its own here, so it is handed over for the
        // intent that opened login.
        shadowOf(index).receiveResult(open, Activity.RESULT_OK, null);
        AppRun.until(() -> index.getSupportFragmentManager().findFragmentById(R.id.container_framelayout) instanceof MemberFragment);

        // Clearing the member id and ending the run leaves only what was remembered, so a new
        // start page must bring member 1 back.
        Login.memberId = 0;
        AppRun.end();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        assertEquals(1, Login.memberId);
    }

    @Test
    public void facebookLogsInAKnownProfileAndRegistersAnUnknownOne() throws Exception {
        System.setProperty("facebook.id", "fb1001");
        System.setProperty("facebook.email", "amy@home.example");
        LoginActivity login = login();
        login.findViewById(R.id.login_fb).performClick();
        AppRun.until(login::isFinishing);
        // The first profile's id and e-mail lead to member 1, so login completes without a form.
        assertEquals(1, Login.memberId);

        System.setProperty("facebook.id", "fb2002");
        System.setProperty("facebook.name", "張新人");
        System.setProperty("facebook.email", "new@home.example");
        System.setProperty("facebook.gender", "female");
        // A second screen is built because the first has finished; its unknown id leads to
        // registration instead of login.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        second.findViewById(R.id.login_fb).performClick();
        AppRun.until(() -> shadowOf(second).peekNextStartedActivity() != null);
        Intent register = shadowOf(second).getNextStartedActivity();
        assertEquals(RegisterContainerActivity.class.getName(), register.getComponent().getClassName());
        RegisterContainerActivity form = AppRun.<RegisterContainerActivity>start(register).get();
        AppRun.until(() -> true);
        assertEquals("張新人", ((EditText) form.findViewById(R.id.nickname)).getText().toString());
        assertEquals("new@home.example", ((EditText) form.findViewById(R.id.mail)).getText().toString());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.female)).isChecked());
    }
}
