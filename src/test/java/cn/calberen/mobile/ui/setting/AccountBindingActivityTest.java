/*
 * Checks AccountBindingActivity, reached from settings. It shows the user's phone, a not-bound
 * email and each linked provider's account, with unlinked providers marked not bound. It re-reads
 * the current user's identities on resume. The second test calls getBindingAccount directly to pin
 * down which field of a provider profile is shown.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.Identities;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.setting.binding.AccountBindingActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountBindingActivityTest extends SignedInCase {

    @Test
    public void showsPhoneEmailAndEachProvidersAccount() throws Exception {
        // The user has a phone and a password only, so the email row reads as not bound.
        String userId = StandInService.createUser(Authing.getAppId(), "13800000000", "Secret12!");
        StandInService.linkIdentity(userId, "wechat", "ada_wx");
        StandInService.linkIdentity(userId, "lark", "ada_lark");
        MainActivity main = signIn("13800000000", "Secret12!");
        main.mBinding.imgSetting.performClick();
        SettingActivity setting = (SettingActivity) openForResult(main, SettingActivity.class)[1];
        // For this user the settings row reports 3.
        assertEquals(setting.getString(R.string.account_binding_info, "3"), setting.mBinding.accountBindingInfo.getText().toString());
        setting.mBinding.accountBindingLayout.performClick();
        ActivityController<AccountBindingActivity> shown = Robolectric.buildActivity(AccountBindingActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup();
        AccountBindingActivity binding = shown.get();

        assertEquals("13800000000", binding.mBinding.accountBindingPhone.getText().toString());
        assertEquals(binding.getString(R.string.unbinding), binding.mBinding.accountBindingEmail.getText().toString());
        assertEquals("ada_wx", binding.mBinding.accountBindingWechat.getText().toString());
        assertEquals("ada_lark", binding.mBinding.accountBindingLark.getText().toString());
        assertEquals(binding.getString(R.string.label_not_bound), binding.mBinding.accountBindingGoogle.getText().toString());

        // WeChat unlinked meanwhile: its row says so on return.
        Authing.getCurrentUser().getIdentities().removeIf(identity -> "wechat".equals(identity.getProvider()));
        shown.pause().resume();
        assertEquals(binding.getString(R.string.label_not_bound), binding.mBinding.accountBindingWechat.getText().toString());
        assertEquals("ada_lark", binding.mBinding.accountBindingLark.getText().toString());
    }

    @Test
    public void boundAccountPrefersPhoneThenEmailThenUsernameThenNickname() {
        // create() alone is enough, since getBindingAccount needs no resumed page.
        AccountBindingActivity binding = Robolectric.buildActivity(AccountBindingActivity.class).create().get();
        // Null and an empty profile both give "-".
        assertEquals("-", binding.getBindingAccount(null));
        assertEquals("-", binding.getBindingAccount(idp("{}")));
        // An empty username is passed over in favour of the nickname.
        assertEquals("nick", binding.getBindingAccount(idp("{nickname:nick,username:''}")));
        assertEquals("user", binding.getBindingAccount(idp("{nickname:nick,username:user}")));
        // Each higher-preference field wins as soon as it is present: email beats username, and
        // phone beats email.
        assertEquals("e@x.cn", binding.getBindingAccount(idp("{username:user,email:'e@x.cn'}")));
        assertEquals("139", binding.getBindingAccount(idp("{email:'e@x.cn',phone:'139'}")));
    }

    /**
     * Gson accepts the unquoted names and single-quoted values used in these profiles.
     */
    private static Identities.UserInfoInIdp idp(String json) {
        return new Gson().fromJson(json, Identities.UserInfoInIdp.class);
    }
}
