/*
 * A button that binds an SMS factor when it sits inside an AuthActivity. A click checks the
 * verify-code and phone-number fields that Util finds, and marks each one that is empty. If none
 * is empty, it starts the loading effect and sends the enrollment request with the stored OTP
 * enrollment token. The response status then goes to mfaBindDone, which stops the loading effect.
 * On success that method opens the MFA list screen, and on failure it shows a toast.
 */
package cn.calberen.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.calberen.api.network.AuthClient;
import cn.calberen.api.params.type.FactorType;
import cn.calberen.guard.PhoneNumberEditText;
import cn.calberen.guard.VerifyCodeEditText;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.analyze.Analyzer;
import cn.calberen.guard.data.Safe;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.mfa.MFABaseButton;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;

public class MFAPhoneButton extends MFABaseButton {
    public MFAPhoneButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MFAPhoneButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        Analyzer.report("MFAPhoneButton");

        // The default bind-phone text is set only when the layout gives no android:text attribute,
        // so a text set in XML is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text") == null) {
            setText(getResources().getString(R.string.guardian_bind_phone_text));
        }

        loading.setTint(Color.WHITE);

        // The listener is attached only for an AuthActivity host, because next() casts the context
        // to AuthActivity.
        if (context instanceof AuthActivity) {
            setOnClickListener(this::click);
        }
    }

    public final void click(View view) {
        // This guard is repeated because click is public and can be called directly, not only
        // through the listener.
        if (!(getContext() instanceof AuthActivity)) return;

        boolean invalid = false;

        // When no VerifyCodeEditText is found, the click does nothing at all.
        View codeView = Util.findViewByClass(this, VerifyCodeEditText.class);
        if (codeView instanceof VerifyCodeEditText) {
            String code = ((VerifyCodeEditText)codeView).getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Util.setErrorText(codeView, getContext().getString(R.string.guard_verify_code_empty));
                invalid = true;
            }

            // Both checks run before the early return, so an empty code and an empty phone show
            // their errors together.
            if (TextUtils.isEmpty(Util.getPhoneNumber(this))) {
                View phoneEdit = Util.findViewByClass(this, PhoneNumberEditText.class);
                if (phoneEdit instanceof PhoneNumberEditText) {
                    ((PhoneNumberEditText)phoneEdit).showError(getContext().getString(R.string.authing_invalid_phone_error_hint));
                    invalid = true;
                }
            }

            if (invalid) {
                return;
            }

            AuthClient client;
            // The loading effect started here is stopped in mfaBindDone, whatever the status code
            // is.
            startLoadingVisualEffect();
            client = new AuthClient();
            // The enrollment token is read from Safe, where the pending enrollment keeps it. The code
            // is sent as trimmed.
            String enrollmentToken = Safe.getOtpEnrollmentToken();
            client.enrollFactor(FactorType.SMS, enrollmentToken, code, response -> {
                mfaBindDone(response.getStatusCode());
            });
        }

    }

    /**
     * Only status 200 counts as a successful bind. Any other code, for example 400, shows the
     * bind-failure toast.
     */
    public final void mfaBindDone(int statusCode) {
        stopLoadingVisualEffect();
        if (statusCode == 200) {
            // 进入下一步
            next();
        } else {
            // 提示错误，绑定失败
            showToast(R.string.bind_fail, R.drawable.bind_fail);
        }
    }

    /**
     * This replaces the current screen with a new AuthActivity that carries the same flow and the
     * MFA list layout. FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the
     * new one, and finish removes this activity from the back stack.
     */
    public final void next() {
        AuthActivity activity = (AuthActivity)getContext();
        AuthFlow flow = activity.getFlow();
        Intent intent = new Intent(getContext(), AuthActivity.class);
        intent.putExtra("auth_flow", flow);
        intent.putExtra("content_layout_id", R.layout.layout_mfa_list);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
