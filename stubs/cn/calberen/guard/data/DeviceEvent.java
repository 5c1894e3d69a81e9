// Stand-in for the sign-in service's Android SDK: an event the service sends to a subscribed device when a session
// is ended (logoutType 0 password changed, 1 suspended, 2-3 suspended until suspendEndTime (epoch ms), 4-5 disabled,
// 6-7 session limit), naming the session by its access-token id (jti) and id-token id ("aud:iat").
package cn.calberen.guard.data;

public class DeviceEvent {
    private final String appId;
    private final String userId;
    private final String accessTokenId;
    private final String idTokenId;
    private final int logoutType;
    private final long suspendEndTime;

    public DeviceEvent(String appId, String userId, String accessTokenId, String idTokenId, int logoutType, long suspendEndTime) {
        this.appId = appId;
        this.userId = userId;
        this.accessTokenId = accessTokenId;
        this.idTokenId = idTokenId;
        this.logoutType = logoutType;
        this.suspendEndTime = suspendEndTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessTokenId() {
        return accessTokenId;
    }

    public String getIdTokenId() {
        return idTokenId;
    }

    public int getLogoutType() {
        return logoutType;
    }

    public long getSuspendEndTime() {
        return suspendEndTime;
    }
}
