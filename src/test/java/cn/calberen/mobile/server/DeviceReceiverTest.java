/*
 * Checks how a device event sent through StandInService reaches the main page: which stored
 * account it matches, which message its logout type picks, and what the dialog's sign-out does to
 * tokens, subscriptions and the next screen. Each test starts from TestSupport.reset and ends with
 * TestSupport.tearDown. The send helper checks how many receivers the service reached, lets
 * pending work run, and returns the latest dialog. Tests either read that dialog's text or compare
 * ShadowDialog's count of shown dialogs before and after an event.
 */
package cn.calberen.mobile.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.format.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.manager.MobileActivityManager;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class DeviceReceiverTest {
    /**
     * The Robolectric application formats the expected strings and opens the database, so expected
     * text comes from the same resources the screens use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /**
     * Reads the display name of the account's app from the app table. getAppName is called on the
     * result with no null check, so the app row must exist.
     */
    private String appName(AccountEntity account) {
        return AuthingMobileDataBase.getInstance(app).appDao().getAppByAppId(account.getAppId()).getAppName();
    }

    /**
     * Fails at once if the service reports a receiver count other than receivers, for example 2
     * when the main page has subscribed twice. The returned dialog is whichever one ShadowDialog
     * created last. When an event shows nothing, that is an older dialog, so callers expecting no
     * dialog compare shown-dialog counts instead.
     */
    private CommonDialog send(AccountEntity account, int logoutType, long until, int receivers) throws Exception {
        assertEquals(receivers, StandInService.sendDeviceEvent(account.getAppId(), account.getUserId(), logoutType, until));
        TestSupport.settle();
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eventForTheSignedInAccountShowsItsDialogAndISeeSignsItOut() throws Exception {
        // An earlier visit to the main page has ended: its events are closed, later ones still arrive.
        TestSupport.startMain().pause().stop().destroy();
        MainActivity main = TestSupport.startMain().get();
        AccountEntity ann = TestSupport.signIn(main, "ann", "secret-1");
        // This deadline is one day ahead, and the type 2 message prints it through
        // Utils.formatDate.
        long until = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;

        // Type 2 picks the suspend message, filled with the user name, the app name and the
        // formatted deadline.
        CommonDialog dialog = send(ann, 2, until, 1);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.authing_suspend_app_message, "ann", appName(ann), Utils.formatDate(until)),
                dialog.mMessageView.getText().toString());
        // The negative button is the sign-out path. The test expects the logout toast, a new
        // MainActivity started with show_app set, and both tokens cleared from the stored account.
        dialog.mNegativeButton.performClick();
        TestSupport.settle();
        assertEquals(app.getString(R.string.authing_account_has_logout), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show_app", false));
        // waitFor polls because the database write lands after the click settles; it returns the
        // account once its id token is null.
        AccountEntity stored = TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(app).accountDao()
                .getAccountByUserAndAppId(ann.getUserId(), ann.getAppId()), a -> a.getIdToken() == null);
        assertNull(stored.getAccessToken());
        // Signing out also removes the page's subscription, so no receiver is left for ann.
        assertEquals(0, StandInService.subscriberCount(ann.getAppId(), ann.getUserId()));
    }

    @Test
    public void eachLogoutTypeHasItsMessage() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        // After types 0 and 1, the types map in pairs: 2 and 3 share the suspend text, 4 and 5 the
        // disable text, and 6 and 7 the session-limit text. Each round signs in a new user so that
        // every event finds its own account.
        for (int type = 0; type <= 7; type++) {
            AccountEntity user = TestSupport.signIn(main, "user" + type, "secret-" + type);
            String name = user.getUserName();
            String appName = appName(user);
            String[] expected = {
                    app.getString(R.string.authing_password_change_message, name),
                    app.getString(R.string.authing_suspend_app_reason_message, name),
                    app.getString(R.string.authing_suspend_app_message, name, appName, Utils.formatDate(5000L)),
                    app.getString(R.string.authing_suspend_app_message, name, appName, Utils.formatDate(5000L)),
                    app.getString(R.string.authing_disable_app_reason_message, name, appName),
                    app.getString(R.string.authing_disable_app_reason_message, name, appName),
                    app.getString(R.string.authing_limit_session_message, name, appName),
                    app.getString(R.string.authing_limit_session_message, name, appName)};
            // Every type gets the same 5000 ms deadline, but only the suspend messages print it.
            assertEquals("type " + type, expected[type], send(user, type, 5000L, 1).mMessageView.getText().toString());
        }
    }

    @Test
    public void onlyTheStoredSessionsTokenIdShowsADialog() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        // ann signs in again: the session limit ends the first session, whose token the account no longer holds.
        TestSupport.signIn(main, "ann", "secret-1");
        AccountEntity ann = TestSupport.signIn(main, "ann", "secret-1");
        int before = ShadowDialog.getShownDialogs().size();
        // The limit ends one session, the earlier one. Its event matches no stored token, so the
        // dialog count stays unchanged. An event of type 6 for the current session still shows.
        assertEquals(1, StandInService.limitToNewestSession(ann.getAppId(), ann.getUserId(), 6));
        TestSupport.settle();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        assertTrue(send(ann, 6, 0, 1).isShowing());

        // An account stored with an id token only is matched by the id token's aud:iat.
        AccountEntity bob = TestSupport.signIn(main, "bob", "secret-2");
        // With the access token cleared and saved, the event can only match on the id token.
        bob.setAccessToken(null);
        AuthingMobileDataBase.getInstance(app).accountDao().updateAccount(bob);
        assertTrue(send(bob, 0, 0, 1).mMessageView.getText().toString().contains("bob"));
    }

    @Test
    public void unknownAccountShowsNothingAndASecondEventNoSecondDialog() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        AccountEntity carol = TestSupport.signIn(main, "carol", "secret-3");
        // With carol's row deleted, the event still reaches one receiver but finds no account, so
        // no dialog is added.
        AuthingMobileDataBase.getInstance(app).accountDao().deleteAccount(carol);
        int before = ShadowDialog.getShownDialogs().size();
        send(carol, 0, 0, 1);
        assertEquals(before, ShadowDialog.getShownDialogs().size());

        // The main page opens again while the first is still there: its start-up subscribes ann a second time.
        AccountEntity ann = TestSupport.signIn(main, "ann", "secret-1");
        TestSupport.startMain();
        // Waits until the second main page has also subscribed ann, giving two receivers. The
        // count check below shows that the two deliveries open only one dialog.
        TestSupport.waitFor(() -> StandInService.subscriberCount(ann.getAppId(), ann.getUserId()), n -> n == 2);
        send(ann, 4, 0, 2);
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());

        // No screen to show it on: nothing shows, and the event of the next session still does.
        AccountEntity dan = TestSupport.signIn(main, "dan", "secret-4");
        // With no current activity there is nowhere to show a dialog. Signing dan in again starts
        // a new session, whose event shows once main is current again.
        MobileActivityManager.getInstance().setCurrentActivity(null);
        send(dan, 0, 0, 1);
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        MobileActivityManager.getInstance().setCurrentActivity(main);
        send(TestSupport.signIn(main, "dan", "secret-4"), 0, 0, 1);
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
    }
}
