/*
 * Declares only static final int constants, all named with the authing_ prefix, and has no methods
 * or instance state. Because each initializer is an int literal, every field is a compile-time
 * constant: javac copies the number into any class that reads it, so editing a value here does not
 * reach callers compiled earlier until they are rebuilt. The names run in ascending alphabetical
 * order and the values rise strictly in the same order, which also guarantees that no two
 * constants share a number.
 */
package cn.calberen.guard;

/**
 * Final so it cannot be subclassed; with no declared constructor it still gets the implicit public
 * no-argument one, though an instance carries nothing since every member is static. Being
 * compile-time constants, the fields may appear as case labels in a switch.
 */
public final class R$string {
    /**
     * Comes first because the digit 3 sorts before any letter, and its value 2131951728 is the
     * lowest in the class; an entry added before it would need a smaller number to keep values
     * rising with names.
     */
    public static final int authing_3rd_login = 2131951728;
    public static final int authing_account_edit_text_hint = 2131951729;
    public static final int authing_account_empty = 2131951730;
    public static final int authing_account_error = 2131951731;
    /**
     * Each name that has a _tips twin sits directly before it with a value exactly one lower, for
     * example 2131951732 here and 2131951733 for the tips entry; the same holds for the
     * cannot_get_verify_code, cannot_login, cannot_register, cannot_reset_password, login_done and
     * lost_account pairs.
     */
    public static final int authing_account_is_locked = 2131951732;
    public static final int authing_account_is_locked_tips = 2131951733;
    public static final int authing_account_locked = 2131951734;
    /**
     * Value skips from 2131951734 on the line above to 2131951736, so 2131951735 is not assigned
     * to any constant here; a new name that sorts between these two could take it without
     * renumbering its neighbours.
     */
    public static final int authing_again_face_verify = 2131951736;
    public static final int authing_apps = 2131951738;
    public static final int authing_at_least_one_fingerprint = 2131951739;
    public static final int authing_auth_failed = 2131951740;
    public static final int authing_authorized_resources = 2131951741;
    public static final int authing_avatar = 2131951742;
    public static final int authing_bind = 2131951743;
    /**
     * Between authing_bind at 2131951743 and this entry at 2131951760 lie 16 values that no
     * constant here uses.
     */
    public static final int authing_bind_otp_save_qr_code = 2131951760;
    public static final int authing_bind_otp_save_qr_code_success = 2131951762;
    public static final int authing_bind_to_existing_account = 2131951769;
    public static final int authing_cancel = 2131951772;
    public static final int authing_cancelled_by_user = 2131951773;
    public static final int authing_cannot_get_verify_code = 2131951774;
    public static final int authing_cannot_get_verify_code_tips = 2131951775;
    public static final int authing_cannot_login = 2131951776;
    public static final int authing_cannot_login_tips = 2131951777;
    public static final int authing_cannot_register = 2131951778;
    public static final int authing_cannot_register_tips = 2131951779;
    public static final int authing_cannot_reset_password = 2131951780;
    public static final int authing_cannot_reset_password_tips = 2131951781;
    public static final int authing_captcha_code_edit_text_hint = 2131951782;
    public static final int authing_captcha_code_empty = 2131951783;
    public static final int authing_code_verify_failed = 2131951789;
    public static final int authing_confirm = 2131951791;
    public static final int authing_contact_info_cannot_be_empty = 2131951793;
    public static final int authing_copied = 2131951794;
    public static final int authing_create_new_account = 2131951795;
    public static final int authing_current_phone_login = 2131951796;
    public static final int authing_delete_account = 2131951797;
    public static final int authing_delete_account_success = 2131951798;
    public static final int authing_delete_account_tip = 2131951799;
    public static final int authing_developer = 2131951801;
    public static final int authing_device_deactivated = 2131951803;
    public static final int authing_email = 2131951810;
    public static final int authing_email_account_found = 2131951811;
    public static final int authing_email_account_not_found = 2131951812;
    public static final int authing_email_address_empty = 2131951813;
    public static final int authing_email_already_bound = 2131951814;
    public static final int authing_email_edit_text_hint = 2131951815;
    public static final int authing_enable_fingerprint = 2131951816;
    public static final int authing_feedback = 2131951820;
    public static final int authing_female = 2131951823;
    public static final int authing_field_cannot_be_empty = 2131951824;
    public static final int authing_finger = 2131951826;
    public static final int authing_forgot_password = 2131951829;
    public static final int authing_get_email_code_failed = 2131951832;
    public static final int authing_get_verify_code = 2131951834;
    public static final int authing_get_verify_code_error = 2131951835;
    public static final int authing_get_verify_code_resend = 2131951837;
    public static final int authing_go_back_login_tips = 2131951840;
    public static final int authing_go_login = 2131951841;
    public static final int authing_go_to_bind_mfa = 2131951842;
    public static final int authing_invalid_email = 2131951851;
    public static final int authing_invalid_phone = 2131951853;
    public static final int authing_invalid_phone_or_email = 2131951854;
    public static final int authing_login = 2131951855;
    /**
     * The 27 login_by_ entries cover 23 suffixes that also appear under authing_social_ below,
     * plus email_code, finger, password and phone_code, which have no social twin; adding a
     * provider suffix to only one of the two groups breaks that match.
     */
    public static final int authing_login_by_alipay = 2131951857;
    public static final int authing_login_by_amazon = 2131951858;
    public static final int authing_login_by_baidu = 2131951859;
    public static final int authing_login_by_ding_talk = 2131951860;
    public static final int authing_login_by_dou_yin = 2131951861;
    public static final int authing_login_by_email_code = 2131951862;
    public static final int authing_login_by_facebook = 2131951864;
    public static final int authing_login_by_finger = 2131951865;
    public static final int authing_login_by_gitee = 2131951866;
    public static final int authing_login_by_github = 2131951867;
    public static final int authing_login_by_gitlab = 2131951868;
    public static final int authing_login_by_google = 2131951869;
    /**
     * Value jumps from 2131951869 for google to 2131951871, skipping 2131951870, the same shape as
     * the social block where google and huawei sit two apart at 2131951987 and 2131951989.
     */
    public static final int authing_login_by_huawei = 2131951871;
    public static final int authing_login_by_kuai_shou = 2131951872;
    public static final int authing_login_by_lark = 2131951873;
    public static final int authing_login_by_line = 2131951874;
    public static final int authing_login_by_linkedin = 2131951875;
    public static final int authing_login_by_oppo = 2131951877;
    public static final int authing_login_by_password = 2131951879;
    public static final int authing_login_by_phone_code = 2131951881;
    public static final int authing_login_by_qq = 2131951882;
    public static final int authing_login_by_slack = 2131951883;
    public static final int authing_login_by_we_com = 2131951884;
    public static final int authing_login_by_wechat = 2131951885;
    public static final int authing_login_by_wechat_miniprogram = 2131951886;
    public static final int authing_login_by_weibo = 2131951887;
    public static final int authing_login_by_xiaomi = 2131951888;
    public static final int authing_login_done = 2131951889;
    public static final int authing_login_done_tips = 2131951890;
    public static final int authing_login_register = 2131951891;
    public static final int authing_lost_account = 2131951893;
    public static final int authing_lost_account_tips = 2131951894;
    public static final int authing_male = 2131951896;
    /**
     * The four mfa_verify_ entries for email, face, otp and phone take the consecutive values
     * 2131951903 through 2131951906, in the same alphabetical order as their suffixes.
     */
    public static final int authing_mfa_verify_email = 2131951903;
    public static final int authing_mfa_verify_face = 2131951904;
    public static final int authing_mfa_verify_otp = 2131951905;
    public static final int authing_mfa_verify_phone = 2131951906;
    public static final int authing_modify_password = 2131951907;
    public static final int authing_name = 2131951909;
    public static final int authing_network_error_tips = 2131951910;
    public static final int authing_nickname = 2131951911;
    public static final int authing_no_description = 2131951912;
    public static final int authing_no_network = 2131951913;
    public static final int authing_organizations = 2131951916;
    public static final int authing_other = 2131951917;
    public static final int authing_other_login = 2131951918;
    public static final int authing_other_mfa = 2131951919;
    public static final int authing_otp_bind_failed = 2131951920;
    public static final int authing_otp_bind_success = 2131951921;
    public static final int authing_otp_verify_failed = 2131951922;
    public static final int authing_password_confirm_edit_text_hint = 2131951923;
    public static final int authing_password_edit_text_hint = 2131951924;
    public static final int authing_password_empty = 2131951925;
    public static final int authing_password_not_match = 2131951931;
    /**
     * The three strength levels hold consecutive values 2131951932, 2131951933 and 2131951934, so
     * the suffix digit and the value rise together; nothing in the class enforces this, so any
     * arithmetic over them holds only while the three stay adjacent.
     */
    public static final int authing_password_strength1 = 2131951932;
    public static final int authing_password_strength2 = 2131951933;
    public static final int authing_password_strength3 = 2131951934;
    public static final int authing_phone = 2131951935;
    public static final int authing_phone_account_found = 2131951936;
    public static final int authing_phone_account_not_found = 2131951937;
    public static final int authing_phone_country_code_empty = 2131951938;
    public static final int authing_phone_number_already_bound = 2131951939;
    public static final int authing_phone_number_empty = 2131951940;
    public static final int authing_phone_or_email_empty = 2131951941;
    public static final int authing_phone_verify_failed = 2131951943;
    public static final int authing_picker_date = 2131951944;
    public static final int authing_push_confirm_login = 2131951949;
    public static final int authing_push_login_success_tip = 2131951954;
    public static final int authing_recovery_code = 2131951956;
    public static final int authing_refresh_token_success = 2131951959;
    public static final int authing_register = 2131951960;
    public static final int authing_register_by_email = 2131951961;
    public static final int authing_register_by_email_code = 2131951962;
    public static final int authing_register_by_phone_code = 2131951963;
    public static final int authing_register_by_phone_password = 2131951964;
    public static final int authing_register_now = 2131951965;
    public static final int authing_resend_after = 2131951967;
    public static final int authing_reset_password = 2131951969;
    public static final int authing_roles = 2131951973;
    public static final int authing_skip = 2131951976;
    public static final int authing_sms_already_sent = 2131951977;
    /**
     * The 23 social_ entries span 2131951978 through 2131952001; of those 24 values only
     * 2131951988 is unused, so apart from that one slot no name can be inserted inside this block
     * without moving the values after it.
     */
    public static final int authing_social_alipay = 2131951978;
    public static final int authing_social_amazon = 2131951979;
    public static final int authing_social_baidu = 2131951980;
    public static final int authing_social_ding_talk = 2131951981;
    public static final int authing_social_dou_yin = 2131951982;
    public static final int authing_social_facebook = 2131951983;
    public static final int authing_social_gitee = 2131951984;
    public static final int authing_social_github = 2131951985;
    public static final int authing_social_gitlab = 2131951986;
    public static final int authing_social_google = 2131951987;
    public static final int authing_social_huawei = 2131951989;
    public static final int authing_social_kuai_shou = 2131951990;
    public static final int authing_social_lark = 2131951991;
    public static final int authing_social_line = 2131951992;
    public static final int authing_social_linkedin = 2131951993;
    public static final int authing_social_oppo = 2131951994;
    public static final int authing_social_qq = 2131951995;
    public static final int authing_social_slack = 2131951996;
    public static final int authing_social_we_com = 2131951997;
    public static final int authing_social_wechat = 2131951998;
    public static final int authing_social_wechat_miniprogram = 2131951999;
    public static final int authing_social_weibo = 2131952000;
    public static final int authing_social_xiaomi = 2131952001;
    public static final int authing_start_face_verify = 2131952002;
    public static final int authing_submit_success = 2131952004;
    public static final int authing_token_expired_time = 2131952006;
    public static final int authing_token_issued_time = 2131952007;
    public static final int authing_unbind = 2131952008;
    public static final int authing_uninitialized = 2131952010;
    public static final int authing_unspecified = 2131952011;
    public static final int authing_use_recovery_code = 2131952015;
    public static final int authing_username = 2131952020;
    public static final int authing_verify_code_edit_text_hint = 2131952025;
    public static final int authing_verify_code_empty = 2131952026;
    /**
     * Last and highest constant. From 2131951728 at the top to 2131952028 here is a span of 301
     * values holding 179 constants, so 122 numbers in that range are not used by this class.
     */
    public static final int authing_verify_succeed = 2131952028;
}
