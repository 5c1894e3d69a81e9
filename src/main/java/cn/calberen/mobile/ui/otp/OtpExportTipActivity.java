/*
 * First of three pages in the export chain: tip, then selection, then QR code. RESULT_OK travels
 * back up the chain, so a single confirm on the QR code page closes all three.
 */
package cn.calberen.mobile.ui.otp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityOtpExportTipBinding;
import cn.calberen.mobile.util.PageRouter;

/**
 * Explains the export and opens the selection page. When the export ends (request 107 comes back
 * with RESULT_OK) this page closes too.
 */
public class OtpExportTipActivity extends BaseActivity {

    public ActivityOtpExportTipBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_export_tip);
        mBinding.otpExportTipActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.otpExportTipActionbar.textTitle.setText(R.string.totp_export_title);
        // PageRouter has to start the selection page for a result with code 107, or
        // onActivityResult below never sees it.
        mBinding.otpExportTipBtn.setOnClickListener(v -> PageRouter.navigateOtpExportSelect(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the selection page with back returns RESULT_CANCELED, so this page stays open.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
