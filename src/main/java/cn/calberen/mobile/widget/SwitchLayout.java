/*
 * A LinearLayout with a public selectedValue string, which getSelectedValue returns and which is
 * null until assigned.
 */
package cn.calberen.mobile.widget;

import android.widget.LinearLayout;

public class SwitchLayout extends LinearLayout {
    protected SwitchLayout() {
        super(null);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String selectedValue;

    public void setItemSelectedListener(final OnItemSelectedListener listener) {
    }

    public interface OnItemSelectedListener {
    }
}
