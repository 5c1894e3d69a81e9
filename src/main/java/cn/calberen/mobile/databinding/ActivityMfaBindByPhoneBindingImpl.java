/*
 * Builds the MFA phone binding, which keeps only its LinearLayout root. With no id map,
 * mapBindings fills a one-slot array holding the root alone. The constructor clears the root's
 * tag, registers the binding on the root and marks it dirty. The same flag protocol as the other
 * bindings applies: invalidateAll sets the flag, executeBindings clears it and hasPendingBindings
 * reads it, all under the instance lock.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ActivityMfaBindByPhoneBindingImpl extends ActivityMfaBindByPhoneBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings that no child views are captured by id.
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    /**
     * -1 marks the binding as pending before its first execution.
     */
    public long mDirtyFlags = -1L;

    public ActivityMfaBindByPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 1 is the root slot only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public ActivityMfaBindByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views and declares no observable local fields with the 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so it is not handled as a binding root again, before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a deferred executeBindings once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever the flags are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
