/*
 * Holds final, typed references to the select-app screen's views. These include custom widgets
 * from cn.calberen.guard.internal: an edit text layout, a primary button and a loading button. The
 * constructor only stores what the subclass passes in and adds no behavior beyond ViewDataBinding,
 * so the fields stay fixed once set.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.internal.EditTextLayout;
import cn.calberen.guard.internal.LoadingButton;
import cn.calberen.guard.internal.PrimaryButton;

@Keep
public abstract class ActivitySelectAppBinding extends ViewDataBinding {
  /**
   * Nullable because the implementation binds this included action bar only when its view is found
   * in the layout.
   */
  @Nullable
  public final LayoutActionbarBinding selectAppActionbar;

  @NonNull
  public final LoadingButton selectAppAuthing;

  @NonNull
  public final PrimaryButton selectAppConfirm;

  @NonNull
  public final EditTextLayout selectAppEdit;

  @NonNull
  public final AppCompatImageView selectAppLoading;

  @NonNull
  public final TextView selectAppTip;

  @NonNull
  public final TextView selectAppTitle;

  @NonNull
  public final TextView selectAppUrlTip;

  /**
   * Parameters follow the fields' declaration order, not the layout slot order, so the
   * implementation must map each slot to its parameter by hand.
   */
  public ActivitySelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding selectAppActionbar, LoadingButton selectAppAuthing,
      PrimaryButton selectAppConfirm, EditTextLayout selectAppEdit,
      AppCompatImageView selectAppLoading, TextView selectAppTip, TextView selectAppTitle,
      TextView selectAppUrlTip) {
    // _localFieldCount is passed straight to ViewDataBinding; the implementation supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAppActionbar = selectAppActionbar;
    this.selectAppAuthing = selectAppAuthing;
    this.selectAppConfirm = selectAppConfirm;
    this.selectAppEdit = selectAppEdit;
    this.selectAppLoading = selectAppLoading;
    this.selectAppTip = selectAppTip;
    this.selectAppTitle = selectAppTitle;
    this.selectAppUrlTip = selectAppUrlTip;
  }
}
