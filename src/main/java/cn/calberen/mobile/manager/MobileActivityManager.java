/*
 * Holds a weak reference to the current activity in a singleton, so the reference does not keep
 * the activity alive. One lock guards reads and writes of the reference.
 */
package cn.calberen.mobile.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 保存当前 Activity 的弱引用
 */
public class MobileActivityManager {
    /**
     * Both getCurrentActivity and setCurrentActivity hold this lock, so a read never sees a
     * half-replaced reference.
     */
    public final Object activityUpdateLock = new Object();

    public WeakReference<Activity> sCurrentActivityWeakRef;

    public static final class ActivityInstanceHolder {
        public static final MobileActivityManager mInstance = new MobileActivityManager();
    }

    private MobileActivityManager() {

    }

    public static MobileActivityManager getInstance() {
        return ActivityInstanceHolder.mInstance;
    }

    /**
     * Returns null if nothing was set or the activity has been collected.
     */
    public Activity getCurrentActivity() {
        synchronized (activityUpdateLock) {
            Activity activity = null;
            if (sCurrentActivityWeakRef != null) {
                activity = sCurrentActivityWeakRef.get();
            }
            return activity;
        }
    }

    public void setCurrentActivity(final Activity currentActivity) {
        synchronized (activityUpdateLock) {
            // Passing null stores a reference that always yields null.
            sCurrentActivityWeakRef = new WeakReference<>(currentActivity);
        }
    }
}
