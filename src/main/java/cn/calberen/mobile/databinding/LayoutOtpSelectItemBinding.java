/*
 * Base holder for an OTP export row, keeping its account text view and checkbox as final fields. A
 * subclass that has already found them sets them once.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOtpSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView optExportAccount;

  @NonNull
  public final CheckBox otpExportCheckbox;

  public LayoutOtpSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optExportAccount, CheckBox otpExportCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optExportAccount = optExportAccount;
    this.otpExportCheckbox = otpExportCheckbox;
  }
}
