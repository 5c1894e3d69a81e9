/*
 * Maps layout resource names to the integer identifiers passed to setContentView or a
 * LayoutInflater to build a screen, a list item, a dialog or a toast. Each name starts with
 * authing_; the names are in alphabetical order and the values strictly increase in that same
 * order. No two fields share a value, so each identifier selects exactly one layout. The fields
 * are static final int constants, so callers hold copies of these values, and they see a change
 * only after they are recompiled.
 */
package cn.calberen.guard;

public final class R$layout {

	/**
	 * The values are not contiguous; for example authing_applications is 2131492931 and the next
	 * entry, authing_authorized_resources, is 2131492935. A layout identifier cannot be computed
	 * from another one.
	 */
	public static final int authing_activity_user_profile = 2131492927;
	public static final int authing_activity_web = 2131492928;
	public static final int authing_activity_web_auth = 2131492929;
	public static final int authing_app_item = 2131492930;
	public static final int authing_applications = 2131492931;
	/**
	 * authing_app_item sorts before authing_applications because the underscore ranks below the
	 * letter l, and the values follow that order.
	 */
	public static final int authing_authorized_resources = 2131492935;
	public static final int authing_bind_email = 2131492936;
	public static final int authing_bind_phone = 2131492937;
	public static final int authing_biometric_account_bind = 2131492938;
	public static final int authing_biometric_account_bind_success = 2131492939;
	public static final int authing_change_password = 2131492940;
	public static final int authing_country_code_item = 2131492941;
	public static final int authing_country_code_picker_dialog = 2131492943;
	public static final int authing_country_code_picker_letter_dialog = 2131492945;
	public static final int authing_date_picker_dialog = 2131492946;
	public static final int authing_delete_account = 2131492947;
	public static final int authing_developer = 2131492948;
	public static final int authing_feedback = 2131492949;
	public static final int authing_image_picker_add = 2131492951;
	public static final int authing_image_picker_item = 2131492952;
	public static final int authing_layout_web_auth_progress = 2131492953;
	public static final int authing_login = 2131492954;
	/**
	 * The authing_mfa_ entries run in groups of email, face, otp and phone, with bind, success,
	 * tip and verify forms. The alphabetical order keeps each group together, and the values
	 * inside a group are consecutive or close.
	 */
	public static final int authing_mfa_email_bind = 2131492957;
	public static final int authing_mfa_email_bind_success = 2131492958;
	public static final int authing_mfa_email_bind_tip = 2131492959;
	public static final int authing_mfa_email_verify = 2131492960;
	public static final int authing_mfa_face_bind = 2131492961;
	public static final int authing_mfa_face_bind_before = 2131492962;
	public static final int authing_mfa_face_bind_failed = 2131492963;
	public static final int authing_mfa_face_bind_success = 2131492964;
	public static final int authing_mfa_face_bind_tip = 2131492965;
	public static final int authing_mfa_face_verify = 2131492966;
	public static final int authing_mfa_face_verify_before = 2131492967;
	public static final int authing_mfa_face_verify_failed = 2131492968;
	public static final int authing_mfa_face_verify_success = 2131492969;
	public static final int authing_mfa_otp_bind = 2131492970;
	public static final int authing_mfa_otp_bind_success = 2131492971;
	public static final int authing_mfa_otp_bind_tip = 2131492972;
	/**
	 * authing_mfa_otp_recovery_0 and authing_mfa_otp_recovery_1 differ only in the final digit and
	 * hold the adjacent values 2131492973 and 2131492974.
	 */
	public static final int authing_mfa_otp_recovery_0 = 2131492973;
	public static final int authing_mfa_otp_recovery_1 = 2131492974;
	public static final int authing_mfa_otp_verify = 2131492975;
	public static final int authing_mfa_phone_bind = 2131492976;
	public static final int authing_mfa_phone_bind_success = 2131492977;
	public static final int authing_mfa_phone_bind_tip = 2131492978;
	public static final int authing_mfa_phone_verify = 2131492979;
	/**
	 * authing_organization_item comes before authing_organizations because the underscore ranks
	 * below the letter s.
	 */
	public static final int authing_organization_item = 2131492980;
	public static final int authing_organizations = 2131492981;
	public static final int authing_privacy_confirm_botton_dialog = 2131492983;
	public static final int authing_push_login = 2131492985;
	public static final int authing_push_login_success = 2131492986;
	public static final int authing_register = 2131492987;
	public static final int authing_reset_password = 2131492989;
	public static final int authing_reset_password_by_email = 2131492990;
	public static final int authing_reset_password_by_phone = 2131492991;
	public static final int authing_reset_password_first_login = 2131492992;
	public static final int authing_reset_password_success = 2131492993;
	public static final int authing_resource_item = 2131492994;
	public static final int authing_role_item = 2131492995;
	public static final int authing_roles = 2131492996;
	public static final int authing_scan_login = 2131492997;
	public static final int authing_social_account_bind = 2131492998;
	public static final int authing_social_account_bind_before = 2131492999;
	public static final int authing_social_account_select = 2131493000;
	public static final int authing_social_login = 2131493001;
	public static final int authing_social_more_dialog = 2131493002;
	public static final int authing_spinner_item = 2131493003;
	public static final int authing_toast_layout_center = 2131493004;
	public static final int authing_toast_layout_center_warning = 2131493005;
	public static final int authing_toast_layout_top = 2131493006;
	/**
	 * authing_user_profile comes before authing_userinfo_complete because the underscore after
	 * user ranks below the letter i. The value gap between the two names is 2.
	 */
	public static final int authing_user_profile = 2131493007;
	public static final int authing_user_profile_update = 2131493008;
	public static final int authing_userinfo_complete = 2131493009;
	public static final int authing_userinfo_complete_item_datepicker = 2131493010;
	public static final int authing_userinfo_complete_item_email = 2131493011;
	public static final int authing_userinfo_complete_item_normal = 2131493012;
	public static final int authing_userinfo_complete_item_phone = 2131493013;
	public static final int authing_userinfo_complete_item_select = 2131493014;
	/**
	 * This is the highest value in the class, 2131493015, and it belongs to the last name in
	 * alphabetical order.
	 */
	public static final int authing_verify_emial_send_success = 2131493015;
}
