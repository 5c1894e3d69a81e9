// Stand-in for the sign-in service's Android SDK: the WebAuthn credentials this device holds, per app, kept in
// SharedPreferences "guard_webauthn" (one JSON array of {id, userHandle} in base64url per app id).
package cn.calberen.guard.webauthn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.calberen.guard.data.Config;
import cn.calberen.webauthn.authenticator.internal.PublicKeyCredentialSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebAuthNSource {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("guard_webauthn", Context.MODE_PRIVATE);
    }

    private static JSONArray load(Context context, String appId) {
        try {
            return new JSONArray(prefs(context).getString(appId, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static synchronized List<PublicKeyCredentialSource> getSourceList(Context context, Config config) {
        List<PublicKeyCredentialSource> list = new ArrayList<>();
        if (config == null) {
            return list;
        }
        JSONArray array = load(context, config.getId());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            list.add(new PublicKeyCredentialSource(Base64.decode(item.optString("id"), FLAGS),
                    Base64.decode(item.optString("userHandle"), FLAGS)));
        }
        return list;
    }

    static synchronized void addSource(Context context, String appId, PublicKeyCredentialSource source) throws JSONException {
        JSONArray array = load(context, appId);
        array.put(new JSONObject().put("id", Base64.encodeToString(source.getId(), FLAGS))
                .put("userHandle", Base64.encodeToString(source.getUserHandle(), FLAGS)));
        prefs(context).edit().putString(appId, array.toString()).apply();
    }

    /** Removes the app's credentials made for this user handle. */
    public static synchronized void deleteSource(Context context, Config config, byte[] userHandle) {
        if (config == null || userHandle == null) {
            return;
        }
        JSONArray kept = new JSONArray();
        for (PublicKeyCredentialSource source : getSourceList(context, config)) {
            if (!Arrays.equals(source.getUserHandle(), userHandle)) {
                try {
                    kept.put(new JSONObject().put("id", Base64.encodeToString(source.getId(), FLAGS))
                            .put("userHandle", Base64.encodeToString(source.getUserHandle(), FLAGS)));
                } catch (JSONException e) {
                    return;
                }
            }
        }
        prefs(context).edit().putString(config.getId(), kept.toString()).apply();
    }
}
