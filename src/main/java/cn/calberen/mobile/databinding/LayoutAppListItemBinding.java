/*
 * Base holder for an app list row: a header with a logo, name, user-pool text and three image
 * views, plus a RecyclerView and a LinearLayout beneath it. All nine views are final fields, set
 * once in the constructor from views a subclass has already found. The binding component, root and
 * observed-field count go to ViewDataBinding.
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

public abstract class LayoutAppListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountAdd;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ConstraintLayout appItem;

  @NonNull
  public final AppCompatImageView appItemArrow;

  @NonNull
  public final AppCompatImageView appItemJump;

  @NonNull
  public final CircleImageView appItemLogo;

  @NonNull
  public final TextView appItemName;

  @NonNull
  public final AppCompatImageView appItemPoint;

  @NonNull
  public final TextView appItemUserPool;

  /**
   * Parameters follow alphabetical field order, not the slot order the subclass reads them from,
   * so a subclass must match each view to its parameter by name.
   */
  public LayoutAppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountAdd, RecyclerView accountList, ConstraintLayout appItem,
      AppCompatImageView appItemArrow, AppCompatImageView appItemJump,
      CircleImageView appItemLogo, TextView appItemName, AppCompatImageView appItemPoint,
      TextView appItemUserPool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAdd = accountAdd;
    this.accountList = accountList;
    this.appItem = appItem;
    this.appItemArrow = appItemArrow;
    this.appItemJump = appItemJump;
    this.appItemLogo = appItemLogo;
    this.appItemName = appItemName;
    this.appItemPoint = appItemPoint;
    this.appItemUserPool = appItemUserPool;
  }
}
