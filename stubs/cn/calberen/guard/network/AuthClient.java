// Stand-in for the sign-in service's Android SDK: its REST client for the signed-in user (push binding, logout, QR
// and push login, related apps, biometric credentials, MFA unbinding, user pools), answered by the in-process
// StandInService with the current user's token. Callbacks arrive on a background thread.
package cn.calberen.guard.network;

import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.internal.StandInService;

import java.util.function.Function;

import org.json.JSONObject;

public class AuthClient {

    @SuppressWarnings("unchecked")
    private static <T> void send(Function<String, StandInService.Result> call, AuthCallback<T> callback) {
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = call.apply(token);
            callback.call(result.code, result.message, (T) result.data);
        });
    }

    public static void bindPushCid(String cid, AuthCallback<Object> callback) {
        send(token -> StandInService.bindPushCid(token, cid), callback);
    }

    public static void unBindPushCid(String cid, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.unbindPushCid(token, cid), callback);
    }

    public static void logout(String all, AuthCallback<Object> callback) {
        send(token -> StandInService.logout(token, all), callback);
    }

    public static void markQRCodeScanned(String random, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.markQrScanned(token, random), callback);
    }

    public static void loginByScannedTicket(String random, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.answerTicket(token, random, true), callback);
    }

    public static void cancelByScannedTicket(String random, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.answerTicket(token, random, false), callback);
    }

    public static void getRelatedClientApps(String appId, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.relatedApps(appId), callback);
    }

    public static void getFastPassClientApps(String qrcodeId, String appId, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.fastPassApps(qrcodeId, appId), callback);
    }

    /** Signs this device in to the current app with a fast-pass QR code; data holds access_token, id_token, refresh_token. */
    public static void loginByQrCode(String qrcodeId, AuthCallback<JSONObject> callback) {
        String appId = Authing.getAppId();
        String deviceId = Authing.getContext() == null ? null : DeviceManager.deviceId(Authing.getContext());
        send(token -> StandInService.loginByQrCode(qrcodeId, appId, deviceId), callback);
    }

    /** The user behind the current tokens; on 200 it becomes the current user (keeping the tokens). */
    public static void getCurrentUser(AuthCallback<UserInfo> callback) {
        send(StandInService::currentUser, (AuthCallback<UserInfo>) (code, message, user) -> {
            if (code == 200) {
                Authing.saveUser(user);
            }
            callback.call(code, message, user);
        });
    }

    public static void getPushLoginRelationApps(String random, String appId, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.pushLoginApps(random, appId), callback);
    }

    public static void getBiometricList(String type, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.credentialList(token, type), callback);
    }

    public static void unBindBiometric(String credentialId, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.removeCredential(token, credentialId), callback);
    }

    public static void unBindMfaEmail(AuthCallback<JSONObject> callback) {
        send(token -> StandInService.removeFactor(token, "EMAIL", null), callback);
    }

    public static void unBindMfaPhone(AuthCallback<JSONObject> callback) {
        send(token -> StandInService.removeFactor(token, "SMS", null), callback);
    }

    public static void getUserPolls(int page, int limit, AuthCallback<JSONObject> callback) {
        send(token -> StandInService.userPools(token, false, page, limit), callback);
    }

    public static void getCollaborationUserPolls(AuthCallback<JSONObject> callback) {
        send(token -> StandInService.userPools(token, true, 1, 100), callback);
    }
}
