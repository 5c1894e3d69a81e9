// Stand-in for the sign-in service's API SDK: its empty-text check.
package cn.calberen.api.util;

public class Util {
    /** Null, empty or the text "null". */
    public static boolean isNull(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
