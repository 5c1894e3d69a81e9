/*
 * Binds the OTP history row layout: mapBindings finds the root LinearLayout and five id-tagged
 * views in one pass over the tree. The five go to the parent holder and the root stays here with
 * its tag cleared. The only state is a dirty flag, because the layout binds no data. The
 * constructor sets the flag and schedules a rebind, and executeBindings clears it.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class LayoutOtpHistoryItemBindingImpl extends LayoutOtpHistoryItemBinding  {

    /**
     * The top, middle and bottom layouts take slots 1 to 3, and description and time take slots 4
     * and 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_history_top, 1);
        sViewsWithIds.put(R.id.otp_history_middle, 2);
        sViewsWithIds.put(R.id.otp_history_bottom, 3);
        sViewsWithIds.put(R.id.opt_history_description, 4);
        sViewsWithIds.put(R.id.opt_history_time, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutOtpHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public LayoutOtpHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's alphabetical parameters: slots 4 and 5 (the text views) come
        // first, then the layouts in reverse slot order, 3, 2, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // The parent keeps no root field, so it is held here and its layout tag is cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Clears the flag only; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
