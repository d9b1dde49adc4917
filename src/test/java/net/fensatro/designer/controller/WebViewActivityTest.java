/*
 * Checks which address each web screen loads. Addresses arrive by two paths: buttons on the login
 * and register screens that start WebViewActivity, and intents built here with a website extra,
 * the TransferAction action and the default category. A non-network address leaves the dialog's
 * web view with nothing loaded, and so does an intent without the default category for either
 * screen. A second test checks that one Back press, down and up, goes back a single page.
 */
package net.fensatro.designer.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import net.fensatro.designer.AppRun;
import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.member.register.RegisterContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void tearDown() throws Exception {
        AppRun.end();
    }

    @Test
    public void pagesLoadTheAddressTheyAreOpenedWith() throws Exception {
        AppRun.server();
        AppRun.device();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.page_register_designer).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Robolectric only records the intent the button starts, so the page is started from that
        // intent by hand.
        WebViewActivity page = AppRun.<WebViewActivity>start(intent).get();
        assertEquals("設計師註冊", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The expected address is the designer.web system property with the page path appended; if
        // the property is unset, the expected string begins with null and cannot match.
        String base = System.getProperty("designer.web");
        assertEquals(base + "webview/reaction.aspx?type=11", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        RegisterContainerActivity register = Robolectric.buildActivity(RegisterContainerActivity.class).setup().get();
        register.findViewById(R.id.rule_link).performClick();
        page = AppRun.<WebViewActivity>start(shadowOf(register).getNextStartedActivity()).get();
        assertEquals(base + "webview/member_rule.aspx", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Intent rules = new Intent(RuntimeEnvironment.getApplication(), WebViewDialogActivity.class)
                .putExtra("website", ConnectInfo.WEB_RULE)
                .setAction("net.fensatro.designer.TransferAction").addCategory(Intent.CATEGORY_DEFAULT);
        WebViewDialogActivity dialog = Robolectric.buildActivity(WebViewDialogActivity.class, rules).setup().get();
        assertEquals(ConnectInfo.WEB_RULE, shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());

        // Copies the dialog intent with its action and category and swaps only the address for a
        // mailto one, so the blank view comes down to the scheme alone.
        Intent notNetwork = new Intent(rules).putExtra("website", "mailto:someone@example.com");
        dialog = Robolectric.buildActivity(WebViewDialogActivity.class, notNetwork).setup().get();
        assertNull(shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());

        // Started with the action alone, as an implicit start is: the screens stay blank.
        Intent noCategory = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("website", ConnectInfo.WEB_RULE).setAction("net.fensatro.designer.TransferAction");
        page = AppRun.<WebViewActivity>start(noCategory).get();
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The same intent as above, retargeted at the dialog activity and still without the
        // default category.
        dialog = Robolectric.buildActivity(WebViewDialogActivity.class, new Intent(noCategory).setClass(RuntimeEnvironment.getApplication(), WebViewDialogActivity.class)).setup().get();
        assertNull(shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backStepsOnePageAPress() throws Exception {
        String base = System.getProperty("designer.web");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("website", base + "webview/member_rule.aspx")
                .setAction("net.fensatro.designer.TransferAction").addCategory(Intent.CATEGORY_DEFAULT);
        WebViewActivity page = AppRun.<WebViewActivity>start(intent).get();
        WebView web = page.findViewById(R.id.webview);
        // Three pages visited.
        for (String visited : new String[]{"webview/member_rule.aspx", "webview/reaction.aspx?type=11", "webview/reaction.aspx?type=12"}) {
            shadowOf(web).pushEntryToHistory(base + visited);
        }
        // A press of Back: the page's key listener hears it go down and up.
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            // onKey is called directly with the web view as source. Both events are delivered, and
            // the single goBack asserted below shows that only one of the two triggers it.
            page.onKey(web, android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        // With three entries pushed the view has pages to go back to, so one goBack is expected
        // rather than zero.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
