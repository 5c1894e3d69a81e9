/*
 * Checks AccountSecurityActivity, reached Main → Setting → Security. It covers the score, level
 * and password level from what the service reports, and the MFA row as factors come and go. It
 * also covers deleting the account, with its result relayed back up to main, and resetting the
 * password. openSecurity keeps each openForResult pair in fields, with [0] the start intent and
 * [1] the page, so the tests can pass results back up the chain by hand. assertLevels compares all
 * four shown values at once.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.activity.DeleteAccountActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.setting.security.AccountSecurityActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest extends SignedInCase {
    private MainActivity main;
    /**
     * Intent and page pair for settings, kept so the delete test can feed the security result back
     * into it.
     */
    private Object[] setting;
    private Object[] security;

    private AccountSecurityActivity openSecurity(String account, String password) throws Exception {
        main = signIn(account, password);
        main.mBinding.imgSetting.performClick();
        setting = openForResult(main, SettingActivity.class);
        ((Activity) setting[1]).findViewById(R.id.account_security_layout).performClick();
        security = openForResult((Activity) setting[1], AccountSecurityActivity.class);
        return (AccountSecurityActivity) security[1];
    }

    private static void assertLevels(AccountSecurityActivity page, int score, int level, int passwordLevel, String mfa) {
        // The answers came on the service thread; their rebind waits for the next frame.
        page.mBinding.executePendingBindings();
        // Score and level come from the view model, while the password level and MFA row come from
        // the bound views.
        assertEquals(score, page.viewModel.getAccountSecurityScore());
        assertEquals(page.getString(level), page.viewModel.getAccountSecurityLevel());
        assertEquals(page.getString(R.string.security_level, page.getString(passwordLevel)), page.mBinding.passwordSecurity.getText().toString());
        assertEquals(mfa, page.mBinding.mfaBindingText.getText().toString());
    }

    @Test
    public void showsSecurityAndDeletesTheAccount() throws Exception {
        AccountSecurityActivity page = openSecurity("ada@example.com", "Secret12!");
        String userId = Authing.getCurrentUser().getId();
        String appId = Authing.getAppId();
        // Password of level 3 and an e-mail: 20 + 30 + 10.
        assertLevels(page, 60, R.string.mid_security_level, R.string.high_security_level, page.getString(R.string.no_already_binding));

        page.mBinding.btnDeleteAccount.performClick();
        Object[] delete = openForResult(page, DeleteAccountActivity.class);
        // Deleting ends the delete page with 1025 and removes the user from the service.
        tagged((Activity) delete[1], "delete").performClick();
        settle();
        assertEquals(1025, shadowOf((Activity) delete[1]).getResultCode());
        assertNull(StandInService.findUserId(appId, "ada@example.com"));

        // 1025 makes security end with 1006, settings passes 1006 on, and main moves to page 3 and
        // drops the stored account.
        shadowOf(page).receiveResult((Intent) delete[0], 1025, null);
        assertEquals(1006, shadowOf(page).getResultCode());
        shadowOf((Activity) setting[1]).receiveResult((Intent) security[0], 1006, null);
        assertEquals(1006, shadowOf((Activity) setting[1]).getResultCode());
        shadowOf(main).receiveResult((Intent) setting[0], 1006, null);
        assertEquals(3, main.currentPage);
        assertTrue(TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication())
                .accountDao().getAccountByUserAndAppId(userId, appId) == null, gone -> gone));
    }

    @Test
    public void resetPasswordChangesThePasswordAndEndsWithResult42() throws Exception {
        AccountSecurityActivity page = openSecurity("bob", "Secret12!");
        page.mBinding.resetPasswordLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The reset form is started for result with request code 1024.
        assertEquals(1024, started.requestCode);
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        ((TextView) tagged(form, "old_password")).setText("Secret12!");
        ((TextView) tagged(form, "new_password")).setText("Better34?");
        ((TextView) tagged(form, "confirm_password")).setText("Better34?");
        tagged(form, "submit").performClick();
        settle();
        // Submitting shows a confirm button, and pressing it ends the form with 42 and an intent.
        form.findViewById(R.id.btn_confirm).performClick();
        assertTrue(form.isFinishing());
        assertEquals(42, shadowOf(form).getResultCode());
        assertNotNull(shadowOf(form).getResultIntent());
        shadowOf(page).receiveResult(started.intent, 42, shadowOf(form).getResultIntent());
        // Result 42 leaves the security page open.
        assertFalse(page.isFinishing());
        // The new password now signs in with 200, and the old one is refused with 400.
        assertEquals(200, StandInService.signIn(Authing.getAppId(), "bob", "Better34?", null).code);
        assertEquals(400, StandInService.signIn(Authing.getAppId(), "bob", "Secret12!", null).code);
    }

    @Test
    public void scoreBandsAndMfaRowFollowTheService() throws Exception {
        AccountSecurityActivity page = openSecurity("carl", "abc123");
        // "abc123" yields a mid password level and a score of 40, a low account level.
        assertLevels(page, 40, R.string.low_security_level, R.string.mid_security_level, page.getString(R.string.no_already_binding));
        // An SMS factor enrolled, as the MFA page does: 20 + 20 + 10 (phone) + 30 (MFA).
        String token = Authing.token();
        JSONObject enrollment = (JSONObject) StandInService.sendEnrollFactorRequest(token, "SMS", "13800000000", null).data;
        StandInService.enrollFactor(token, enrollment.getString("enrollmentToken"), StandInService.lastCodeSentTo("13800000000"));
        // The enrolment happened on the service side only, so the page has to refresh, and settle
        // lets the answers arrive.
        page.viewModel.refreshData();
        settle();
        assertLevels(page, 80, R.string.high_security_level, R.string.mid_security_level, page.getString(R.string.already_binding, "1"));

        // The factor unbound again: the row says not bound.
        StandInService.removeFactor(token, "SMS", null);
        page.viewModel.refreshData();
        settle();
        // With the factor removed, the score falls back to 40 and the row reads not bound.
        assertLevels(page, 40, R.string.low_security_level, R.string.mid_security_level, page.getString(R.string.no_already_binding));
    }
}
