/*
 * Binds the OTP export QR code screen by mapping three ids to array slots, then casting those
 * slots into the parent's fields. A LinearLayout root sits at slot 0. After setup, invalidateAll
 * schedules a pass that only resets the dirty flag, because there are no variables or expressions
 * to evaluate.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class ActivityOtpExportQrcodeBindingImpl extends ActivityOtpExportQrcodeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are the action bar, image and button. Together with slot 0 for the root,
        // that makes the 4 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_export_qrcode_actionbar, 1);
        sViewsWithIds.put(R.id.otp_export_qrcode_image, 2);
        sViewsWithIds.put(R.id.otp_export_qrcode_btn, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOtpExportQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from the view tree using the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityOtpExportQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the table: the button at slot 3 is passed before the image at
        // slot 2 because the parent takes fields alphabetically. The action bar binding is null
        // when slot 1 is empty.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[2]
            );
        // The root here is a LinearLayout rather than a ConstraintLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Links root to this binding and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit.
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
            // Accepts any variable id without storing a value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
