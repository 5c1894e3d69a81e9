/*
 * Builds the device detail binding by collecting the root and ten id-tagged views with mapBindings
 * into an eleven-slot array. It then casts each slot into the matching parent field. Pending-work
 * state is one flag word, mDirtyFlags, set by the constructor and invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings under the instance lock. No variables or
 * observable fields take part, so executing bindings leaves the texts and buttons untouched.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

@SuppressWarnings("unused")
public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding  {

    /**
     * Slots follow layout order: the action bar at 1, the first layout and its texts at 2 to 5,
     * the second layout and its texts at 6 to 8, and the buttons at 9 and 10. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_detail_actionbar, 1);
        sViewsWithIds.put(R.id.device_detail_layout1, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.device_model, 4);
        sViewsWithIds.put(R.id.device_os, 5);
        sViewsWithIds.put(R.id.device_detail_layout2, 6);
        sViewsWithIds.put(R.id.device_ip, 7);
        sViewsWithIds.put(R.id.device_time, 8);
        sViewsWithIds.put(R.id.btn_logout, 9);
        sViewsWithIds.put(R.id.btn_remove, 10);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so the binding reads as pending until the first execution.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots hold the root plus ten ids. An absent id leaves a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ActivityDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Arguments follow the parent's parameter order:
        // the button slots 9 and 10 come first, and the texts go in as 7, 4, 3, 5, 8. Reordering
        // them would put views into the wrong fields, and a wrong cast type would throw. The
        // action bar slot is wrapped only when non-null.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[10]
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as a binding root again. setRootTag
        // then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes the single 0x1 flag under the lock, then requests a rebind outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value, the initial -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set and the value is ignored, so no field changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. The texts stay as the screen code sets them.
            mDirtyFlags = 0;
        }
    }
}
