/*
 * Drives the settings screen on top of SignedInCase. Each scenario signs in, opens SettingActivity
 * from the main page for a result, taps logout and confirms it. assertLoggedOut then checks the
 * toast, the cleared account row and result code 1005, which MainActivity turns into page 3. The
 * scenarios differ only in the state set through StandInService before logout: a live session, a
 * deleted user, or a session already ended elsewhere.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.Arrays;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.Identities;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends SignedInCase {

    /**
     * The newest alert dialog must be the confirmation this click raised. settle follows so the
     * logout work has run before anything is checked.
     */
    private void confirmLogout(SettingActivity setting) throws Exception {
        setting.mBinding.btnLogout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * setting is the pair from openForResult: index 0 is the start intent and index 1 the
     * activity, so its result can be read and replayed to main by hand.
     */
    private void assertLoggedOut(MainActivity main, Object[] setting) throws Exception {
        String done = main.getString(R.string.logout_success);
        assertEquals(done, TestSupport.waitFor(ShadowToast::getTextOfLatestToast, done::equals));
        // Waits for the stored row to lose its access token rather than reading it once, then
        // checks that the id and refresh tokens went with it.
        AccountEntity row = TestSupport.waitFor(this::savedAccount, a -> a.getAccessToken() == null);
        assertNull(row.getAccessToken());
        assertNull(row.getIdToken());
        assertNull(row.getRefreshToken());
        assertEquals(1005, shadowOf((SettingActivity) setting[1]).getResultCode());
        // receiveResult replays what the system would hand back; the next check expects that code
        // to switch main to page 3.
        shadowOf(main).receiveResult((Intent) setting[0], 1005, null);
        assertEquals(3, main.currentPage);
    }

    @Test
    public void showsAccountAndLogsOut() throws Exception {
        MainActivity main = signIn("ada@example.com", "Secret12!");
        String token = Authing.token();
        // Linked on the web after this sign-in: the settings page fetches them.
        for (String provider : new String[] {"wechat", "wechat", "google"}) {
            StandInService.linkIdentity(Authing.getCurrentUser().getId(), provider, "ada");
        }
        main.mBinding.imgSetting.performClick();
        Object[] opened = openForResult(main, SettingActivity.class);
        SettingActivity setting = (SettingActivity) opened[1];
        assertEquals("V1.0.0", setting.mBinding.versionName.getText().toString());
        assertEquals(setting.getString(R.string.account_binding_info, "3"), setting.mBinding.accountBindingInfo.getText().toString());

        confirmLogout(setting);
        assertLoggedOut(main, opened);
        // The token taken before logout is expected to get code 2020 from StandInService once the
        // session has ended.
        assertEquals(2020, StandInService.currentUser(token).code);
    }

    @Test
    public void deletedUserLogoutEndsThroughAccountErrorDialog() throws Exception {
        MainActivity main = signIn("bob", "Secret12!");
        main.mBinding.imgSetting.performClick();
        Object[] opened = openForResult(main, SettingActivity.class);
        // Deleted after the screen is open, so only the logout request meets the missing user.
        StandInService.deleteUser(Authing.getCurrentUser().getId());
        confirmLogout((SettingActivity) opened[1]);
        // With the user gone, logout is expected to raise an account error dialog. The result code
        // stays 0 until its negative button is pressed, and only then does the usual logged-out
        // state follow.
        Dialog dialog = TestSupport.waitFor(ShadowDialog::getLatestDialog, d -> d.findViewById(R.id.negative_button) != null);
        assertEquals(0, shadowOf((SettingActivity) opened[1]).getResultCode());
        dialog.findViewById(R.id.negative_button).performClick();
        settle();
        assertLoggedOut(main, opened);
    }

    @Test
    public void sessionEndedElsewhereStillLogsOutHere() throws Exception {
        MainActivity main = signIn("cy", "Secret12!");
        main.mBinding.imgSetting.performClick();
        Object[] opened = openForResult(main, SettingActivity.class);
        // Ends the saved id token's session first, so the app's own logout is made for a session
        // that no longer exists and must still clear local state.
        StandInService.logout(savedAccount().getIdToken(), "no");
        confirmLogout((SettingActivity) opened[1]);
        assertLoggedOut(main, opened);
    }

    @Test
    public void bindingCountTakesPhoneEmailAndEachListedProviderOnce() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).create().get();
        UserInfo user = new UserInfo();
        // A null user and a user with no phone, email or identities both count as "0".
        assertEquals("0", setting.getBindingAccountCount(null));
        assertEquals("0", setting.getBindingAccountCount(user));
        user.setPhone_number("13800000000");
        user.setEmail("c@example.com");
        // The duplicate "wechat", the identity with a null provider and the null entry check that
        // the count does not simply add one per list item.
        user.setIdentities(Arrays.asList(identity("wechat"), identity("wechat"), identity("lark"), identity("github"),
                identity(null), null));
        assertEquals("4", setting.getBindingAccountCount(user));
    }

    private static Identities identity(String provider) {
        Identities identity = new Identities();
        identity.setProvider(provider);
        return identity;
    }
}
