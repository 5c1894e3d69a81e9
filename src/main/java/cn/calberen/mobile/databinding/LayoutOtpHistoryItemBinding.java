/*
 * Base holder for an OTP history row: three LinearLayouts plus description and time text views.
 * All are final fields assigned once from views a subclass has already located, with the remaining
 * arguments passed to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOtpHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView optHistoryDescription;

  @NonNull
  public final TextView optHistoryTime;

  @NonNull
  public final LinearLayout otpHistoryBottom;

  @NonNull
  public final LinearLayout otpHistoryMiddle;

  @NonNull
  public final LinearLayout otpHistoryTop;

  /**
   * Parameters are alphabetical by field name, so the bottom, middle and top layouts arrive in
   * that order.
   */
  public LayoutOtpHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optHistoryDescription, TextView optHistoryTime, LinearLayout otpHistoryBottom,
      LinearLayout otpHistoryMiddle, LinearLayout otpHistoryTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optHistoryDescription = optHistoryDescription;
    this.optHistoryTime = optHistoryTime;
    this.otpHistoryBottom = otpHistoryBottom;
    this.otpHistoryMiddle = otpHistoryMiddle;
    this.otpHistoryTop = otpHistoryTop;
  }
}
