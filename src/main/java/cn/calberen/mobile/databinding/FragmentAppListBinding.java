/*
 * Declares the typed view references for the app list screen: a list, an add area, several image
 * views and an included left action bar binding. The constructor passes the binding component,
 * root and local field count up to ViewDataBinding and stores each view once, so these references
 * do not change afterwards.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appAdd;

  @NonNull
  public final AppCompatImageView appItemLogo;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LayoutActionbarLeftBinding appListActionbar;

  @NonNull
  public final AppCompatImageView appLoading;

  @NonNull
  public final AppCompatImageView appNoDataImage;

  public FragmentAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appAdd, AppCompatImageView appItemLogo, RecyclerView appList,
      LayoutActionbarLeftBinding appListActionbar, AppCompatImageView appLoading,
      AppCompatImageView appNoDataImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAdd = appAdd;
    this.appItemLogo = appItemLogo;
    this.appList = appList;
    this.appListActionbar = appListActionbar;
    this.appLoading = appLoading;
    this.appNoDataImage = appNoDataImage;
  }
}
