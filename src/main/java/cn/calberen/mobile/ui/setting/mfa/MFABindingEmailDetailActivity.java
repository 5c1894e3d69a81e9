/*
 * Detail page for the email factor. initData keeps the address from the EMAIL entry, initView
 * shows it, and the removal dialog names it. Unbinding uses a dedicated email-unbinding call
 * instead of the base class's factor reset, then follows the same success path, or shows a failure
 * toast and stays.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;

public class MFABindingEmailDetailActivity extends MFABindingDetailActivity {

    public String email;

    @Override
    public void initData(EnrolledFactor enrolledFactor) {
        // The base class passes every factor that has a profile, so non-email entries are skipped
        // here.
        if("EMAIL".equals(enrolledFactor.getFactorType())){
            email = enrolledFactor.getProfile().getEmail();
        }
    }

    @Override
    public void initView() {
        mBinding.mfaBindingDetailActionbar.textTitle.setText(R.string.email_binding);
        mBinding.mfaBindingEmailLayout.setVisibility(View.VISIBLE);
        mBinding.mfaBindingEmailText.setText(email);
    }

    @Override
    public String getRemoveBindingDialogMessage() {
        return getString(R.string.are_you_sure_to_unbind_mfa_binding, email);
    }

    @Override
    public String getRemoveBindingToastMessage() {
        return getString(R.string.mfa_binding_email_unbind_success);
    }

    @Override
    public void unBinding() {

        // On a non-200 status, the server message is shown if present and the generic failure text
        // otherwise. The page stays open.
        cn.calberen.guard.network.AuthClient.unBindMfaEmail((statusCode, message, data) -> {

          if (statusCode != 200) {
              Log.e("MFABindingEmailDetailActivity", "resetFactor failed");
              showToast(TextUtils.isEmpty(message) ? getString(R.string.failed_to_unbind) : message);
            return;
          }

          removeBindingSuccess();

        });

    }

    @Override
    public String getMfaType() {
        return "EMAIL";
    }
}
