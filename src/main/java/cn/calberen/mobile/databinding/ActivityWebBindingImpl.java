/*
 * Binds a layout with an included action bar and a WebView to typed fields; it has no variables or
 * expressions to evaluate. The short constructor maps the view tree into a three-slot array, the
 * long one passes those slots to the base class, and the dirty flag only records whether a rebind
 * is still pending.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calberen.mobile.R;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are indexes into the array that mapBindings fills. Slot 0 is not listed
        // here and is read below as the ConstraintLayout handed to the base class.
        sViewsWithIds.put(R.id.web_actionbar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The action bar slot is wrapped in its own binding only when a view was found there, so a
        // missing include gives null rather than a failed bind.
        super(bindingComponent, root, 0
            , bindings[1] != null ? cn.calberen.mobile.databinding.LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        this.webPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and executeBindings clears it, so
                // hasPendingBindings turns false after one pass.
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
