/*
 * Plain holder for six security-status values, with one getter and one setter each and no logic
 * between them. No constructor is declared, so the implicit no-argument one leaves
 * passwordSecurityLevel null, the four booleans false and securityScore 0 until the setters run.
 * It does not implement Parcelable, so it cannot be written to a Parcel as it stands.
 */
package cn.calberen.mobile.bean;

public class UserSecurityInfo {
    private String passwordSecurityLevel;
    private boolean mfaEnrolled;
    private boolean passwordSet;
    private boolean emailBinded;
    private boolean phoneBinded;
    private int securityScore;

    public String getPasswordSecurityLevel() {
        return passwordSecurityLevel;
    }

    public void setPasswordSecurityLevel(String passwordSecurityLevel) {
        this.passwordSecurityLevel = passwordSecurityLevel;
    }

    public boolean isMfaEnrolled() {
        return mfaEnrolled;
    }

    public void setMfaEnrolled(boolean mfaEnrolled) {
        this.mfaEnrolled = mfaEnrolled;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    public boolean isEmailBinded() {
        return emailBinded;
    }

    public void setEmailBinded(boolean emailBinded) {
        this.emailBinded = emailBinded;
    }

    public boolean isPhoneBinded() {
        return phoneBinded;
    }

    public void setPhoneBinded(boolean phoneBinded) {
        this.phoneBinded = phoneBinded;
    }

    public int getSecurityScore() {
        return securityScore;
    }

    public void setSecurityScore(int securityScore) {
        this.securityScore = securityScore;
    }
}
