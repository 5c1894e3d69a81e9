// Stand-in for the sign-in service's Android SDK: a user-profile field an app asks to complete after sign-in.
// The stand-in's apps ask for none, so the app only ever sees empty lists of these.
package cn.calberen.guard.data;

public class ExtendedField {
}
