/*
 * Turns an inflated biometric binding detail layout into a binding object.
 * ViewDataBinding.mapBindings collects the root and five id-tagged views into a six-slot array,
 * and the array constructor casts each slot into the parent's fields. A single dirty flag, guarded
 * by the instance lock, is set by invalidateAll and the constructor, cleared by executeBindings,
 * and reported by hasPendingBindings. No variables or observed fields exist, so a rebind only
 * resets that flag.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.R;

@SuppressWarnings("unused")
public class ActivityBiologicalBindingDetailBindingImpl extends ActivityBiologicalBindingDetailBinding  {

    /**
     * Gives each view id its array slot. Slot 0 is the root, so these ids take slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.biological_binding_detail_actionbar, 1);
        sViewsWithIds.put(R.id.biological_binding_info_layout, 2);
        sViewsWithIds.put(R.id.biological_binding_finger_layout, 3);
        sViewsWithIds.put(R.id.biological_binding_face_layout, 4);
        sViewsWithIds.put(R.id.remove_binding_btn, 5);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Starting at -1, with all bits set, makes hasPendingBindings true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityBiologicalBindingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 6: the root plus five ids. Ids missing from the tree leave null slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ActivityBiologicalBindingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 means no observable local fields. The slots are passed in the parent's
        // parameter order, not in slot order: for example, slot 4 becomes the face row and slot 2
        // becomes the info row. The action bar slot is wrapped only when non-null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatButton) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not processed again as a binding root. The next line then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for one deferred executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag while holding the lock. The rebind request happens outside the
            // lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without keeping the value, so passing a variable has no effect
        // on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0. No view is written here.
            mDirtyFlags = 0;
        }
    }
}
