// Stand-in for the sign-in service's Android SDK: an app's public config (id, name, logo, user pool, app type) as
// the service serves it.
package cn.calberen.guard.data;

public class Config {
    private final String id;
    private final String name;
    private final String logo;
    private final String userPoolId;
    private final String userPoolName;
    private final String appType;

    public Config(String id, String name, String logo, String userPoolId, String userPoolName, String appType) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.userPoolId = userPoolId;
        this.userPoolName = userPoolName;
        this.appType = appType;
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

    public String getUserPoolId() {
        return userPoolId;
    }

    public String getUserPoolName() {
        return userPoolName;
    }

    public String getAppType() {
        return appType;
    }
}
