// Stand-in for the sign-in service's Android SDK: its text field with an error line (an EditText whose error is
// shown with setError, from any thread).
package cn.calberen.guard.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextLayout extends EditText {
    public EditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showError(String error) {
        post(() -> setError(error));
    }
}
