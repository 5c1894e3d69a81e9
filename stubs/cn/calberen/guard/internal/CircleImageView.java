// Stand-in for the sign-in service's Android SDK: its circular logo image view (an ImageView clipped to a circle,
// the same clipping as the round avatar view).
package cn.calberen.guard.internal;

import android.content.Context;
import android.util.AttributeSet;

import cn.calberen.guard.RoundImageView;

public class CircleImageView extends RoundImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
