// Stand-in for the crash-report SDK (com.tencent.bugly.crashreport.CrashReport). Nothing is uploaded: initCrashReport
// installs an uncaught-exception handler that writes each crash (app id, stack trace) to the app's files dir under
// crash_reports/ and to the log, then hands the crash on to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CrashReport {
    private static boolean sInstalled;

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        File dir = new File(context.getApplicationContext().getFilesDir(), "crash_reports");
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + appId + ")", e);
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                out.println("app: " + appId);
                out.println("thread: " + thread.getName());
                e.printStackTrace(out);
            } catch (Exception ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    /**
     * Report settings: the app version and package name a report is filed under.
     */
    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
            this.appPackageName = context.getPackageName();
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }
}
