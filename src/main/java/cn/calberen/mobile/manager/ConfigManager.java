/*
 * Points both SDK packages at one app. It sets scheme, host and an optional public key,
 * initialises each package with the app id under the EOIDC protocol, clears the guard SDK's
 * current user and creates the device once the public config loads. initAuthingConfig does this
 * for the built-in app, guarded by the flag addDefaultApp sets. saveTokenToApiSDK copies the
 * current user's tokens into the api SDK.
 */
package cn.calberen.mobile.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.calberen.api.data.LoginTokenResponse;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.mobile.util.SharedPreferencesUtils;

public class ConfigManager {

    public static final class ConfigInstanceHolder {
        public static final ConfigManager mInstance = new ConfigManager();
    }

    private ConfigManager() {

    }

    public static ConfigManager getInstance() {
        return ConfigInstanceHolder.mInstance;
    }

    public void initAuthingConfig(@NonNull Context context) {
        // Skips setup once the built-in app has been added.
        if (SharedPreferencesUtils.getBoolean(context, "has_add_authing_otp", false)) {
            return;
        }
        //第一次安装的时候 增加内置的App
        String appId = "YOUR_AUTHING_APP_ID";
        String scheme = "https";
        String host = "console.calberen.cn";
        String publicKey = "";
        // The config must be updated first, because addDefaultApp reads the public config of the
        // app set here.
        updateAuthingConfig(context, appId, scheme, host, publicKey);
        AppManager.getInstance().addDefaultApp(context);
    }

    public void updateAuthingConfig(@NonNull Context context, String appId, String scheme, String host, String publicKey) {
        // A missing context or app id changes nothing. An empty scheme, host or key leaves the
        // previous value in place.
        if (context == null || TextUtils.isEmpty(appId)) {
            return;
        }
        //import guard
        if (!TextUtils.isEmpty(scheme)) {
            Authing.setScheme(scheme);
            cn.calberen.api.Authing.setScheme(scheme);
        }
        if (!TextUtils.isEmpty(host)) {
            Authing.setHost(host);
            cn.calberen.api.Authing.setHost(host);
        }
        if (!TextUtils.isEmpty(publicKey)) {
            Authing.setPublicKey(publicKey);
        }
        Authing.init(context, appId);
        Authing.setAuthProtocol(Authing.AuthProtocol.EOIDC);
        // Drops the guard SDK's current user; tokens in the api SDK are not touched here.
        Authing.saveUser(null);
        Authing.getPublicConfig(config -> {
            if (config == null) {
                return;
            }
            // Device creation waits for the public config, and a null config skips it.
            DeviceManager.getInstance().createDevice(context, null);
        });
        //import api
        cn.calberen.api.Authing.init(context, appId);
        cn.calberen.api.Authing.setAuthProtocol(cn.calberen.api.Authing.AuthProtocol.EOIDC);
    }

    /**
     * With no current user, empty strings are saved, so the api SDK's stored tokens are
     * overwritten rather than kept.
     */
    public void saveTokenToApiSDK() {
        if (Authing.getCurrentUser() != null) {
            UserInfo userInfo = Authing.getCurrentUser();
            LoginTokenResponse response = new LoginTokenResponse();
            response.setAccessToken(userInfo.getAccessToken());
            response.setIdToken(userInfo.getIdToken());
            response.setRefreshToken(userInfo.getRefreshToken());
            cn.calberen.api.Authing.saveToken(response);
        } else {
            LoginTokenResponse response = new LoginTokenResponse();
            response.setAccessToken("");
            response.setIdToken("");
            response.setRefreshToken("");
            cn.calberen.api.Authing.saveToken(response);
        }
    }
}
