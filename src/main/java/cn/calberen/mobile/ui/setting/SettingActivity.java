/*
 * Settings screen for the signed-in user: it shows the profile, the app version and a count of
 * bound accounts, opens the sub-pages, and runs logout. Logout first calls HttpUtils.unbindCid,
 * then the remote logout, and finally does local cleanup in logoutSuccess. logoutSuccess needs
 * userId assigned beforehand so it can find the stored account. The bound-account count is
 * recomputed on every resume; if the cached user has no identities, they are fetched from the
 * server and the count is redrawn. Result codes 1005 and 1006 from child screens are passed back
 * to this screen's caller.
 */
package cn.calberen.mobile.ui.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calberen.api.network.AuthClient;
import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.Identities;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.network.CookieManager;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.bean.IdentitiesBean;
import cn.calberen.mobile.bean.UserPoolItemBean;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.ActivitySettingBinding;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    public ActivitySettingBinding mBinding;

    public ArrayList<UserPoolItemBean> mDataList;
    public VersionInfo versionInfo;
    /**
     * Assigned just before logoutSuccess runs, which uses it to look up the local account row, so
     * every path into logoutSuccess must set it first.
     */
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.colorBg);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("version_info")) {
                // Only passed on to the about page; it stays null when the extra is absent.
                versionInfo = bundle.getParcelable("version_info");
            }
        }
        mBinding.settingActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.settingActionbar.textTitle.setText(R.string.mine);
        mBinding.accountBindingLayout.setOnClickListener(v -> PageRouter.navigateAccountBinding(SettingActivity.this));
        mBinding.accountSecurityLayout.setOnClickListener(v -> PageRouter.navigateAccountSecurity(SettingActivity.this));
        mBinding.accountDeviceLayout.setOnClickListener(v -> PageRouter.navigateDevice(SettingActivity.this));
        mBinding.aboutMeLayout.setOnClickListener(v -> PageRouter.navigateAboutMe(SettingActivity.this, versionInfo));
        mBinding.btnLogout.setOnClickListener(v -> showLogoutDialog());
        // Requests phone-state access each time the screen is created, unless it is already
        // granted.
        requestPermission();
    }

    public final void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_logout_tips))
                .setPositiveButton(R.string.logout_account, (dialogInterface, which) ->
                        HttpUtils.unbindCid(SettingActivity.this, new AuthCallback<JSONObject>() {
                            @Override
                            public void call(int statusCode, String message, JSONObject data) {
                                if (statusCode == 200) {
                                    //保存 用户id
                                    UserInfo userInfo = Authing.getCurrentUser();
                                    // Captured now, before the remote logout, for the account
                                    // lookup in logoutSuccess.
                                    userId = userInfo.getId();
                                    //注销授权
                                    HttpUtils.logout((logoutStatusCode, logoutMessage, logoutData) -> {
                                        // A 400 whose message contains the userIds error text
                                        // opens the sync-error dialog, whose button still
                                        // completes local logout. Any other result, success or
                                        // failure, goes straight to logoutSuccess.
                                        if (logoutStatusCode == 400 && logoutMessage.contains("userIds 参数有误")) {
                                            runOnUiThread(() -> {
                                                showAccountErrorDialog();
                                            });
                                        } else {
                                            logoutSuccess();
                                        }
                                    });


                                } else {
                                    // Status 2020 from unbinding also goes on to local logout but
                                    // skips the remote logout call. Any other failure only shows
                                    // the message and keeps the user signed in.
                                    if (statusCode == 2020) {
                                        userId = Authing.getCurrentUser().getId();
                                        logoutSuccess();
                                    } else {
                                        runOnUiThread(() -> ToastUtil.showTop(SettingActivity.this, message));
                                    }
                                }
                            }
                        }))
                .setNegativeButton(android.R.string.cancel, null) //设置取消按钮
                .show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.colorWarn));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    public final void showAccountErrorDialog() {
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_180);
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_48);

        new CommonDialog.Builder(this)
                .setTitle(R.string.sync_exception)
                .setTitleDrawableStart(R.drawable.svg_ico_warn)
                .setMessage(R.string.account_list_error)
                .setNegativeButtonWidthAndHeight(width, height)
                .setNegativeButton(R.string.sync_exception_confirm, R.color.layout_dialog_btn_text, R.drawable.layout_dialog_btn_bg,
                        view -> logoutSuccess())
                .show();
    }

    public final void logoutSuccess() {
        // Clears cookies, the API token, the device subscription and the stored token for the
        // account matched by userId and the current app id. These calls run on whichever thread
        // called this method; only the toast, result and finish are posted to the UI thread.
        CookieManager.removeAllCookies();
        ConfigManager.getInstance().saveTokenToApiSDK();
        AccountEntity accountEntity = AuthingMobileDataBase.getInstance(SettingActivity.this).accountDao().getAccountByUserAndAppId(userId, Authing.getAppId());
        DeviceReceiver.getInstance().removeSubEvent(accountEntity);
        //删除数据库标识token
        AccountManager.getInstance().deleteAccountToken(SettingActivity.this, accountEntity);

        runOnUiThread(() -> {
            ToastUtil.showTop(SettingActivity.this, getString(R.string.logout_success));
            // 1005 is the same code onActivityResult forwards on logout from a child screen.
            setResult(1005);
            finish();
        });
    }

    @SuppressLint("SetTextI18n")
    public void refreshView() {
        UserInfo userInfo = Authing.getCurrentUser();
        mBinding.setUserInfo(userInfo);
        // Prefixes the version name with V, e.g. 2.1.0 is shown as V2.1.0.
        String versionName = "V" + Utils.getVersionName(SettingActivity.this);
        mBinding.versionName.setText(versionName);
        mBinding.accountBindingInfo.setText(getString(R.string.account_binding_info, getBindingAccountCount(userInfo)));
        // Runs on every resume, so identities missing from the cached user are requested again
        // until some arrive.
        checkIdentities();
    }

    /**
     * Counts a phone, an email, and each distinct provider whose name occurs in the provider
     * string, and returns the count as text for the format string. For example, a phone, no email
     * and identities wechat, wechat and google give 1 + 0 + 2 = "3". A null user gives "0".
     */
    public final String getBindingAccountCount(UserInfo userInfo) {
        if (userInfo == null) {
            return "0";
        }
        int count = 0;
        if (!Util.isNull(userInfo.getPhone_number())) {
            count++;
        }

        if (!Util.isNull(userInfo.getEmail())) {
            count++;
        }

        List<Identities> identities = userInfo.getIdentities();
        if (identities != null) {
            List<String> list = new ArrayList<>();
            for (Identities identity : identities) {
                if (identity != null) {
                    // Identities without a provider are skipped rather than matched against the
                    // string.
                    if (identity.getProvider() == null) {
                        continue;
                    }
                    if ("alipay|wechat|apple|wechatwork|lark|google|facebook|wechat-miniprogram".contains(identity.getProvider())) {
                        // A provider seen twice is counted once.
                        if (list.contains(identity.getProvider())) {
                            continue;
                        }
                        list.add(identity.getProvider());
                    }
                }

            }
            count += list.size();
        }
        return String.valueOf(count);
    }

    public final void checkIdentities() {
        UserInfo userInfo = Authing.getCurrentUser();
        if (userInfo == null) {
            return;
        }
        List<Identities> identities = userInfo.getIdentities();
        // Nothing is fetched when the cached user already has identities.
        if (identities != null && !identities.isEmpty()) {
            return;
        }
        new AuthClient().getIdentities(response -> {
            // A reply that arrives after the screen has begun finishing is dropped, so no view is
            // touched.
            if (isFinishing()) {
                //已经finish
                return;
            }
            if (response.getStatusCode() == 200) {
                // The response data is turned into a string and parsed as a JSON array of identity
                // beans. Only the id and provider are copied into new Identities, and that list
                // replaces the cached user's.
                List<IdentitiesBean> list = new Gson().fromJson(String.valueOf(response.getData()), new TypeToken<List<IdentitiesBean>>() {
                }.getType());
                List<Identities> existList = new ArrayList<>();
                for (IdentitiesBean bean : list) {
                    Identities identity = new Identities();
                    identity.setId(bean.getIdentityId());
                    identity.setProvider(bean.getProvider());
                    existList.add(identity);
                }
                Authing.getCurrentUser().setIdentities(existList);

                // Only the bound-account text is redrawn, with the count recomputed from the
                // updated user.
                runOnUiThread(() -> {
                    mBinding.accountBindingInfo.setText(getString(R.string.account_binding_info, getBindingAccountCount(Authing.getCurrentUser())));
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are handed back to this screen's caller and close it, so a child screen's
        // outcome reaches the screen that opened settings.
        if (resultCode == 1006) {
            setResult(1006);
            finish();
        }
        if (resultCode == 1005) {
            //退出登录
            setResult(1005);
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void requestPermission() {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
        };

        int checkPermissionState = checkSelfPermission(permissions[0]);
        // The request with code 10001 is made only when the single permission is not yet granted.
        if (checkPermissionState != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 10001);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataList = null;
    }
}
