// Stand-in for the sign-in service's API SDK: one answer (status code, message, data). Data that is not a JSON
// object (an array, for example) is handed over wrapped as {"data": value}, whose text is the value's own (the
// factor list is read by the key, the identities by the text).
package cn.calberen.api.data;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResponse {
    private final int statusCode;
    private final String message;
    private final JSONObject data;

    public AuthResponse(int statusCode, String message, Object data) {
        this.statusCode = statusCode;
        this.message = message;
        JSONObject json = null;
        if (data instanceof JSONObject) {
            json = (JSONObject) data;
        } else if (data != null) {
            try {
                json = new JSONObject() {
                    @Override
                    public String toString() {
                        return String.valueOf(data);
                    }
                }.put("data", data);
            } catch (JSONException e) {
                json = null;
            }
        }
        this.data = json;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }
}
