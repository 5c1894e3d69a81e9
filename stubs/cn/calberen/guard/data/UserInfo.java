// Stand-in for the sign-in service's Android SDK: the signed-in user (profile fields and tokens) as the SDK holds it.
package cn.calberen.guard.data;

import java.util.List;

public class UserInfo {
    private String id;
    private String photo;
    private String phone_number;
    private String email;
    private String username;
    private String name;
    private String nickname;
    private String company;
    private String streetAddress;
    private String gender;
    private String birthdate;
    private String createdAt;
    private String idToken;
    private String accessToken;
    private String refreshToken;
    private List<Identities> identities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phoneNumber) {
        this.phone_number = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCompany() {
        return company;
    }

    public String getStreetAddress() {
        return streetAddress;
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

    public List<Identities> getIdentities() {
        return identities;
    }

    public void setIdentities(List<Identities> identities) {
        this.identities = identities;
    }

    /** "M", "F" or "U" (unknown), as the service keeps it. */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /** When the account was registered, UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
