/*
 * Integer ids that data binding uses to name bindable variables and properties; _all (0) stands
 * for every property at once.
 */
package cn.calberen.mobile;

public class BR {
  public static final int _all = 0;

  public static final int accountSecurityLevel = 1;

  public static final int accountSecurityScore = 2;

  public static final int mfaBinding = 3;

  public static final int passwordSecurityLevel = 4;

  public static final int userInfo = 5;

  public static final int viewModel = 7;
}
