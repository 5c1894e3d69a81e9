/*
 * Read-only release record that Gson fills. As a Parcelable it is written as four strings followed
 * by two flags.
 */
package cn.calberen.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The latest release as the version API returns it (parsed with Gson); passed between screens as
 * the Parcelable "version_info". versionCode is text and is parsed where it is compared.
 */
public class VersionInfo implements Parcelable {
    private String versionCode;

    private String versionName;

    private String versionDesc;

    private String downloadUrl;

    private boolean forcedToUpgrade;

    private boolean activeUpdate;

    /**
     * Lets Intent extras rebuild the object through the Parcel constructor.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    /**
     * Reads the four strings, then the two bytes, in the order they were written. Any non-zero
     * byte counts as true, so the 1 from writeToParcel becomes true.
     */
    public VersionInfo(Parcel parcel) {
        this.versionCode = parcel.readString();
        this.versionName = parcel.readString();
        this.versionDesc = parcel.readString();
        this.downloadUrl = parcel.readString();
        this.forcedToUpgrade = parcel.readByte() != 0;
        this.activeUpdate = parcel.readByte() != 0;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForcedToUpgrade() {
        return forcedToUpgrade;
    }

    public boolean isActiveUpdate() {
        return activeUpdate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.versionCode);
        parcel.writeString(this.versionName);
        parcel.writeString(this.versionDesc);
        parcel.writeString(this.downloadUrl);
        // Each flag is written as one byte, 1 for true and 0 for false. Both must stay after the
        // strings, because the constructor reads them last.
        parcel.writeByte((byte) (this.forcedToUpgrade ? 1 : 0));
        parcel.writeByte((byte) (this.activeUpdate ? 1 : 0));
    }
}
