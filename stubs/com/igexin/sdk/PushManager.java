// Stand-in for the push SDK's entry point (com.igexin.sdk.PushManager): initialize makes this install's client id once
// and keeps it in preferences; getClientid reads it back. deliverMessage is how a test or a run hands a pushed message to
// the GTIntentService subclass declared in the manifest, as the push channel would; it runs on a background thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "push_stand_in";
    private static final String KEY_CID = "client_id";
    private static final PushManager INSTANCE = new PushManager();
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CID, null) == null) {
            prefs.edit().putString(KEY_CID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CID, null);
    }

    public static Thread deliverMessage(Context context, byte[] payload, String taskId, String messageId) throws Exception {
        GTIntentService target = INSTANCE.findService(context);
        Context app = context.getApplicationContext();
        GTTransmitMessage message = new GTTransmitMessage(payload, taskId, messageId);
        Thread thread = new Thread(() -> target.onReceiveMessageData(app, message));
        thread.start();
        return thread;
    }

    private synchronized GTIntentService findService(Context context) throws Exception {
        if (service == null) {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Class<?> clazz = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(clazz)) {
                    service = (GTIntentService) clazz.getDeclaredConstructor().newInstance();
                    break;
                }
            }
            if (service == null) {
                throw new IllegalStateException("no GTIntentService declared in the manifest");
            }
        }
        return service;
    }
}
