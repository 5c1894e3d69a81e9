// Stand-in for the sign-in service's Android SDK: its phone-number field (an EditText for a phone number).
package cn.calberen.guard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PhoneNumberEditText extends EditText {
    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void showError(String error) {
        setError(error);
    }
}
