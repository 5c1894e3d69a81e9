/*
 * Gives typed access to the settings screen's views and declares the one variable the screen
 * binds, a nullable UserInfo. The constructor stores each view passed by the subclass. Rows such
 * as account binding, device, security, developers, user pool and about me each come as a
 * LinearLayout. Most rows also pair with a separate view named with the Deliver suffix, and some
 * with an arrow image. setUserInfo is left abstract so the implementation can store the value,
 * mark it dirty and schedule a rebind; its rebind then toggles visibility of the account rows and
 * the logout button.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.data.UserInfo;

@Keep
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Row views are non-null; only the included action bar below may be absent.
   */
  @NonNull
  public final LinearLayout aboutMeLayout;

  /**
   * Each Deliver view is a plain View held apart from its row. The implementation sets the account
   * Deliver views' visibility together with their rows.
   */
  @NonNull
  public final View aboutMeLayoutDeliver;

  @NonNull
  public final TextView accountBindingInfo;

  @NonNull
  public final AppCompatImageView accountBindingInfoArrowRight;

  @NonNull
  public final LinearLayout accountBindingLayout;

  @NonNull
  public final View accountBindingLayoutDeliver;

  @NonNull
  public final AppCompatImageView accountDeviceArrowRight;

  @NonNull
  public final LinearLayout accountDeviceLayout;

  @NonNull
  public final View accountDeviceLayoutDeliver;

  @NonNull
  public final AppCompatImageView accountSecurityArrowRight;

  @NonNull
  public final LinearLayout accountSecurityLayout;

  @NonNull
  public final View accountSecurityLayoutDeliver;

  /**
   * Shown or hidden by the implementation's rebind depending on whether mUserInfo is null.
   */
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final AppCompatImageView developersArrowRight;

  @NonNull
  public final LinearLayout developersLayout;

  @NonNull
  public final View developersLayoutDeliver;

  @NonNull
  public final LinearLayout languageLayout;

  /**
   * Nullable because the implementation binds this include only when its view exists in the
   * layout.
   */
  @Nullable
  public final LayoutActionbarBinding settingActionbar;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final LinearLayout userPoolLayout;

  @NonNull
  public final View userPoolLayoutDeliver;

  @NonNull
  public final TextView userUserPool;

  @NonNull
  public final AppCompatImageView userUserPoolArrowRight;

  @NonNull
  public final TextView versionName;

  /**
   * Holds the last value passed to setUserInfo; null is allowed. The implementation reads it
   * during executeBindings to decide row visibility, so changing it directly skips the dirty
   * marking and rebind that setUserInfo performs.
   */
  public UserInfo mUserInfo;

  /**
   * Twenty-five views arrive in the fields' alphabetical order, not in layout slot order. The
   * implementation maps each array slot to its parameter explicitly.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutMeLayout, View aboutMeLayoutDeliver, TextView accountBindingInfo,
      AppCompatImageView accountBindingInfoArrowRight, LinearLayout accountBindingLayout,
      View accountBindingLayoutDeliver, AppCompatImageView accountDeviceArrowRight,
      LinearLayout accountDeviceLayout, View accountDeviceLayoutDeliver,
      AppCompatImageView accountSecurityArrowRight, LinearLayout accountSecurityLayout,
      View accountSecurityLayoutDeliver, AppCompatButton btnLogout,
      LinearLayout deleteAccountLayout, AppCompatImageView developersArrowRight,
      LinearLayout developersLayout, View developersLayoutDeliver, LinearLayout languageLayout,
      LayoutActionbarBinding settingActionbar, ConstraintLayout settingLayout,
      LinearLayout userPoolLayout, View userPoolLayoutDeliver, TextView userUserPool,
      AppCompatImageView userUserPoolArrowRight, TextView versionName) {
    // _localFieldCount goes to ViewDataBinding; the implementation passes 0, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeLayout = aboutMeLayout;
    this.aboutMeLayoutDeliver = aboutMeLayoutDeliver;
    this.accountBindingInfo = accountBindingInfo;
    this.accountBindingInfoArrowRight = accountBindingInfoArrowRight;
    this.accountBindingLayout = accountBindingLayout;
    this.accountBindingLayoutDeliver = accountBindingLayoutDeliver;
    this.accountDeviceArrowRight = accountDeviceArrowRight;
    this.accountDeviceLayout = accountDeviceLayout;
    this.accountDeviceLayoutDeliver = accountDeviceLayoutDeliver;
    this.accountSecurityArrowRight = accountSecurityArrowRight;
    this.accountSecurityLayout = accountSecurityLayout;
    this.accountSecurityLayoutDeliver = accountSecurityLayoutDeliver;
    this.btnLogout = btnLogout;
    this.deleteAccountLayout = deleteAccountLayout;
    this.developersArrowRight = developersArrowRight;
    this.developersLayout = developersLayout;
    this.developersLayoutDeliver = developersLayoutDeliver;
    this.languageLayout = languageLayout;
    this.settingActionbar = settingActionbar;
    this.settingLayout = settingLayout;
    this.userPoolLayout = userPoolLayout;
    this.userPoolLayoutDeliver = userPoolLayoutDeliver;
    this.userUserPool = userUserPool;
    this.userUserPoolArrowRight = userUserPoolArrowRight;
    this.versionName = versionName;
  }

  /**
   * Implementations store the value and schedule a rebind so views reflect it on the next
   * executeBindings.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
