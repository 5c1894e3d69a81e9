/*
 * Fills the profile page from Authing.getCurrentUser every time the fragment resumes, so a sign-in
 * or sign-out made elsewhere shows when the user returns. The binding exists only between
 * onCreateView and onDestroyView. refreshUserInfo must run within that window.
 */
package cn.calberen.mobile.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.databinding.FragmentMeBinding;
import cn.calberen.mobile.util.Utils;

import com.bumptech.glide.Glide;

/**
 * The "me" page: the profile of the user signed in to the current app, or the sign-in picture
 * when nobody is signed in.
 */
public class MeFragment extends Fragment {

    /**
     * Null after onDestroyView; refreshUserInfo would throw if called then.
     */
    public FragmentMeBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the page shows the current user and connection.
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view tree, since the fragment can outlive its views while it sits on the back
        // stack.
        mBinding = null;
    }

    public final void refreshUserInfo() {
        UserInfo userInfo = Authing.getCurrentUser();
        mBinding.setUserInfo(userInfo);
        // The loading view is hidden straight away because getCurrentUser returns the user
        // directly.
        mBinding.loading.setVisibility(View.GONE);
        // Reflects the connection at this moment only. The banner is not updated if the connection
        // changes while the page stays in front.
        mBinding.networkError.networkErrorLayout.setVisibility(
                NetworkUtils.isNetworkConnected(requireContext()) ? View.GONE : View.VISIBLE);
        if (userInfo == null) {
            mBinding.meLoginImage.setVisibility(View.VISIBLE);
            mBinding.userInfoDefaultLayout.setVisibility(View.VISIBLE);
            mBinding.userinfoLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.meLoginImage.setVisibility(View.GONE);
        mBinding.userInfoDefaultLayout.setVisibility(View.GONE);
        mBinding.userinfoLayout.setVisibility(View.VISIBLE);
        // Without a photo, userAvatar keeps whatever image the layout or an earlier load gave it.
        if (userInfo.getPhoto() != null) {
            Glide.with(this)
                    .load(userInfo.getPhoto())
                    .into(mBinding.userAvatar);
        }
        mBinding.userName.setText(Util.getUserName(userInfo));
        mBinding.userGender.setText(orNotSet(userInfo.getGender()));
        mBinding.userBirthDate.setText(orNotSet(userInfo.getBirthdate()));
        mBinding.userRegistrationDate.setText(orNotSet(Utils.utcToLocal(userInfo.getCreatedAt())));
    }

    /**
     * Null and empty both show me_field_not_set. For example, a gender of "" displays that text.
     */
    public final String orNotSet(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.me_field_not_set) : value;
    }
}
