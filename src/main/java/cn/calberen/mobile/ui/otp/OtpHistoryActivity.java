/*
 * Reads every history entry on a new background thread when the page is created. It then shows
 * either the list or the empty view on the UI thread. The list is read only once, so entries added
 * while the page is open appear only when it is opened again.
 */
package cn.calberen.mobile.ui.otp;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.database.OtpHistoryEntity;
import cn.calberen.mobile.databinding.ActivityOtpHistoryBinding;

import java.util.List;

/**
 * The recorded imports and deletions, newest first, each with its time.
 */
public class OtpHistoryActivity extends BaseActivity {

    public ActivityOtpHistoryBinding mBinding;
    public OtpHistoryAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_history);
        mBinding.otpHistoryActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.otpHistoryActionbar.textTitle.setText(R.string.totp_history_title);

        mAdapter = new OtpHistoryAdapter();
        mBinding.otpHistoryList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.otpHistoryList.setAdapter(mAdapter);
        refreshHistory();
    }

    public final void refreshHistory() {
        // Runs the query off the UI thread so drawing is not blocked, even though the database
        // also allows main-thread queries.
        new Thread(() -> {
            List<OtpHistoryEntity> historyList = AuthingMobileDataBase.getInstance(this).otpHistoryDao().getOtpHistoryList();
            runOnUiThread(() -> {
                // The DAO returns an empty list for an empty table, so this is true exactly when
                // there is no history yet.
                boolean isEmpty = historyList == null || historyList.isEmpty();
                mBinding.otpHistoryEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                mBinding.otpHistoryList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // The adapter keeps this list by reference.
                mAdapter.refreshData(historyList);
            });
        }).start();
    }
}
