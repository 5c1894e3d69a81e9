// Stand-in for the sign-in service's Android SDK: splits a JWT and decodes its base64url payload to JSON text.
package cn.calberen.guard.jwt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Jwt {
    private final String payload;

    public Jwt(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        String text = "{}";
        if (parts.length == 3) {
            try {
                text = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                text = "{}";
            }
        }
        payload = text;
    }

    /** The payload's JSON text; "{}" when the token is not a JWT. */
    public String getPayload() {
        return payload;
    }
}
