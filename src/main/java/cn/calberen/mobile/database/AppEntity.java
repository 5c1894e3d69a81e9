/*
 * Room entity for the app table that is also Parcelable. Both paths use the same nine fields: Room
 * maps each one to a column. The Parcel form writes the int key first and then the eight strings
 * in declaration order, and the Parcel constructor reads them back in that same order.
 */
package cn.calberen.mobile.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app the user has added, a row of the `app` table. Parcelable so it travels as "app_info".
 */
@Entity(tableName = "app")
public class AppEntity implements Parcelable {
    /**
     * The key is 0 on a new entity. It travels through the Parcel, so a received copy can still be
     * updated or deleted by id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String appId;
    private String appUrl;
    private String appName;
    private String appLogo;
    private String userPoolId;
    private String userPoolName;
    private String scheme;
    private String host;

    public AppEntity() {
    }

    /**
     * Outside code gets instances through CREATOR. The read order must mirror writeToParcel
     * exactly, or values land in the wrong fields.
     */
    protected AppEntity(Parcel in) {
        id = in.readInt();
        appId = in.readString();
        appUrl = in.readString();
        appName = in.readString();
        appLogo = in.readString();
        userPoolId = in.readString();
        userPoolName = in.readString();
        scheme = in.readString();
        host = in.readString();
    }

    /**
     * Rebuilds the entity from a Parcel, for example when an Intent extra is read; newArray
     * returns an array of nulls.
     */
    public static final Creator<AppEntity> CREATOR = new Creator<AppEntity>() {
        @Override
        public AppEntity createFromParcel(Parcel in) {
            return new AppEntity(in);
        }

        @Override
        public AppEntity[] newArray(int size) {
            return new AppEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int key goes first, since the constructor calls readInt before reading any string.
        dest.writeInt(id);
        dest.writeString(appId);
        dest.writeString(appUrl);
        dest.writeString(appName);
        dest.writeString(appLogo);
        dest.writeString(userPoolId);
        dest.writeString(userPoolName);
        dest.writeString(scheme);
        dest.writeString(host);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getUserPoolId() {
        return userPoolId;
    }

    public void setUserPoolId(String userPoolId) {
        this.userPoolId = userPoolId;
    }

    public String getUserPoolName() {
        return userPoolName;
    }

    public void setUserPoolName(String userPoolName) {
        this.userPoolName = userPoolName;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
