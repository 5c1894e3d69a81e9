// Stand-in for the sign-in service's Android SDK: a device-event subscription's listener.
package cn.calberen.guard.device;

import cn.calberen.guard.data.DeviceEvent;

public interface IDeviceReceiver {
    void onOpen();

    void onReceiverEvent(DeviceEvent event);

    void onError(String message);
}
