/*
 * Binds the device row layout: one mapBindings walk finds the root LinearLayout and six id-tagged
 * views. Those six are passed to the parent holder. The root is kept here, has its tag cleared,
 * and has this binding attached. A dirty flag is the only state. It is set during construction and
 * cleared by executeBindings, since the layout defines no data to bind.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

public class LayoutDeviceItemBindingImpl extends LayoutDeviceItemBinding  {

    /**
     * Slots 1 to 6 follow the layout ids in order: logo, name, current device, login time, then
     * the two icons.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_logo, 1);
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.current_device, 3);
        sViewsWithIds.put(R.id.login_time, 4);
        sViewsWithIds.put(R.id.ic_arrow_right, 5);
        sViewsWithIds.put(R.id.ic_delete, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is slot 0 for the root plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public LayoutDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's alphabetical parameters: slot 3 (current_device) first, then
        // slot 1 (logo), slot 2 (name), slot 5 (arrow), slot 6 (delete) and slot 4 (login time).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root LinearLayout is stored here because the parent has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 marks one pending rebind; requestRebind arranges for executeBindings
     * to run.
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
