/*
 * Holds final, typed references to the views of the MFA binding screen so callers can reach them
 * without looking them up. There are four groups: phone verify code, email verify code, OTP code
 * and face code. Each group has a LinearLayout and a TextView, and the first three also have a
 * plain View. An included action bar binding completes the set. A concrete subclass finds the
 * views and passes them to the constructor once; nothing here holds data variables or observes
 * fields.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMfaBindingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emailVerifyCodeLayout;
    @NonNull
    public final View emailVerifyCodeLayoutDeliver;
    @NonNull
    public final TextView emailVerifyCodeText;
    @NonNull
    public final LinearLayout faceCodeLayout;
    @NonNull
    public final TextView faceCodeText;
    @NonNull
    public final LayoutActionbarBinding mfaBindingActionbar;
    @NonNull
    public final LinearLayout otpCodeLayout;
    @NonNull
    public final View otpCodeLayoutDeliver;
    @NonNull
    public final TextView otpCodeText;
    @NonNull
    public final LinearLayout phoneVerifyCodeLayout;
    @NonNull
    public final View phoneVerifyCodeLayoutDeliver;
    @NonNull
    public final TextView phoneVerifyCodeText;

    /**
     * The view arguments arrive in alphabetical field order, not layout order. The caller must put
     * each view in the matching position, because every parameter after the first three is a
     * different widget of a similar type.
     */
    public ActivityMfaBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emailVerifyCodeLayout, View emailVerifyCodeLayoutDeliver,
        TextView emailVerifyCodeText, LinearLayout faceCodeLayout, TextView faceCodeText,
        LayoutActionbarBinding mfaBindingActionbar, LinearLayout otpCodeLayout,
        View otpCodeLayoutDeliver, TextView otpCodeText, LinearLayout phoneVerifyCodeLayout,
        View phoneVerifyCodeLayoutDeliver, TextView phoneVerifyCodeText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailVerifyCodeLayout = emailVerifyCodeLayout;
        this.emailVerifyCodeLayoutDeliver = emailVerifyCodeLayoutDeliver;
        this.emailVerifyCodeText = emailVerifyCodeText;
        this.faceCodeLayout = faceCodeLayout;
        this.faceCodeText = faceCodeText;
        this.mfaBindingActionbar = mfaBindingActionbar;
        this.otpCodeLayout = otpCodeLayout;
        this.otpCodeLayoutDeliver = otpCodeLayoutDeliver;
        this.otpCodeText = otpCodeText;
        this.phoneVerifyCodeLayout = phoneVerifyCodeLayout;
        this.phoneVerifyCodeLayoutDeliver = phoneVerifyCodeLayoutDeliver;
        this.phoneVerifyCodeText = phoneVerifyCodeText;
    }

}
