/*
 * Detail page for face recognition. It shows only the face section and fixed texts, and unbinding
 * goes through the base class's reset of the FACE factor found by id.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.view.View;

import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;

public class MFABindingFaceDetailActivity extends MFABindingDetailActivity {

    /**
     * Left empty because nothing from the factor's profile is displayed on this page.
     */
    @Override
    public void initData(EnrolledFactor enrolledFactor) {

    }

    @Override
    public void initView() {
        mBinding.mfaBindingDetailActionbar.textTitle.setText(R.string.face_recognition);
        mBinding.mfaBindingFaceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getRemoveBindingDialogMessage() {
        return getString(R.string.are_you_sure_to_unbind_face_recognition);
    }

    @Override
    public String getRemoveBindingToastMessage() {
        return getString(R.string.face_recognition_unbind_success);
    }

    @Override
    public void unBinding() {
        removeBinding();
    }

    @Override
    public String getMfaType() {
        return "FACE";
    }
}
