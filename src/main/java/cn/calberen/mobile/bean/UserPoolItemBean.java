/*
 * Carries a flat set of user-pool settings, each a String, boolean or int, and moves them between
 * Android components as a Parcel. The Parcel constructor and writeToParcel form one contract:
 * writeToParcel emits every field in a fixed order and the constructor reads them back in exactly
 * that order. CREATOR is the entry point the platform uses to rebuild instances. The getters and
 * setters only read or replace single fields, with no checks or conversion.
 */
package cn.calberen.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *用户池基本信息
 */
public class UserPoolItemBean implements Parcelable {

    /**
     * Fields are declared in the same sequence in which they are written to and read from the
     * Parcel, so the two methods can be checked against this list line by line. A new field should
     * be added at the same position in the constructor and in writeToParcel.
     */
    private String id;
    private String createdAt;
    private String updatedAt;
    /**
     * Because this field already starts with is, its accessors are isRoot() and setRoot() rather
     * than isIsRoot(). The same pattern holds for isDeleted and isCollaboration.
     */
    private boolean isRoot;
    private String userId;
    private String logo;
    private String titleResId;
    private String name;
    private String secret;
    private boolean appSsoEnabled;
    private String allowedOrigins;
    private boolean emailVerifiedDefault;
    private boolean sendWelcomeEmail;
    private boolean registerDisabled;
    private boolean loginRequireEmailVerified;
    private String description;
    private String jwtSecret;
    /**
     * Int fields default to 0 when never set, and the class applies no unit or range to them. So a
     * 0 read back may mean either an explicit 0 or a value that was never assigned.
     */
    private int tokenExpiresAfter;
    private boolean isDeleted;
    private String loginFailStrategy;
    private int passwordStrength;
    private int packageType;
    private int defaultNamespaceId;
    private int systemNamespaceId;
    private int verifyCodeLength;
    private int verifyCodeMaxAttempts;
    private String userPoolType;
    private String sceneCode;
    private String packageMode;
    private boolean enableDeviceMutualExclusion;
    private boolean casExpireBaseBrowser;
    private int casExpire;
    private boolean enablePasswordDetection;
    private String ownerId;
    private boolean isCollaboration;

    /**
     * Rebuilds an instance from a Parcel positioned at data produced by writeToParcel. Each read
     * consumes the next value, so reading one field out of order shifts every later field onto the
     * wrong bytes and corrupts the rest of the object. This is the only declared constructor, so
     * Java supplies no no-argument one and new UserPoolItemBean() does not compile.
     */
    public UserPoolItemBean(Parcel in) {
        // readString gives back null wherever the writer stored a null, so string fields left
        // unset on the sending side stay null here.
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Booleans travel as a single byte, and any non-zero byte reads as true. For example, true
        // is written as 1 and reads back as true, while false is written as 0 and reads back as
        // false.
        isRoot = in.readByte() != 0;
        userId = in.readString();
        logo = in.readString();
        titleResId = in.readString();
        name = in.readString();
        secret = in.readString();
        appSsoEnabled = in.readByte() != 0;
        allowedOrigins = in.readString();
        emailVerifiedDefault = in.readByte() != 0;
        sendWelcomeEmail = in.readByte() != 0;
        registerDisabled = in.readByte() != 0;
        loginRequireEmailVerified = in.readByte() != 0;
        description = in.readString();
        jwtSecret = in.readString();
        // This is the first int in the stream. It sits between the jwtSecret string and the
        // isDeleted byte, exactly where writeToParcel puts it.
        tokenExpiresAfter = in.readInt();
        isDeleted = in.readByte() != 0;
        loginFailStrategy = in.readString();
        passwordStrength = in.readInt();
        packageType = in.readInt();
        defaultNamespaceId = in.readInt();
        systemNamespaceId = in.readInt();
        verifyCodeLength = in.readInt();
        verifyCodeMaxAttempts = in.readInt();
        userPoolType = in.readString();
        sceneCode = in.readString();
        packageMode = in.readString();
        enableDeviceMutualExclusion = in.readByte() != 0;
        casExpireBaseBrowser = in.readByte() != 0;
        // casExpire is read between two byte flags, so moving it on only one side would swap its
        // bytes with those of the neighbouring flags.
        casExpire = in.readInt();
        enablePasswordDetection = in.readByte() != 0;
        ownerId = in.readString();
        // This is the last read and matches the last write in writeToParcel. Fields appended later
        // must be appended in both places.
        isCollaboration = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static field by the exact name CREATOR to unparcel the
     * class. Renaming it, or making it non-static, stops instances from being read back.
     */
    public static final Creator<UserPoolItemBean> CREATOR = new Creator<UserPoolItemBean>() {
        @Override
        public UserPoolItemBean createFromParcel(Parcel in) {
            return new UserPoolItemBean(in);
        }

        @Override
        public UserPoolItemBean[] newArray(int size) {
            // Only allocates a typed array of the requested length; every slot starts as null.
            return new UserPoolItemBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Assigns the isRoot field from a parameter with a different name, so no this qualifier is
     * needed; setDeleted and setCollaboration work the same way.
     */
    public void setRoot(boolean root) {
        isRoot = root;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(String titleResId) {
        this.titleResId = titleResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean isAppSsoEnabled() {
        return appSsoEnabled;
    }

    public void setAppSsoEnabled(boolean appSsoEnabled) {
        this.appSsoEnabled = appSsoEnabled;
    }

    public String getAllowedOrigins() {
        return allowedOrigins;
    }

    public void setAllowedOrigins(String allowedOrigins) {
        this.allowedOrigins = allowedOrigins;
    }

    public boolean isEmailVerifiedDefault() {
        return emailVerifiedDefault;
    }

    public void setEmailVerifiedDefault(boolean emailVerifiedDefault) {
        this.emailVerifiedDefault = emailVerifiedDefault;
    }

    public boolean isSendWelcomeEmail() {
        return sendWelcomeEmail;
    }

    public void setSendWelcomeEmail(boolean sendWelcomeEmail) {
        this.sendWelcomeEmail = sendWelcomeEmail;
    }

    public boolean isRegisterDisabled() {
        return registerDisabled;
    }

    public void setRegisterDisabled(boolean registerDisabled) {
        this.registerDisabled = registerDisabled;
    }

    public boolean isLoginRequireEmailVerified() {
        return loginRequireEmailVerified;
    }

    public void setLoginRequireEmailVerified(boolean loginRequireEmailVerified) {
        this.loginRequireEmailVerified = loginRequireEmailVerified;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJwtSecret() {
        return jwtSecret;
    }

    public void setJwtSecret(String jwtSecret) {
        this.jwtSecret = jwtSecret;
    }

    public int getTokenExpiresAfter() {
        return tokenExpiresAfter;
    }

    /**
     * Stores the value as given, including negative numbers or 0, since nothing here validates it.
     */
    public void setTokenExpiresAfter(int tokenExpiresAfter) {
        this.tokenExpiresAfter = tokenExpiresAfter;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getLoginFailStrategy() {
        return loginFailStrategy;
    }

    public void setLoginFailStrategy(String loginFailStrategy) {
        this.loginFailStrategy = loginFailStrategy;
    }

    public int getPasswordStrength() {
        return passwordStrength;
    }

    public void setPasswordStrength(int passwordStrength) {
        this.passwordStrength = passwordStrength;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getDefaultNamespaceId() {
        return defaultNamespaceId;
    }

    public void setDefaultNamespaceId(int defaultNamespaceId) {
        this.defaultNamespaceId = defaultNamespaceId;
    }

    public int getSystemNamespaceId() {
        return systemNamespaceId;
    }

    public void setSystemNamespaceId(int systemNamespaceId) {
        this.systemNamespaceId = systemNamespaceId;
    }

    public int getVerifyCodeLength() {
        return verifyCodeLength;
    }

    public void setVerifyCodeLength(int verifyCodeLength) {
        this.verifyCodeLength = verifyCodeLength;
    }

    public String getUserPoolType() {
        return userPoolType;
    }

    public void setUserPoolType(String userPoolType) {
        this.userPoolType = userPoolType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getVerifyCodeMaxAttempts() {
        return verifyCodeMaxAttempts;
    }

    public void setVerifyCodeMaxAttempts(int verifyCodeMaxAttempts) {
        this.verifyCodeMaxAttempts = verifyCodeMaxAttempts;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public boolean isEnableDeviceMutualExclusion() {
        return enableDeviceMutualExclusion;
    }

    public void setEnableDeviceMutualExclusion(boolean enableDeviceMutualExclusion) {
        this.enableDeviceMutualExclusion = enableDeviceMutualExclusion;
    }

    public boolean isCasExpireBaseBrowser() {
        return casExpireBaseBrowser;
    }

    public void setCasExpireBaseBrowser(boolean casExpireBaseBrowser) {
        this.casExpireBaseBrowser = casExpireBaseBrowser;
    }

    public int getCasExpire() {
        return casExpire;
    }

    public void setCasExpire(int casExpire) {
        this.casExpire = casExpire;
    }

    public boolean isEnablePasswordDetection() {
        return enablePasswordDetection;
    }

    public void setEnablePasswordDetection(boolean enablePasswordDetection) {
        this.enablePasswordDetection = enablePasswordDetection;
    }

    public boolean isCollaboration() {
        return isCollaboration;
    }

    public void setCollaboration(boolean collaboration) {
        isCollaboration = collaboration;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the special content this bitmask marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // A boolean is written as byte 1 or 0, which the constructor turns back into a boolean by
        // testing for != 0.
        dest.writeByte((byte) (isRoot ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(logo);
        dest.writeString(titleResId);
        dest.writeString(name);
        dest.writeString(secret);
        dest.writeByte((byte) (appSsoEnabled ? 1 : 0));
        dest.writeString(allowedOrigins);
        dest.writeByte((byte) (emailVerifiedDefault ? 1 : 0));
        dest.writeByte((byte) (sendWelcomeEmail ? 1 : 0));
        dest.writeByte((byte) (registerDisabled ? 1 : 0));
        dest.writeByte((byte) (loginRequireEmailVerified ? 1 : 0));
        dest.writeString(description);
        dest.writeString(jwtSecret);
        // Ints are written with writeInt as full 32-bit values, so nothing is narrowed or lost in
        // transit.
        dest.writeInt(tokenExpiresAfter);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeString(loginFailStrategy);
        dest.writeInt(passwordStrength);
        dest.writeInt(packageType);
        dest.writeInt(defaultNamespaceId);
        dest.writeInt(systemNamespaceId);
        dest.writeInt(verifyCodeLength);
        dest.writeInt(verifyCodeMaxAttempts);
        dest.writeString(userPoolType);
        dest.writeString(sceneCode);
        dest.writeString(packageMode);
        dest.writeByte((byte) (enableDeviceMutualExclusion ? 1 : 0));
        dest.writeByte((byte) (casExpireBaseBrowser ? 1 : 0));
        dest.writeInt(casExpire);
        dest.writeByte((byte) (enablePasswordDetection ? 1 : 0));
        dest.writeString(ownerId);
        // This final byte must stay last, in step with the last read in the constructor.
        dest.writeByte((byte) (isCollaboration ? 1 : 0));
    }
}
