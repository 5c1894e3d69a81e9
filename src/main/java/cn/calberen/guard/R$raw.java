/*
 * Holds the integer identifier of the single raw resource, which Android's Resources API can open
 * as an input stream.
 */
package cn.calberen.guard;

public final class R$raw {

	public static final int country = 2131886081;
}
