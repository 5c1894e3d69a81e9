/*
 * Declares the typed view holder for the about-me screen: each final field keeps one view from the
 * inflated layout, so callers reach it without looking it up by id. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each view
 * reference once, and nothing reassigns them later. A concrete subclass finds the views and passes
 * them in. The action bar arrives already wrapped in its own LayoutActionbarBinding, so the
 * children of that included layout are reached through the nested binding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.internal.CircleImageView;

/**
 * Abstract, so a subclass decides how the view references are found and how pending bindings are
 * tracked; this class only holds them.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    /**
     * A nested binding for the included action bar rather than a plain View; its own fields expose
     * the bar's child views.
     */
    @NonNull
    public final LayoutActionbarBinding aboutMeActionbar;

    @NonNull
    public final ConstraintLayout aboutMeAuthingLayout;

    /**
     * Typed as CircleImageView from the cn.calberen.guard.internal package, so that widget's
     * methods are callable here without a cast.
     */
    @NonNull
    public final CircleImageView aboutMeLogo;

    @NonNull
    public final ConstraintLayout aboutMePrivacyLayout;

    @NonNull
    public final ConstraintLayout aboutMeVersionLayout;

    @NonNull
    public final TextView aboutMeVersionName;

    @NonNull
    public final AppCompatImageView bbsArrowRight;

    /**
     * Held as a plain View, so only View methods are available on it without a cast, unlike the
     * typed item layouts and arrows around it.
     */
    @NonNull
    public final View bbsUrlDeliver;

    @NonNull
    public final LinearLayout bbsUrlItem;

    @NonNull
    public final AppCompatImageView docArrowRight;

    @NonNull
    public final LinearLayout docUrlItem;

    @NonNull
    public final AppCompatImageView legalClaimArrowRight;

    @NonNull
    public final LinearLayout legalClaimItem;

    @NonNull
    public final AppCompatImageView privacyPolicyArrowRight;

    @NonNull
    public final View privacyPolicyDeliver;

    @NonNull
    public final LinearLayout privacyPolicyItem;

    @NonNull
    public final AppCompatImageView userPolicyArrowRight;

    @NonNull
    public final View userPolicyDeliver;

    @NonNull
    public final LinearLayout userPolicyItem;

    @NonNull
    public final AppCompatImageView versionArrowRight;

    @NonNull
    public final View versionDeliver;

    @NonNull
    public final LinearLayout versionItem;

    @NonNull
    public final TextView versionItemText;

    @NonNull
    public final AppCompatImageView versionRecordArrowRight;

    @NonNull
    public final LinearLayout versionRecordItem;

    @NonNull
    public final TextView versionRecordItemText;

    @NonNull
    public final AppCompatImageView webUrlArrowRight;

    @NonNull
    public final View webUrlDeliver;

    @NonNull
    public final LinearLayout webUrlItem;

    /**
     * The parameters after _localFieldCount follow the alphabetical order of the fields, not the
     * order of views in the layout. A subclass must pass each view in the slot of the field with
     * the same name, because two views of the same type passed in swapped slots would still
     * compile and end up on the wrong fields.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutActionbarBinding aboutMeActionbar, ConstraintLayout aboutMeAuthingLayout,
            CircleImageView aboutMeLogo, ConstraintLayout aboutMePrivacyLayout,
            ConstraintLayout aboutMeVersionLayout, TextView aboutMeVersionName,
            AppCompatImageView bbsArrowRight, View bbsUrlDeliver, LinearLayout bbsUrlItem,
            AppCompatImageView docArrowRight, LinearLayout docUrlItem,
            AppCompatImageView legalClaimArrowRight, LinearLayout legalClaimItem,
            AppCompatImageView privacyPolicyArrowRight, View privacyPolicyDeliver,
            LinearLayout privacyPolicyItem, AppCompatImageView userPolicyArrowRight,
            View userPolicyDeliver, LinearLayout userPolicyItem, AppCompatImageView versionArrowRight,
            View versionDeliver, LinearLayout versionItem, TextView versionItemText,
            AppCompatImageView versionRecordArrowRight, LinearLayout versionRecordItem,
            TextView versionRecordItemText, AppCompatImageView webUrlArrowRight,
            View webUrlDeliver, LinearLayout webUrlItem) {
        // The super call must come first. ViewDataBinding keeps the root and the component, and
        // _localFieldCount sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores a reference to a view that stays part of the inflated hierarchy;
        // nothing is created or copied here.
        this.aboutMeActionbar = aboutMeActionbar;
        this.aboutMeAuthingLayout = aboutMeAuthingLayout;
        this.aboutMeLogo = aboutMeLogo;
        this.aboutMePrivacyLayout = aboutMePrivacyLayout;
        this.aboutMeVersionLayout = aboutMeVersionLayout;
        this.aboutMeVersionName = aboutMeVersionName;
        this.bbsArrowRight = bbsArrowRight;
        this.bbsUrlDeliver = bbsUrlDeliver;
        this.bbsUrlItem = bbsUrlItem;
        this.docArrowRight = docArrowRight;
        this.docUrlItem = docUrlItem;
        this.legalClaimArrowRight = legalClaimArrowRight;
        this.legalClaimItem = legalClaimItem;
        this.privacyPolicyArrowRight = privacyPolicyArrowRight;
        this.privacyPolicyDeliver = privacyPolicyDeliver;
        this.privacyPolicyItem = privacyPolicyItem;
        this.userPolicyArrowRight = userPolicyArrowRight;
        this.userPolicyDeliver = userPolicyDeliver;
        this.userPolicyItem = userPolicyItem;
        this.versionArrowRight = versionArrowRight;
        this.versionDeliver = versionDeliver;
        this.versionItem = versionItem;
        this.versionItemText = versionItemText;
        this.versionRecordArrowRight = versionRecordArrowRight;
        this.versionRecordItem = versionRecordItem;
        this.versionRecordItemText = versionRecordItemText;
        this.webUrlArrowRight = webUrlArrowRight;
        this.webUrlDeliver = webUrlDeliver;
        this.webUrlItem = webUrlItem;
    }

}
