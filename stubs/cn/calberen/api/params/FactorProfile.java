// Stand-in for the sign-in service's API SDK: the profile sent with an MFA enrollment request (empty for OTP, the
// only kind the app starts through this SDK).
package cn.calberen.api.params;

public class FactorProfile {
}
