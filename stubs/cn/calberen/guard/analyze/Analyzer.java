// Stand-in for the sign-in service's Android SDK: its usage reporter (which SDK widgets an app uses); the stand-in
// only logs the reports.
package cn.calberen.guard.analyze;

import android.util.Log;

public class Analyzer {
    public static void report(String name) {
        Log.d("Analyzer", name);
    }
}
