/*
 * Holds the typed views of one account list row: a sliding container, an avatar, text views
 * describing the user, a marker image, and two action areas. The constructor passes the component,
 * root and local field count to ViewDataBinding and stores each view in a final field, so a row's
 * references stay fixed for the life of the binding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.RoundImageView;
import cn.calberen.mobile.widget.LeftSlideView;

public abstract class LayoutAccountListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout slideLayout;

  @NonNull
  public final LeftSlideView slideView;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final LinearLayout userDelete;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final LinearLayout userLogout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatImageView userPoint;

  @NonNull
  public final TextView userStatus;

  /**
   * The NonNull marks are annotations only. Whatever the caller passes is stored unchanged,
   * including the LeftSlideView that holds the row.
   */
  public LayoutAccountListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout slideLayout, LeftSlideView slideView,
      RoundImageView userAvatar, LinearLayout userDelete, TextView userId,
      ConstraintLayout userLayout, LinearLayout userLogout, TextView userName,
      AppCompatImageView userPoint, TextView userStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideLayout = slideLayout;
    this.slideView = slideView;
    this.userAvatar = userAvatar;
    this.userDelete = userDelete;
    this.userId = userId;
    this.userLayout = userLayout;
    this.userLogout = userLogout;
    this.userName = userName;
    this.userPoint = userPoint;
    this.userStatus = userStatus;
  }
}
