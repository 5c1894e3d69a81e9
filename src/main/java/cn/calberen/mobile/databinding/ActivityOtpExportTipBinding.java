/*
 * Holds the OTP export tip screen's included action bar binding and its button, set once through
 * the constructor.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtpExportTipBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding otpExportTipActionbar;
    @NonNull
    public final AppCompatButton otpExportTipBtn;

    public ActivityOtpExportTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutActionbarBinding otpExportTipActionbar,
        AppCompatButton otpExportTipBtn) {
        // Forwards to ViewDataBinding with the observable field count, which the subclass gives as
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.otpExportTipActionbar = otpExportTipActionbar;
        this.otpExportTipBtn = otpExportTipBtn;
    }

}
