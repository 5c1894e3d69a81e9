/*
 * Holds the integer identifier of one array resource for lookups through Android's Resources API.
 */
package cn.calberen.guard;

public final class R$array {

	public static final int dl_side_bar_def_list = 2130903044;
}
