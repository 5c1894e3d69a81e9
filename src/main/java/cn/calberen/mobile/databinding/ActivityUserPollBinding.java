/*
 * Holds typed references to the user poll screen: a RecyclerView list and two included layouts, a
 * network error view and an action bar. The constructor only stores what the subclass supplies,
 * and the fields are final.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@Keep
public abstract class ActivityUserPollBinding extends ViewDataBinding {
  /**
   * Both includes are nullable because the implementation binds each one only when its view is
   * present in the layout.
   */
  @Nullable
  public final LayoutNetworkErrorBinding networkError;

  @Nullable
  public final LayoutActionbarBinding userPollActionbar;

  @NonNull
  public final RecyclerView userPollList;

  /**
   * Parameter order (network error, action bar, list) differs from layout slot order, so the
   * implementation maps each slot explicitly.
   */
  public ActivityUserPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNetworkErrorBinding networkError, LayoutActionbarBinding userPollActionbar,
      RecyclerView userPollList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkError = networkError;
    this.userPollActionbar = userPollActionbar;
    this.userPollList = userPollList;
  }
}
