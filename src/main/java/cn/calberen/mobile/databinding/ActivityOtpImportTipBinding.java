/*
 * Holds the OTP import tip screen's included action bar binding and its button, set once by the
 * constructor.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtpImportTipBinding extends ViewDataBinding {

    /**
     * This is the binding object of an included layout rather than a view.
     */
    @NonNull
    public final LayoutActionbarBinding otpImportTipActionbar;
    @NonNull
    public final AppCompatButton otpImportTipBtn;

    public ActivityOtpImportTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutActionbarBinding otpImportTipActionbar,
        AppCompatButton otpImportTipBtn) {
        // Passes the root and observable field count on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.otpImportTipActionbar = otpImportTipActionbar;
        this.otpImportTipBtn = otpImportTipBtn;
    }

}
