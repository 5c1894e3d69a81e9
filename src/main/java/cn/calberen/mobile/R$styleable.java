/*
 * Holds three static int arrays of attribute resource ids, one per styleable group: DashboardView
 * holds 27 ids, GetVerifyCodeButton 10, and SwitchContainer 1. An attribute's position in its
 * array is its index in that group.
 */
package cn.calberen.mobile;

public final class R$styleable {
  public static final int[] DashboardView = new int[] { 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004 };
  public static final int[] GetVerifyCodeButton = new int[] { 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961 };
  public static final int[] SwitchContainer = new int[] { 2130969767 };
}
