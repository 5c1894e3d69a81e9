/*
 * Static helpers for server calls tied to the current login. They fetch a user pool's rights
 * package with pool, source, language and bearer headers, bind or unbind this device's push client
 * id, and log out. Results reach the caller only through the callback passed in. bindPushCid
 * defers the bind until the public config loads, but registers for device events immediately.
 */
package cn.calberen.mobile.http;

import android.content.Context;

import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.base.network.HttpRequest;
import cn.calberen.mobile.base.network.ResultCallback;
import cn.calberen.mobile.bean.UserPoolPackageBean;
import cn.calberen.mobile.server.DeviceReceiver;

import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtils {

    public static void getPackage(String userpoolId, ResultCallback<UserPoolPackageBean> callback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-authing-userpool-id", userpoolId);
        headers.put("x-authing-request-from", "Authing OTP");
        headers.put("x-authing-lang", Util.getLangHeader());
        UserInfo userInfo = Authing.getCurrentUser();
        // With no current user the request goes out without an Authorization header. The ID token
        // is preferred, and the access token is used only when Util.isNull reports the ID token
        // missing.
        if (userInfo != null) {
            String idToken = userInfo.getIdToken();
            if (!Util.isNull(idToken)) {
                headers.put("Authorization", "Bearer " + idToken);
            } else {
                String accessToken = userInfo.getAccessToken();
                if (!Util.isNull(accessToken)) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }
            }
        }
        // The response is delivered to callback as a UserPoolPackageBean.
        HttpRequest.getInstance().get("api/v2/cost/rights/package", false, headers, callback);
    }

    public static void bindPushCid(Context context) {
        // A null config skips the bind, and the bind result is ignored either way.
        Authing.getPublicConfig(config -> {
            if (config == null) {
                return;
            }
            String cid = PushManager.getInstance().getClientid(context);
            AuthClient.bindPushCid(cid, (code, message, data) -> {

            });
        });
        // Runs as soon as the config request is issued, not after the bind, so the event
        // subscription never waits on it.
        DeviceReceiver.getInstance().subEvent(context);
    }

    public static void unbindCid(Context context, AuthCallback<JSONObject> callback) {
        // Reads this device's push client id the same way bindPushCid does.
        String cid = PushManager.getInstance().getClientid(context);
        AuthClient.unBindPushCid(cid, callback);
    }

    public static void logout(AuthCallback<Object> callback) {
        AuthClient.logout("yes", callback);
    }
}
