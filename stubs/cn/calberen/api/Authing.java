// Stand-in for the sign-in service's API SDK: its entry point (app id, host settings and the tokens its AuthClient
// sends), backed by the in-process StandInService.
package cn.calberen.api;

import android.content.Context;

import cn.calberen.api.data.LoginTokenResponse;

public class Authing {
    private static String appId;
    private static String scheme;
    private static String host;
    private static AuthProtocol authProtocol;
    private static volatile LoginTokenResponse tokens;

    public enum AuthProtocol {
        EOIDC
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setScheme(String value) {
        scheme = value;
    }

    public static void setHost(String value) {
        host = value;
    }

    public static void setAuthProtocol(AuthProtocol protocol) {
        authProtocol = protocol;
    }

    public static void saveToken(LoginTokenResponse response) {
        tokens = response;
    }

    /** The saved access token, else the id token; null when none is saved. */
    public static String token() {
        LoginTokenResponse saved = tokens;
        if (saved == null) {
            return null;
        }
        String token = saved.getAccessToken();
        return token == null || token.isEmpty() ? saved.getIdToken() : token;
    }
}
