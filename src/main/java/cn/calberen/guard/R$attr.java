/*
 * Holds integer identifiers for two theme attributes; the values increase as the names go in
 * alphabetical order.
 */
package cn.calberen.guard;

public final class R$attr {

	public static final int buttonStyle = 2130968734;
	public static final int colorAccent = 2130968833;
}
