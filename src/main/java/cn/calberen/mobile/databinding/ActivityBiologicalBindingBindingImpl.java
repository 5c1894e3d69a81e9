/*
 * Builds the concrete binding for the biometric binding screen by finding its views in an inflated
 * tree, and tracks only whether a rebind is pending. The constructor that takes a root calls
 * ViewDataBinding.mapBindings to fill an array of seven views. The array constructor then casts
 * each slot into the parent's fields. Dirty state lives in mDirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock. No variables or observable fields are bound, so a rebind changes no view.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

@SuppressWarnings("unused")
public class ActivityBiologicalBindingBindingImpl extends ActivityBiologicalBindingBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.biological_binding_actionbar, 1);
        sViewsWithIds.put(R.id.fingerprint_layout, 2);
        sViewsWithIds.put(R.id.fingerprint_text, 3);
        sViewsWithIds.put(R.id.fingerprint_layout_deliver, 4);
        sViewsWithIds.put(R.id.face_layout, 5);
        sViewsWithIds.put(R.id.face_code_text, 6);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Every bit is set at the start, so a binding counts as pending from construction. A value of
     * 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityBiologicalBindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 7 is one root slot plus the six mapped ids. A slot whose id is not
        // in the inflated tree stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public ActivityBiologicalBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 declares no observable local fields. Slot 1 is wrapped by
        // LayoutActionbarBinding.bind only when it is non-null, so a missing action bar gives a
        // null field rather than a cast of null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag means the root is no longer seen as an unprocessed binding root.
        // setRootTag then attaches this binding to the root view so it can be looked up from the
        // view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so one executeBindings pass is scheduled after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses. requestRebind runs after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id and value. Nothing is stored and no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There are no expressions to evaluate, so each view keeps
            // whatever state the screen code gives it.
            mDirtyFlags = 0;
        }
    }
}
