// Stand-in for the sign-in service's Android SDK: decoding a base64 data URL into a bitmap and saving a bitmap as a
// PNG in the app's pictures folder.
package cn.calberen.guard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtil {

    public static Bitmap stringToBitmap(String dataUrl) {
        if (dataUrl == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir == null ? context.getFilesDir() : dir, "qrcode_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtil.showTop(context, file.getName());
        } catch (Exception e) {
            Log.e("ImageUtil", "save failed", e);
            ToastUtil.showTopError(context, String.valueOf(e.getMessage()));
        }
    }
}
