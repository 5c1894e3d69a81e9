/*
 * Builds the settings binding and keeps seven views in step with a nullable UserInfo. mapBindings
 * fills a 26-slot array: slot 0 is the root and slots 8 to 25 come from the id table. Slots 1 to 7
 * are not in that table; they are the views the layout binds, and the constructor clears their
 * tags. setUserInfo or setVariable stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then shows or hides all seven views together: hidden (GONE) when the value is
 * null, VISIBLE otherwise.
 */
package cn.calberen.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.guard.data.UserInfo;
import cn.calberen.mobile.BR;

import cn.calberen.mobile.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Only ids 8 to 25 appear here. Slots 1 to 7 hold the views whose visibility is bound, located
     * by mapBindings from the layout rather than through this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_actionbar, 8);
        sViewsWithIds.put(R.id.setting_layout, 9);
        sViewsWithIds.put(R.id.user_pool_layout, 10);
        sViewsWithIds.put(R.id.user_user_pool, 11);
        sViewsWithIds.put(R.id.user_user_pool_arrow_right, 12);
        sViewsWithIds.put(R.id.user_pool_layout_deliver, 13);
        sViewsWithIds.put(R.id.account_binding_info, 14);
        sViewsWithIds.put(R.id.account_binding_info_arrow_right, 15);
        sViewsWithIds.put(R.id.account_security_arrow_right, 16);
        sViewsWithIds.put(R.id.account_device_arrow_right, 17);
        sViewsWithIds.put(R.id.developers_layout, 18);
        sViewsWithIds.put(R.id.developers_arrow_right, 19);
        sViewsWithIds.put(R.id.developers_layout_deliver, 20);
        sViewsWithIds.put(R.id.about_me_layout, 21);
        sViewsWithIds.put(R.id.version_name, 22);
        sViewsWithIds.put(R.id.about_me_layout_deliver, 23);
        sViewsWithIds.put(R.id.delete_account_layout, 24);
        sViewsWithIds.put(R.id.language_layout, 25);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * marks a changed userInfo and 0x4 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. For example, aboutMeLayout
        // is slot 21 but accountBindingLayout is slot 1, so each cast must match the view at that
        // slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (View) bindings[23]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[17]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            , (AppCompatImageView) bindings[16]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (AppCompatButton) bindings[7]
            , (LinearLayout) bindings[24]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (View) bindings[20]
            , (LinearLayout) bindings[25]
            , bindings[8] != null ? LayoutActionbarBinding.bind((View) bindings[8]) : null
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (View) bindings[13]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (TextView) bindings[22]
            );
        // Clears the tags of the seven bound views (slots 1 to 7) after mapping. These same views
        // have their visibility set in executeBindings.
        this.accountBindingLayout.setTag(null);
        this.accountBindingLayoutDeliver.setTag(null);
        this.accountDeviceLayout.setTag(null);
        this.accountDeviceLayoutDeliver.setTag(null);
        this.accountSecurityLayout.setTag(null);
        this.accountSecurityLayoutDeliver.setTag(null);
        this.btnLogout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 after every field exists, so the first rebind applies visibility even if
        // setUserInfo is never called. mUserInfo is still null then, so the seven views start
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask that executeBindings tests, so a full invalidation
                // always reapplies visibility.
                mDirtyFlags = 0x4L;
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
        // Only BR.userInfo is accepted. Any other id leaves the binding unchanged and returns
        // false, which tells the caller the variable is not part of this layout.
        if (BR.userInfo == variableId) {
            // A non-UserInfo value for this id fails the cast with a ClassCastException.
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Stored before the dirty bit is set, so the rebind that follows reads the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is OR'd in under the lock, so it does not overwrite a pending 0x4 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the userInfo change, then requests a rebind so
        // executeBindings runs.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, then works on the copy. A setUserInfo that
        // arrives mid-update sets a fresh bit and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all seven views use the same value even if the field changes
        // during this pass.
        UserInfo userInfo = mUserInfo;
        int accountBindingLayoutVisibility = 0;
        int accountBindingLayoutDeliverVisibility = 0;
        int accountDeviceLayoutVisibility = 0;
        int accountDeviceLayoutDeliverVisibility = 0;
        int accountSecurityLayoutVisibility = 0;
        int accountSecurityLayoutDeliverVisibility = 0;
        int btnLogoutVisibility = 0;
        boolean userInfoNull = false;

        // 0x5 covers both bits that affect these views: 0x1 (userInfo changed) and 0x4 (full
        // invalidation). For example, flags 0x4 give 0x4 & 0x5 = 4, so the block runs; flags 0
        // skip it and leave the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read userInfo == null
                    userInfoNull = (userInfo) == (null);
                // Records in the local flags which side of the null check was taken, 0x10 for null
                // and 0x8 for non-null. These bits stay in the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userInfoNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountBindingLayoutVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountBindingLayoutDeliverVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountDeviceLayoutVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountDeviceLayoutDeliverVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountSecurityLayoutVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    accountSecurityLayoutDeliverVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));
                    // read userInfo == null ? View.GONE : View.VISIBLE
                    btnLogoutVisibility = ((userInfoNull) ? (View.GONE) : (View.VISIBLE));

        }
        // Views are touched only when a relevant bit was set, so an unrelated rebind does not
        // reset their visibility. Example: setUserInfo(null) leaves 0x1, so all seven views become
        // GONE; a non-null value makes them VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.accountBindingLayout.setVisibility(accountBindingLayoutVisibility);
            this.accountBindingLayoutDeliver.setVisibility(accountBindingLayoutDeliverVisibility);
            this.accountDeviceLayout.setVisibility(accountDeviceLayoutVisibility);
            this.accountDeviceLayoutDeliver.setVisibility(accountDeviceLayoutDeliverVisibility);
            this.accountSecurityLayout.setVisibility(accountSecurityLayoutVisibility);
            this.accountSecurityLayoutDeliver.setVisibility(accountSecurityLayoutDeliverVisibility);
            this.btnLogout.setVisibility(btnLogoutVisibility);
        }
    }
}
