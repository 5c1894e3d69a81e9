/*
 * Builds the app-detail binding. The constructor has mapBindings collect 13 views, passes them to
 * ActivityAppDetailBinding by position and schedules one pass. Because the layout has no variables
 * and no observed fields, executeBindings has no values to write and only resets mDirtyFlags. The
 * views are changed only through the base-class fields.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calberen.mobile.R;

public class ActivityAppDetailBindingImpl extends ActivityAppDetailBinding  {

    /**
     * Ids map to slots 1 to 12, and slot 0 is the root kept in mboundView0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_actionbar, 1);
        sViewsWithIds.put(R.id.app_detail_layout, 2);
        sViewsWithIds.put(R.id.app_logo, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.app_user_poll_name, 5);
        sViewsWithIds.put(R.id.app_id, 6);
        sViewsWithIds.put(R.id.delete_app, 7);
        sViewsWithIds.put(R.id.app_account_layout, 8);
        sViewsWithIds.put(R.id.app_account_title, 9);
        sViewsWithIds.put(R.id.app_account_list, 10);
        sViewsWithIds.put(R.id.add_account, 11);
        sViewsWithIds.put(R.id.app_loading, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAppDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus the 12 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public ActivityAppDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included action bar, wrapped with LayoutActionbarBinding.bind or left null
        // when absent. The other slots are passed in the base constructor's parameter order rather
        // than slot order; slot 11 comes first, as addAccount.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (cn.calberen.guard.internal.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so exactly one pending pass is reported
        // and scheduled.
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

    /**
     * Reports every variable as set without storing it.
     */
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
        // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
