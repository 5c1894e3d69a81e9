// Stand-in for the sign-in service's Android SDK: the base of its MFA buttons: a Button with a loading indicator
// (the drawable "loading", shown at the start while loading) and a toast.
package cn.calberen.guard.mfa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import cn.calberen.guard.util.Util;

public class MFABaseButton extends Button {
    protected Drawable loading;

    public MFABaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke((int) Util.dp2px(context, 2), Color.BLACK);
        int size = (int) Util.dp2px(context, 16);
        ring.setSize(size, size);
        loading = ring;
    }

    public void startLoadingVisualEffect() {
        post(() -> {
            setEnabled(false);
            setCompoundDrawablesWithIntrinsicBounds(loading, null, null, null);
        });
    }

    public void stopLoadingVisualEffect() {
        post(() -> {
            setEnabled(true);
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        });
    }

    /** A centred text toast; text toasts carry no icon on current Android, so drawableRes is not shown. */
    public void showToast(int textRes, int drawableRes) {
        post(() -> {
            Toast toast = Toast.makeText(getContext(), textRes, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
