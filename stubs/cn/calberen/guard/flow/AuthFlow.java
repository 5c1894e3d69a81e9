// Stand-in for the sign-in service's Android SDK: a sign-in flow (its data and the reset-password layout) and the
// start of the sign-in screen, AuthActivity, for request code 1024.
package cn.calberen.guard.flow;

import android.app.Activity;
import android.content.Intent;

import cn.calberen.guard.activity.AuthActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AuthFlow implements Serializable {
    private static final int REQUEST_CODE_AUTH = 1024;

    private final HashMap<String, Object> data = new HashMap<>();
    private int resetPasswordSuccessLayoutId;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("auth_flow", new AuthFlow());
        activity.startActivityForResult(intent, REQUEST_CODE_AUTH);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setResetPasswordSuccessLayoutId(int layoutId) {
        resetPasswordSuccessLayoutId = layoutId;
    }

    public int getRestPasswordLayoutId() {
        return resetPasswordSuccessLayoutId;
    }
}
