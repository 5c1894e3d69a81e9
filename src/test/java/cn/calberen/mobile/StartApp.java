/*
 * Launches SplashActivity under Robolectric and prints the visible texts of its window to standard
 * output, then those of any dialog still showing, walking each view tree depth-first.
 */
package cn.calberen.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.calberen.mobile.ui.SplashActivity;

/**
 * The README's start command: opens the launcher activity under Robolectric as a user would and
 * prints the first screen (the activity, and the dialog over it if one shows) with its visible texts.
 * Not one of the tests: it runs only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // setup() drives the activity through create, start and resume, so the first screen is
        // built before it is printed.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // This is the most recent dialog Robolectric saw; it is printed only if still showing, so
        // one dismissed during start-up is left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops there; empty TextViews print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
