/*
 * Specialises AccountEditText so its inner edit text accepts email-address input and reports under
 * a fixed label.
 */
package cn.calberen.guard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import cn.calberen.guard.analyze.Analyzer;

public class RegisterExtendFiledEditText extends AccountEditText {

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    public RegisterExtendFiledEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterExtendFiledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        validator = 3;
    }

    @Override
    public void syncData() {

    }

    @Override
    public void report() {
        // Label is a constant string rather than the class name.
        Analyzer.report("ExtendFiledEditText");
    }
}
