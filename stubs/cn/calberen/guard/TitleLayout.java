// Stand-in for the sign-in service's Android SDK: its title bar layout (a plain horizontal LinearLayout).
package cn.calberen.guard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TitleLayout extends LinearLayout {
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
