// Stand-in for the sign-in service's API SDK: the MFA factor types the app enrolls.
package cn.calberen.api.params.type;

public enum FactorType {
    SMS,
    OTP
}
