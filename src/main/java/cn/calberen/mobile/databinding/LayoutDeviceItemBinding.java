/*
 * Base holder for a device row layout, keeping three text views and three image views as final
 * fields. A subclass supplies the views once, already located, along with the binding component,
 * root and observed-field count that go to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDevice;

  @NonNull
  public final AppCompatImageView deviceLogo;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatImageView icArrowRight;

  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final TextView loginTime;

  /**
   * Arguments follow alphabetical field order, which differs from the layout order.
   */
  public LayoutDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentDevice, AppCompatImageView deviceLogo, TextView deviceName,
      AppCompatImageView icArrowRight, AppCompatImageView icDelete, TextView loginTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDevice = currentDevice;
    this.deviceLogo = deviceLogo;
    this.deviceName = deviceName;
    this.icArrowRight = icArrowRight;
    this.icDelete = icDelete;
    this.loginTime = loginTime;
  }
}
