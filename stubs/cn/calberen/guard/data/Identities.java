// Stand-in for the sign-in service's Android SDK: one social identity linked to a user, with the profile the
// identity provider gave.
package cn.calberen.guard.data;

public class Identities {
    private String id;
    private String provider;
    private UserInfoInIdp userInfoInIdp;

    public static class UserInfoInIdp {
        private String phone;
        private String email;
        private String username;
        private String nickname;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public UserInfoInIdp getUserInfoInIdp() {
        return userInfoInIdp;
    }
}
