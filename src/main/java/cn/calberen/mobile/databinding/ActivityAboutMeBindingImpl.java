/*
 * Builds the about-me binding from an inflated view hierarchy. The static table maps each view id
 * to a slot, ViewDataBinding.mapBindings fills a 30-slot array by walking the root, and the slots
 * are cast and passed to the parent constructor in field order. The screen has no bound variables
 * or observed fields, so the binding work reduces to one dirty-flag word. invalidateAll sets the
 * flag and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view. Each of these methods reads or writes the flag inside synchronized(this).
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calberen.mobile.R;

public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding  {

    /**
     * Slot 0 is not listed, because mapBindings places the root there; that is why the array has
     * 30 slots for 29 ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_me_actionbar, 1);
        sViewsWithIds.put(R.id.about_me_logo, 2);
        sViewsWithIds.put(R.id.about_me_version_name, 3);
        sViewsWithIds.put(R.id.about_me_version_layout, 4);
        sViewsWithIds.put(R.id.version_item, 5);
        sViewsWithIds.put(R.id.version_item_text, 6);
        sViewsWithIds.put(R.id.version_arrow_right, 7);
        sViewsWithIds.put(R.id.version_deliver, 8);
        sViewsWithIds.put(R.id.version_record_item, 9);
        sViewsWithIds.put(R.id.version_record_item_text, 10);
        sViewsWithIds.put(R.id.version_record_arrow_right, 11);
        sViewsWithIds.put(R.id.about_me_authing_layout, 12);
        sViewsWithIds.put(R.id.web_url_item, 13);
        sViewsWithIds.put(R.id.web_url_arrow_right, 14);
        sViewsWithIds.put(R.id.web_url_deliver, 15);
        sViewsWithIds.put(R.id.bbs_url_item, 16);
        sViewsWithIds.put(R.id.bbs_arrow_right, 17);
        sViewsWithIds.put(R.id.bbs_url_deliver, 18);
        sViewsWithIds.put(R.id.doc_url_item, 19);
        sViewsWithIds.put(R.id.doc_arrow_right, 20);
        sViewsWithIds.put(R.id.about_me_privacy_layout, 21);
        sViewsWithIds.put(R.id.user_policy_item, 22);
        sViewsWithIds.put(R.id.user_policy_arrow_right, 23);
        sViewsWithIds.put(R.id.user_policy_deliver, 24);
        sViewsWithIds.put(R.id.privacy_policy_item, 25);
        sViewsWithIds.put(R.id.privacy_policy_arrow_right, 26);
        sViewsWithIds.put(R.id.privacy_policy_deliver, 27);
        sViewsWithIds.put(R.id.legal_claim_item, 28);
        sViewsWithIds.put(R.id.legal_claim_arrow_right, 29);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Passes null for the included-layouts table, so every slot, including the action bar at index
     * 1, is filled through sViewsWithIds.
     */
    public ActivityAboutMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    /**
     * The array indices do not follow the parameter order. For example, aboutMeAuthingLayout, the
     * second view parameter, reads bindings[12], the slot that R.id.about_me_authing_layout maps
     * to. The local field count of 0 matches onFieldChange never observing anything.
     */
    public ActivityAboutMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? cn.calberen.mobile.databinding.LayoutActionbarBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (cn.calberen.guard.internal.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Slot 0 holds the root, so mboundView0 and root refer to the same view; this cast throws
        // if the layout's root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a later lookup of
        // the binding from that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers ran after super returned and set mDirtyFlags to all ones; this
        // call replaces that value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes would need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the all-ones starting value would also report pending
            // work.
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
        // With no observed fields, no change here ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
