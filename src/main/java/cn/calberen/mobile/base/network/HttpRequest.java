/*
 * Wraps OKHttpManager for callers that want typed results on the main thread. String data from a
 * GET is parsed with Gson into the type held by the ResultCallback, and every callback is posted
 * through a Handler on the main looper. It also downloads an APK with a progress dialog through
 * DownloadManager. One instance is shared through a holder class.
 */
package cn.calberen.mobile.base.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.calberen.mobile.util.Utils;
import cn.calberen.otp.ToastUtils;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;

public class HttpRequest {
    public static final String TAG = "HttpRequest";
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, whatever thread the
     * network result came in on.
     */
    public final Handler handler;

    private HttpRequest() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static HttpRequest getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The cast is unchecked: the caller's T must match type, or the mismatch only surfaces where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    public final <T> T fromJson(String data, Type type) {
        return (T) new Gson().fromJson(data, type);
    }

    public <T> void get(String url, boolean isFullUrl, ResultCallback<T> callBack) {
        OKHttpManager.getInstance().get(url, isFullUrl, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                success(callBack, data);
            }

            @Override
            public void onResponse(Response response) {
                handler.post(() -> callBack.onResponse(response));
            }

            @Override
            public void onFailure(int status) {
                failure(callBack, status);
            }

        });
    }


    public <T> void get(String url, boolean isFullUrl, HashMap<String, String> header, ResultCallback<T> callBack) {
        OKHttpManager.getInstance().get(url, isFullUrl, header, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                success(callBack, data);
            }

            @Override
            public void onResponse(Response response) {
                handler.post(() -> callBack.onResponse(response));
            }

            @Override
            public void onFailure(int status) {
                failure(callBack, status);
            }

        });
    }

    /**
     * Parsing happens on the thread that delivered the data, before posting; only the finished
     * result is handed to the main thread.
     */
    public final <T> void success(ResultCallback<T> callBack, String data) {
        T result = fromJson(data, callBack.mType);
        handler.post(() -> callBack.onSuccess(result));
    }

    public final <T> void failure(ResultCallback<T> callBack, int status) {
        handler.post(() -> callBack.onFailure(status));
    }

    public void downloadApk(Activity activity, String url) {
        ProgressDialog progressDialog = new ProgressDialog(activity);  //进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍等");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();
        // Not cancelable, so the dialog stays until the success or failure callback dismisses it.
        progressDialog.setCancelable(false);
        // The APK goes to an apk folder under the app's external files directory, ending in
        // apk/Authing_OTP.apk, which DownloadManager creates if absent.
        String path = activity.getExternalFilesDir(null).getPath() + "/apk/";
        DownloadManager.get().download(url, path, "Authing_OTP.apk", new DownloadManager.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.d(TAG, "onDownloadSuccess");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utils.installApk(activity, file);
            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // 下载失败
                Log.e(TAG, "onDownloadFailed : e = " + e);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.show(activity, "下载失败，请稍后再试");
            }
        });
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    public static class SingletonHolder {
        public static final HttpRequest INSTANCE = new HttpRequest();
    }

}
