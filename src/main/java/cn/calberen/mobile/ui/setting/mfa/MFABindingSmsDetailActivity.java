/*
 * Detail page for the phone factor. initData stores the country code and number from the SMS
 * entry, initView displays them joined by a space, and the removal dialog names the number.
 * Unbinding uses a dedicated phone-unbinding call instead of the base class's reset, with the same
 * success and failure handling as the email page.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;

public class MFABindingSmsDetailActivity extends MFABindingDetailActivity {

    public String phoneCountryCode;
    public String phoneNumber;

    @Override
    public void initData(EnrolledFactor enrolledFactor) {
        // The base class passes every factor that has a profile, so entries of other types are
        // skipped here.
        if("SMS".equals(enrolledFactor.getFactorType())){
            phoneCountryCode = enrolledFactor.getProfile().getPhoneCountryCode();
            phoneNumber = enrolledFactor.getProfile().getPhoneNumber();
        }
    }

    @Override
    public void initView() {
        mBinding.mfaBindingDetailActionbar.textTitle.setText(R.string.sms_title);
        mBinding.mfaBindingPhoneLayout.setVisibility(View.VISIBLE);
        // Example: code "+1" and number "5550100" display as "+1 5550100". If no SMS entry was
        // found, Java string concatenation renders each missing part as the text null.
        String phone = phoneCountryCode + " " + phoneNumber;
        mBinding.mfaBindingPhoneText.setText(phone);
    }

    @Override
    public String getRemoveBindingDialogMessage() {
        // Only the number, without the country code, is put into the confirmation text.
        return getString(R.string.are_you_sure_to_unbind_phone_number, phoneNumber);
    }

    @Override
    public String getRemoveBindingToastMessage() {
        return getString(R.string.sms_unbind_success);
    }

    @Override
    public void unBinding() {

        // On a non-200 status, the server message is shown if present and the generic failure text
        // otherwise, and the page stays open.
        cn.calberen.guard.network.AuthClient.unBindMfaPhone((statusCode, message, data) -> {

            if (statusCode != 200) {
                Log.e("MFABindingSmsDetailActivity", "resetFactor failed");
                showToast(TextUtils.isEmpty(message) ? getString(R.string.failed_to_unbind) : message);
                return;
            }

            removeBindingSuccess();

        });

    }

    @Override
    public String getMfaType() {
        return "SMS";
    }
}
