/*
 * Holds the typed view references for the profile screen binding, together with the bindable
 * UserInfo that drives them. The constructor stores each view passed in by the concrete binding.
 * setUserInfo is abstract, so the concrete class can record the new user, mark its state dirty and
 * request a rebind whenever the user changes.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.RoundImageView;
import cn.calberen.guard.data.UserInfo;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final AppCompatImageView meLoginImage;

  /**
   * This included layout is exposed as its own binding instead of as a plain view.
   */
  @NonNull
  public final LayoutNetworkErrorBinding networkError;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userBirthDate;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userInfoDefaultLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRegistrationDate;

  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final LinearLayout userinfoLayout2;

  @NonNull
  public final LinearLayout userinfoLayout3;

  /**
   * Holds the last value passed to setUserInfo. Null is allowed, and the concrete binding shows
   * placeholder text for it.
   */
  @Bindable
  public UserInfo mUserInfo;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loading, AppCompatImageView meLoginImage,
      LayoutNetworkErrorBinding networkError, RoundImageView userAvatar, TextView userBirthDate,
      TextView userGender, TextView userId, LinearLayout userInfoDefaultLayout, TextView userName,
      TextView userRegistrationDate, ConstraintLayout userinfoLayout, LinearLayout userinfoLayout2,
      LinearLayout userinfoLayout3) {
    // The local field count is passed on unchanged; the concrete binding passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.meLoginImage = meLoginImage;
    this.networkError = networkError;
    this.userAvatar = userAvatar;
    this.userBirthDate = userBirthDate;
    this.userGender = userGender;
    this.userId = userId;
    this.userInfoDefaultLayout = userInfoDefaultLayout;
    this.userName = userName;
    this.userRegistrationDate = userRegistrationDate;
    this.userinfoLayout = userinfoLayout;
    this.userinfoLayout2 = userinfoLayout2;
    this.userinfoLayout3 = userinfoLayout3;
  }

  /**
   * Null is a valid argument and is treated as "no user" rather than as an error.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
