/*
 * Maps the MFA binding detail screen's views from the view tree into the abstract parent's typed
 * fields. A static table gives each resource id a slot, mapBindings fills the slots, and the
 * second constructor casts them in the parent's parameter order. The root is then tagged with this
 * binding and a first pass is scheduled. The dirty flag moves only between 1 and 0, because no
 * variables or fields are bound.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class ActivityMfaBindingDetailBindingImpl extends ActivityMfaBindingDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 9 come from this table, ten in all, which matches the
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mfa_binding_detail_actionbar, 1);
        sViewsWithIds.put(R.id.mfa_binding_info_layout, 2);
        sViewsWithIds.put(R.id.mfa_binding_phone_layout, 3);
        sViewsWithIds.put(R.id.mfa_binding_phone_text, 4);
        sViewsWithIds.put(R.id.mfa_binding_email_layout, 5);
        sViewsWithIds.put(R.id.mfa_binding_email_text, 6);
        sViewsWithIds.put(R.id.mfa_binding_otp_layout, 7);
        sViewsWithIds.put(R.id.mfa_binding_face_layout, 8);
        sViewsWithIds.put(R.id.remove_binding_btn, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityMfaBindingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root and collects every view whose id appears in sViewsWithIds into a 10-element
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ActivityMfaBindingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, not parameter order. For example, R.id.mfa_binding_email_layout
        // maps to 5 and fills the second view parameter, while the info layout at slot 2 goes
        // fifth. The action bar binding is built only when slot 1 holds a view; otherwise it is
        // null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once the root has been captured in slot 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so code holding only the view can get it back.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses one bit; any nonzero value makes hasPendingBindings return true.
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
            // Keeps no variable and reports success for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated here; the only effect is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
