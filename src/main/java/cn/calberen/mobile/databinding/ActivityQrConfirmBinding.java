/*
 * Holds final, typed references to the views of the QR confirm screen, so callers reach them
 * without id lookups. A subclass casts each view from the layout and passes it to the constructor,
 * which only stores it. The set of views is then fixed for the binding's lifetime.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

@Keep
public abstract class ActivityQrConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final FrameLayout layoutImageLogo;

  /**
   * Nullable because the implementation binds the included action bar only when that view exists
   * in the inflated layout.
   */
  @Nullable
  public final LayoutActionbarBinding qrLoginActionbar;

  @NonNull
  public final TextView textTips;

  /**
   * _localFieldCount goes to ViewDataBinding. The implementation passes 0 because no observable
   * fields are watched.
   */
  public ActivityQrConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnConfirm, AppCompatImageView imageLogo,
      FrameLayout layoutImageLogo, LayoutActionbarBinding qrLoginActionbar, TextView textTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageLogo = imageLogo;
    this.layoutImageLogo = layoutImageLogo;
    this.qrLoginActionbar = qrLoginActionbar;
    this.textTips = textTips;
  }
}
