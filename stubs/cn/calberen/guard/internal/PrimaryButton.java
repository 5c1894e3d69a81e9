// Stand-in for the sign-in service's Android SDK: its primary button; while loading it is disabled and dimmed.
// The loading calls may come from any thread.
package cn.calberen.guard.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PrimaryButton extends Button {
    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoadingVisualEffect() {
        post(() -> {
            setEnabled(false);
            setAlpha(0.6f);
        });
    }

    public void stopLoadingVisualEffect() {
        post(() -> {
            setEnabled(true);
            setAlpha(1f);
        });
    }
}
