/*
 * Asks the signed-in user to confirm or cancel a login started from a scanned QR code, identified
 * by the "random" intent extra. Confirm sends the ticket to loginByScannedTicket and closes only
 * on status 200; otherwise the screen stays open and shows the server message. Cancel sends
 * cancelByScannedTicket and closes whatever the result, showing the message first when it fails.
 */
package cn.calberen.mobile.ui.scan;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityQrConfirmBinding;
import cn.calberen.otp.ToastUtils;

public class AppQRCodeConfirmActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityQrConfirmBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qr_confirm);
        mBinding.qrLoginActionbar.btnBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.qrLoginActionbar.textTitle.setText(R.string.confirm_action);
        String random = getIntent().getStringExtra("random");
        mBinding.btnConfirm.setOnClickListener(v -> {
            AuthClient.loginByScannedTicket(random, (statusCode, message, data) -> {
                if (statusCode == 200) {
                    finish();
                } else {
                    // The toast is posted through runOnUiThread so it shows on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread(() -> ToastUtils.show(this, message));
                }
            });
        });

        mBinding.btnCancel.setOnClickListener(v -> {
            AuthClient.cancelByScannedTicket(random, (statusCode, message, data) -> {
                if (statusCode != 200) {
                    runOnUiThread(() -> ToastUtils.show(this, message));
                }
                // Runs for every status, so a failed cancel still leaves the screen.
                finish();
            });
        });
        UserInfo userInfo = Authing.getCurrentUser();
        // Fills the confirmation tip with the current user's name.
        mBinding.textTips.setText(getString(R.string.app_qr_confirm_tips, Util.getUserName(userInfo)));
    }
}
