/*
 * Binds the OTP export row layout: mapBindings finds the root LinearLayout, a checkbox and an
 * account text view in one walk. The two children go to the parent holder, while the root is kept
 * here with its tag cleared and this binding attached. A dirty flag is the only state.
 * Construction sets it, and executeBindings clears it because nothing is bound from data.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class LayoutOtpSelectItemBindingImpl extends LayoutOtpSelectItemBinding  {

    /**
     * Checkbox in slot 1 and account text in slot 2; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_export_checkbox, 1);
        sViewsWithIds.put(R.id.opt_export_account, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutOtpSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public LayoutOtpSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the text view first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[1]
            );
        // The root is held here because the parent has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Runs from the constructor, so each instance starts with one pending rebind.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
