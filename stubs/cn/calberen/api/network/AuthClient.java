// Stand-in for the sign-in service's API SDK: its REST client for the signed-in user's security settings (security
// level, MFA factors, identities), answered by the in-process StandInService with the tokens saved in the api
// Authing. Callbacks arrive on a background thread.
package cn.calberen.api.network;

import cn.calberen.api.Authing;
import cn.calberen.api.data.AuthResponse;
import cn.calberen.api.params.FactorProfile;
import cn.calberen.api.params.type.FactorType;
import cn.calberen.guard.internal.StandInService;

import java.util.function.Function;

public class AuthClient {

    private static void send(Function<String, StandInService.Result> call, AuthCallback<AuthResponse> callback) {
        String token = Authing.token();
        StandInService.post(() -> {
            StandInService.Result result = call.apply(token);
            callback.call(new AuthResponse(result.code, result.message, result.data));
        });
    }

    public void getSecurityLevel(AuthCallback<AuthResponse> callback) {
        send(StandInService::securityLevel, callback);
    }

    /** data: {"data": [enrolled factors]}. */
    public void listEnrolledFactors(AuthCallback<AuthResponse> callback) {
        send(StandInService::listFactors, callback);
    }

    public void resetFactor(String factorId, AuthCallback<AuthResponse> callback) {
        send(token -> StandInService.removeFactor(token, null, factorId), callback);
    }

    /** data: {"data": [identities]}. */
    public void getIdentities(AuthCallback<AuthResponse> callback) {
        send(StandInService::identities, callback);
    }

    public void sendEnrollFactorRequest(FactorType type, FactorProfile profile, AuthCallback<AuthResponse> callback) {
        send(token -> StandInService.sendEnrollFactorRequest(token, type.name(), null, null), callback);
    }

    public void enrollFactor(FactorType type, String enrollmentToken, String code, AuthCallback<AuthResponse> callback) {
        send(token -> StandInService.enrollFactor(token, enrollmentToken, code), callback);
    }
}
