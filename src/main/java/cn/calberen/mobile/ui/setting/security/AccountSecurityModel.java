/*
 * Thin wrapper that starts each security request on a new AuthClient and hands the result to the
 * caller's callback.
 */
package cn.calberen.mobile.ui.setting.security;

import cn.calberen.api.network.AuthCallback;
import cn.calberen.api.network.AuthClient;

public class AccountSecurityModel {

    public void getAccountSecurityInfo(AuthCallback callback) {
        new AuthClient().getSecurityLevel(callback);
    }

    public void getMFABindingList(AuthCallback callback) {
        new AuthClient().listEnrolledFactors(callback);
    }
}
