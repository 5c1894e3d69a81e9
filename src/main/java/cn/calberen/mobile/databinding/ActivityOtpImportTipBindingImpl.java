/*
 * Turns the OTP import tip layout into typed view references and runs a rebind cycle that has no
 * data to apply. The one-argument constructor has mapBindings fill a three-slot array from the
 * root's tree. The array constructor passes the action bar and button to the parent, then marks
 * the binding dirty. invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class ActivityOtpImportTipBindingImpl extends ActivityOtpImportTipBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so ids start
     * at 1 and the size given to mapBindings (3) is one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_import_tip_actionbar, 1);
        sViewsWithIds.put(R.id.otp_import_tip_btn, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOtpImportTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ActivityOtpImportTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is null when the included action bar is absent from the inflated layout, so it is
        // bound only when present and the parent field may be null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (AppCompatButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind.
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
        synchronized(this) {
            // Any set bit counts as pending, and executeBindings is the only method that zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views, so a rebind only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
}
