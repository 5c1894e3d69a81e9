/*
 * Maps drawable resource names to the integer identifiers that image views and drawable lookups
 * take. The entries fall into two prefix groups, authing_ and ic_, set apart by a blank line.
 * Across both groups, names are in alphabetical order and the values strictly increase in that
 * same order, so no two fields share an identifier. Each field is a static final int, so its value
 * is copied into the code that reads it, and a changed value reaches callers only once they are
 * recompiled.
 */
package cn.calberen.guard;

public final class R$drawable {

	/**
	 * The values are not consecutive: this one is 2131230846 and the next is 2131230851, a gap of
	 * 5. Code therefore cannot reach a neighbouring drawable by adding one to an identifier; it
	 * must name the field.
	 */
	public static final int authing_arrow_right = 2131230846;
	public static final int authing_background_toast_error = 2131230851;
	public static final int authing_button_background = 2131230853;
	public static final int authing_button_background_gray = 2131230855;
	public static final int authing_country_picker_dialog_text_background = 2131230863;
	public static final int authing_dialog_background = 2131230866;
	public static final int authing_edit_text_background_normal = 2131230868;
	public static final int authing_get_code_button_background_normal = 2131230871;
	public static final int authing_loading = 2131230874;
	public static final int authing_loading_mask = 2131230875;
	public static final int authing_round_checkbox = 2131230876;
	public static final int authing_social_line_left = 2131230877;
	public static final int authing_social_line_right = 2131230878;
	public static final int authing_social_more_dialog_background = 2131230879;
	public static final int authing_verify_code_background = 2131230880;
	public static final int authing_verify_code_background_underline = 2131230884;

	/**
	 * The alphabetical order continues past the blank line, since ic_arrow_yellow sorts before
	 * ic_authing_alipay; its value 2131230980 is still above the last authing_ value of
	 * 2131230884.
	 */
	public static final int ic_arrow_yellow = 2131230980;
	public static final int ic_authing_alipay = 2131230982;
	public static final int ic_authing_amazon = 2131230983;
	public static final int ic_authing_animated_loading_blue = 2131230985;
	public static final int ic_authing_arrow_down = 2131230986;
	public static final int ic_authing_arrow_up = 2131230987;
	public static final int ic_authing_back = 2131230988;
	public static final int ic_authing_baidu = 2131230989;
	public static final int ic_authing_cellphone = 2131230991;
	public static final int ic_authing_clear_all = 2131230999;
	public static final int ic_authing_copy = 2131231000;
	public static final int ic_authing_default_logo = 2131231001;
	public static final int ic_authing_ding_talk = 2131231002;
	public static final int ic_authing_douyin = 2131231003;
	public static final int ic_authing_eye = 2131231005;
	public static final int ic_authing_eye_off = 2131231006;
	/**
	 * ic_authing_face_animated_loading comes before ic_authing_facebook because the underscore
	 * sorts before the letter b, and the values follow that order (2131231007, then 2131231009).
	 */
	public static final int ic_authing_face_animated_loading = 2131231007;
	public static final int ic_authing_facebook = 2131231009;
	public static final int ic_authing_fail = 2131231010;
	public static final int ic_authing_feedback = 2131231011;
	public static final int ic_authing_gitee = 2131231012;
	public static final int ic_authing_github = 2131231013;
	public static final int ic_authing_gitlab = 2131231014;
	public static final int ic_authing_google = 2131231015;
	public static final int ic_authing_huawei = 2131231016;
	public static final int ic_authing_kuaishou = 2131231017;
	public static final int ic_authing_lark = 2131231018;
	public static final int ic_authing_line = 2131231019;
	public static final int ic_authing_linkedin = 2131231020;
	public static final int ic_authing_menu_down = 2131231024;
	public static final int ic_authing_mfa_email = 2131231025;
	public static final int ic_authing_mfa_face = 2131231026;
	public static final int ic_authing_mfa_finger = 2131231029;
	public static final int ic_authing_mfa_otp = 2131231030;
	public static final int ic_authing_mfa_phone = 2131231031;
	public static final int ic_authing_more = 2131231032;
	public static final int ic_authing_oppo = 2131231034;
	public static final int ic_authing_prompt = 2131231037;
	public static final int ic_authing_qq = 2131231040;
	public static final int ic_authing_rectangle = 2131231041;
	public static final int ic_authing_sidebar_bg = 2131231044;
	public static final int ic_authing_sidebar_top = 2131231046;
	public static final int ic_authing_skip = 2131231047;
	public static final int ic_authing_slack = 2131231048;
	public static final int ic_authing_success = 2131231049;
	/**
	 * The same rule places ic_authing_wechat, then ic_authing_wechat_miniprogram, then
	 * ic_authing_wecom, at 2131231052, 2131231053 and 2131231054.
	 */
	public static final int ic_authing_wechat = 2131231052;
	public static final int ic_authing_wechat_miniprogram = 2131231053;
	public static final int ic_authing_wecom = 2131231054;
	public static final int ic_authing_weibo = 2131231055;
	public static final int ic_authing_xiaomi = 2131231056;
}
