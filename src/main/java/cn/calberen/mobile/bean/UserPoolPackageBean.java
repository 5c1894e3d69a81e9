/*
 * Single-field Gson holder that exposes the package name through a getter.
 */
package cn.calberen.mobile.bean;

/**
 * The cost package of a user pool (parsed with Gson); its name is shown as a badge.
 */
public class UserPoolPackageBean {
    private String name;

    public String getName() {
        return name;
    }
}
