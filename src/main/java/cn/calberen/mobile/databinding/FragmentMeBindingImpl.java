/*
 * Shows a UserInfo on the profile screen. setUserInfo stores the user, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the user and writes text and visibility to the
 * views. invalidateAll sets bit 0x4, so the mask 0x5 means either the user changed or everything
 * must refresh. executeBindings first takes and clears the pending flags under the lock. It then
 * checks each field with Util.isNull, marks each field as empty or present with its own bit, reads
 * the present values again and writes every view. The flag word is shared by the setter and
 * executeBindings and is guarded by synchronizing on the binding.
 */
package cn.calberen.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.BR;

import cn.calberen.mobile.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 through 11 are absent from this map; those views carry expressions and are
        // captured and cleared of their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_error, 12);
        sViewsWithIds.put(R.id.userinfo_layout, 13);
        sViewsWithIds.put(R.id.user_avatar, 14);
        sViewsWithIds.put(R.id.user_name, 15);
        sViewsWithIds.put(R.id.user_info_default_layout, 16);
        sViewsWithIds.put(R.id.me_login_image, 17);
        sViewsWithIds.put(R.id.user_registration_date, 18);
        sViewsWithIds.put(R.id.user_gender, 19);
        sViewsWithIds.put(R.id.user_birth_date, 20);
        sViewsWithIds.put(R.id.loading, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 through 21, the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order. userId, userinfoLayout2 and userinfoLayout3
        // come from slots 2, 3 and 6 because expressions bind to them; the other views come from
        // the id map.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , bindings[12] != null ? cn.calberen.mobile.databinding.LayoutNetworkErrorBinding.bind((View) bindings[12]) : null
            , (cn.calberen.guard.RoundImageView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each expression-bound view has its tag set to null after it is captured, so the mapping
        // tag does not stay on the view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.userId.setTag(null);
        this.userinfoLayout2.setTag(null);
        this.userinfoLayout3.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x4, so the first executeBindings fills every view even if
        // setUserInfo is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It differs from setUserInfo's 0x1, but both fall
                // inside the 0x5 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. Only 0x1 and 0x4 are ever written back into mDirtyFlags; the
            // per-field bits live in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userInfo is the only variable this layout knows. Any other id returns false, so the caller
        // can see it was not consumed.
        if (BR.userInfo == variableId) {
            // A non-UserInfo object passed under this id makes the cast throw ClassCastException.
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // The field is assigned before the lock is taken and only the flag update is synchronized,
        // so executeBindings uses whichever user was stored last.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // The OR keeps any bits already pending, such as 0x4 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about userInfo, and then a rebind is scheduled to
        // refresh the views.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never trigger a rebind here.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means that a setUserInfo arriving while the
            // rest of this method runs marks the flags again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        java.lang.String userInfoStreetAddressJavaLangObjectNull = null;
        java.lang.String userInfoNicknameJavaLangObjectNull = null;
        java.lang.String userInfoUsernameJavaLangObjectNull = null;
        java.lang.String userInfoEmailJavaLangObjectNull = null;
        boolean userInfoNull = false;
        java.lang.String userInfoNameJavaLangObjectNull = null;
        boolean usernameEmpty = false;
        boolean nicknameEmpty = false;
        boolean nameEmpty = false;
        boolean phoneEmpty = false;
        boolean addressEmpty = false;
        boolean companyEmpty = false;
        java.lang.String userInfoPhone_numberJavaLangObjectNull = null;
        boolean emailEmpty = false;
        java.lang.String userInfoCompanyJavaLangObjectNull = null;
        int userInfoNullViewGONEViewVISIBLE = 0;
        java.lang.String userInfoId = null;
        java.lang.String idTextViewAndroidStringUserIdUserInfoId = null;

        // Field work happens only when bit 0x1 or 0x4 is set. Every later per-field bit is set
        // inside this block, so with neither bit set, nothing below runs.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read mUserInfo == null
                    userInfoNull = (userInfo) == (null);
                // A present user sets the bits tested by the per-field Util.isNull checks below,
                // such as 0x800 for nickname and 0x2000 for email. A null user turns none of those
                // on, so those checks are skipped.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userInfoNull) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read mUserInfo == null ? View.GONE : View.VISIBLE
                    userInfoNullViewGONEViewVISIBLE = ((userInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each text field follows the same pattern: read the value if there is a user, then use
        // Util.isNull to record whether the placeholder should replace it.
        if ((dirtyFlags & 0x800L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.nickname
                    userInfoNicknameJavaLangObjectNull = userInfo.getNickname();
                }


                // read Util.isNull(mUserInfo.nickname)
                nicknameEmpty = Util.isNull(userInfoNicknameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.email
                    userInfoEmailJavaLangObjectNull = userInfo.getEmail();
                }


                // read Util.isNull(mUserInfo.email)
                emailEmpty = Util.isNull(userInfoEmailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.company
                    userInfoCompanyJavaLangObjectNull = userInfo.getCompany();
                }


                // read Util.isNull(mUserInfo.company)
                companyEmpty = Util.isNull(userInfoCompanyJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.username
                    userInfoUsernameJavaLangObjectNull = userInfo.getUsername();
                }


                // read Util.isNull(mUserInfo.username)
                usernameEmpty = Util.isNull(userInfoUsernameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.phone_number
                    userInfoPhone_numberJavaLangObjectNull = userInfo.getPhone_number();
                }


                // read Util.isNull(mUserInfo.phone_number)
                phoneEmpty = Util.isNull(userInfoPhone_numberJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.streetAddress
                    userInfoStreetAddressJavaLangObjectNull = userInfo.getStreetAddress();
                }


                // read Util.isNull(mUserInfo.streetAddress)
                addressEmpty = Util.isNull(userInfoStreetAddressJavaLangObjectNull);
        }
        // The id gets no emptiness test. It is always formatted into the user_id string, and a
        // null id from a present user is passed to getString as it is.
        if ((dirtyFlags & 0x2000000L) != 0) {


                if (userInfo != null) {
                    // read mUserInfo.id
                    userInfoId = userInfo.getId();
                }


                idTextViewAndroidStringUserIdUserInfoId = userId.getResources().getString(R.string.user_id, userInfoId);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (userInfo != null) {
                    // read mUserInfo.name
                    userInfoNameJavaLangObjectNull = userInfo.getName();
                }


                // read Util.isNull(mUserInfo.name)
                nameEmpty = Util.isNull(userInfoNameJavaLangObjectNull);
        }
        // This stage resolves each field to a choice between its own value and the placeholder,
        // and marks that choice with one of two bits.
        if ((dirtyFlags & 0x5L) != 0) {

                // without a user every field falls back to its placeholder text
                if(userInfoNull) {
                    // Forcing every empty flag to true sends each field down the placeholder
                    // branch, because the per-field checks above did not run for a null user.
                    addressEmpty = true;
                    nicknameEmpty = true;
                    emailEmpty = true;
                    nameEmpty = true;
                    usernameEmpty = true;
                    phoneEmpty = true;
                    // The id uses its own unknown_user_id text rather than the shared placeholder.
                    idTextViewAndroidStringUserIdUserInfoId = userId.getResources().getString(R.string.unknown_user_id);
                    companyEmpty = true;
                }
                // Each pair sets the higher bit when the field is empty and the lower bit when it
                // is present. For address, 0x10000000 means empty and 0x8000000 means present, and
                // the present bit triggers the re-read below.
                if(addressEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                if(nicknameEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                if(emailEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(nameEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                if(usernameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(phoneEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(companyEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }
        // Re-reads run only for fields marked present. Each one calls the getter again, and that
        // is the value written to the view.
        if ((dirtyFlags & 0x200000L) != 0 && userInfo != null) {
                // read mUserInfo.nickname
                userInfoNicknameJavaLangObjectNull = userInfo.getNickname();
        }
        if ((dirtyFlags & 0x20L) != 0 && userInfo != null) {
                // read mUserInfo.email
                userInfoEmailJavaLangObjectNull = userInfo.getEmail();
        }
        if ((dirtyFlags & 0x800000L) != 0 && userInfo != null) {
                // read mUserInfo.company
                userInfoCompanyJavaLangObjectNull = userInfo.getCompany();
        }
        if ((dirtyFlags & 0x8L) != 0 && userInfo != null) {
                // read mUserInfo.username
                userInfoUsernameJavaLangObjectNull = userInfo.getUsername();
        }
        if ((dirtyFlags & 0x80L) != 0 && userInfo != null) {
                // read mUserInfo.phone_number
                userInfoPhone_numberJavaLangObjectNull = userInfo.getPhone_number();
        }
        if ((dirtyFlags & 0x8000000L) != 0 && userInfo != null) {
                // read mUserInfo.streetAddress
                userInfoStreetAddressJavaLangObjectNull = userInfo.getStreetAddress();
        }
        if ((dirtyFlags & 0x20000000L) != 0 && userInfo != null) {
                // read mUserInfo.name
                userInfoNameJavaLangObjectNull = userInfo.getName();
        }
        // An empty field's value is replaced by the me_field_not_set string, taken from the
        // resources of the view it will fill. For example, if Util.isNull rejects a user's email,
        // mboundView5 shows the placeholder, while a non-empty phone number goes to mboundView4
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            userInfoUsernameJavaLangObjectNull  = usernameEmpty ? mboundView7.getResources().getString(R.string.me_field_not_set) : userInfoUsernameJavaLangObjectNull;
            userInfoEmailJavaLangObjectNull  = emailEmpty ? mboundView5.getResources().getString(R.string.me_field_not_set) : userInfoEmailJavaLangObjectNull;
            userInfoPhone_numberJavaLangObjectNull  = phoneEmpty ? mboundView4.getResources().getString(R.string.me_field_not_set) : userInfoPhone_numberJavaLangObjectNull;
            userInfoNicknameJavaLangObjectNull  = nicknameEmpty ? mboundView9.getResources().getString(R.string.me_field_not_set) : userInfoNicknameJavaLangObjectNull;
            userInfoCompanyJavaLangObjectNull  = companyEmpty ? mboundView11.getResources().getString(R.string.me_field_not_set) : userInfoCompanyJavaLangObjectNull;
            userInfoStreetAddressJavaLangObjectNull  = addressEmpty ? mboundView10.getResources().getString(R.string.me_field_not_set) : userInfoStreetAddressJavaLangObjectNull;
            userInfoNameJavaLangObjectNull  = nameEmpty ? mboundView8.getResources().getString(R.string.me_field_not_set) : userInfoNameJavaLangObjectNull;

            // Every text view and both sub-layouts are written on each pass through this block,
            // whether or not that particular field changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userInfoStreetAddressJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, userInfoCompanyJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoPhone_numberJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userInfoEmailJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userInfoUsernameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userInfoNameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, userInfoNicknameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, idTextViewAndroidStringUserIdUserInfoId);
            // Both sub-layouts share one visibility value, which is GONE only when there is no
            // user.
            this.userinfoLayout2.setVisibility(userInfoNullViewGONEViewVISIBLE);
            this.userinfoLayout3.setVisibility(userInfoNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
