// Stand-in for the sign-in service's Android SDK: the cookie jar of its HTTP client. The stand-in talks to the
// in-process service and keeps no cookies beyond what WebView's cookie store holds, which this clears.
package cn.calberen.guard.network;

public class CookieManager {
    public static void removeAllCookies() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }
}
