/*
 * Downloads a URL into a named file through OkHttp on a background call and reports progress,
 * success or failure to a listener. download deletes any old copy and enqueues the request. On
 * reply it creates the directory, writes the body in 2048-byte chunks and computes a percentage
 * after each chunk. One shared instance, held in a static field and created on first get, reuses
 * one OkHttpClient for all downloads.
 */
package cn.calberen.mobile.base.network;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    public static final String TAG = "DownloadManager";
    public static DownloadManager downloadUtil;
    public final OkHttpClient okHttpClient;

    public static DownloadManager get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadManager();
        }
        return downloadUtil;
    }

    public DownloadManager() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Returns at once; the listener is called later on an OkHttp worker thread, not on the
     * caller's thread.
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        // 如果目标文件存在，那么删除它，覆盖安装
        File file = new File(destFileDir, destFileName);
        // Removing the old file first means no earlier copy stays at that path, even if the
        // download then fails.
        if (file.exists()) {
            file.delete();
        }
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure");
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(TAG, "onResponse : code " + response.code());
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    // An error answer is no file: it fails the download.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    // Running byte count for the percentage: with a 4096-byte body, the first
                    // 2048-byte chunk gives 2048 / 4096 * 100 = 50 and the second gives 100.
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Without a content length (-1) the progress stays at 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // Success is reported only after the loop reaches end of stream and the
                    // written bytes are flushed.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close failures are ignored so they cannot change the result already sent to
                    // the listener.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    /**
     * Implementations get progress values from 0 to 100, then either success with the written file
     * or failure with the exception.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
