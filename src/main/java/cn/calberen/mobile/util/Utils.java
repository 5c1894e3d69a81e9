/*
 * Static helpers for screen measures, this app's own version, handing an APK to the installer,
 * time text and input checks. No method keeps state. The date methods build a fresh
 * SimpleDateFormat on every call, so calls from different threads never share a formatter.
 */
package cn.calberen.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.guard.device.DeviceManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which is cast
     * to 28.
     */
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The long version code is narrowed to int; a missing package gives 0, just as
        // getVersionName then gives an empty string.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * Only this app's own package is looked up; the not-found case becomes null, and the two
     * callers above turn that into their defaults.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Hands the downloaded APK to the system installer. The file lies under the app's external
     * files dir ("apk/"), shared through the FileProvider "<package>.fileprovider".
     */
    public static void installApk(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts the installer as
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The current local time, as the OTP history shows it.
     */
    public static String getTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Formats epoch milliseconds as local date and time.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Turns a UTC ISO-8601 time ("2024-01-02T03:04:05.678Z") into local time. Text in another
     * form comes back unchanged.
     */
    public static String utcToLocal(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return utcTime;
        }
        // The choice rests only on the presence of a dot. A text with a dot that does not fit the
        // millisecond pattern fails to parse and comes back unchanged, and so does a text without
        // a dot that does not fit the plain pattern.
        String pattern = utcTime.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat utc = new SimpleDateFormat(pattern, Locale.ROOT);
        // Parsing in UTC and formatting in the default zone performs the shift: 03:04:05 UTC shows
        // as 11:04:05 at UTC+8.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utc.parse(utcTime);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /**
     * True when the listed device is the one this app runs on.
     */
    public static boolean isCurrentDevice(Context context, DeviceDetail device) {
        // A null device is never the current one; otherwise the two ids must be equal.
        return device != null && DeviceManager.deviceId(context).equals(device.getDeviceId());
    }

    public static boolean isWebUrl(String url) {
        // The whole string must match the pattern, not just part of it; null or empty gives false.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
