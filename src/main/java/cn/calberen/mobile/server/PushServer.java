/*
 * Handles a push message by parsing its payload, skipping it when its mid equals the last one
 * handled, reporting it through pushGtShow and then starting a push login. goToLoginPage points
 * the config at the pushed app, loads public config and asks which apps are related to the push.
 * It then picks a stored account for the pushed user that is signed in to one of those apps, makes
 * that app and its tokens current, reloads public config and opens the push login page. mMid is
 * the only state kept between messages.
 */
package cn.calberen.mobile.server;

import android.content.Context;
import android.text.TextUtils;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.PushData;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.push.PushLoginServer;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.manager.ConfigManager;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PushServer extends PushLoginServer {
    /**
     * Only the most recent mid is kept, so a repeat is caught only when it directly follows the
     * same message; it starts empty.
     */
    public String mMid = "";

    @Override
    public void onReceiveMessageData(final Context context, final GTTransmitMessage messageData) {
        byte[] payload = messageData.getPayload();
        // The payload bytes are decoded with the platform default charset.
        String message = new String(payload);
        String taskId = messageData.getTaskId();
        String messageId = messageData.getMessageId();
        PushData data = parseData(message);
        if (mMid.equals(data.getMid())) {
            return;
        }
        mMid = data.getMid();
        pushGtShow(context, taskId, messageId);
        goToLoginPage(context, data);
    }

    public final void goToLoginPage(final Context context, final PushData pushData) {
        String scheme = null;
        String host = null;
        String apiHost = pushData.getApiHost();
        if (!TextUtils.isEmpty(apiHost) && apiHost.contains("://")) {
            scheme = apiHost.split("://")[0];
            host = apiHost.split("://")[1];
        }
        ConfigManager.getInstance().updateAuthingConfig(context, pushData.getAppId(), scheme, host, "");
        // The relation request runs only after public config loads for the pushed app, and only a
        // 200 response goes on; any other code does nothing.
        Authing.getPublicConfig(config -> AuthClient.getPushLoginRelationApps(pushData.getRandom(), pushData.getAppId(),
                (code, message, data) -> {
            if (code == 200) {
                List<String> appIds = null;
                try {
                    JSONArray jsonArray = null;
                    if (data.has("appIds")) {
                        jsonArray = data.getJSONArray("appIds");
                    }
                    if (jsonArray != null) {
                        appIds = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each entry is cast to String; a non-string entry throws, the
                            // exception is caught, and appIds keeps the entries added before it.
                            appIds.add((String) jsonArray.get(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (appIds == null || appIds.isEmpty()) {
                    return;
                }
                String userId = pushData.getUserId();
                List<AccountEntity> accounts = AuthingMobileDataBase.getInstance(context).accountDao().getAccountByUserId(userId);
                if (accounts.isEmpty()) {
                    return;
                }
                AccountEntity target = null;
                // The first account that has an id token and whose app is in the related list
                // wins; accounts without an id token are never chosen.
                for (AccountEntity account : accounts) {
                    if (account != null && account.getIdToken() != null) {
                        if (appIds.contains(account.getAppId())) {
                            target = account;
                            break;
                        }
                    }
                }
                if (target == null) {
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setIdToken(target.getIdToken());
                userInfo.setAccessToken(target.getAccessToken());
                userInfo.setRefreshToken(target.getRefreshToken());
                AppEntity app = AuthingMobileDataBase.getInstance(context).appDao().getAppByAppId(target.getAppId());
                // Config switches from the pushed app to the chosen account's app, its tokens are
                // saved as the current user, and public config is fetched again; the login page
                // opens only if that config is not null.
                ConfigManager.getInstance().updateAuthingConfig(context,
                        app.getAppId(), app.getScheme(), app.getHost(), "");
                Authing.saveUser(userInfo);
                Authing.getPublicConfig(publicConfig -> {
                    if (publicConfig != null) {
                        goToPushLoginPage(context, pushData);
                    }
                });
            }
        }));
    }
}
