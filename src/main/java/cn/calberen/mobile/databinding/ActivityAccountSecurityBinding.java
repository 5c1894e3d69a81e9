/*
 * Declares the view holder for the account-security screen. Its final fields reference the action
 * bar binding, a DashboardView, the layouts and texts for the password, MFA and biological
 * settings rows, and the delete-account button. Unlike the two screens above, it also carries a
 * bindable AccountSecurityViewModel field, and a subclass must implement setViewModel. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding before
 * storing each view.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel;
import cn.calberen.mobile.widget.DashboardView;

/**
 * Abstract: the subclass supplies the views and decides what setting the view model does.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final LayoutActionbarBinding accountSecurityActionbar;

    @NonNull
    public final ConstraintLayout accountSecurityLayout;

    @NonNull
    public final LinearLayout accountSecurityLevelLayout;

    @NonNull
    public final LinearLayout biologicalBindingLayout;

    @NonNull
    public final TextView biologicalBindingText;

    @NonNull
    public final AppCompatButton btnDeleteAccount;

    /**
     * DashboardView comes from the app's own widget package; keeping the field typed makes its
     * methods callable without a cast.
     */
    @NonNull
    public final DashboardView dashboardView;

    @NonNull
    public final LinearLayout mfaBindingLayout;

    @NonNull
    public final View mfaBindingLayoutDeliver;

    @NonNull
    public final TextView mfaBindingText;

    @NonNull
    public final TextView passwordSecurity;

    @NonNull
    public final LinearLayout resetPasswordLayout;

    @NonNull
    public final View resetPasswordLayoutDeliver;

    @Bindable
    public AccountSecurityViewModel mViewModel;

    /**
     * View parameters follow the order of field names; mViewModel is not among them and is set
     * separately.
     */
    public ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutActionbarBinding accountSecurityActionbar,
            ConstraintLayout accountSecurityLayout, LinearLayout accountSecurityLevelLayout,
            LinearLayout biologicalBindingLayout, TextView biologicalBindingText,
            AppCompatButton btnDeleteAccount, DashboardView dashboardView,
            LinearLayout mfaBindingLayout, View mfaBindingLayoutDeliver, TextView mfaBindingText,
            TextView passwordSecurity, LinearLayout resetPasswordLayout,
            View resetPasswordLayoutDeliver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSecurityActionbar = accountSecurityActionbar;
        this.accountSecurityLayout = accountSecurityLayout;
        this.accountSecurityLevelLayout = accountSecurityLevelLayout;
        this.biologicalBindingLayout = biologicalBindingLayout;
        this.biologicalBindingText = biologicalBindingText;
        this.btnDeleteAccount = btnDeleteAccount;
        this.dashboardView = dashboardView;
        this.mfaBindingLayout = mfaBindingLayout;
        this.mfaBindingLayoutDeliver = mfaBindingLayoutDeliver;
        this.mfaBindingText = mfaBindingText;
        this.passwordSecurity = passwordSecurity;
        this.resetPasswordLayout = resetPasswordLayout;
        this.resetPasswordLayoutDeliver = resetPasswordLayoutDeliver;
    }

    public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);
}
