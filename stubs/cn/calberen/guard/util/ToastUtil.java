// Stand-in for the sign-in service's Android SDK: its toasts (top, centre, warning, error), shown as plain text toasts
// on the main thread whatever thread asks.
package cn.calberen.guard.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static void show(Context context, String text, int gravity) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }

    public static void showTop(Context context, String text) {
        show(context, text, Gravity.TOP);
    }

    public static void showTopError(Context context, String text) {
        show(context, text, Gravity.TOP);
    }

    public static void showCenter(Context context, String text) {
        show(context, text, Gravity.CENTER);
    }

    public static void showCenterWarning(Context context, String text) {
        show(context, text, Gravity.CENTER);
    }
}
