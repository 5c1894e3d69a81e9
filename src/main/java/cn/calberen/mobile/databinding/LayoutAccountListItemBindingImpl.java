/*
 * Binds the account list item layout by finding the root LeftSlideView and nine id-tagged child
 * views once and handing them to the parent binding. After that it keeps only a dirty flag,
 * because the layout declares no variables or observed fields. The first constructor walks the
 * view tree with mapBindings and passes the result to the second constructor. The second unpacks
 * the array, tags the root and marks everything dirty. requestRebind later runs executeBindings,
 * which only clears the flag.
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

import cn.calberen.guard.RoundImageView;
import cn.calberen.mobile.widget.LeftSlideView;

import cn.calberen.mobile.R;

public class LayoutAccountListItemBindingImpl extends LayoutAccountListItemBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * nine ids take slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_layout, 1);
        sViewsWithIds.put(R.id.user_logout, 2);
        sViewsWithIds.put(R.id.user_delete, 3);
        sViewsWithIds.put(R.id.user_layout, 4);
        sViewsWithIds.put(R.id.user_avatar, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.user_id, 7);
        sViewsWithIds.put(R.id.user_point, 8);
        sViewsWithIds.put(R.id.user_status, 9);
    }

    public LayoutAccountListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slot 0 plus the nine mapped ids. The null argument means no include
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public LayoutAccountListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order: slot 1 (slide_layout)
        // is passed first and the root LeftSlideView in slot 0 is passed second. Any change to the
        // id table must keep these indexes and casts in step.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LeftSlideView) bindings[0]
            , (RoundImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the root's layout tag once mapping is done. setRootTag then stores this binding
        // on the root view so the binding can be found from it.
        this.slideView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 marks the one pending state, and requestRebind schedules
     * executeBindings to run later.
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

    /**
     * Nothing is bound from data, so running the bindings only clears the flag; after that
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
