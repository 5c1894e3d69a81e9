/*
 * Maps layout resources to the binding classes that the androidx data binding framework builds for
 * them, and maps binding variable ids to their names. A static table turns each R.layout id into a
 * local case number from 1 to 32. getDataBinder switches on that number and builds the binding
 * only when the root view's tag equals the layout's expected "layout/<name>_0" string. getLayoutId
 * goes the other way, from such a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All three tables are filled once, in static
 * initializers, when their class loads, so they are ready before any method reads them.
 */
package cn.calberen.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calberen.mobile.databinding.ActivityAboutMeBindingImpl;
import cn.calberen.mobile.databinding.ActivityAccountBindingBindingImpl;
import cn.calberen.mobile.databinding.ActivityAccountSecurityBindingImpl;
import cn.calberen.mobile.databinding.ActivityAddAppBindingImpl;
import cn.calberen.mobile.databinding.ActivityAppDetailBindingImpl;
import cn.calberen.mobile.databinding.ActivityBiologicalBindingBindingImpl;
import cn.calberen.mobile.databinding.ActivityBiologicalBindingDetailBindingImpl;
import cn.calberen.mobile.databinding.ActivityDeviceBindingImpl;
import cn.calberen.mobile.databinding.ActivityDeviceDetailBindingImpl;
import cn.calberen.mobile.databinding.ActivityMainBindingImpl;
import cn.calberen.mobile.databinding.ActivityMfaBindByPhoneBindingImpl;
import cn.calberen.mobile.databinding.ActivityMfaBindingBindingImpl;
import cn.calberen.mobile.databinding.ActivityMfaBindingDetailBindingImpl;
import cn.calberen.mobile.databinding.ActivityOtpExportQrcodeBindingImpl;
import cn.calberen.mobile.databinding.ActivityOtpExportSelectBindingImpl;
import cn.calberen.mobile.databinding.ActivityOtpExportTipBindingImpl;
import cn.calberen.mobile.databinding.ActivityOtpHistoryBindingImpl;
import cn.calberen.mobile.databinding.ActivityOtpImportTipBindingImpl;
import cn.calberen.mobile.databinding.ActivityQrConfirmBindingImpl;
import cn.calberen.mobile.databinding.ActivitySelectAppBindingImpl;
import cn.calberen.mobile.databinding.ActivitySettingBindingImpl;
import cn.calberen.mobile.databinding.ActivityUserPollBindingImpl;
import cn.calberen.mobile.databinding.ActivityWebBindingImpl;
import cn.calberen.mobile.databinding.FragmentAppListBindingImpl;
import cn.calberen.mobile.databinding.FragmentMeBindingImpl;
import cn.calberen.mobile.databinding.LayoutAccountListItemBindingImpl;
import cn.calberen.mobile.databinding.LayoutAppDetailItemBindingImpl;
import cn.calberen.mobile.databinding.LayoutAppListItemBindingImpl;
import cn.calberen.mobile.databinding.LayoutDeviceItemBindingImpl;
import cn.calberen.mobile.databinding.LayoutOtpHistoryItemBindingImpl;
import cn.calberen.mobile.databinding.LayoutOtpSelectItemBindingImpl;
import cn.calberen.mobile.databinding.UserPoolItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper answers only for the 32 layouts listed below; collectDependencies supplies a second
 * mapper for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a key it does not hold, so case numbers start at 1 and a
     * result of 0 means "not a layout of this mapper". The initial capacity of 32 matches the
     * number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    static {
        // Each number put here must be the label of the switch case in getDataBinder that builds
        // the matching binding. For example, R.layout.activity_main gets 10, and case 10 builds
        // ActivityMainBindingImpl. A layout added here without a case falls through the switch and
        // gets null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_binding, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_app, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detail, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biological_binding, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biological_binding_detail, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mfa_bind_by_phone, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mfa_binding, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mfa_binding_detail, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_export_qrcode, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_export_select, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_export_tip, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_history, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_import_tip, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_confirm, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_app, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_poll, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_list_item, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_detail_item, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_list_item, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_item, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_history_item, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_select_item, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_pool_item, 32);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0, fails the check below, and the method returns null without
        // reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag of the single root view is read; it is what tells which variant of the
            // layout was inflated.
            final Object tag = view.getTag();
            // A missing tag throws a plain RuntimeException before the switch, while a tag that is
            // present but wrong throws IllegalArgumentException in the matching case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. Any other value throws, naming the layout
            // and the tag received, rather than building a binding for a view tree it does not
            // match. For example, layout activity_main with tag "layout/activity_main_0" returns a
            // new ActivityMainBindingImpl, but with tag "layout/activity_main_1" it throws.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the string constant, so a tag that is not a String
                    // simply compares false and leads to the exception below instead of a cast
                    // error.
                    if ("layout/activity_about_me_0".equals(tag)) {
                        return new ActivityAboutMeBindingImpl(component, view);
                    }
                    // String concatenation calls the tag's toString, so the message shows whatever
                    // object the view was tagged with.
                    throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_account_binding_0".equals(tag)) {
                        return new ActivityAccountBindingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_account_security_0".equals(tag)) {
                        return new ActivityAccountSecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_add_app_0".equals(tag)) {
                        return new ActivityAddAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_app is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_app_detail_0".equals(tag)) {
                        return new ActivityAppDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_biological_binding_0".equals(tag)) {
                        return new ActivityBiologicalBindingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biological_binding is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_biological_binding_detail_0".equals(tag)) {
                        return new ActivityBiologicalBindingDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biological_binding_detail is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_device_0".equals(tag)) {
                        return new ActivityDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_device_detail_0".equals(tag)) {
                        return new ActivityDeviceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // Each call constructs a new binding over the given view; nothing is
                        // cached in this mapper.
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_mfa_bind_by_phone_0".equals(tag)) {
                        return new ActivityMfaBindByPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mfa_bind_by_phone is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_mfa_binding_0".equals(tag)) {
                        return new ActivityMfaBindingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mfa_binding is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_mfa_binding_detail_0".equals(tag)) {
                        return new ActivityMfaBindingDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mfa_binding_detail is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_otp_export_qrcode_0".equals(tag)) {
                        return new ActivityOtpExportQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_export_qrcode is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_otp_export_select_0".equals(tag)) {
                        return new ActivityOtpExportSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_export_select is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_otp_export_tip_0".equals(tag)) {
                        return new ActivityOtpExportTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_export_tip is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_otp_history_0".equals(tag)) {
                        return new ActivityOtpHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_history is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_otp_import_tip_0".equals(tag)) {
                        return new ActivityOtpImportTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp_import_tip is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_qr_confirm_0".equals(tag)) {
                        return new ActivityQrConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qr_confirm is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/activity_select_app_0".equals(tag)) {
                        return new ActivitySelectAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/activity_user_poll_0".equals(tag)) {
                        return new ActivityUserPollBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_poll is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_app_list_0".equals(tag)) {
                        return new FragmentAppListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new FragmentMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/layout_account_list_item_0".equals(tag)) {
                        return new LayoutAccountListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_account_list_item is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/layout_app_detail_item_0".equals(tag)) {
                        return new LayoutAppDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_app_detail_item is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/layout_app_list_item_0".equals(tag)) {
                        return new LayoutAppListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_app_list_item is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/layout_device_item_0".equals(tag)) {
                        return new LayoutDeviceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_device_item is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/layout_otp_history_item_0".equals(tag)) {
                        return new LayoutOtpHistoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_otp_history_item is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/layout_otp_select_item_0".equals(tag)) {
                        return new LayoutOtpSelectItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_otp_select_item is invalid. Received: " + tag);
                }
                // The last case matches the highest number put into INTERNAL_LAYOUT_ID_LOOKUP; a
                // new layout needs both a new number there and a case here.
                case  32: {
                    if ("layout/user_pool_item_0".equals(tag)) {
                        return new UserPoolItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_pool_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids missing from the table, and for any case number without a
        // matching case label.
        return null;
    }

    /**
     * The array form is for layouts whose binding spans several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps views[0] below
        // from being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same unknown-layout rule as the single-view method applies: a result of 0 skips the
        // tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this method returns null for all 32
        // layouts, since none of them has a multi-view case.
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder: given a view's tag string, it returns the
     * R.layout id it stands for, or 0 when the tag is unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once; HashMap would accept null as a key, but no null key is
        // stored, so the result would be the same.
        if (tag == null) {
            return 0;
        }
        // get returns null for a tag that is not in the map. The ternary below keeps that null
        // from being unboxed to int, which would throw NullPointerException. For example,
        // "layout/fragment_me_0" gives R.layout.fragment_me, and "layout/fragment_me_1" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its property name by a direct table read.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id without an entry, such as 6 or any id above 7, so
        // callers can get null here.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns the mappers to consult alongside this one, so bindings and ids from the library's
     * base adapters package can be resolved as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on every call, so two calls return lists holding different
        // mapper objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable ids to property names, read only by convertBrIdToString; id 0
     * maps to "_all".
     */
    public static class InnerBrLookup {
        /**
         * Holds seven entries, keyed 0 to 5 and 7.
         */
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "accountSecurityLevel");
            sKeys.put(2, "accountSecurityScore");
            sKeys.put(3, "mfaBinding");
            sKeys.put(4, "passwordSecurityLevel");
            sKeys.put(5, "userInfo");
            sKeys.put(7, "viewModel");
        }
    }

    /**
     * Table from tag strings to R.layout ids, read only by getLayoutId; it pairs the same 32
     * layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are the full tag strings, such as "layout/activity_web_0", and values are the
         * R.layout ids.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Each key must equal, character for character, the tag that the matching case in
            // getDataBinder accepts. Otherwise a layout id found here would lead getDataBinder to
            // throw IllegalArgumentException for that same tag.
            sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
            sKeys.put("layout/activity_account_binding_0", R.layout.activity_account_binding);
            sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
            sKeys.put("layout/activity_add_app_0", R.layout.activity_add_app);
            sKeys.put("layout/activity_app_detail_0", R.layout.activity_app_detail);
            sKeys.put("layout/activity_biological_binding_0", R.layout.activity_biological_binding);
            sKeys.put("layout/activity_biological_binding_detail_0", R.layout.activity_biological_binding_detail);
            sKeys.put("layout/activity_device_0", R.layout.activity_device);
            sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mfa_bind_by_phone_0", R.layout.activity_mfa_bind_by_phone);
            sKeys.put("layout/activity_mfa_binding_0", R.layout.activity_mfa_binding);
            sKeys.put("layout/activity_mfa_binding_detail_0", R.layout.activity_mfa_binding_detail);
            sKeys.put("layout/activity_otp_export_qrcode_0", R.layout.activity_otp_export_qrcode);
            sKeys.put("layout/activity_otp_export_select_0", R.layout.activity_otp_export_select);
            sKeys.put("layout/activity_otp_export_tip_0", R.layout.activity_otp_export_tip);
            sKeys.put("layout/activity_otp_history_0", R.layout.activity_otp_history);
            sKeys.put("layout/activity_otp_import_tip_0", R.layout.activity_otp_import_tip);
            sKeys.put("layout/activity_qr_confirm_0", R.layout.activity_qr_confirm);
            sKeys.put("layout/activity_select_app_0", R.layout.activity_select_app);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_user_poll_0", R.layout.activity_user_poll);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
            sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
            sKeys.put("layout/layout_account_list_item_0", R.layout.layout_account_list_item);
            sKeys.put("layout/layout_app_detail_item_0", R.layout.layout_app_detail_item);
            sKeys.put("layout/layout_app_list_item_0", R.layout.layout_app_list_item);
            sKeys.put("layout/layout_device_item_0", R.layout.layout_device_item);
            sKeys.put("layout/layout_otp_history_item_0", R.layout.layout_otp_history_item);
            sKeys.put("layout/layout_otp_select_item_0", R.layout.layout_otp_select_item);
            // The last entry matches case 32 in getDataBinder; the two lists must grow together.
            sKeys.put("layout/user_pool_item_0", R.layout.user_pool_item);
        }
    }
}
