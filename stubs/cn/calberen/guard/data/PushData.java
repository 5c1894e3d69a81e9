// Stand-in for the sign-in service's Android SDK: the fields of a push-login message (message id, API host, app id,
// request "random", user id).
package cn.calberen.guard.data;

public class PushData {
    private final String mid;
    private final String apiHost;
    private final String appId;
    private final String random;
    private final String userId;

    public PushData(String mid, String apiHost, String appId, String random, String userId) {
        this.mid = mid;
        this.apiHost = apiHost;
        this.appId = appId;
        this.random = random;
        this.userId = userId;
    }

    public String getMid() {
        return mid;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getAppId() {
        return appId;
    }

    public String getRandom() {
        return random;
    }

    public String getUserId() {
        return userId;
    }
}
