/*
 * Stand-in for the sign-in service's Android SDK: its sign-in screen. Without extras it is a plain form (account =
 * username, phone or e-mail; password; a button): an account unknown to the app's pool signs up with the password
 * typed, a known one must give the same password. On success the user is saved (Authing.saveUser) and the screen
 * finishes with result 42 and an Intent. The form's views carry the tags "account", "password", "submit", "error".
 *
 * With "content_layout_id" it shows that app layout and wires it by view class and id name:
 *  - bind_phone: PhoneNumberEditText, "btn_send_code" sends the SMS code and keeps the enrollment token in Safe
 *    (the app's MFAPhoneButton binds);
 *  - bind_email: "et_email", "btn_send_code" sends the e-mail code, VerifyCodeEditText, "btn_confirm" binds -> 1002;
 *  - bind_otp: the app's OtpQrCodeImageView starts the enrollment, VerifyCodeEditText, "btn_confirm" binds -> 1002;
 *  - layout_mfa_list: result 1002; "btn_confirm" closes.
 * When that layout is the flow's reset-password layout, the screen first shows its own change-password form (tags
 * "old_password", "new_password", "confirm_password", "submit", "error"); after the change it shows the flow's
 * success layout, whose "btn_confirm" closes the screen with result 42.
 * With "push_random" it asks the signed-in user to confirm or cancel a push-login request (tags "confirm", "cancel").
 */
package cn.calberen.guard.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.VerifyCodeEditText;
import cn.calberen.guard.data.Safe;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.guard.util.ImageUtil;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;

import org.json.JSONObject;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class AuthActivity extends AppCompatActivity {
    private static final int RESULT_AUTH_SUCCESS = 42;
    private static final int RESULT_MFA_BOUND = 1002;

    private AuthFlow flow;
    private Bitmap qrCodeBitmap;
    private String enrollmentToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("auth_flow");
        flow = extra instanceof AuthFlow ? (AuthFlow) extra : new AuthFlow();
        String pushRandom = getIntent().getStringExtra("push_random");
        int layoutId = getIntent().getIntExtra("content_layout_id", 0);
        if (pushRandom != null) {
            showPushLogin(pushRandom);
        } else if (layoutId == 0) {
            showSignIn();
        } else if (layoutId == flow.getRestPasswordLayoutId()) {
            showResetPassword();
        } else {
            setContentView(layoutId);
            wireContent(layoutId);
        }
    }

    public AuthFlow getFlow() {
        return flow;
    }

    public void setQrCodeBitmap(Bitmap bitmap) {
        qrCodeBitmap = bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && qrCodeBitmap != null) {
            ImageUtil.saveImage(this, qrCodeBitmap);
        }
    }

    // ---------------------------------------------------------------- the plain sign-in form

    private void showSignIn() {
        LinearLayout form = column();
        TextView title = add(form, new TextView(this), "title");
        title.setTextSize(20);
        title.setText("Sign in");
        Authing.getPublicConfig(config -> {
            if (config != null) {
                title.setText("Sign in to " + config.getName());
            }
        });
        EditText account = add(form, new EditText(this), "account");
        account.setHint("Username, phone or e-mail");
        account.setSingleLine(true);
        EditText password = password(add(form, new EditText(this), "password"), "Password");
        TextView error = add(form, new TextView(this), "error");
        error.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        Button submit = add(form, new Button(this), "submit");
        submit.setText("Sign in");
        submit.setOnClickListener(v -> {
            String name = account.getText().toString().trim();
            String secret = password.getText().toString();
            if (name.isEmpty() || secret.isEmpty()) {
                error.setText("Enter an account and a password");
                return;
            }
            submit.setEnabled(false);
            String appId = Authing.getAppId();
            String deviceId = DeviceManager.deviceId(this);
            call(() -> StandInService.signIn(appId, name, secret, deviceId), result -> {
                submit.setEnabled(true);
                if (result.code == 200) {
                    Authing.saveUser((UserInfo) result.data);
                    setResult(RESULT_AUTH_SUCCESS, new Intent());
                    finish();
                } else {
                    error.setText(result.message);
                }
            });
        });
        setContentView(form);
    }

    private void showPushLogin(String random) {
        LinearLayout form = column();
        TextView text = add(form, new TextView(this), "message");
        text.setText("Sign in on the web as " + Util.getUserName(Authing.getCurrentUser()) + "?");
        Button confirm = add(form, new Button(this), "confirm");
        confirm.setText("Confirm");
        Button cancel = add(form, new Button(this), "cancel");
        cancel.setText("Cancel");
        String token = Authing.token();
        confirm.setOnClickListener(v -> call(() -> StandInService.answerTicket(token, random, true), result -> {
            if (result.code != 200) {
                ToastUtil.showTopError(this, result.message);
            }
            finish();
        }));
        cancel.setOnClickListener(v -> call(() -> StandInService.answerTicket(token, random, false), result -> finish()));
        setContentView(form);
    }

    // ---------------------------------------------------------------- app content layouts

    private void wireContent(int layoutId) {
        String name = getResources().getResourceEntryName(layoutId);
        View codeView = Util.findViewByClass(getWindow().getDecorView(), VerifyCodeEditText.class);
        switch (name) {
            case "bind_phone":
                onClick("btn_send_code", v -> sendCode("SMS", Util.getPhoneNumber(v), null));
                break;
            case "bind_email":
                onClick("btn_send_code", v -> {
                    View email = byId("et_email");
                    sendCode("EMAIL", null, email instanceof TextView ? ((TextView) email).getText().toString().trim() : "");
                });
                onClick("btn_confirm", v -> bind(enrollmentToken, codeView));
                break;
            case "bind_otp":
                onClick("btn_confirm", v -> bind(Safe.getOtpEnrollmentToken(), codeView));
                break;
            case "layout_mfa_list":
                setResult(RESULT_MFA_BOUND);
                onClick("btn_confirm", v -> finish());
                break;
            default:
                break;
        }
    }

    private void sendCode(String type, String phone, String email) {
        String token = Authing.token();
        call(() -> StandInService.sendEnrollFactorRequest(token, type, phone, email), result -> {
            if (result.code == 200) {
                enrollmentToken = ((JSONObject) result.data).optString("enrollmentToken");
                Safe.saveOtpEnrollmentToken(enrollmentToken); // the SDK's store of the pending enrollment, read by MFAPhoneButton
                ToastUtil.showTop(this, "Code sent");
            } else {
                ToastUtil.showTopError(this, result.message);
            }
        });
    }

    private void bind(String enrollment, View codeView) {
        String code = codeView instanceof TextView ? ((TextView) codeView).getText().toString().trim() : "";
        if (code.isEmpty()) {
            Util.setErrorText(codeView, "Enter the code");
            return;
        }
        String token = Authing.token();
        call(() -> StandInService.enrollFactor(token, enrollment, code), result -> {
            if (result.code == 200) {
                setResult(RESULT_MFA_BOUND);
                finish();
            } else {
                ToastUtil.showTopError(this, result.message);
            }
        });
    }

    private void showResetPassword() {
        LinearLayout form = column();
        EditText old = password(add(form, new EditText(this), "old_password"), "Current password");
        EditText fresh = password(add(form, new EditText(this), "new_password"), "New password");
        EditText again = password(add(form, new EditText(this), "confirm_password"), "New password again");
        TextView error = add(form, new TextView(this), "error");
        error.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        Button submit = add(form, new Button(this), "submit");
        submit.setText("Change password");
        submit.setOnClickListener(v -> {
            String newPassword = fresh.getText().toString();
            if (newPassword.isEmpty() || !newPassword.equals(again.getText().toString())) {
                error.setText("The new passwords differ or are empty");
                return;
            }
            String token = Authing.token();
            String oldPassword = old.getText().toString();
            call(() -> StandInService.changePassword(token, oldPassword, newPassword), result -> {
                if (result.code == 200) {
                    setContentView(flow.getRestPasswordLayoutId());
                    setResult(RESULT_AUTH_SUCCESS, new Intent());
                    onClick("btn_confirm", b -> finish());
                } else {
                    error.setText(result.message);
                }
            });
        });
        setContentView(form);
    }

    private EditText password(EditText field, String hint) {
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    // ---------------------------------------------------------------- helpers

    /** Runs a service call on the service thread and hands its answer to the main thread. */
    private void call(Supplier<StandInService.Result> request, Consumer<StandInService.Result> answer) {
        StandInService.post(() -> {
            StandInService.Result result = request.get();
            runOnUiThread(() -> answer.accept(result));
        });
    }

    private View byId(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void onClick(String idName, View.OnClickListener listener) {
        View view = byId(idName);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) Util.dp2px(this, 24);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    private <V extends View> V add(LinearLayout parent, V view, String tag) {
        view.setTag(tag);
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
