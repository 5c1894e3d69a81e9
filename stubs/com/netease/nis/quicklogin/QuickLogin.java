// Stand-in for the carrier one-click login SDK's entry point (com.netease.nis.quicklogin.QuickLogin). checkNetWork
// reports the active network from Android's ConnectivityManager: 1 mobile data, 2 Wi-Fi, 3 another connected
// network, 4 no connected network. The app uses the normal sign-in form for 4 (and 5, which the stand-in never gives).
package com.netease.nis.quicklogin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public int checkNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 4;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
    }
}
