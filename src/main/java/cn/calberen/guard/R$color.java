/*
 * Maps color resource names to integer identifiers, which callers hand to Android's color lookup
 * instead of holding color values. The values strictly increase as the names go in alphabetical
 * order.
 */
package cn.calberen.guard;

public final class R$color {

	/**
	 * These fields are static final int constants, so Java copies their values into any class that
	 * reads them; changing a value has no effect on such callers until they are recompiled.
	 */
	public static final int authing_app_name = 2131099681;
	public static final int authing_edit_background = 2131099687;
	public static final int authing_error = 2131099688;
	public static final int authing_line_color = 2131099692;
	public static final int authing_main = 2131099693;
	public static final int authing_page_bg = 2131099694;
	public static final int authing_status_bar_bg = 2131099698;
	public static final int authing_text_black = 2131099701;
	public static final int authing_text_color = 2131099702;
	public static final int authing_text_gray = 2131099703;
	public static final int authing_text_yellow = 2131099704;
	public static final int authing_title_color = 2131099705;
	public static final int authing_white = 2131099706;
}
