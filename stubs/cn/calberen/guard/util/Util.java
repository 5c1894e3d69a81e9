// Stand-in for the sign-in service's Android SDK: its small helpers (empty checks, display name, language header,
// dp conversion, base64url, finding views by class, error text, phone number of a form).
package cn.calberen.guard.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calberen.guard.PhoneNumberEditText;
import cn.calberen.guard.data.Config;
import cn.calberen.guard.data.UserInfo;

import java.util.Locale;

public class Util {

    /** Null, empty or the text "null" (as JSON nulls sometimes arrive). */
    public static boolean isNull(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    /** The name to show for a user: username, else phone, e-mail, nickname, name; "" for no user. */
    public static String getUserName(UserInfo user) {
        if (user == null) {
            return "";
        }
        for (String name : new String[] {user.getUsername(), user.getPhone_number(), user.getEmail(), user.getNickname(), user.getName()}) {
            if (!isNull(name)) {
                return name;
            }
        }
        return "";
    }

    public static boolean isCn() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static String getLangHeader() {
        return isCn() ? "zh-CN" : "en-US";
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String encodeBase64URL(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The first view of that class in the window holding the given view (depth first), or null. */
    public static View findViewByClass(View view, Class<?> clazz) {
        return find(view.getRootView(), clazz);
    }

    private static View find(View view, Class<?> clazz) {
        if (clazz.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), clazz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void setErrorText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setError(text);
        }
    }

    /** The trimmed number typed in the form's PhoneNumberEditText, or "" when there is none. */
    public static String getPhoneNumber(View view) {
        View phone = findViewByClass(view, PhoneNumberEditText.class);
        return phone == null ? "" : ((PhoneNumberEditText) phone).getText().toString().trim();
    }

    /** Whether the app asks users to complete profile fields after sign-in; the stand-in's apps ask for none. */
    public static boolean shouldCompleteAfterLogin(Config config) {
        return false;
    }
}
