/*
 * Shows the About screen: the installed version, a row for the latest released version, and rows
 * that open web pages. Each onResume calls refreshData, which writes the installed version and the
 * title. It then takes a VersionInfo from the launching intent's "version_info" extra if present,
 * or else fetches the latest release over HTTP. The result is kept in versionInfo so the version
 * row's click can hand it to UIUtils.checkVersion; until that value arrives, the click passes
 * null.
 */
package cn.calberen.mobile.ui.setting.about;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.network.HttpRequest;
import cn.calberen.mobile.base.network.ResultCallback;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.databinding.ActivityAboutMeBinding;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.UIUtils;
import cn.calberen.mobile.util.Utils;

import okhttp3.Response;

public class AboutUsActivity extends BaseActivity {

    public ActivityAboutMeBinding mBinding;

    /**
     * Null until filled from the intent extra or the network callback; the callback also stores
     * null if it delivers null.
     */
    public VersionInfo versionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_back);
        // Every later method reads views through mBinding, so this must run before onResume calls
        // refreshData.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_me);
        mBinding.aboutMeActionbar.btnBack.setOnClickListener(view -> finish());

        //更新
        mBinding.versionItem.setOnClickListener(view -> UIUtils.checkVersion(AboutUsActivity.this, versionInfo, true));
        //发行记录
        mBinding.versionRecordItem.setOnClickListener(view -> goToPrivacyPage(4));
        //官网
        mBinding.webUrlItem.setOnClickListener(view -> goToPrivacyPage(5));
        //论坛
        mBinding.bbsUrlItem.setOnClickListener(view -> goToPrivacyPage(6));
        //文档
        mBinding.docUrlItem.setOnClickListener(view -> goToPrivacyPage(7));
        //用户协议
        mBinding.userPolicyItem.setOnClickListener(view -> goToPrivacyPage(1));
        //隐私政策
        mBinding.privacyPolicyItem.setOnClickListener(view -> goToPrivacyPage(2));
        //法律声明
        mBinding.legalClaimItem.setOnClickListener(view -> goToPrivacyPage(3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the lookup on each resume means a fetch that failed or returned null is tried
        // again the next time the screen comes forward.
        refreshData();
    }

    public void refreshData() {
        // The installed version name gets a "V" prefix before it is formatted into the
        // about_version string.
        String name = "V" + Utils.getVersionName(this);
        mBinding.aboutMeVersionName.setText(getString(R.string.about_version, name));
        mBinding.aboutMeActionbar.textTitle.setText(getString(R.string.about));
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // containsKey guards the read, and the extra is read again on each resume, replacing
            // any value fetched earlier.
            if (bundle != null && bundle.containsKey("version_info")) {
                versionInfo = bundle.getParcelable("version_info");
            }
        }
        // Goes to the network only when neither the extra nor an earlier fetch supplied a value;
        // otherwise the row is filled from the cached object.
        if (versionInfo == null) {
            getVersionInfo();
        } else {
            updateVersionItem(versionInfo.getVersionName());
        }

    }

    /**
     * Each About row passes a fixed page number, and PageRouter.navigateWeb decides which web page
     * that number opens.
     */
    public final void goToPrivacyPage(int page) {
        PageRouter.navigateWeb(this, page);
    }

    public final void getVersionInfo() {
        // The view update is posted through runOnUiThread so that it touches the binding on the UI
        // thread, whatever thread the callback runs on.
        HttpRequest.getInstance().get("api/v2/app-release-history/latest?appkey=AuthingOTP&platform=Android", false, new ResultCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo info) {
                versionInfo = info;
                if (info != null) {
                    runOnUiThread(() -> updateVersionItem(info.getVersionName()));
                }
            }

            // Failures and raw responses are ignored, which leaves versionInfo as it was, so the
            // next resume can fetch again.
            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * Uses the same "V" prefix as refreshData, so the installed and latest version rows read
     * alike.
     */
    public final void updateVersionItem(String version) {
        String name = "V" + version;
        mBinding.versionItemText.setText(name);
    }
}
