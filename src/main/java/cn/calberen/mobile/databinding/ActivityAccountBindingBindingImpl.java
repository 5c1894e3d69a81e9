/*
 * Creates the account-binding binding from an inflated root. mapBindings walks the hierarchy and
 * fills a 14-slot array using the id table, with slot 0 for the root and slots 1 to 13 for the
 * listed ids. The constructor casts each slot into the parent's parameter order, wraps slot 1 in
 * LayoutActionbarBinding when it is present, and tags the root with this binding. With no
 * variables or observed fields, the rebind cycle only sets, reads and clears the dirty flag under
 * synchronized(this).
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calberen.mobile.R;

public class ActivityAccountBindingBindingImpl extends ActivityAccountBindingBinding  {

    /**
     * Indices 1 to 13 must stay aligned with the bindings[...] reads in the constructor. Adding a
     * view means adding an id here, raising the slot count passed to mapBindings, and reading the
     * new index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_binding_actionbar, 1);
        sViewsWithIds.put(R.id.account_binding_layout, 2);
        sViewsWithIds.put(R.id.account_binding_phone, 3);
        sViewsWithIds.put(R.id.account_binding_email, 4);
        sViewsWithIds.put(R.id.account_binding_layout2, 5);
        sViewsWithIds.put(R.id.account_binding_wechat, 6);
        sViewsWithIds.put(R.id.account_binding_alipay, 7);
        sViewsWithIds.put(R.id.account_binding_google, 8);
        sViewsWithIds.put(R.id.about_me_layout, 9);
        sViewsWithIds.put(R.id.account_binding_we_com, 10);
        sViewsWithIds.put(R.id.account_binding_lark, 11);
        sViewsWithIds.put(R.id.account_binding_facebook, 12);
        sViewsWithIds.put(R.id.account_binding_wechat_miniprogram, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the 13 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public ActivityAccountBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view parameter, aboutMeLayout, reads bindings[9], the slot that
        // R.id.about_me_layout maps to. If slot 1 is empty, null is passed instead of a nested
        // action bar binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , bindings[1] != null ? cn.calberen.mobile.databinding.LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // The root in slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings resets the flag to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
