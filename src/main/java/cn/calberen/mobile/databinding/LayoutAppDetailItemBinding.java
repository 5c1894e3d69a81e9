/*
 * Base holder for the app detail item layout. It keeps four child views as final fields, assigned
 * once by a subclass that has already located them, and passes the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.internal.CircleImageView;

public abstract class LayoutAppDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appId;

  @NonNull
  public final CircleImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appUserPollName;

  public LayoutAppDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appId, CircleImageView appLogo, TextView appName, TextView appUserPollName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appId = appId;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appUserPollName = appUserPollName;
  }
}
