/*
 * Shows a fingerprint or a face detail page, chosen by the "web_type" extra, and lets the user
 * remove that biometric binding. The remove button opens a confirmation dialog. Confirming calls
 * AuthClient.unBindBiometric with the credential ID from the intent. On code 200 it requests
 * deletion of the local WebAuthn key source by user handle, sets result 1003 and closes. Any other
 * code keeps the page open and shows the server message or a generic failure text.
 */
package cn.calberen.mobile.ui.setting.biological;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.webauthn.WebAuthNSource;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityBiologicalBindingDetailBinding;
import cn.calberen.otp.ToastUtils;

public class BiologicalBindingDetailActivity extends BaseActivity {
    public ActivityBiologicalBindingDetailBinding mBinding;
    public String unbindMessage;
    public String unbindSuccessfulMessage;
    public String biologicalType;
    public String mCredentialID;
    public byte[] mUserHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_back);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_biological_binding_detail);
        mBinding.biologicalBindingDetailActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.removeBindingBtn.setOnClickListener(view -> showRemoveBindingDialog());
        // All extras are optional. A missing web_type leaves biologicalType null, so neither
        // branch below runs: the title stays unset and the dialog has no message.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("web_type")) {
                biologicalType = intent.getStringExtra("web_type");
            }
            if (intent.hasExtra("credential_id")) {
                mCredentialID = intent.getStringExtra("credential_id");
            }
            if (intent.hasExtra("user_handler")) {
                mUserHandler = intent.getByteArrayExtra("user_handler");
            }
        }
        if ("finger".equals(biologicalType)) {
            mBinding.biologicalBindingDetailActionbar.textTitle.setText(R.string.finger_detail_title);
            mBinding.biologicalBindingFingerLayout.setVisibility(View.VISIBLE);
            unbindMessage = getString(R.string.are_you_to_remove_finger);
            unbindSuccessfulMessage = getString(R.string.unbinding_finger_successful);
        } else if ("face".equals(biologicalType)) {
            mBinding.biologicalBindingDetailActionbar.textTitle.setText(R.string.face_detail_title);
            mBinding.biologicalBindingFaceLayout.setVisibility(View.VISIBLE);
            unbindMessage = getString(R.string.are_you_to_remove_face);
            unbindSuccessfulMessage = getString(R.string.unbinding_face_successful);
        }
    }

    public final void showRemoveBindingDialog() {
        // The positive button can only be recolored after show(), because AlertDialog.getButton
        // returns the button only once the dialog is shown.
        new AlertDialog.Builder(BiologicalBindingDetailActivity.this).setMessage(unbindMessage).setPositiveButton(R.string.remove_binding, (dialogInterface, which) -> {
            unBinding();
        }).setNegativeButton(R.string.cancel, null).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.red));
    }

    public final void unBinding() {
        //解绑指纹
        AuthClient.unBindBiometric(mCredentialID, (code, message, jsonObject) -> {
            // This callback may run off the UI thread, so feedback goes through showToast, which
            // posts to the UI thread.
            if (code != 200) {
                Log.e("BiologicalBindingDetailActivity", "unBindBiometric failed");
                showToast(TextUtils.isEmpty(message) ? getString(R.string.remove_binding_failed) : message);
                return;
            }
            // The local key deletion runs inside the config callback and is not waited for;
            // success is reported straight away.
            Authing.getPublicConfig(config -> WebAuthNSource.deleteSource(BiologicalBindingDetailActivity.this, config, mUserHandler));
            //删除指纹成功
            removeBindingSuccess();
        });

    }

    public final void removeBindingSuccess() {
        // setResult must come before finish so the list screen receives 1003, then clears its flag
        // and refreshes.
        setResult(1003);
        finish();
        showToast(unbindSuccessfulMessage);
    }

    /**
     * Every toast is posted with runOnUiThread because unBinding's network callback calls this
     * method directly.
     */
    public final void showToast(String message) {
        runOnUiThread(() -> ToastUtils.show(BiologicalBindingDetailActivity.this, message));
    }
}
