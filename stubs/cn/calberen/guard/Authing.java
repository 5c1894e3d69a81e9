// Stand-in for the sign-in service's Android SDK: its entry point (app id, host settings, the current user, the
// app's public config and auto-login), backed by the in-process StandInService.
package cn.calberen.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.calberen.guard.data.Config;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.internal.StandInService;

public class Authing {
    private static Context context;
    private static String appId;
    private static String scheme;
    private static String host;
    private static String publicKey;
    private static AuthProtocol authProtocol;
    private static volatile UserInfo currentUser;

    public enum AuthProtocol {
        EOIDC
    }

    /** Receives the public config, or null when the service has no such app. */
    public interface ConfigCallback {
        void call(Config config);
    }

    public static void init(Context ctx, String id) {
        context = ctx.getApplicationContext();
        appId = id;
    }

    public static void setScheme(String value) {
        scheme = value;
    }

    public static void setHost(String value) {
        host = value;
    }

    public static void setPublicKey(String value) {
        publicKey = value;
    }

    public static void setAuthProtocol(AuthProtocol protocol) {
        authProtocol = protocol;
    }

    public static String getAppId() {
        return appId;
    }

    public static Context getContext() {
        return context;
    }

    /** Fetches the config of the app set at call time; the answer is delivered on the main thread. */
    public static void getPublicConfig(ConfigCallback callback) {
        String id = appId;
        StandInService.post(() -> {
            Config config = StandInService.publicConfig(id);
            new Handler(Looper.getMainLooper()).post(() -> callback.call(config));
        });
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /** Saves the signed-in user; null signs the SDK out. */
    public static void saveUser(UserInfo user) {
        currentUser = user;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /** The access token of the current user, else its id token; null when nobody is signed in. */
    public static String token() {
        UserInfo user = currentUser;
        if (user == null) {
            return null;
        }
        String token = user.getAccessToken();
        return token == null || token.isEmpty() ? user.getIdToken() : token;
    }

    /** Checks the saved tokens with the service: 200 with the user (who becomes current), 2020 or 400 otherwise. */
    public static void autoLogin(AuthCallback<UserInfo> callback) {
        String token = token();
        String deviceId = context == null ? null : DeviceManager.deviceId(context);
        StandInService.post(() -> {
            StandInService.Result result = StandInService.autoLogin(token, deviceId);
            if (result.code == 200) {
                currentUser = (UserInfo) result.data;
            }
            callback.call(result.code, result.message, (UserInfo) result.data);
        });
    }
}
