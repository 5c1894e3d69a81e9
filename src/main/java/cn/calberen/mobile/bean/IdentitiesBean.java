/*
 * Read-only holder for one identity entry; Gson fills the two fields and only getters are exposed.
 */
package cn.calberen.mobile.bean;

/**
 * One identity of the signed-in user, as the identities API lists it (parsed with Gson).
 */
public class IdentitiesBean {
    private String identityId;
    private String provider;

    public String getIdentityId() {
        return identityId;
    }

    public String getProvider() {
        return provider;
    }
}
