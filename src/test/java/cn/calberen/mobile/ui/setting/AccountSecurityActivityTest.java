package cn.calberen.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
public class AccountSecurityActivityTest extends SignedInTest {

    /** Opens the screen the caller started for a result, then returns [intent, activity]. */
    private static Object[] open(Activity caller, Class<? extends Activity> type) throws Exception {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return new Object[] {intent, opened};
    }

    private AccountSecurityActivity openSecurity(Activity caller) throws Exception {
        caller.findViewById(R.id.account_security_layout).performClick();
        return (AccountSecurityActivity) open(caller, AccountSecurityActivity.class)[1];
    }

    @Test
    public void showsSecurityAndDeletesTheAccount() throws Exception {
        MainActivity main = signIn("ada@example.com", "Secret12!");
        String userId = Authing.getCurrentUser().getId();
        String appId = Authing.getAppId();
        main.mBinding.imgSetting.performClick();
        Object[] setting = open(main, SettingActivity.class);
        ((Activity) setting[1]).findViewById(R.id.account_security_layout).performClick();
        Object[] securityOpen = open((Activity) setting[1], AccountSecurityActivity.class);
        AccountSecurityActivity security = (AccountSecurityActivity) securityOpen[1];
        // Password of level 3 and an e-mail: 20 + 30 + 10.
        assertEquals(60, security.viewModel.getAccountSecurityScore());
        assertEquals(security.getString(R.string.mid_security_level), security.viewModel.getAccountSecurityLevel());
        assertEquals(security.getString(R.string.security_level, security.getString(R.string.high_security_level)),
                security.mBinding.passwordSecurity.getText().toString());
        assertEquals(security.getString(R.string.no_already_binding), security.mBinding.mfaBindingText.getText().toString());

        security.mBinding.btnDeleteAccount.performClick();
        Object[] delete = open(security, DeleteAccountActivity.class);
        DeleteAccountActivity deleteScreen = (DeleteAccountActivity) delete[1];
        tagged(deleteScreen, "delete").performClick();
        idle();
        assertEquals(1025, shadowOf(deleteScreen).getResultCode());
        assertNull(StandInService.findUserId(appId, "ada@example.com"));

        shadowOf(security).receiveResult((Intent) delete[0], 1025, null);
        assertEquals(1006, shadowOf(security).getResultCode());
        shadowOf((Activity) setting[1]).receiveResult((Intent) securityOpen[0], 1006, null);
        assertEquals(1006, shadowOf((Activity) setting[1]).getResultCode());
        shadowOf(main).receiveResult((Intent) setting[0], 1006, null);
        assertEquals(3, main.currentPage);
        assertTrue(TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication())
                .accountDao().getAccountByUserAndAppId(userId, appId) == null, gone -> gone));
    }

    @Test
    public void resetPasswordChangesThePasswordAndEndsWithResult42() throws Exception {
        MainActivity main = signIn("bob", "Secret12!");
        main.mBinding.imgSetting.performClick();
        AccountSecurityActivity security = openSecurity((Activity) open(main, SettingActivity.class)[1]);
        security.mBinding.resetPasswordLayout.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        Intent intent = started.intent;
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        ((TextView) tagged(form, "old_password")).setText("Secret12!");
        ((TextView) tagged(form, "new_password")).setText("Better34?");
        ((TextView) tagged(form, "confirm_password")).setText("Better34?");
        tagged(form, "submit").performClick();
        idle();
        form.findViewById(R.id.btn_confirm).performClick();
        assertTrue(form.isFinishing());
        assertEquals(42, shadowOf(form).getResultCode());
        assertNotNull(shadowOf(form).getResultIntent());
        shadowOf(security).receiveResult(intent, 42, shadowOf(form).getResultIntent());
        assertFalse(security.isFinishing());

        assertEquals(200, StandInService.signIn(Authing.getAppId(), "bob", "Better34?", null).code);
        assertEquals(400, StandInService.signIn(Authing.getAppId(), "bob", "Secret12!", null).code);
    }

    @Test
    public void scoreBandsAndMfaRowFollowTheService() throws Exception {
        MainActivity main = signIn("carl", "abc123");
        main.mBinding.imgSetting.performClick();
        AccountSecurityActivity security = openSecurity((Activity) open(main, SettingActivity.class)[1]);
        assertEquals(40, security.viewModel.getAccountSecurityScore());
        assertEquals(security.getString(R.string.low_security_level), security.viewModel.getAccountSecurityLevel());
        assertEquals(security.getString(R.string.security_level, security.getString(R.string.mid_security_level)),
                security.mBinding.passwordSecurity.getText().toString());

        // An SMS factor enrolled (as the MFA page does): 20 + 20 + 10 (phone) + 30 (MFA).
        String token = Authing.token();
        String enrollment = ((org.json.JSONObject) StandInService.sendEnrollFactorRequest(token, "SMS", "13800000000", null).data)
                .getString("enrollmentToken");
        assertEquals(200, StandInService.enrollFactor(token, enrollment, StandInService.lastCodeSentTo("13800000000")).code);
        security.viewModel.refreshData();
        idle();
        assertEquals(80, security.viewModel.getAccountSecurityScore());
        assertEquals(security.getString(R.string.high_security_level), security.viewModel.getAccountSecurityLevel());
        assertEquals(security.getString(R.string.already_binding, "1"), security.mBinding.mfaBindingText.getText().toString());
    }
}
