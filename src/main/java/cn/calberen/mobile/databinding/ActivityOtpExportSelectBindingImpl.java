/*
 * Looks up the OTP export select screen's views and hands them to the abstract parent. Five ids
 * are mapped to slots 1 to 5, with the LinearLayout root at slot 0. mapBindings fills the array
 * and the constructor casts each slot into the parent's alphabetical parameter list. The binding
 * declares no variables, so its rebind cycle only clears the dirty flag.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;

public class ActivityOtpExportSelectBindingImpl extends ActivityOtpExportSelectBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the table; with slot 0 for the root, 6 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_export_select_actionbar, 1);
        sViewsWithIds.put(R.id.otp_export_select_all, 2);
        sViewsWithIds.put(R.id.otp_export_select_count, 3);
        sViewsWithIds.put(R.id.otp_export_select_list, 4);
        sViewsWithIds.put(R.id.otp_export_select_btn, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOtpExportSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-element array with the root and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ActivityOtpExportSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.otp_export_select_btn maps to 5, so bindings[5] becomes the button
        // even though it is the third view parameter. The action bar binding is created only if
        // slot 1 was found.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (CheckBox) bindings[2]
            , (AppCompatButton) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's tag after the root has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on root for later lookup from the view.
        setRootTag(root);
        // Requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole dirty bit.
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
            // Always returns true; no variable is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
