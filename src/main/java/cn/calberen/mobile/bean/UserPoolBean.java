/*
 * Gson target for a paged user-pool response; getList returns null when the JSON has no list
 * field.
 */
package cn.calberen.mobile.bean;

import java.util.List;

/**
 * A page of user pools, as the user-pool APIs return it (parsed with Gson).
 */
public class UserPoolBean {
    private List<UserPoolItemBean> list;

    public List<UserPoolItemBean> getList() {
        return list;
    }
}
