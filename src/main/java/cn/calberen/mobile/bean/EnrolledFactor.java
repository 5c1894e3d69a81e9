/*
 * Holds an id string, a type string and a nested MFAProfile, and lets them move between Android
 * components as a Parcel. writeToParcel writes factorId, then factorType, then profile, and the
 * Parcel constructor reads them back in that same order. Because each read takes the next value in
 * the stream, the two methods must change together.
 */
package cn.calberen.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EnrolledFactor implements Parcelable {
    private String factorId;

    private String factorType;

    private MFAProfile profile;

    public static final Creator<EnrolledFactor> CREATOR = new Creator<EnrolledFactor>() {
        @Override
        public EnrolledFactor createFromParcel(Parcel in) {
            return new EnrolledFactor(in);
        }

        @Override
        public EnrolledFactor[] newArray(int size) {
            return new EnrolledFactor[size];
        }
    };

    public String getFactorId() {
        return factorId;
    }

    public void setFactorId(String factorId) {
        this.factorId = factorId;
    }

    public String getFactorType() {
        return factorType;
    }

    public void setFactorType(String factorType) {
        this.factorType = factorType;
    }

    public MFAProfile getProfile() {
        return profile;
    }

    public void setProfile(MFAProfile profile) {
        this.profile = profile;
    }

    public EnrolledFactor(Parcel parcel) {
        this.factorId = parcel.readString();
        this.factorType = parcel.readString();
        // The profile is rebuilt with MFAProfile's class loader so the nested class can be found.
        // A null profile written by writeParcelable comes back as null.
        this.profile = parcel.readParcelable(MFAProfile.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.factorId);
        parcel.writeString(this.factorType);
        // The flags argument is passed on to the nested profile so it writes itself under the same
        // conditions as this object.
        parcel.writeParcelable(this.profile, i);
    }
}
