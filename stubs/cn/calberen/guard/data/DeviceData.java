// Stand-in for the sign-in service's Android SDK: one entry of a user's device list (the device, whether the user
// is signed in there, last login time as UTC ISO-8601 text, last IP).
package cn.calberen.guard.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceData implements Parcelable {
    private final boolean online;
    private final DeviceDetail device;
    private final String lastLoginTime;
    private final String lastIp;

    public static final Creator<DeviceData> CREATOR = new Creator<DeviceData>() {
        @Override
        public DeviceData createFromParcel(Parcel in) {
            return new DeviceData(in.readInt() == 1, in.readParcelable(DeviceDetail.class.getClassLoader()),
                    in.readString(), in.readString());
        }

        @Override
        public DeviceData[] newArray(int size) {
            return new DeviceData[size];
        }
    };

    public DeviceData(boolean online, DeviceDetail device, String lastLoginTime, String lastIp) {
        this.online = online;
        this.device = device;
        this.lastLoginTime = lastLoginTime;
        this.lastIp = lastIp;
    }

    public boolean isOnline() {
        return online;
    }

    public DeviceDetail getDevice() {
        return device;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLastIp() {
        return lastIp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(online ? 1 : 0);
        dest.writeParcelable(device, flags);
        dest.writeString(lastLoginTime);
        dest.writeString(lastIp);
    }
}
