package cn.calberen.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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
public class SettingActivityTest extends SignedInTest {

    private Intent settingsIntent;

    private SettingActivity openSettings(MainActivity main) throws Exception {
        main.mBinding.imgSetting.performClick();
        Intent intent = settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return setting;
    }

    private void confirmLogout(SettingActivity setting) throws Exception {
        setting.mBinding.btnLogout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertLoggedOut(MainActivity main, SettingActivity setting) throws Exception {
        AccountEntity row = TestSupport.waitFor(this::savedAccount, a -> a != null && a.getAccessToken() == null);
        assertNull(row.getAccessToken());
        assertNull(row.getIdToken());
        assertNull(row.getRefreshToken());
        assertEquals(setting.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1005, shadowOf(setting).getResultCode());
        shadowOf(main).receiveResult(settingsIntent, 1005, null);
        assertEquals(3, main.currentPage);
    }

    @Test
    public void showsAccountAndLogsOut() throws Exception {
        MainActivity main = signIn("ada@example.com", "Secret12!");
        String userId = Authing.getCurrentUser().getId();
        String token = Authing.token();
        // Linked on the web after this sign-in: the settings page fetches them.
        StandInService.linkIdentity(userId, "wechat", "ada_wx");
        StandInService.linkIdentity(userId, "wechat", "ada_wx2");
        StandInService.linkIdentity(userId, "google", "ada.g");
        SettingActivity setting = openSettings(main);
        assertEquals("V1.0.0", setting.mBinding.versionName.getText().toString());
        assertEquals(setting.getString(R.string.account_binding_info, "3"), setting.mBinding.accountBindingInfo.getText().toString());

        confirmLogout(setting);
        assertEquals(2020, StandInService.currentUser(token).code);
        assertLoggedOut(main, setting);
    }

    @Test
    public void deletedUserLogoutEndsThroughAccountErrorDialog() throws Exception {
        MainActivity main = signIn("bob", "Secret12!");
        SettingActivity setting = openSettings(main);
        StandInService.deleteUser(Authing.getCurrentUser().getId());
        confirmLogout(setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.negative_button));
        assertEquals(0, shadowOf(setting).getResultCode());
        dialog.findViewById(R.id.negative_button).performClick();
        idle();
        assertLoggedOut(main, setting);
    }

    @Test
    public void bindingCountTakesPhoneEmailAndEachListedProviderOnce() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).create().get();
        UserInfo user = new UserInfo();
        assertEquals("0", setting.getBindingAccountCount(null));
        assertEquals("0", setting.getBindingAccountCount(user));
        user.setPhone_number("13800000000");
        user.setEmail("c@example.com");
        user.setIdentities(new ArrayList<>(Arrays.asList(identity("wechat"), identity("wechat"), identity("lark"),
                identity("github"), identity(null), null)));
        assertEquals("4", setting.getBindingAccountCount(user));
    }

    private static Identities identity(String provider) {
        Identities identity = new Identities();
        identity.setProvider(provider);
        return identity;
    }
}
