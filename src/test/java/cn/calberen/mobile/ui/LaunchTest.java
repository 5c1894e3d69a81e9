/*
 * Checks the start-up path. On first launch SplashActivity asks for privacy consent and records
 * the answer in the authing_mobile preferences. Later launches open MainActivity after a
 * one-second delay unless the splash is destroyed first. Application start stores one built-in app
 * and sets has_add_authing_otp. The main page's bottom navigation switches currentPage and the
 * secure-window flag. No reset runs before these tests, only tearDown after them.
 */
package cn.calberen.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /**
     * is_first_login, check_account_count and has_add_authing_otp are all read from this
     * preference file.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("authing_mobile", Context.MODE_PRIVATE);
    }

    /**
     * Returns the latest dialog only while it is showing, so a dialog dismissed in an earlier step
     * counts as none.
     */
    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void firstLaunchAsksForPrivacyConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = privacyDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.welcome), ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        assertEquals(app.getString(R.string.service_desc), ((TextView) dialog.findViewById(R.id.sub_message_view)).getText().toString());
        assertEquals(app.getString(R.string.disagree), ((TextView) dialog.findViewById(R.id.negative_button)).getText().toString());

        // The link in the message opens the in-app privacy page.
        CharSequence message = ((TextView) dialog.findViewById(R.id.message_view)).getText();
        // The message holds exactly one clickable link, and clicking it starts WebActivity with
        // web_type 2.
        ClickableSpan[] links = ((Spanned) message).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(dialog.findViewById(R.id.message_view));
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(2, web.getIntExtra("web_type", 0));

        // Disagree closes the app and keeps the question for the next launch.
        dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(prefs().getBoolean("is_first_login", true));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog again = privacyDialog();
        assertNotNull(again);

        // Agree opens the main page and records the answer.
        again.findViewById(R.id.positive_button).performClick();
        // Agree writes is_first_login as false and check_account_count as 0.
        assertFalse(prefs().getBoolean("is_first_login", true));
        assertEquals(0, prefs().getInt("check_account_count", -1));
    }

    @Test
    public void laterLaunchOpensMainPageAfterDelay() {
        // Stores consent as already given, so the splash skips the dialog.
        prefs().edit().putBoolean("is_first_login", false).commit();
        // Closed within the delay: nothing opens.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // This splash was destroyed before its delay ran out; after a second of idle nothing has
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(privacyDialog());
        // Right after setup nothing is started. After one second of idle, MainActivity starts and
        // the splash is finishing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void firstStartStoresTheBuiltInApp() throws Exception {
        // The application's start has run ConfigManager.initAuthingConfig.
        assertEquals(1, TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(app).appDao().getAppList().size(), n -> n == 1).intValue());
        assertTrue(TestSupport.waitFor(() -> prefs().getBoolean("has_add_authing_otp", false), set -> set));
    }

    @Test
    public void mainPageSwitchesBetweenAuthenticatorAndAppList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Runs work posted to the main looper during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.authenticator), main.mBinding.title.getText().toString());
        assertEquals(View.VISIBLE, main.mBinding.imgAdd.getVisibility());
        assertEquals(View.VISIBLE, main.mBinding.imgMore.getVisibility());
        // The authenticator page sets FLAG_SECURE on the window. The app list clears it, and
        // switching back sets it again.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        assertEquals(3, main.currentPage);
        assertEquals(R.id.navigation_app_list, main.navController.getCurrentDestination().getId());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        main.mBinding.navView.setSelectedItemId(R.id.navigation_authenticator);
        assertEquals(1, main.currentPage);
        assertEquals(R.id.navigation_authenticator, main.navController.getCurrentDestination().getId());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // A new intent carrying show_app switches main to page 3, the same value the app list tab
        // sets.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("show_app", true));
        assertEquals(3, main.currentPage);
    }
}
