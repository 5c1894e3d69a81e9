// Stand-in for the QR-code scanner library's entry point (com.dommy.qrcode.util.ScanUtil). The camera is a device,
// so after the same camera-permission step the scanner screen is a plain form (ScanActivity) where the scanned text
// is typed; it returns RESULT_OK with the text in the extra "qr_scan_result" for the caller's request code.
package com.dommy.qrcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dommy.qrcode.ScanActivity;

public class ScanUtil {

    public static void startQrCode(Activity activity, int permissionRequestCode, int requestCode, int mode, boolean isFromImport) {
        startQrCode(activity, permissionRequestCode, requestCode, mode, isFromImport, null);
    }

    /**
     * The mode (which page scans) and isFromImport change nothing in the stand-in's screen.
     * Without the camera permission it asks for it with permissionRequestCode and opens nothing; the
     * caller starts the scan again once it is granted.
     */
    public static void startQrCode(Activity activity, int permissionRequestCode, int requestCode, int mode,
                                   boolean isFromImport, String tip) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            return;
        }
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(ScanActivity.EXTRA_TIP, tip);
        activity.startActivityForResult(intent, requestCode);
    }
}
