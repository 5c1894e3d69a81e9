/*
 * Common superclass of the screens. It hides the support action bar on creation and reports itself
 * to the activity manager each time it resumes. It also lets subclasses set the status bar colour.
 */
package cn.calberen.mobile.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.calberen.mobile.manager.MobileActivityManager;

/**
 * Base of the app's screens. It records the resumed activity, which DeviceReceiver shows its
 * dialog on, and sets the status bar colour from a colour resource.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen draws its own bar. The theme's bar is made here, before a layout's own
        // action_bar view could be taken for it, and kept hidden (MainActivity's navigation still
        // needs it to exist).
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the manager always holds the most recently resumed screen,
        // including after returning from another one.
        MobileActivityManager.getInstance().setCurrentActivity(this);
    }

    /**
     * colorRes is a colour resource id that ContextCompat resolves, not a packed ARGB value.
     */
    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
