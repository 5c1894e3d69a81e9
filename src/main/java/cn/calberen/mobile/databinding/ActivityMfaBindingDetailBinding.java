/*
 * Holds final, typed references to the views of the MFA binding detail screen: an included action
 * bar binding, an info container, a phone row, an email row, an OTP row, a face row and a remove
 * button. The phone and email rows also have TextViews. The constructor takes the views in
 * alphabetical field order. It passes the binding component, root and local field count on to
 * ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMfaBindingDetailBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding mfaBindingDetailActionbar;
    @NonNull
    public final LinearLayout mfaBindingEmailLayout;
    @NonNull
    public final TextView mfaBindingEmailText;
    @NonNull
    public final LinearLayout mfaBindingFaceLayout;
    @NonNull
    public final LinearLayout mfaBindingInfoLayout;
    @NonNull
    public final LinearLayout mfaBindingOtpLayout;
    @NonNull
    public final LinearLayout mfaBindingPhoneLayout;
    @NonNull
    public final TextView mfaBindingPhoneText;
    /**
     * This is the only button among the screen's fields.
     */
    @NonNull
    public final AppCompatButton removeBindingBtn;

    public ActivityMfaBindingDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutActionbarBinding mfaBindingDetailActionbar,
        LinearLayout mfaBindingEmailLayout, TextView mfaBindingEmailText,
        LinearLayout mfaBindingFaceLayout, LinearLayout mfaBindingInfoLayout,
        LinearLayout mfaBindingOtpLayout, LinearLayout mfaBindingPhoneLayout,
        TextView mfaBindingPhoneText, AppCompatButton removeBindingBtn) {
        // ViewDataBinding records the root and the number of observable fields; the concrete
        // subclass sets that number to 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mfaBindingDetailActionbar = mfaBindingDetailActionbar;
        this.mfaBindingEmailLayout = mfaBindingEmailLayout;
        this.mfaBindingEmailText = mfaBindingEmailText;
        this.mfaBindingFaceLayout = mfaBindingFaceLayout;
        this.mfaBindingInfoLayout = mfaBindingInfoLayout;
        this.mfaBindingOtpLayout = mfaBindingOtpLayout;
        this.mfaBindingPhoneLayout = mfaBindingPhoneLayout;
        this.mfaBindingPhoneText = mfaBindingPhoneText;
        this.removeBindingBtn = removeBindingBtn;
    }

}
