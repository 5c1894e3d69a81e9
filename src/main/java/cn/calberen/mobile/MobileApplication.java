/*
 * Application subclass whose only launch work is setting up the sign-in configuration.
 */
package cn.calberen.mobile;

import android.app.Application;

import cn.calberen.mobile.manager.ConfigManager;

/**
 * Sets up the sign-in config at launch; on first install this adds the built-in app.
 */
public class MobileApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process after super.onCreate, so the config exists before any activity is
        // created.
        ConfigManager.getInstance().initAuthingConfig(this);
    }
}
