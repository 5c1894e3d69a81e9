/*
 * Creates the select-app binding from an inflated root. mapBindings fills a nine-slot array with
 * the root and eight id-tagged views. The array constructor reorders those slots into the parent's
 * parameter order and binds the optional action bar include. With no variables, the rebind cycle
 * only maintains a dirty flag: invalidateAll sets 0x1 and requests a rebind, hasPendingBindings
 * tests it, and executeBindings resets it to 0.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.internal.EditTextLayout;
import cn.calberen.guard.internal.LoadingButton;
import cn.calberen.guard.internal.PrimaryButton;

import cn.calberen.mobile.R;

public class ActivitySelectAppBindingImpl extends ActivitySelectAppBinding  {

    /**
     * Ids map to slots 1 to 8 and slot 0 is the root, hence the size 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_app_actionbar, 1);
        sViewsWithIds.put(R.id.select_app_title, 2);
        sViewsWithIds.put(R.id.select_app_edit, 3);
        sViewsWithIds.put(R.id.select_app_tip, 4);
        sViewsWithIds.put(R.id.select_app_confirm, 5);
        sViewsWithIds.put(R.id.select_app_authing, 6);
        sViewsWithIds.put(R.id.select_app_url_tip, 7);
        sViewsWithIds.put(R.id.select_app_loading, 8);
    }
    /**
     * Starts with every bit set so the binding counts as dirty before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivitySelectAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public ActivitySelectAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, selectAppAuthing (second argument) is
        // slot 6 and selectAppLoading (fifth) is slot 8, so the casts must match the types at
        // those slots.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (LoadingButton) bindings[6]
            , (PrimaryButton) bindings[5]
            , (EditTextLayout) bindings[3]
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow all field assignments because it schedules a rebind.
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
            // Any non-zero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the value is dropped whatever the id.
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
            // Nothing is bound to data, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
