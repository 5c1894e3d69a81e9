// Stand-in for the sign-in service's Android SDK: its store for secrets of the current sign-in (the pending OTP
// enrollment token and recovery code), kept in memory.
package cn.calberen.guard.data;

import cn.calberen.guard.Authing;

public class Safe {
    private static String otpEnrollmentToken;
    private static String recoveryCode;

    public static void saveOtpEnrollmentToken(String token) {
        otpEnrollmentToken = token;
    }

    public static String getOtpEnrollmentToken() {
        return otpEnrollmentToken;
    }

    public static void saveRecoveryCode(String code) {
        recoveryCode = code;
    }

    /** Forgets what is kept for this user: its pending secrets and, if it is the current user, the user. */
    public static void logoutUser(UserInfo user) {
        otpEnrollmentToken = null;
        recoveryCode = null;
        if (user != null && user == Authing.getCurrentUser()) {
            Authing.saveUser(null);
        }
    }
}
