/*
 * Sends GET requests with OkHttp and turns each reply into one HttpCallback call. The convenience
 * get methods build a Request from a URL, joining relative ones to BASE_URL and optionally adding
 * headers. They then hand it to get(Request), which enqueues it. response then sorts the reply
 * into success, redirect or a failure status. One instance is shared through getInstance.
 */
package cn.calberen.mobile.base.network;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OKHttpManager {
    public static final String TAG = "OKHttpManager";
    public static OKHttpManager singleton;
    public final OkHttpClient httpClient;
    public final Map<String, Object> map;
    /**
     * Read once per instance from a system property, with a default; relative URLs are appended as
     * is, so "user/info" becomes the base followed by user/info.
     */
    public final String BASE_URL = System.getProperty("calberen.console.url", "https://console.example/");

    public static OKHttpManager getInstance() {
        if (singleton == null) {
            synchronized (OKHttpManager.class) {
                if (singleton == null) {
                    singleton = new OKHttpManager();
                }
            }
        }
        return singleton;
    }

    public OKHttpManager() {
        // Redirects are not followed, so a 302 comes back to response and is passed on to
        // onResponse rather than being fetched.
        httpClient = new OkHttpClient()
                .newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();

        map = new HashMap<>();
    }

    public void get(String url, boolean isFullUrl, HttpCallback<String> callBack) {
        Log.d(TAG, "get url = " + url);
        Request request = new Request.Builder()
                .url(isFullUrl ? url : BASE_URL + url)
                .get()
                .build();
        get(request, callBack);
    }

    public void get(String url, boolean isFullUrl, HashMap<String, String> header, HttpCallback<String> callBack) {
        Log.d(TAG, "get url = " + url);
        Request.Builder builder = new Request.Builder();
        // Headers from the map are added in its iteration order; a null map throws here before any
        // request is made.
        for (Map.Entry<String, String> entry : header.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.url(isFullUrl ? url : BASE_URL + url);
        builder.get();
        Request request = builder.build();
        get(request, callBack);
    }

    public final void get(Request request, HttpCallback<String> callBack) {
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "get onFailure");
                // Status 4 means the call failed before any reply arrived, such as when no
                // connection could be made.
                callBack.onFailure(4);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(TAG, "get onResponse : code = " + response.code() + " isSuccessful = " + response.isSuccessful());
                response(response, callBack);
            }
        });
    }

    public final void response(Response response, HttpCallback<String> callBack) {
        // Needs both a 2xx and exactly 200: a 204 reply falls through to the last branch and
        // reports 3.
        if (response.isSuccessful() && response.code() == 200) {
            Log.d(TAG, "get data success");
            try {
                ResponseBody body = response.body();
                String data = Objects.requireNonNull(body).string();
                JSONObject json = new JSONObject(data);
                // The body's own code field must also be 200: {"code":200,"data":"x"} delivers
                // "x", while {"code":401} reports 1. A missing code field or unreadable JSON
                // reports 2.
                int code = json.getInt("code");
                if (code == 200) {
                    callBack.onSuccess(json.getString("data"));
                } else {
                    callBack.onFailure(1);
                }
            } catch (JSONException | IOException e) {
                callBack.onFailure(2);
                e.printStackTrace();
            }
        } else if (response.code() == 302) {
            // The response is handed over unread; the receiver decides what to do with its headers
            // and body.
            callBack.onResponse(response);
        } else {
            try {
                ResponseBody body = response.body();
                // The error body is read only so it can be logged.
                String data = Objects.requireNonNull(body).string();
                Log.e(TAG, "get data error : " + data);
                callBack.onFailure(3);
            } catch (IOException e) {
                callBack.onFailure(2);
                e.printStackTrace();
            }
        }
    }
}
