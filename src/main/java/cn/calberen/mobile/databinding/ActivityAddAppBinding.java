/*
 * Declares typed references to the add-app screen's views, one final field per view, which
 * ActivityAddAppBindingImpl fills from the array produced by mapBindings.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.RoundImageView;
import cn.calberen.guard.internal.PrimaryButton;

public abstract class ActivityAddAppBinding extends ViewDataBinding {
  /**
   * The action bar is an included layout, so it is held as its own binding rather than as a view.
   */
  @NonNull
  public final LayoutActionbarBinding addAppActionbar;

  @NonNull
  public final PrimaryButton addAppButton;

  @NonNull
  public final RecyclerView addAppList;

  @NonNull
  public final TextView addAppListTitle;

  @NonNull
  public final AppCompatImageView appNoDataImage;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  public ActivityAddAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutActionbarBinding addAppActionbar, PrimaryButton addAppButton, RecyclerView addAppList,
      TextView addAppListTitle, AppCompatImageView appNoDataImage, RoundImageView userAvatar,
      TextView userId, ConstraintLayout userLayout, TextView userName) {
    // _localFieldCount tells the base ViewDataBinding how many observable slots to reserve;
    // ActivityAddAppBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Every argument after _localFieldCount is positional, so the subclass must pass its casts in
    // exactly this parameter order. Swapping userId and userName, both TextViews, would still
    // compile and would silently cross the fields.
    this.addAppActionbar = addAppActionbar;
    this.addAppButton = addAppButton;
    this.addAppList = addAppList;
    this.addAppListTitle = addAppListTitle;
    this.appNoDataImage = appNoDataImage;
    this.userAvatar = userAvatar;
    this.userId = userId;
    this.userLayout = userLayout;
    this.userName = userName;
  }
}
