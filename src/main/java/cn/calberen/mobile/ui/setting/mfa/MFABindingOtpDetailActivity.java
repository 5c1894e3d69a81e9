/*
 * Detail page for the OTP factor. It shows only the OTP section and fixed texts, and unbinding
 * uses the base class's reset of the OTP factor found by id.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.view.View;

import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;

public class MFABindingOtpDetailActivity extends MFABindingDetailActivity {

    /**
     * Left empty because this page shows no profile data.
     */
    @Override
    public void initData(EnrolledFactor enrolledFactor) {

    }

    @Override
    public void initView() {
        mBinding.mfaBindingDetailActionbar.textTitle.setText(R.string.otp_title);
        mBinding.mfaBindingOtpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getRemoveBindingDialogMessage() {
        return getString(R.string.are_you_sure_to_unbind_otp);
    }

    @Override
    public String getRemoveBindingToastMessage() {
        return getString(R.string.otp_unbind_success);
    }

    @Override
    public void unBinding() {
        removeBinding();
    }

    @Override
    public String getMfaType() {
        return "OTP";
    }
}
