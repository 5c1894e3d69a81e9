// Stand-in for the sign-in service's Android SDK: the profile-completion step after sign-in. The stand-in's apps ask
// for no extra profile fields, so nothing is ever missing and there is nothing to complete.
package cn.calberen.guard.flow;

import android.app.Activity;

import cn.calberen.guard.data.Config;
import cn.calberen.guard.data.ExtendedField;
import cn.calberen.guard.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FlowHelper {

    public static List<ExtendedField> missingFields(Config config, UserInfo user) {
        return new ArrayList<>();
    }

    public static void handleUserInfoComplete(Activity activity, List<ExtendedField> fields) {
    }
}
