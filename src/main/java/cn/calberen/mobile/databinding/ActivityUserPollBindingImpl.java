/*
 * Creates the user poll binding. mapBindings fills a four-slot array from the root. The array
 * constructor wraps the two included layouts in their own bindings when present and casts the
 * list. No variables exist, so invalidateAll, hasPendingBindings and executeBindings only set,
 * report and clear a single dirty flag.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calberen.mobile.R;

public class ActivityUserPollBindingImpl extends ActivityUserPollBinding  {

    /**
     * Maps ids to slots 1 to 3; slot 0 is the root, hence the size 4 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_poll_actionbar, 1);
        sViewsWithIds.put(R.id.network_error, 2);
        sViewsWithIds.put(R.id.user_poll_list, 3);
    }
    /**
     * Every bit starts set, so the binding is dirty until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityUserPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityUserPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The network error include is slot 2 and the action bar is slot 1, passed in the reverse
        // of slot order to match the parent's parameters. Each is wrapped only when its slot is
        // non-null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? LayoutNetworkErrorBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields are set because it schedules a rebind.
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
        // No variables are declared, so no value is kept for any id.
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
            // With nothing bound to data, resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
