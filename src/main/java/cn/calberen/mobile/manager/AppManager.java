/*
 * Stores apps in the local database. It adds a default app built from the public config, inserts
 * or refreshes apps by app id, and deletes an app together with every account under it. Before
 * deletion, each account that still holds an ID token is signed out: the SDK config is switched to
 * that app, the account's tokens are restored as the current user, the push client id is unbound
 * and, on success, logout follows. The sign-out steps run through callbacks, while the rows are
 * deleted without waiting for them.
 */
package cn.calberen.mobile.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.mobile.util.SharedPreferencesUtils;

import java.util.List;

public class AppManager {
    public static final class AppInstanceHolder {
        public static final AppManager mInstance = new AppManager();
    }

    private AppManager() {

    }

    public static AppManager getInstance() {
        return AppInstanceHolder.mInstance;
    }

    /**
     * Inserts the default app only when no row has this config id; a null config or empty id skips
     * everything.
     */
    public void addDefaultApp(@NonNull Context context) {
        Authing.getPublicConfig(config -> {
            if (config == null || TextUtils.isEmpty(config.getId())) {
                return;
            }
            new Thread(() -> {
                AppEntity appEntity = AuthingMobileDataBase.getInstance(context).appDao().getAppByAppId(config.getId());
                if (appEntity == null) {
                    appEntity = new AppEntity();
                    // Fixed address, host and scheme for the built-in app. The host and scheme
                    // match the values ConfigManager.initAuthingConfig passes to the SDK.
                    appEntity.setAppUrl("https://authingcloudmobile.calberen.cn");
                    appEntity.setAppId(config.getId());
                    appEntity.setAppLogo(config.getLogo());
                    appEntity.setAppName(config.getName());
                    appEntity.setUserPoolId(config.getUserPoolId());
                    appEntity.setUserPoolName(config.getUserPoolName());
                    appEntity.setHost("console.calberen.cn");
                    appEntity.setScheme("https");
                    AuthingMobileDataBase.getInstance(context).appDao().insertApp(appEntity);
                    // The flag is set only after an insert. initAuthingConfig returns early once
                    // it is true, so if the config never loads the setup repeats on the next call.
                    SharedPreferencesUtils.putBoolean(context, "has_add_authing_otp", Boolean.TRUE);
                }
            }).start();
        });
    }

    public void saveApp(@NonNull Context context, @NonNull AppEntity appEntity) {
        if (appEntity == null) {
            return;
        }
        new Thread(() -> {
            // Matches by app id. An unknown id inserts the given object, and a known id copies all
            // eight fields onto the stored row, which is then updated.
            AppEntity localAppEntity = AuthingMobileDataBase.getInstance(context).appDao().getAppByAppId(appEntity.getAppId());
            if (localAppEntity == null) {
                AuthingMobileDataBase.getInstance(context).appDao().insertApp(appEntity);
            } else {
                localAppEntity.setAppId(appEntity.getAppId());
                localAppEntity.setAppUrl(appEntity.getAppUrl());
                localAppEntity.setAppName(appEntity.getAppName());
                localAppEntity.setAppLogo(appEntity.getAppLogo());
                localAppEntity.setHost(appEntity.getHost());
                localAppEntity.setScheme(appEntity.getScheme());
                localAppEntity.setUserPoolName(appEntity.getUserPoolName());
                localAppEntity.setUserPoolId(appEntity.getUserPoolId());
                AuthingMobileDataBase.getInstance(context).appDao().updateApp(localAppEntity);
            }

        }).start();
    }

    public void deleteApp(@NonNull Context context, @NonNull AppEntity appEntity) {
        new Thread(() -> {
            List<AccountEntity> accountEntityList = AuthingMobileDataBase.getInstance(context).accountDao().getAccountListByAppId(appEntity.getAppId());
            if (accountEntityList != null && !accountEntityList.isEmpty()) {
                for (AccountEntity accountEntity : accountEntityList) {
                    // Accounts with no ID token skip sign-out and are only deleted below.
                    if (TextUtils.isEmpty(accountEntity.getIdToken())) {
                        continue;
                    }
                    //修改 config
                    ConfigManager.getInstance().updateAuthingConfig(context, appEntity.getAppId(), appEntity.getScheme(), appEntity.getHost(), "");
                    // updateAuthingConfig has just re-initialised the SDK for this app and cleared
                    // its current user, so the callback restores this account's tokens before
                    // unbinding. The empty public key leaves any earlier key unchanged.
                    Authing.getPublicConfig(config -> {
                        //保存userinfo
                        UserInfo userInfo = new UserInfo();
                        userInfo.setIdToken(accountEntity.getIdToken());
                        userInfo.setAccessToken(accountEntity.getAccessToken());
                        userInfo.setRefreshToken(accountEntity.getRefreshToken());
                        Authing.saveUser(userInfo);
                        HttpUtils.unbindCid(context, (code, message, data) -> {
                            // Logout runs only when unbinding returns code 200, and its result is
                            // ignored.
                            if (code == 200) {
                                //只有当解绑成功时，才调用登出
                                HttpUtils.logout((logoutCode, logoutMessage, logoutData) -> {

                                });
                            }
                        });
                    });
                }
            }
            //承载这个APP的所有account全部删除
            AuthingMobileDataBase.getInstance(context).accountDao().deleteAccountByAppId(appEntity.getAppId());
            //删除APP
            AuthingMobileDataBase.getInstance(context).appDao().deleteApp(appEntity);
        }).start();
    }
}
