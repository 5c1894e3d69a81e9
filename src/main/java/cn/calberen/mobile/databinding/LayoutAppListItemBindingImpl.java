/*
 * Binds the app list item layout by finding the root LinearLayout and nine id-tagged views in one
 * mapBindings pass. The constructor hands the nine views to the parent holder and keeps the root
 * itself. Because the layout has no variables or observed fields, the only state is a dirty flag.
 * Construction sets the flag and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.guard.internal.CircleImageView;

import cn.calberen.mobile.R;

public class LayoutAppListItemBindingImpl extends LayoutAppListItemBinding  {

    /**
     * The nine ids take slots 1 to 9, leaving slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_item, 1);
        sViewsWithIds.put(R.id.app_item_logo, 2);
        sViewsWithIds.put(R.id.app_item_name, 3);
        sViewsWithIds.put(R.id.app_item_user_pool, 4);
        sViewsWithIds.put(R.id.app_item_point, 5);
        sViewsWithIds.put(R.id.app_item_arrow, 6);
        sViewsWithIds.put(R.id.app_item_jump, 7);
        sViewsWithIds.put(R.id.account_list, 8);
        sViewsWithIds.put(R.id.account_add, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutAppListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root slot plus nine ids; no include layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public LayoutAppListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to suit the parent. For example, slot 9 (account_add) is passed
        // first and slot 8 (account_list) second, because the parent's parameters are
        // alphabetical. Slot 0, the root, is not passed to the parent.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root is held here because the parent has no field for it. Its layout tag is cleared
        // before setRootTag attaches this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called from the constructor, so every new instance starts with one rebind pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * In this class, only invalidateAll sets the flag and only executeBindings clears it. So this
     * returns true from construction until the first rebind has run.
     */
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

    /**
     * The parent was given zero observed fields, so no field change can require a rebind.
     */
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
