// Stand-in for the sign-in service's Android SDK: the status values of a device in a user's device list.
package cn.calberen.guard.data;

public enum DeviceStatus {
    activated,
    deactivated
}
