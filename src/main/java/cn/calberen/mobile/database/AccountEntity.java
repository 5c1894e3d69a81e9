/*
 * Room entity for the account table: an int key that Room assigns, plus seven nullable strings for
 * the user, the owning app and its tokens. AccountDao_Impl reads and writes it.
 */
package cn.calberen.mobile.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One signed-in account of an app, a row of the `account` table. Signing out clears the tokens
 * and keeps the row.
 */
@Entity(tableName = "account")
public class AccountEntity {
    /**
     * A new entity keeps id 0 until it is inserted; the insert maps 0 to NULL so SQLite assigns
     * the key. The field is public so the DAO can read and set it directly.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String userId;
    private String userName;
    private String userAvatar;
    /**
     * Ties the row to an app; deleteAccountByAppId removes rows by this value.
     */
    private String appId;
    private String idToken;
    private String accessToken;
    private String refreshToken;

    /**
     * No-argument constructor used when rows are read; each field is then set one by one.
     */
    public AccountEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
