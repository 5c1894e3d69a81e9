/*
 * Shows the phone number, the email and the third-party identity providers linked to the signed-in
 * account. Each onResume calls refreshView, which reads the current user from Authing and writes
 * the phone and email, or an unbound label for each. It then resets every provider row to
 * not-bound and walks the user's identities, writing a display name into the row whose provider
 * string matches. getBindingAccount picks that display name from the identity's profile. If no
 * user is signed in, nothing is rewritten and the rows keep what they showed before.
 */
package cn.calberen.mobile.ui.setting.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.Identities;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityAccountBindingBinding;

import java.util.List;

public class AccountBindingActivity extends BaseActivity {

    public ActivityAccountBindingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_back);
        mBinding = DataBindingUtil.setContentView(this , R.layout.activity_account_binding);
        mBinding.accountBindingActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.accountBindingActionbar.textTitle.setText(R.string.bind_account);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the current user each time the screen becomes visible, so the rows reflect the
        // latest identities Authing holds.
        refreshView();
    }

    public final void refreshView(){
        UserInfo userInfo = Authing.getCurrentUser();
        if (userInfo == null) {
            return;
        }
        //手机号
        String phone = userInfo.getPhone_number();
        //邮箱
        String email = userInfo.getEmail();
        // Util.isNull decides what counts as missing; a missing value shows the unbound label
        // instead.
        mBinding.accountBindingPhone.setText(Util.isNull(phone) ? getString(R.string.unbinding) : phone);
        mBinding.accountBindingEmail.setText(Util.isNull(email) ? getString(R.string.unbinding) : email);
        // Each provider row starts unbound, so a provider unlinked since the last refresh shows so.
        for (TextView row : new TextView[] {mBinding.accountBindingWechat, mBinding.accountBindingAlipay, mBinding.accountBindingGoogle,
                mBinding.accountBindingWeCom, mBinding.accountBindingLark, mBinding.accountBindingFacebook, mBinding.accountBindingWechatMiniprogram}) {
            // Without this reset, a provider that was unlinked would keep the name written for it
            // on an earlier refresh.
            row.setText(R.string.label_not_bound);
        }
        // A null identity list leaves every provider row at the not-bound label set above.
        List<Identities> list = userInfo.getIdentities();
        if (list != null) {
            for (Identities account : list) {
                String connection = account.getProvider();
                Identities.UserInfoInIdp userInfoInIdp = account.getUserInfoInIdp();
                // An identity that lacks a provider or a profile is skipped, and its row stays
                // not-bound.
                if (TextUtils.isEmpty(connection) || userInfoInIdp == null) {
                    continue;
                }
                String bindingAccount = getBindingAccount(userInfoInIdp);
                // Provider strings must match exactly, and values not listed here are ignored. If
                // two identities share a provider, the later one in the list wins.
                if ("wechat".equals(connection)) {
                    mBinding.accountBindingWechat.setText(bindingAccount);
                } else if ("alipay".equals(connection)) {
                    mBinding.accountBindingAlipay.setText(bindingAccount);
                } else if ("google".equals(connection)) {
                    mBinding.accountBindingGoogle.setText(bindingAccount);
                } else if ("wechatwork".equals(connection)) {
                    mBinding.accountBindingWeCom.setText(bindingAccount);
                } else if ("lark".equals(connection)) {
                    mBinding.accountBindingLark.setText(bindingAccount);
                } else if ("facebook".equals(connection)) {
                    mBinding.accountBindingFacebook.setText(bindingAccount);
                } else if ("wechat-miniprogram".equals(connection)) {
                    mBinding.accountBindingWechatMiniprogram.setText(bindingAccount);
                }
            }
        }
    }

    /**
     * Returns the first present field in the order phone, email, username, nickname, or "-" when
     * none is present or the argument is null. For example, a profile with no phone but with both
     * an email and a username shows the email.
     */
    public final String getBindingAccount(Identities.UserInfoInIdp userInfoInIdp) {
        if (userInfoInIdp == null){
            return "-";
        }
        //有手机号显示手机号
        if (!Util.isNull(userInfoInIdp.getPhone())) {
            return userInfoInIdp.getPhone();
        }
        //有邮箱显示邮箱
        if (!Util.isNull(userInfoInIdp.getEmail())) {
            return userInfoInIdp.getEmail();
        }
        //有账号显示账号
        if (!Util.isNull(userInfoInIdp.getUsername())) {
            return userInfoInIdp.getUsername();
        }
        //有昵称显示昵称
        if (!Util.isNull(userInfoInIdp.getNickname())) {
            return userInfoInIdp.getNickname();
        }
        return "-";
    }
}
