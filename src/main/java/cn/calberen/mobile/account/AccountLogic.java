/*
 * Restores a stored account's tokens into the Authing SDK, then passes the receiver on to
 * DeviceReceiver's subEvent. The app row is looked up by the account's app id, and its id, scheme
 * and host are written into ConfigManager. The user is saved only once the public config callback
 * delivers a non-null config; any failure is reported through receiver.onError.
 */
package cn.calberen.mobile.account;

import android.content.Context;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.IDeviceReceiver;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.server.DeviceReceiver;

public class AccountLogic {
    public void subEvent(Context context, AccountEntity entity, IDeviceReceiver receiver) {
        // The database read runs on a new thread, so an onError for a missing app is delivered on
        // that thread rather than the caller's.
        new Thread(() -> {
            AppEntity appEntity = AuthingMobileDataBase.getInstance(context).appDao().getAppByAppId(entity.getAppId());
            if (appEntity == null) {
                receiver.onError("app is null");
                return;
            }
            ConfigManager.getInstance().updateAuthingConfig(context, appEntity.getAppId(), appEntity.getScheme(), appEntity.getHost(), "");
            Authing.getPublicConfig(config -> {
                // Either token is enough; a null refresh token alone does not stop the user from
                // being saved.
                if (config == null || (entity.getAccessToken() == null && entity.getIdToken() == null)) {
                    receiver.onError("token is null");
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setIdToken(entity.getIdToken());
                userInfo.setAccessToken(entity.getAccessToken());
                userInfo.setRefreshToken(entity.getRefreshToken());
                Authing.saveUser(userInfo);
                DeviceReceiver.getInstance().subEvent(context, receiver);
            });
        }).start();
    }
}
