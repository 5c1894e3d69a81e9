/*
 * Builds one row per stored TOTP account and keeps each row's selected flag in its OtpAccountBean.
 * refreshSelectCount keeps the select-all box, the count text and the export button in step with
 * those flags. Exporting joins the selected accounts' URIs and opens the QR code page. When that
 * page ends with RESULT_OK, this page passes RESULT_OK back to the tip page and closes.
 */
package cn.calberen.mobile.ui.otp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.bean.OtpAccountBean;
import cn.calberen.mobile.databinding.ActivityOtpExportSelectBinding;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.otp.TOTP;
import cn.calberen.otp.TOTPEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose the accounts to export. The chosen accounts go to the QR code page as
 * otpauth://totp URIs, one per line, which the import page reads back.
 */
public class OtpExportSelectActivity extends BaseActivity {

    public ActivityOtpExportSelectBinding mBinding;
    public OtpSelectAdapter mAdapter;
    /**
     * Selection state lives in these beans; refreshSelectCount and exportSelected both read it
     * from here.
     */
    public List<OtpAccountBean> mAccountList = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_export_select);
        mBinding.otpExportSelectActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.otpExportSelectActionbar.textTitle.setText(R.string.totp_export_select_title);

        for (TOTPEntity entity : TOTP.getTotpList(this)) {
            mAccountList.add(new OtpAccountBean(entity));
        }

        // refreshSelectCount is passed as the adapter's callback, so changes made in a row can
        // refresh the count, the box and the button.
        mAdapter = new OtpSelectAdapter(this::refreshSelectCount);
        mBinding.otpExportSelectList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.otpExportSelectList.setAdapter(mAdapter);
        mAdapter.refreshData(mAccountList);

        // A click (not a checked-state change) so that refreshSelectCount can set the box without
        // selecting or clearing every row.
        mBinding.otpExportSelectAll.setOnClickListener(v -> {
            // Read after the click has already toggled the box, so every row takes the box's new
            // state.
            boolean isChecked = mBinding.otpExportSelectAll.isChecked();
            for (OtpAccountBean bean : mAccountList) {
                bean.setHasSelect(isChecked);
            }
            // Every row may have changed, so the whole list is redrawn.
            mAdapter.notifyDataSetChanged();
            refreshSelectCount();
        });

        mBinding.otpExportSelectBtn.setOnClickListener(v -> exportSelected());
        // Sets the count, box and button once, before any click.
        refreshSelectCount();
    }

    public final void refreshSelectCount() {
        int count = 0;
        for (OtpAccountBean bean : mAccountList) {
            if (bean.isHasSelect()) {
                count++;
            }
        }
        mBinding.otpExportSelectCount.setText(getString(R.string.totp_export_selected_count, count));
        // An empty list leaves the box unchecked even though 0 equals 0. For example, 3 of 3
        // selected checks the box, while 2 of 3 clears it.
        mBinding.otpExportSelectAll.setChecked(!mAccountList.isEmpty() && count == mAccountList.size());
        // Export is possible only with at least one row selected.
        mBinding.otpExportSelectBtn.setEnabled(count > 0);
    }

    public final void exportSelected() {
        StringBuilder data = new StringBuilder();
        for (OtpAccountBean bean : mAccountList) {
            if (!bean.isHasSelect()) {
                continue;
            }
            // A newline goes only between URIs, never after the last one. For example, two
            // accounts give "uri1", a newline, then "uri2", which the import page splits back into
            // lines.
            if (data.length() > 0) {
                data.append("\n");
            }
            data.append(TOTP.getUri(bean.getTotpEntity()));
        }
        // Nothing selected means no page opens.
        if (data.length() == 0) {
            return;
        }
        PageRouter.navigateOtpExportQrCode(this, data.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QR code page is done: close this page and tell the tip page.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
