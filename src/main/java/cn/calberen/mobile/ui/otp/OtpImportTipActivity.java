/*
 * Asks ScanUtil to scan, and if the camera permission is granted afterwards it starts the scan
 * again. importAccounts binds each non-blank line of the scan result on a worker thread and
 * collects the names of the accounts that were added. Back on the UI thread it either records them
 * in the history and closes, or shows why nothing was added.
 */
package cn.calberen.mobile.ui.otp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityOtpImportTipBinding;
import cn.calberen.mobile.manager.OTPManager;
import cn.calberen.otp.TOTP;
import cn.calberen.otp.TOTPBindResult;
import cn.calberen.otp.ToastUtils;

import com.dommy.qrcode.util.ScanUtil;
import com.dommy.qrcode.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains the import and scans the export QR code of another install (otpauth://totp URIs, one
 * per line). Every new account in it is added, and one history entry records them with their
 * count.
 */
public class OtpImportTipActivity extends BaseActivity {

    public ActivityOtpImportTipBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_import_tip);
        mBinding.otpImportTipActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.otpImportTipActionbar.textTitle.setText(R.string.totp_import_title);
        mBinding.otpImportTipBtn.setOnClickListener(v -> startQrCode());
    }

    public final void startQrCode() {
        // 10000 and 101 are the request codes that onRequestPermissionsResult and onActivityResult
        // check below. A change here needs the same change there.
        ScanUtil.startQrCode(this, 10000, 101, 1, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            // A denial does nothing, so the user stays here and can tap the button again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Stores the flag under has_request_carme_permission, then starts the scan again
                // now that the camera may be used.
                SharedPreferencesUtils.putBoolean(this, "has_request_carme_permission", true);
                startQrCode();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The text is read from the qr_scan_result extra. A null extra still reaches
            // importAccounts and ends in the totp_bind_failed toast.
            importAccounts(data.getStringExtra("qr_scan_result"));
        }
    }

    /**
     * Binds each line of the scanned text on a worker thread. With at least one new account the
     * history is written and the page closes; otherwise the last bind message (already there or
     * not valid) is shown.
     */
    public final void importAccounts(String text) {
        new Thread(() -> {
            List<String> accountList = new ArrayList<>();
            // The default text applies when no line is tried, such as an empty or blank scan. Each
            // failing line overwrites it, so the toast shows the last failure.
            String message = getString(R.string.totp_bind_failed);
            if (text != null) {
                // One account per line, matching how the export page joins them. Blank lines, such
                // as a trailing newline, are skipped.
                for (String line : text.split("\n")) {
                    if (line.trim().isEmpty()) {
                        continue;
                    }
                    // A result with a new TOTP counts as added. Any other result supplies the
                    // message for a possible failure toast.
                    TOTPBindResult result = TOTP.bind(this, line);
                    if (result.getNewTotp() != null) {
                        accountList.add(result.getNewTotp().getAccount());
                    } else {
                        message = result.getMessage();
                    }
                }
            }
            // Copied into an effectively final local so that the UI lambda can capture it.
            String failedMessage = message;
            runOnUiThread(() -> {
                // Partial success counts as success. For example, if 1 of 3 lines adds an account,
                // the history gets that one, the toast reports 1, and the other lines' messages
                // are dropped.
                if (accountList.isEmpty()) {
                    ToastUtils.show(this, failedMessage);
                    return;
                }
                OTPManager.getInstance().addImportOtpHistory(this, accountList);
                ToastUtils.show(this, getString(R.string.totp_import_success, accountList.size()));
                finish();
            });
        }).start();
    }
}
