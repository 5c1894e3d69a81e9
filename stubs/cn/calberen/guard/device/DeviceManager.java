// Stand-in for the sign-in service's Android SDK: this device's registration, its device-event subscriptions and the
// signed-in user's device list, backed by the in-process StandInService. Callbacks arrive on a background thread.
package cn.calberen.guard.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.guard.internal.StandInService;

import java.util.List;
import java.util.UUID;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** This device's id: Settings.Secure.ANDROID_ID, else an id made once and kept in preferences "guard_device". */
    public static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences("guard_device", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    /** Registers this device with the service, for the signed-in user when there is one. */
    public void createDevice(Context context, AuthCallback<DeviceDetail> callback) {
        DeviceDetail device = new DeviceDetail(deviceId(context), Build.MODEL, "Mobile", Build.MODEL, "Android", "activated");
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = StandInService.createDevice(token, device);
            if (callback != null) {
                callback.call(result.code, result.message, (DeviceDetail) result.data);
            }
        });
    }

    /** Subscribes to device events for the current user's session: onOpen, or onError when it is not signed in. */
    public void subDeviceEvent(IDeviceReceiver receiver) {
        String token = Authing.token();
        StandInService.post(() -> {
            if (StandInService.subscribe(token, receiver)) {
                receiver.onOpen();
            } else {
                receiver.onError("token is invalid");
            }
        });
    }

    public void closeDeviceEvent(String token) {
        if (token != null) {
            StandInService.unsubscribe(token);
        }
    }

    public void closeAllDeviceEvent() {
        StandInService.unsubscribe(null);
    }

    /** The signed-in user's devices: status filters when not null, keyword matches names when not empty; platform is
     * the asking client's platform and does not filter. */
    @SuppressWarnings("unchecked")
    public void deviceList(int page, int limit, String status, String platform, String keyword, AuthCallback<List<DeviceData>> callback) {
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = StandInService.deviceList(token, page, limit, status, keyword);
            callback.call(result.code, result.message, (List<DeviceData>) result.data);
        });
    }

    /** Takes a device off the user's list and ends the user's sessions there. */
    public void removeDevice(String deviceId, AuthCallback<Object> callback) {
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = StandInService.logoutDevice(token, deviceId, true);
            callback.call(result.code, result.message, result.data);
        });
    }

    /** Ends the user's sessions on a device. */
    public void logoutByDeviceId(String deviceId, AuthCallback<Object> callback) {
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = StandInService.logoutDevice(token, deviceId, false);
            callback.call(result.code, result.message, result.data);
        });
    }
}
