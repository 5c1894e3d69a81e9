/*
 * Keeps the account-security screen's views in step with an AccountSecurityViewModel through a bit
 * mask of dirty flags. Setting the view model, or hearing that one of its observable properties
 * changed, sets a bit and schedules executeBindings. That pass calls only the getters whose bit is
 * set and writes the results to the dashboard and text views. Three inverse listeners carry text
 * edits back into the view model's setters, and four listener stubs forward clicks to its
 * navigation methods. mDirtyFlags is the state all these paths share, and it is read and written
 * under the instance lock.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.calberen.mobile.BR;

import cn.calberen.mobile.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

    /**
     * Maps layout view ids to slots 9 to 14 of the array that mapBindings fills. Slots 0 to 8 hold
     * views with no entry here, and the constructor casts each slot to its view type.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is an included layout, so the constructor wraps it with
        // LayoutActionbarBinding.bind instead of casting it.
        sViewsWithIds.put(R.id.account_security_actionbar, 9);
        sViewsWithIds.put(R.id.account_security_level_layout, 10);
        sViewsWithIds.put(R.id.account_security_layout, 11);
        sViewsWithIds.put(R.id.reset_password_layout_deliver, 12);
        sViewsWithIds.put(R.id.mfa_binding_layout_deliver, 13);
        sViewsWithIds.put(R.id.biological_binding_text, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows viewModel.accountSecurityLevel and sends edits back through
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    public OnClickListenerImpl mViewModelGoToBiologicalBindingPageAndroidViewViewOnClickListener;
    /**
     * The four click-listener stub fields start null, are created on the first pass that has a
     * view model, and are reused on later passes with the current view model swapped in.
     */
    public OnClickListenerImpl1 mViewModelGoToResetPasswordPageAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelGoToDeleteAccountAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelGoToMfaBindingPageAndroidViewViewOnClickListener;
    /**
     * Runs when mboundView2's text changes, through the watcher installed under bit 0x20. It
     * copies the text into viewModel.setAccountSecurityLevel, and the edit is dropped while no
     * view model is set.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.accountSecurityLevel
            //         is viewModel.setAccountSecurityLevel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the view model then reports BR.accountSecurityLevel, onChangeViewModel sets
                // 0x4 and the next pass writes this same text back into mboundView2.
                viewModel.setAccountSecurityLevel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mfaBindingText, feeding viewModel.setMfaBinding; the forward direction of
     * this property is bit 0x10.
     */
    public InverseBindingListener mfaBindingTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mfaBinding
            //         is viewModel.setMfaBinding((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mfaBindingText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMfaBinding(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for passwordSecurity, feeding viewModel.setPasswordSecurityLevel; the forward
     * direction of this property is bit 0x8.
     */
    public InverseBindingListener passwordSecurityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordSecurityLevel
            //         is viewModel.setPasswordSecurityLevel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordSecurity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPasswordSecurityLevel(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root and collects 15 views into slots 0 to 14, placing the ones listed by
     * id through sViewsWithIds. It then hands the array to the constructor below.
     */
    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which setViewModel
        // registers through updateRegistration and onFieldChange decodes. Slot 9 becomes a
        // LayoutActionbarBinding, or null if the include is absent.
        super(bindingComponent, root, 1
            , bindings[9] != null ? LayoutActionbarBinding.bind((View) bindings[9]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (cn.calberen.mobile.widget.DashboardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Each view that receives bound values has its tag reset to null once it has been captured
        // in a field.
        this.biologicalBindingLayout.setTag(null);
        this.btnDeleteAccount.setTag(null);
        this.dashboardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mfaBindingLayout.setTag(null);
        this.mfaBindingText.setTag(null);
        this.passwordSecurity.setTag(null);
        this.resetPasswordLayout.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones. invalidateAll narrows it to 0x20, so
        // the first pass installs the text watchers and, because 0x20 is in every mask, refreshes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, since every update mask in
                // executeBindings contains 0x20 and this bit alone already covers all of them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are behind the view model's current values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged,
     * so a caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel ViewModel) {
        // Moves observation at slot 0 from the old view model to the new one, or to nothing when
        // it is null, so later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so a new view model refreshes the listeners,
            // the score and all three texts. It does not reinstall the text watchers, which need
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Only slot 0 exists, so any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel ViewModel, int fieldId) {
        // BR._all means every property changed and is treated like a new view model (0x1). Each
        // named property gets its own bit: score 0x2, accountSecurityLevel 0x4,
        // passwordSecurityLevel 0x8, mfaBinding 0x10. Returning true lets the base class schedule
        // a rebind, while unknown fields return false and set nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.accountSecurityScore) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.accountSecurityLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.passwordSecurityLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mfaBinding) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountSecurityLevelGetValue = null;
        java.lang.String viewModelPasswordSecurityLevelGetValue = null;
        // The view model is read once. If it is null, every value below keeps its default (null
        // text, score 0, null listeners), which blanks the texts and removes click handling.
        cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel viewModel = mViewModel;
        int viewModelAccountSecurityScore = 0;
        java.lang.String viewModelMfaBinding = null;
        OnClickListenerImpl viewModelGoToBiologicalBindingPageListener = null;
        OnClickListenerImpl1 viewModelGoToResetPasswordPageListener = null;
        OnClickListenerImpl2 viewModelGoToDeleteAccountListener = null;
        OnClickListenerImpl3 viewModelGoToMfaBindingPageListener = null;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listeners depend only on the view model object itself, so they are refreshed for
            // 0x1 or 0x20. setValue points each reused stub at the current view model.
            if (((dirtyFlags & 0x21L) != 0) && (viewModel) != (null)) {


                    // read viewModel.goToBiologicalBindingPage(android.view.View)
                if (mViewModelGoToBiologicalBindingPageAndroidViewViewOnClickListener == null) {
                    mViewModelGoToBiologicalBindingPageAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelGoToBiologicalBindingPageListener = mViewModelGoToBiologicalBindingPageAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.goToResetPasswordPage(android.view.View)
                if (mViewModelGoToResetPasswordPageAndroidViewViewOnClickListener == null) {
                    mViewModelGoToResetPasswordPageAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelGoToResetPasswordPageListener = mViewModelGoToResetPasswordPageAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.goToDeleteAccount(android.view.View)
                if (mViewModelGoToDeleteAccountAndroidViewViewOnClickListener == null) {
                    mViewModelGoToDeleteAccountAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewModelGoToDeleteAccountListener = mViewModelGoToDeleteAccountAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.goToMfaBindingPage(android.view.View)
                if (mViewModelGoToMfaBindingPageAndroidViewViewOnClickListener == null) {
                    mViewModelGoToMfaBindingPageAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                viewModelGoToMfaBindingPageListener = mViewModelGoToMfaBindingPageAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Each getter runs only if its own property bit, 0x1 or 0x20, is set. With flags 0x10
            // (only mfaBinding changed), 0x10 & 0x25 is 0, so this read is skipped, while 0x10 &
            // 0x31 lets the getMfaBinding read below run.
            if (((dirtyFlags & 0x25L) != 0) && (viewModel) != (null)) {
                    // read viewModel.accountSecurityLevel
                viewModelAccountSecurityLevelGetValue = viewModel.getAccountSecurityLevel();
            }
            if (((dirtyFlags & 0x29L) != 0) && (viewModel) != (null)) {
                    // read viewModel.passwordSecurityLevel
                viewModelPasswordSecurityLevelGetValue = viewModel.getPasswordSecurityLevel();
            }
            if (((dirtyFlags & 0x31L) != 0) && (viewModel) != (null)) {
                    // read viewModel.mfaBinding
                viewModelMfaBinding = viewModel.getMfaBinding();
            }
            if (((dirtyFlags & 0x23L) != 0) && (viewModel) != (null)) {
                    // read viewModel.accountSecurityScore
                viewModelAccountSecurityScore = viewModel.getAccountSecurityScore();
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // just read, or defaulted because the view model is null.
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener, which comes from a null view model, makes the view drop its click
            // handler.
            this.biologicalBindingLayout.setOnClickListener(viewModelGoToBiologicalBindingPageListener);
            this.btnDeleteAccount.setOnClickListener(viewModelGoToDeleteAccountListener);
            this.mfaBindingLayout.setOnClickListener(viewModelGoToMfaBindingPageListener);
            this.resetPasswordLayout.setOnClickListener(viewModelGoToResetPasswordPageListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The score defaults to 0 when there is no view model, so the dashboard then shows 0.
            this.dashboardView.setValue(viewModelAccountSecurityScore);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountSecurityLevelGetValue);
        }
        // The text watchers are installed only under 0x20, which invalidateAll sets and which the
        // constructor triggers. They route edits to the three inverse listeners above.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mfaBindingText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mfaBindingTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordSecurity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordSecurityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mfaBindingText, viewModelMfaBinding);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordSecurity, viewModelPasswordSecurityLevelGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value;
        /**
         * Retargets the shared stub and returns it, or returns null when value is null, so the
         * caller passes null to setOnClickListener instead of a stub whose onClick would
         * dereference null.
         */
        public OnClickListenerImpl setValue(cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because executeBindings calls
            // setValue only with a non-null view model and setValue hands out the stub only then.
            value.goToBiologicalBindingPage(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards the click to goToResetPasswordPage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        public cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value;
        public OnClickListenerImpl1 setValue(cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToResetPasswordPage(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards the click to goToDeleteAccount.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        public cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value;
        public OnClickListenerImpl2 setValue(cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToDeleteAccount(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards the click to goToMfaBindingPage.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        public cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value;
        public OnClickListenerImpl3 setValue(cn.calberen.mobile.ui.setting.security.AccountSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToMfaBindingPage(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
