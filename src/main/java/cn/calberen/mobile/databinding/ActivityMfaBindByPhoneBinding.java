/*
 * Binding base for an MFA phone binding screen that exposes no views and only passes the
 * component, root and local field count to ViewDataBinding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityMfaBindByPhoneBinding extends ViewDataBinding {

    public ActivityMfaBindByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
