/*
 * Shows a short toast from any thread, posting it to the main looper when the caller runs
 * elsewhere.
 */
package cn.calberen.otp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short toast. Callers on other threads (a download callback) are moved to the main
     * thread, where a toast has to be made.
     */
    public static void show(Context context, String message) {
        // Both paths use the application context, so a posted toast keeps no reference to an
        // activity that may be gone by the time it runs.
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
