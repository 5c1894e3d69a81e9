/*
 * Reads the two fields, checks them in order, and stores a new account through TOTP.add. The page
 * closes only after a successful add; otherwise it stays open, showing a field error or a toast.
 */
package cn.calberen.otp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;

/**
 * Manual input: an account name and a Base32 key give a TOTP account with the default settings
 * (SHA1, 6 digits, 30 seconds). Opened for request 108; a new account ends the page with result
 * 1008 and the extra "account", which MainActivity records in the history.
 */
public class InputKeyActivity extends BaseActivity {

    public EditText accountEdit;
    public EditText keyEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        setContentView(R.layout.activity_input_key);

        accountEdit = findViewById(R.id.input_key_account);
        keyEdit = findViewById(R.id.input_key_secret);
        findViewById(R.id.input_key_back).setOnClickListener(v -> finish());
        Button addButton = findViewById(R.id.input_key_add);
        addButton.setOnClickListener(v -> addKey());
    }

    public final void addKey() {
        String account = accountEdit.getText().toString().trim();
        // Normalizing first lets the key be typed in lower case with spaces or dashes: "abcd efgh"
        // becomes "ABCDEFGH".
        String secret = TOTP.normalizeSecret(keyEdit.getText().toString());
        if (account.isEmpty()) {
            accountEdit.setError(getString(R.string.totp_input_account_empty));
            return;
        }
        if (secret.isEmpty()) {
            keyEdit.setError(getString(R.string.totp_input_key_empty));
            return;
        }
        // Rejects a key with any character outside A-Z and 2-7, or one too short to give a single
        // byte.
        if (TOTP.decodeBase32(secret) == null) {
            keyEdit.setError(getString(R.string.totp_input_key_invalid));
            return;
        }

        // The empty issuer makes the account name the whole label.
        TOTPBindResult result = TOTP.add(this, new TOTPEntity("", account, secret, "SHA1", 6, 30));
        // Any code other than 200, such as the duplicate result from add, shows its message and
        // keeps the page open.
        if (result.getCode() != 200) {
            ToastUtils.show(this, result.getMessage());
            return;
        }
        Intent data = new Intent();
        data.putExtra("account", account);
        setResult(1008, data);
        finish();
    }
}
