/*
 * Holds typed references to the app-detail screen's views, each assigned once in the constructor
 * from the values that ActivityAppDetailBindingImpl supplies.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.internal.CircleImageView;

public abstract class ActivityAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAccount;

  @NonNull
  public final LinearLayout appAccountLayout;

  @NonNull
  public final RecyclerView appAccountList;

  @NonNull
  public final TextView appAccountTitle;

  /**
   * The action bar is an included layout, so it is stored as a nested binding rather than as a
   * view.
   */
  @NonNull
  public final LayoutActionbarBinding appDetailActionbar;

  @NonNull
  public final ConstraintLayout appDetailLayout;

  @NonNull
  public final TextView appId;

  @NonNull
  public final AppCompatImageView appLoading;

  @NonNull
  public final CircleImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appUserPollName;

  @NonNull
  public final TextView deleteApp;

  /**
   * Every parameter after _localFieldCount is positional, so ActivityAppDetailBindingImpl must
   * pass its casts in exactly this order. Swapping two same-typed arguments, such as appId and
   * appName, would compile and would silently cross the fields.
   */
  public ActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAccount, LinearLayout appAccountLayout, RecyclerView appAccountList,
      TextView appAccountTitle, LayoutActionbarBinding appDetailActionbar,
      ConstraintLayout appDetailLayout, TextView appId, AppCompatImageView appLoading,
      CircleImageView appLogo, TextView appName, TextView appUserPollName, TextView deleteApp) {
    // _localFieldCount sets how many observable slots the base class reserves; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.appAccountLayout = appAccountLayout;
    this.appAccountList = appAccountList;
    this.appAccountTitle = appAccountTitle;
    this.appDetailActionbar = appDetailActionbar;
    this.appDetailLayout = appDetailLayout;
    this.appId = appId;
    this.appLoading = appLoading;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appUserPollName = appUserPollName;
    this.deleteApp = deleteApp;
  }
}
