/*
 * Read-only holder for an MFA factor's contact details, with Parcelable support for passing it
 * between components.
 */
package cn.calberen.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The profile of an enrolled MFA factor: the phone (with country code) or e-mail it sends codes
 * to. Parsed with Gson and carried in a Parcel inside EnrolledFactor.
 */
public class MFAProfile implements Parcelable {
    private String phoneCountryCode;

    private String phoneNumber;

    private String email;

    /**
     * Android finds this field by name when unparcelling; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<MFAProfile> CREATOR = new Creator<MFAProfile>() {
        @Override
        public MFAProfile createFromParcel(Parcel in) {
            return new MFAProfile(in);
        }

        @Override
        public MFAProfile[] newArray(int size) {
            return new MFAProfile[size];
        }
    };

    /**
     * Reads the three strings in the same order writeToParcel writes them; reordering either side
     * silently swaps the fields.
     */
    public MFAProfile(Parcel parcel) {
        this.phoneCountryCode = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.email = parcel.readString();
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.phoneCountryCode);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.email);
    }
}
