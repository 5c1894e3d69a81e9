// Stand-in for the sign-in service's Android SDK: its button that can show a loading state (a plain Button here).
package cn.calberen.guard.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {
    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
