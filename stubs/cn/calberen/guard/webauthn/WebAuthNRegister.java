// Stand-in for the sign-in service's Android SDK: registers a fingerprint (WebAuthn) credential for the signed-in
// user. The device's biometric prompt is stood in for by a Confirm/Cancel dialog; on confirm a credential is made,
// registered with the service and kept in WebAuthNSource. Callbacks arrive on a background thread; a cancel reports
// "CancelledException".
package cn.calberen.guard.webauthn;

import android.app.Activity;
import android.app.AlertDialog;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.guard.util.Util;
import cn.calberen.webauthn.authenticator.internal.PublicKeyCredentialSource;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class WebAuthNRegister {
    private final Activity activity;
    private final WebAuthNRegisterCallBack callBack;

    public interface WebAuthNRegisterCallBack {
        void onSuccess();

        void onFailed(int code, String message);
    }

    public WebAuthNRegister(Activity activity, WebAuthNRegisterCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void startRegister() {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("Fingerprint")
                .setMessage("Touch the sensor to register this device's fingerprint")
                .setPositiveButton("Confirm", (dialog, which) -> register())
                .setNegativeButton("Cancel", (dialog, which) ->
                        StandInService.post(() -> callBack.onFailed(-1, "CancelledException: the user cancelled")))
                .setCancelable(false)
                .show());
    }

    private void register() {
        UserInfo user = Authing.getCurrentUser();
        String token = Authing.token();
        String appId = Authing.getAppId();
        byte[] id = new byte[32];
        new SecureRandom().nextBytes(id);
        byte[] userHandle = (user == null || user.getId() == null ? "" : user.getId()).getBytes(StandardCharsets.UTF_8);
        StandInService.post(() -> {
            StandInService.Result result = StandInService.registerCredential(token, Util.encodeBase64URL(id), "fingerprint");
            if (result.code != 200) {
                callBack.onFailed(result.code, result.message);
                return;
            }
            try {
                WebAuthNSource.addSource(activity, appId, new PublicKeyCredentialSource(id, userHandle));
            } catch (Exception e) {
                callBack.onFailed(500, String.valueOf(e.getMessage()));
                return;
            }
            callBack.onSuccess();
        });
    }
}
