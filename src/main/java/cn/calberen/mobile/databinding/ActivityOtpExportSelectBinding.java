/*
 * Holds final view references of the OTP export select screen. These are an included action bar
 * binding, a select-all CheckBox, a count TextView, a RecyclerView list and a button. The
 * constructor stores them as given, in alphabetical order, and forwards the binding component,
 * root and observable field count to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOtpExportSelectBinding extends ViewDataBinding {

    @NonNull
    public final LayoutActionbarBinding otpExportSelectActionbar;
    /**
     * This is a CheckBox, so callers can read or set its checked state directly.
     */
    @NonNull
    public final CheckBox otpExportSelectAll;
    @NonNull
    public final AppCompatButton otpExportSelectBtn;
    @NonNull
    public final TextView otpExportSelectCount;
    /**
     * This is a RecyclerView; no adapter is attached in this class.
     */
    @NonNull
    public final RecyclerView otpExportSelectList;

    public ActivityOtpExportSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutActionbarBinding otpExportSelectActionbar,
        CheckBox otpExportSelectAll, AppCompatButton otpExportSelectBtn,
        TextView otpExportSelectCount, RecyclerView otpExportSelectList) {
        // The subclass passes 0 observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.otpExportSelectActionbar = otpExportSelectActionbar;
        this.otpExportSelectAll = otpExportSelectAll;
        this.otpExportSelectBtn = otpExportSelectBtn;
        this.otpExportSelectCount = otpExportSelectCount;
        this.otpExportSelectList = otpExportSelectList;
    }

}
