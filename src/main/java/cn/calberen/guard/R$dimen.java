/*
 * Holds integer identifiers of dimension resources, whose sizes are read at runtime through
 * Android's Resources API.
 */
package cn.calberen.guard;

public final class R$dimen {

	public static final int authing_form_start_end_margin = 2131165270;
	public static final int authing_text_large_size = 2131165282;
	public static final int authing_text_small_size = 2131165284;
	public static final int authing_user_profile_padding = 2131165287;
}
