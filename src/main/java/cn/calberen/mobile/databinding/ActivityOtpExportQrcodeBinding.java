/*
 * Holds the three view references of the OTP export QR code screen: an included action bar
 * binding, a button and an ImageView. They are set once through the constructor in alphabetical
 * order and passed on to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtpExportQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding otpExportQrcodeActionbar;
    @NonNull
    public final AppCompatButton otpExportQrcodeBtn;
    /**
     * This is a plain ImageView; nothing in this class loads an image into it.
     */
    @NonNull
    public final ImageView otpExportQrcodeImage;

    public ActivityOtpExportQrcodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutActionbarBinding otpExportQrcodeActionbar,
        AppCompatButton otpExportQrcodeBtn, ImageView otpExportQrcodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpExportQrcodeActionbar = otpExportQrcodeActionbar;
        this.otpExportQrcodeBtn = otpExportQrcodeBtn;
        this.otpExportQrcodeImage = otpExportQrcodeImage;
    }

}
