/*
 * Creates the main screen binding by collecting the root and ten id-tagged views into an
 * eleven-slot array with mapBindings. The array constructor casts each slot into the parent's
 * fields, and the root goes into container rather than a separate field. A dirty flag, guarded by
 * the instance lock, is set by the constructor and invalidateAll, cleared by executeBindings, and
 * checked by hasPendingBindings. No variables or observable fields exist, so a rebind leaves every
 * view as it is.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.TitleLayout;
import cn.calberen.mobile.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("unused")
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Ids are numbered 1 to 10 in layout order, and slot 0 holds the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.img_add, 3);
        sViewsWithIds.put(R.id.img_more, 4);
        sViewsWithIds.put(R.id.img_edit_mode, 5);
        sViewsWithIds.put(R.id.img_repeat, 6);
        sViewsWithIds.put(R.id.img_setting, 7);
        sViewsWithIds.put(R.id.img_screen, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
        sViewsWithIds.put(R.id.network_layout, 10);
    }
    /**
     * All bits are set at first, so the binding counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus ten ids. An id not in the tree leaves a null field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slot 0, the root, fills container, and slot 1
        // fills actionBar as a plain LinearLayout with no wrapping. The image slots are passed as
        // 3, 5, 4, 6, 8, 7 to match the parent's field order, not the slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (BottomNavigationView) bindings[9]
            , (TitleLayout) bindings[10]
            , (TextView) bindings[2]
            );
        // The root is container here, so its tag is cleared through that field. This keeps the
        // root from being treated as an unprocessed binding root before setRootTag records this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves one executeBindings pass pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag bit while locked. requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id but keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags. No view is changed.
            mDirtyFlags = 0;
        }
    }
}
