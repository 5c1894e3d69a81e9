/*
 * Base screen for one enrolled factor. It reads the enrolled list from the "mfa_data" extra,
 * passes each usable entry to the subclass's initData, then has initView fill in the subclass's
 * section. The remove button shows a confirmation dialog whose text comes from the subclass.
 * Confirming calls unBinding, which either uses removeBinding (a reset of the factor by id) or
 * makes its own request. On success, removeBindingSuccess sets result 1002, which makes the list
 * screen reload, then finishes and shows a toast.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import cn.calberen.api.network.AuthClient;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.bean.EnrolledFactor;
import cn.calberen.mobile.databinding.ActivityMfaBindingDetailBinding;
import cn.calberen.otp.ToastUtils;

import java.util.ArrayList;

public abstract class MFABindingDetailActivity extends BaseActivity {

    public ActivityMfaBindingDetailBinding mBinding;
    public ArrayList<EnrolledFactor> enrolledFactors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mfa_binding_detail);

        mBinding.mfaBindingDetailActionbar.btnBack.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("mfa_data")) {
                enrolledFactors = intent.getParcelableArrayListExtra("mfa_data");
            }

            // initData receives every entry that has a type and a profile, not only the subclass's
            // own, so each subclass must filter by type itself.
            if (enrolledFactors != null) {
                for (EnrolledFactor enrolledFactor : enrolledFactors) {
                    if (enrolledFactor != null && enrolledFactor.getFactorType() != null && enrolledFactor.getProfile() != null) {
                        initData(enrolledFactor);
                    }
                }
            }

            // initView runs after all initData calls, so the fields they set are ready. It is not
            // called when there is no intent.
            initView();
        }

        mBinding.removeBindingBtn.setOnClickListener(v -> showRemoveBindingDialog());

    }

    public abstract void initData(EnrolledFactor enrolledFactor);

    public abstract void initView();

    public abstract String getRemoveBindingDialogMessage();

    public abstract String getRemoveBindingToastMessage();

    public abstract void unBinding();

    public final void showRemoveBindingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getRemoveBindingDialogMessage())
                .setPositiveButton(R.string.remove, (dialogInterface, which) -> unBinding())
                .setNegativeButton(R.string.cancel, null).show();
        // The positive button is fetched after show(), because an AlertDialog creates its buttons
        // only when it is shown.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(getColor(R.color.red));
    }

    public abstract String getMfaType();

    public void removeBinding() {

        // The id comes from getFactorId and is an empty string when no entry of this screen's type
        // exists.
        new AuthClient().resetFactor(getFactorId(), response -> {

            if (response == null || response.getStatusCode() != 200) {
                Log.e("MFABindingDetailActivity", "resetFactor failed");
                // Shows the server's message when there is one, and otherwise the generic failure
                // text; the page stays open.
                showToast(response == null || TextUtils.isEmpty(response.getMessage()) ? getString(R.string.failed_to_unbind) : response.getMessage());
                return;
            }

            removeBindingSuccess();

        });

    }

    public void removeBindingSuccess() {
        // 1002 is the result code MFABindingActivity waits for before reloading its list.
        setResult(1002);
        finish();
        showToast(getRemoveBindingToastMessage());
    }

    /**
     * Scans the whole list and keeps the last entry whose type equals getMfaType, so with
     * duplicates the later entry wins. It returns "" when the list is null or nothing matches.
     */
    public final String getFactorId() {
        if (enrolledFactors == null) {
            return "";
        }

        String factorId = "";

        for(EnrolledFactor enrolledFactor : enrolledFactors){
            if(enrolledFactor != null && enrolledFactor.getFactorType() != null && getMfaType().equals(enrolledFactor.getFactorType())){
                factorId = enrolledFactor.getFactorId();
            }
        }

        return factorId;
    }

    /**
     * Posted to the UI thread so that network callbacks can call it directly.
     */
    public void showToast(String message) {
        runOnUiThread(() -> ToastUtils.show(this, message));
    }
}
