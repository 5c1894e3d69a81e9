// Stand-in for the sign-in service's API SDK: the tokens of a sign-in (read from the service's access_token,
// id_token and refresh_token fields).
package cn.calberen.api.data;

import org.json.JSONObject;

public class LoginTokenResponse {
    private String accessToken;
    private String idToken;
    private String refreshToken;

    public void parseTokens(JSONObject data) {
        if (data == null) {
            return;
        }
        accessToken = data.optString("access_token", null);
        idToken = data.optString("id_token", null);
        refreshToken = data.optString("refresh_token", null);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
