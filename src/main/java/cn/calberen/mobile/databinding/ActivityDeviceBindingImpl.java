/*
 * Makes the device list binding from an inflated tree. mapBindings fills an eleven-slot array with
 * the root and ten id-tagged views, and the array constructor hands them to the parent in its
 * parameter order. mDirtyFlags is the only state: invalidateAll and the constructor set it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock. With
 * no variables and no observed fields, a rebind does nothing to the views.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;

@SuppressWarnings("unused")
public class ActivityDeviceBindingImpl extends ActivityDeviceBinding  {

    /**
     * Slot numbers follow the layout's id order, from the action bar at 1 to noData at 10. Slot 0
     * stays for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_actionbar, 1);
        sViewsWithIds.put(R.id.device_switch_layout, 2);
        sViewsWithIds.put(R.id.device_switch, 3);
        sViewsWithIds.put(R.id.on_line_device_layout, 4);
        sViewsWithIds.put(R.id.on_line_device_list, 5);
        sViewsWithIds.put(R.id.off_line_device_layout, 6);
        sViewsWithIds.put(R.id.off_line_device_list, 7);
        sViewsWithIds.put(R.id.disabled_device_layout, 8);
        sViewsWithIds.put(R.id.disabled_device_list, 9);
        sViewsWithIds.put(R.id.no_data, 10);
    }
    public final ConstraintLayout mboundView0;
    /**
     * -1 sets all bits, so a pending binding is reported from the start. 0 means up to date.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 1 root plus 10 mapped ids. An id not found in the tree leaves its slot null
        // and the matching field null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ActivityDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable local fields are tracked. The parent wants the switch before
        // its row, so slot 3 is passed before slot 2, and the lists interleave in the same way.
        // Slot 1 becomes an action bar binding only when it is non-null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (Switch) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's tag so the root is not treated as an unbound binding root. setRootTag
        // then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set. requestRebind is called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true whatever the id. The value is dropped and no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroes the flags and does nothing else, so the screen code alone fills the lists and
            // the switch.
            mDirtyFlags = 0;
        }
    }
}
