/*
 * Wraps a list of IdentitiesBean entries; the getter returns the stored list itself, which is null
 * until set.
 */
package cn.calberen.mobile.bean;

import java.util.List;

public class IdentitiesList {

    private List<IdentitiesBean> identitiesList;

    public List<IdentitiesBean> getIdentitiesList() {
        return identitiesList;
    }

    public void setIdentitiesList(List<IdentitiesBean> identitiesList) {
        this.identitiesList = identitiesList;
    }
}
