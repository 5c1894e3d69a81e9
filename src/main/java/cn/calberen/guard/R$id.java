/*
 * Maps view names to the integer identifiers that view lookups such as findViewById take to find a
 * widget within an inflated layout. The names are in alphabetical order and the values strictly
 * increase in that same order, so each identifier is unique within this class. A duplicated value
 * would make two names resolve to the same view. Because the fields are compile-time constants,
 * their values are copied into the code that reads them.
 */
package cn.calberen.guard;

public final class R$id {

	/**
	 * The values leave gaps: agree_button is 2131296374 and app_name is 2131296406. An identifier
	 * therefore cannot be derived from its neighbour by arithmetic.
	 */
	public static final int agree_button = 2131296374;
	public static final int app_name = 2131296406;
	public static final int arrow_at = 2131296411;
	public static final int arrow_it = 2131296412;
	public static final int arrow_rt = 2131296413;
	public static final int authing_login_tab_scroll_view = 2131296422;
	public static final int authing_register_tab_scroll_view = 2131296423;
	public static final int authing_skip_image_view = 2131296424;
	public static final int authing_social_more_layout = 2131296425;
	public static final int authing_tip_image_view = 2131296427;
	public static final int btn_back = 2131296465;
	public static final int btn_cancel = 2131296466;
	public static final int btn_confirm = 2131296468;
	public static final int btn_delete = 2131296469;
	public static final int btn_logout = 2131296473;
	public static final int btn_submit = 2131296479;
	public static final int content_text = 2131296528;
	public static final int date_picker = 2131296546;
	public static final int et_confirm = 2131296635;
	public static final int et_email = 2131296636;
	public static final int et_password = 2131296637;
	public static final int et_phone = 2131296639;
	public static final int et_search = 2131296641;
	public static final int et_value = 2131296642;
	public static final int fragment_user_profile = 2131296673;
	public static final int gv_image_picker = 2131296686;
	public static final int img_back = 2131296708;
	/**
	 * The suffixes _at, _idt and _rt recur in the iv_copy_ names here, and _at, _it and _rt recur
	 * in the arrow_, layout_title_ and layout_value_ names; within each family the entries sit
	 * next to one another because of the alphabetical order.
	 */
	public static final int iv_copy_at = 2131296728;
	public static final int iv_copy_idt = 2131296729;
	public static final int iv_copy_rt = 2131296730;
	public static final int iv_delete_image = 2131296731;
	public static final int iv_image_picked = 2131296732;
	public static final int layout_code_send = 2131296742;
	public static final int layout_code_send_tip = 2131296743;
	public static final int layout_title_at = 2131296752;
	public static final int layout_title_it = 2131296753;
	public static final int layout_title_rt = 2131296754;
	public static final int layout_value_at = 2131296755;
	public static final int layout_value_it = 2131296756;
	public static final int layout_value_rt = 2131296757;
	public static final int letter_text = 2131296763;
	public static final int ll_custom_data = 2131296771;
	public static final int ll_get_code = 2131296772;
	public static final int lv_apps = 2131296781;
	public static final int lv_area = 2131296782;
	public static final int lv_organization = 2131296783;
	public static final int lv_resources = 2131296784;
	public static final int lv_roles = 2131296785;
	public static final int pwd_new = 2131296985;
	public static final int pwd_old = 2131296986;
	public static final int sb_index = 2131297013;
	/**
	 * switch_decode_at and switch_decode_id_token hold consecutive values, 2131297112 and
	 * 2131297113, because no other name sorts between them.
	 */
	public static final int switch_decode_at = 2131297112;
	public static final int switch_decode_id_token = 2131297113;
	public static final int text_refresh = 2131297145;
	public static final int text_title = 2131297148;
	public static final int title_layout = 2131297161;
	public static final int toast_image = 2131297164;
	public static final int toast_text = 2131297165;
	public static final int tv_app_id = 2131297182;
	public static final int tv_app_name = 2131297183;
	public static final int tv_at = 2131297184;
	public static final int tv_at_exp = 2131297185;
	public static final int tv_at_iat = 2131297186;
	public static final int tv_id_token = 2131297189;
	public static final int tv_it_exp = 2131297190;
	public static final int tv_it_iat = 2131297191;
	public static final int tv_org_name = 2131297194;
	public static final int tv_res_code = 2131297195;
	public static final int tv_res_type = 2131297196;
	public static final int tv_role_code = 2131297198;
	public static final int tv_role_des = 2131297199;
	public static final int tv_role_namespace = 2131297200;
	public static final int tv_rt = 2131297201;
	public static final int txt_name = 2131297204;
	public static final int txt_num = 2131297205;
	public static final int txt_tag = 2131297207;
	public static final int user_info_normal_edit = 2131297223;
	public static final int user_name = 2131297226;
	public static final int user_profile_container = 2131297236;
	/**
	 * web_view_auth_login comes right after web_view because a longer name with the same start
	 * sorts later, and its value is one higher.
	 */
	public static final int web_view = 2131297270;
	public static final int web_view_auth_login = 2131297271;
}
