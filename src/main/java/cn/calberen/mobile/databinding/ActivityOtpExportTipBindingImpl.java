/*
 * Binds the OTP export tip screen, which has only an action bar and a button. A two-entry table
 * places them in slots 1 and 2, and the LinearLayout root takes slot 0. The second constructor
 * builds the action bar binding from slot 1 if present, casts the button, tags the root and calls
 * invalidateAll. The later executeBindings pass resets the flag and changes no view.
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

public class ActivityOtpExportTipBindingImpl extends ActivityOtpExportTipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so two ids plus the root give the 3 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_export_tip_actionbar, 1);
        sViewsWithIds.put(R.id.otp_export_tip_btn, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOtpExportTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 3-element array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ActivityOtpExportTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds the view for R.id.otp_export_tip_btn. A null slot 1 leaves the action
        // bar binding null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (AppCompatButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to root.
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending flag; no views change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
