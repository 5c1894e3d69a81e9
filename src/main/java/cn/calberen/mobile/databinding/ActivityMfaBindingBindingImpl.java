/*
 * Looks up the MFA binding screen's views by resource id and hands them to the abstract parent as
 * typed fields. The static table maps each id to a slot in the array that
 * ViewDataBinding.mapBindings fills while walking the view tree. The second constructor casts each
 * slot into the parent's fields, then tags the root and schedules a first pass. With no variables
 * and no observed fields, the dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings, so a rebind changes no view.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class ActivityMfaBindingBindingImpl extends ActivityMfaBindingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so the ids use slots 1 to 12. That range is why 13
        // slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mfa_binding_actionbar, 1);
        sViewsWithIds.put(R.id.phone_verify_code_layout, 2);
        sViewsWithIds.put(R.id.phone_verify_code_text, 3);
        sViewsWithIds.put(R.id.phone_verify_code_layout_deliver, 4);
        sViewsWithIds.put(R.id.email_verify_code_layout, 5);
        sViewsWithIds.put(R.id.email_verify_code_text, 6);
        sViewsWithIds.put(R.id.email_verify_code_layout_deliver, 7);
        sViewsWithIds.put(R.id.otp_code_layout, 8);
        sViewsWithIds.put(R.id.otp_code_text, 9);
        sViewsWithIds.put(R.id.otp_code_layout_deliver, 10);
        sViewsWithIds.put(R.id.face_code_layout, 11);
        sViewsWithIds.put(R.id.face_code_text, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityMfaBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and places each view whose id appears in sViewsWithIds at its
        // mapped index, with the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public ActivityMfaBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is read by its table index. For example, R.id.email_verify_code_layout maps to
        // 5, so bindings[5] fills the first view parameter. Slot 1 is wrapped by
        // LayoutActionbarBinding.bind only when a view was found there; otherwise null is passed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[8]
            , (View) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root view once that view has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be fetched from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used here; 0x1 means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed up is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so running the bindings only clears the pending
            // state, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
