/*
 * Holds direct references to the views of the account-binding screen: an action bar wrapped in its
 * own binding, two LinearLayout groups, and one TextView for each kind of linked account, such as
 * phone and email. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding, then stores each reference once in a final field. A concrete subclass finds
 * the views in the inflated layout and calls this constructor.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so finding the views and tracking rebinds are left to a subclass.
 */
public abstract class ActivityAccountBindingBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from R.id.about_me_layout in this screen's layout.
     */
    @NonNull
    public final LinearLayout aboutMeLayout;

    @NonNull
    public final LayoutActionbarBinding accountBindingActionbar;

    @NonNull
    public final TextView accountBindingAlipay;

    @NonNull
    public final TextView accountBindingEmail;

    @NonNull
    public final TextView accountBindingFacebook;

    @NonNull
    public final TextView accountBindingGoogle;

    @NonNull
    public final TextView accountBindingLark;

    @NonNull
    public final LinearLayout accountBindingLayout;

    @NonNull
    public final LinearLayout accountBindingLayout2;

    @NonNull
    public final TextView accountBindingPhone;

    @NonNull
    public final TextView accountBindingWeCom;

    @NonNull
    public final TextView accountBindingWechat;

    @NonNull
    public final TextView accountBindingWechatMiniprogram;

    /**
     * Parameters follow the order of field names, so a subclass must give each view to the
     * parameter with the same name; two TextViews swapped in the call would still compile.
     */
    public ActivityAccountBindingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout aboutMeLayout,
            LayoutActionbarBinding accountBindingActionbar, TextView accountBindingAlipay,
            TextView accountBindingEmail, TextView accountBindingFacebook,
            TextView accountBindingGoogle, TextView accountBindingLark,
            LinearLayout accountBindingLayout, LinearLayout accountBindingLayout2,
            TextView accountBindingPhone, TextView accountBindingWeCom,
            TextView accountBindingWechat, TextView accountBindingWechatMiniprogram) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutMeLayout = aboutMeLayout;
        this.accountBindingActionbar = accountBindingActionbar;
        this.accountBindingAlipay = accountBindingAlipay;
        this.accountBindingEmail = accountBindingEmail;
        this.accountBindingFacebook = accountBindingFacebook;
        this.accountBindingGoogle = accountBindingGoogle;
        this.accountBindingLark = accountBindingLark;
        this.accountBindingLayout = accountBindingLayout;
        this.accountBindingLayout2 = accountBindingLayout2;
        this.accountBindingPhone = accountBindingPhone;
        this.accountBindingWeCom = accountBindingWeCom;
        this.accountBindingWechat = accountBindingWechat;
        this.accountBindingWechatMiniprogram = accountBindingWechatMiniprogram;
    }

}
