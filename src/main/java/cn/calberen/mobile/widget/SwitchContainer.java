/*
 * A horizontal-layout container that holds a title TextView and a SwitchCompat. Its setters
 * forward to those two views and do nothing while the fields are null. The constructor passes a
 * null context and assigns neither field.
 */
package cn.calberen.mobile.widget;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchContainer extends LinearLayout {
    public TextView mTitle;
    public SwitchCompat mSwitch;

    protected SwitchContainer(){
        super(null);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        if (mTitle != null)
            mTitle.setText(title);
    }

    /**
     * 设置选中状态
     */
    public void setChecked(boolean checked) {
        if (mSwitch != null)
            mSwitch.setChecked(checked);
    }

    /**
     * 设置选中状态监听
     */
    private void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (mSwitch != null) {
            mSwitch.setOnCheckedChangeListener(listener);
        }
    }
}
