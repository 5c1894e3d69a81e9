/*
 * Holds a decoded app QR code and lets it cross between screens as a Parcelable. The outer object
 * carries five strings and three nested Parcelables, each with its own CREATOR, Parcel constructor
 * and writeToParcel. Writing walks the fields in one fixed order, and the Parcel constructors read
 * them back in that same order. None of the classes has setters, so once Gson or unparcelling
 * fills the values they are only read.
 */
package cn.calberen.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The JSON content of a scanned app QR code (parsed with Gson): the scene ("APP_OPTIONS" to add
 * an app, "APP_LOGIN" to add it and sign in), the app and user pool, the QR code id and the
 * hosts. Passed to AddAppActivity as the Parcelable "scan_info".
 */
public class ScanResult implements Parcelable {
    private String scene;

    private String appId;

    private String qrcodeId;

    private String apiHost;

    private String appHost;

    private RelationApp relationApps;

    private User user;

    private UserPool userPool;

    /**
     * Used by readParcelable and Intent extras to rebuild the object; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then relationApps, user and
     * userPool. Each nested read uses that class's own loader so its CREATOR can be found, and a
     * nested object written as null comes back as null.
     */
    public ScanResult(Parcel parcel) {
        this.scene = parcel.readString();
        this.appId = parcel.readString();
        this.qrcodeId = parcel.readString();
        this.apiHost = parcel.readString();
        this.appHost = parcel.readString();
        this.relationApps = parcel.readParcelable(RelationApp.class.getClassLoader());
        this.user = parcel.readParcelable(User.class.getClassLoader());
        this.userPool = parcel.readParcelable(UserPool.class.getClassLoader());
    }

    public String getScene() {
        return scene;
    }

    public String getAppId() {
        return appId;
    }

    public String getQrcodeId() {
        return qrcodeId;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getAppHost() {
        return appHost;
    }

    public RelationApp getRelationApps() {
        return relationApps;
    }

    public User getUser() {
        return user;
    }

    public UserPool getUserPool() {
        return userPool;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each nested object's class name before its data and copes with null.
     * Passing the flags on gives nested types the same write context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.scene);
        parcel.writeString(this.appId);
        parcel.writeString(this.qrcodeId);
        parcel.writeString(this.apiHost);
        parcel.writeString(this.appHost);
        parcel.writeParcelable(this.relationApps, i);
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.userPool, i);
    }

    /**
     * The app the code offers to add.
     */
    public static class RelationApp implements Parcelable {
        private String id;

        private String name;

        private String logo;

        /**
         * The outer Parcel constructor needs this when it reads the app with readParcelable.
         */
        public static final Creator<RelationApp> CREATOR = new Creator<RelationApp>() {
            @Override
            public RelationApp createFromParcel(Parcel in) {
                return new RelationApp(in);
            }

            @Override
            public RelationApp[] newArray(int size) {
                return new RelationApp[size];
            }
        };

        /**
         * The field order id, name, logo mirrors writeToParcel below.
         */
        public RelationApp(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.logo = parcel.readString();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.logo);
        }
    }

    /**
     * The user the code signs in ("APP_LOGIN").
     */
    public static class User implements Parcelable {
        private String id;

        private String displayName;

        private String photo;

        /**
         * The outer class's readParcelable finds this through User's class loader.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        /**
         * Reads id, displayName and photo in the order writeToParcel writes them; changing that
         * order silently mixes up the strings.
         */
        public User(Parcel parcel) {
            this.id = parcel.readString();
            this.displayName = parcel.readString();
            this.photo = parcel.readString();
        }

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPhoto() {
            return photo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.displayName);
            parcel.writeString(this.photo);
        }
    }

    /**
     * The user pool the app belongs to.
     */
    public static class UserPool implements Parcelable {
        private String id;

        private String name;

        /**
         * CREATOR for the nested pool object that the outer Parcel constructor reads.
         */
        public static final Creator<UserPool> CREATOR = new Creator<UserPool>() {
            @Override
            public UserPool createFromParcel(Parcel in) {
                return new UserPool(in);
            }

            @Override
            public UserPool[] newArray(int size) {
                return new UserPool[size];
            }
        };

        /**
         * Two strings, id then name, matching writeToParcel.
         */
        public UserPool(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes only id and name; a new field needs a matching read at the same position in
            // the Parcel constructor.
            parcel.writeString(this.id);
            parcel.writeString(this.name);
        }
    }
}
