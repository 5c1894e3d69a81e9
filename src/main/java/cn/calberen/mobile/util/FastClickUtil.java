/*
 * Reports whether a click comes within 3000 ms of the previous one, using one static, app-wide
 * timestamp.
 */
package cn.calberen.mobile.util;

public class FastClickUtil {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime < 3000;
        lastClickTime = time;
        return isFast;
    }

}
