// Stand-in for the sign-in service's Android SDK: a device as the service lists it (id, name, type such as
// "Mobile", model, OS, status).
package cn.calberen.guard.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceDetail implements Parcelable {
    private final String deviceId;
    private final String name;
    private final String type;
    private final String mod;
    private final String os;
    private final String status;

    public static final Creator<DeviceDetail> CREATOR = new Creator<DeviceDetail>() {
        @Override
        public DeviceDetail createFromParcel(Parcel in) {
            return new DeviceDetail(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public DeviceDetail[] newArray(int size) {
            return new DeviceDetail[size];
        }
    };

    public DeviceDetail(String deviceId, String name, String type, String mod, String os, String status) {
        this.deviceId = deviceId;
        this.name = name;
        this.type = type;
        this.mod = mod;
        this.os = os;
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getMod() {
        return mod;
    }

    public String getOs() {
        return os;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(mod);
        dest.writeString(os);
        dest.writeString(status);
    }
}
