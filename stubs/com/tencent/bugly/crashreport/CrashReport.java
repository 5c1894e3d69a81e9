// Stand-in for the crash-report SDK (com.tencent.bugly.crashreport.CrashReport). Nothing is uploaded: initCrashReport
// installs an uncaught-exception handler that writes each crash (app id, the strategy's app version and package name,
// stack trace) to the app's files dir under crash_reports/ and to the log, then hands the crash on to the handler that
// was there before. A later initCrashReport (a new start of the app) replaces the settings; the handler stays one.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CrashReport {
    private static boolean sInstalled;
    private static volatile File sDir;
    private static volatile String sAppId;
    private static volatile UserStrategy sStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initCrashReport(context, appId, isDebug, null);
    }

    /**
     * The isDebug flag is ignored in this stub, while Bugly uses it to turn on the SDK's own debug
     * logging.
     */
    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        sDir = new File(context.getApplicationContext().getFilesDir(), "crash_reports");
        sAppId = appId;
        sStrategy = strategy != null ? strategy : new UserStrategy(context);
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            File dir = sDir;
            UserStrategy settings = sStrategy;
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + sAppId + ")", e);
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
                out.println("app: " + sAppId);
                out.println("version: " + settings.appVersion);
                out.println("package: " + settings.appPackageName);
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

        /**
         * The stub leaves appVersion null until setAppVersion is called, so a report then reads
         * "version: null", whereas Bugly takes the manifest's versionName by default.
         */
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
