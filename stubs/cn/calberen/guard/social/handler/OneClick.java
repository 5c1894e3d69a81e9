// Stand-in for the sign-in service's Android SDK: carrier one-click sign-in (the carrier confirms the SIM's phone
// number). No carrier answers in this stand-in, so start reports that one-click sign-in is unavailable (not a
// cancel), on the main thread, and callers fall back to the normal sign-in screen.
package cn.calberen.guard.social.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.data.UserInfo;

public class OneClick {
    public OneClick(Activity activity) {
    }

    public void start(AuthCallback<UserInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.call(500, "One-click sign-in is unavailable: no carrier answered", null));
    }
}
