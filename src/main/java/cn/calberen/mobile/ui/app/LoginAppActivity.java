/*
 * Adds an app to the local list and signs into it, from either a typed login URL or a scanned QR
 * code, then finishes with result 1004. The typed path runs loginOtherApp, parseLoginUrlResponse,
 * saveApp and login. The scan path runs startScreen, onActivityResult, scanLogin and then
 * addAppAndGoToLogin or the add-app screen. scheme, host and appId are shared fields filled by the
 * URL parser and read by saveApp. Each path points ConfigManager at the app before
 * Authing.getPublicConfig, which reads that setting, and isLoading blocks a second submit until an
 * error, the fallback login or a login result clears it.
 */
package cn.calberen.mobile.ui.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.ExtendedField;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.flow.FlowHelper;
import cn.calberen.guard.social.handler.OneClick;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.network.HttpRequest;
import cn.calberen.mobile.base.network.ResultCallback;
import cn.calberen.mobile.bean.ScanResult;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.databinding.ActivitySelectAppBinding;
import cn.calberen.mobile.manager.AppManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.Utils;

import com.dommy.qrcode.util.ScanUtil;
import com.dommy.qrcode.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.netease.nis.quicklogin.QuickLogin;

import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class LoginAppActivity extends BaseActivity {

    /**
     * Tag for this class's log lines.
     */
    public static final String TAG = "LoginAppActivity";

    public ActivitySelectAppBinding mBinding;
    /**
     * scheme, host and appId are filled by parseLoginUrlResponse and read by saveApp; a result of
     * 42 for request 1024 resets them to empty.
     */
    public String scheme = "";
    public String host = "";
    public String appId = "";
    /**
     * Text typed by the user, kept so saveApp can store it as the app's URL.
     */
    public String appUrl;
    public String random = "";
    /**
     * Set when a URL request starts and cleared on every error, on the fallback login and in
     * loginResult, so loginOtherApp ignores taps in between.
     */
    public boolean isLoading;
    public AnimatedVectorDrawable loadingDrawable;
    public OneClick oneClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_app);
        mBinding.selectAppActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.selectAppActionbar.textTitle.setVisibility(View.GONE);
        mBinding.selectAppActionbar.image.setVisibility(View.VISIBLE);

        // The confirm button starts the typed URL path and the second button starts the QR scan.
        mBinding.selectAppConfirm.setOnClickListener(v -> loginOtherApp());

        mBinding.selectAppAuthing.setOnClickListener(v -> startScreen());

        mBinding.selectAppUrlTip.setOnClickListener(v -> {
            PageRouter.navigateWeb(LoginAppActivity.this, 8);
        });
    }

    public final void startScreen() {
        // Request code 10000 matches the check in onRequestPermissionsResult, which restarts the
        // scan once the permission is granted.
        ScanUtil.startQrCode(this, 10000, 101, 1, false, getString(R.string.qr_scan_tip));
    }

    public final void loginOtherApp() {
        // Ignores taps while a request is running.
        if (isLoading) return;
        appUrl = mBinding.selectAppEdit.getText().toString();
        if (TextUtils.isEmpty(appUrl)) {
            mBinding.selectAppEdit.showError(getString(R.string.error_app_url_null));
            return;
        }

        if (Utils.isWebUrl(appUrl) && (appUrl.startsWith("http://") || appUrl.startsWith("https://"))) {
            mBinding.selectAppConfirm.startLoadingVisualEffect();
            isLoading = true;
            HttpRequest.getInstance().get(appUrl, true, new ResultCallback<JSONObject>() {
                @Override
                public void onFailure(int errorCode) {
                    isLoading = false;
                    runOnUiThread(() -> mBinding.selectAppConfirm.stopLoadingVisualEffect());
                    mBinding.selectAppEdit.showError(getString(R.string.error_not_login_url));
                    Log.e(TAG, "onFailure : code = " + errorCode);
                }

                @Override
                public void onResponse(Response response) {
                    // Parsing uses the raw response because it needs the location header.
                    parseLoginUrlResponse(response);
                }

                @Override
                public void onSuccess(JSONObject response) {

                }
            });
        } else {
            mBinding.selectAppEdit.showError(getString(R.string.error_not_login_url));
        }
    }

    public final void parseLoginUrlResponse(Response response) {
        // Without a location header, the URL is treated as not being a valid app URL.
        String location = response.header("location");
        if (TextUtils.isEmpty(location)) {
            showUrlError();
        } else {
            try {
                // The app id is the value of the first query parameter of the redirect location
                URL loginUrl = new URL(location);
                scheme = loginUrl.getProtocol();
                host = loginUrl.getHost();
                // A location without a query makes getQuery return null; the exception that
                // follows lands in the catch and shows the URL error.
                String query = loginUrl.getQuery();
                if (query.contains("&")) {
                    query = query.substring(0, query.indexOf("&"));
                }
                int index = query.indexOf("=");
                // Worked example: query a=b%20c&d=e is cut to a=b%20c, the = sits at index 1, and
                // appId decodes to "b c". "=x" (index 0) or "a=" (nothing after =) leaves appId
                // null.
                if (index > 0 && query.length() > index + 1) {
                    appId = URLDecoder.decode(query.substring(index + 1), "UTF-8");
                } else {
                    appId = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showUrlError();
                return;
            }
            // Any empty part, including a null appId, ends in the invalid URL error.
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host) || TextUtils.isEmpty(appId)) {
                showUrlError();
                return;
            }
            // Points the shared Authing config at the parsed app so getPublicConfig fetches its
            // settings.
            ConfigManager.getInstance().updateAuthingConfig(getApplicationContext(), appId, scheme, host, "");
            Authing.getPublicConfig(config -> {
                if (config == null) {
                    showUrlError();
                    return;
                }
                // Only apps whose type is native are accepted; others stop with their own error.
                if (!"native".equals(config.getAppType())) {
                    isLoading = false;
                    mBinding.selectAppEdit.showError(getString(R.string.error_not_native_app));
                    mBinding.selectAppConfirm.stopLoadingVisualEffect();
                    return;
                }
                // saveApp fetches the config again and stores the app in that callback, while
                // login is called right away.
                saveApp();
                login();
            });
        }
    }

    public final void showUrlError() {
        // Resets the loading state so the user can correct the URL and submit again.
        isLoading = false;
        mBinding.selectAppEdit.showError(getString(R.string.error_not_valid_app_url));
        mBinding.selectAppConfirm.stopLoadingVisualEffect();
    }

    public final void login() {
        int netWorkType = QuickLogin.getInstance().checkNetWork(LoginAppActivity.this);
        // One-click login runs only with mobile data on and checkNetWork returning neither 4 nor
        // 5; otherwise the AuthFlow screen opens and the loading state is cleared here.
        if (NetworkUtils.isMobileEnabled(LoginAppActivity.this) && netWorkType != 4 && netWorkType != 5) {
            if (oneClick == null) {
                oneClick = new OneClick(LoginAppActivity.this);
            }
            oneClick.start((code, message, userInfo) -> {
                loginResult(code, message, userInfo);
            });
        } else {
            AuthFlow.start(LoginAppActivity.this);
            isLoading = false;
            mBinding.selectAppConfirm.stopLoadingVisualEffect();
            stopLoading();
        }
    }

    public final void loginResult(int code, String message, UserInfo userInfo) {
        // The loading state is cleared first, whatever the result.
        isLoading = false;
        mBinding.selectAppConfirm.stopLoadingVisualEffect();
        stopLoading();
        if (code == 200 && userInfo != null) {
            Authing.getPublicConfig(config -> {
                final AuthFlow authFlow = new AuthFlow();
                List<ExtendedField> fields = FlowHelper.missingFields(config, userInfo);
                // When the config requires completing the profile and fields are missing, the
                // completion flow takes over and this activity stays open; otherwise it finishes
                // through loginDone.
                if (Util.shouldCompleteAfterLogin(config) && fields.size() > 0) {
                    authFlow.getData().put("user_info", userInfo);
                    FlowHelper.handleUserInfoComplete(LoginAppActivity.this, fields);
                } else {
                    loginDone();
                }
            });
        } else if (!TextUtils.isEmpty(message) && !"OnClick login cancelled".equals(message)) {
            // Empty messages and the one-click cancel message do nothing; other failures open the
            // regular AuthFlow login.
            AuthFlow.start(LoginAppActivity.this);
        }
    }


    public final void startLoading() {
        // Loaded once and bound to the image; later calls show and start it only if it is not
        // already running, so repeated calls never restart it.
        if (loadingDrawable == null) {
            loadingDrawable = (AnimatedVectorDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.ic_launcher_loading, null);
            mBinding.selectAppLoading.setImageDrawable(loadingDrawable);
        }
        if (!loadingDrawable.isRunning()) {
            mBinding.selectAppLoading.setVisibility(View.VISIBLE);
            loadingDrawable.start();
        }
    }

    public final void stopLoading() {
        // Hides the view even when the animation is not running.
        if (loadingDrawable != null && loadingDrawable.isRunning()) {
            loadingDrawable.stop();
        }
        mBinding.selectAppLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000 is the request code passed by startScreen; a grant is recorded in shared
        // preferences under the key as spelled, and then the scan restarts.
        if (requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SharedPreferencesUtils.putBoolean(this, "has_request_carme_permission", true);
            startScreen();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request 1024 with result 42 clears the app fields and finishes with 1004.
            if (requestCode == 1024 && resultCode == 42) {
                appId = "";
                scheme = "";
                host = "";
                loginDone();
            }
            // RESULT_OK carries the scan text in the qr_scan_result extra, which scanLogin parses.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String content = bundle.getString("qr_scan_result");
                scanLogin(content);
            }
        }
        // Checked outside the data test, so result 1004 from request 104 finishes this screen even
        // without an Intent.
        if (requestCode == 104 && resultCode == 1004) {
            loginDone();
        }
    }

    public final void loginDone() {
        // 1004 is the result this screen reports after a completed login, the same code it accepts
        // from request 104.
        setResult(1004);
        finish();
    }

    public final void saveApp() {
        // Builds the app row from the fetched config plus the typed URL and the parsed scheme and
        // host; a null config skips saving.
        Authing.getPublicConfig(config -> {
            if (config == null) {
                return;
            }
            AppEntity app = new AppEntity();
            app.setAppUrl(appUrl);
            app.setAppId(config.getId());
            app.setAppLogo(config.getLogo());
            app.setAppName(config.getName());
            app.setUserPoolId(config.getUserPoolId());
            app.setUserPoolName(config.getUserPoolName());
            app.setHost(host);
            app.setScheme(scheme);

            AppManager.getInstance().saveApp(LoginAppActivity.this, app);
        });

    }

    public final void scanLogin(String content) {
        // Empty text, unparsable JSON, or a scene other than APP_OPTIONS or APP_LOGIN shows the
        // invalid QR toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showCenter(this, getString(R.string.login_qr_not_valid));
            return;
        }
        ScanResult scanResult = null;
        try {
            Gson gson = new Gson();
            // A parse failure leaves scanResult null, so the check below rejects it.
            scanResult = gson.fromJson(content, ScanResult.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showCenter(this, getString(R.string.login_qr_not_valid));
        }
        if (scanResult == null
                || TextUtils.isEmpty(scanResult.getScene())
                || !("APP_OPTIONS".equals(scanResult.getScene())
                || "APP_LOGIN".equals(scanResult.getScene()))) {
            ToastUtil.showCenter(this, getString(R.string.login_qr_not_valid));
            return;
        }
        // APP_OPTIONS with related app details is saved and logged in here; APP_LOGIN, or
        // APP_OPTIONS without those details, goes to the add-app screen.
        if ("APP_OPTIONS".equals(scanResult.getScene()) && scanResult.getRelationApps() != null) {
            addAppAndGoToLogin(scanResult);
        } else {
            PageRouter.navigateAddApp(this, scanResult);
        }
    }

    public final void addAppAndGoToLogin(ScanResult scanResult) {
        AppEntity appEntity = parseAppEntity(scanResult);
        startLoading();
        // The config is pointed at the scanned app first; the app is saved from the scan data
        // before the config check, and a null config only stops the spinner.
        ConfigManager.getInstance().updateAuthingConfig(this, appEntity.getAppId(), appEntity.getScheme(), appEntity.getHost(), "");
        AppManager.getInstance().saveApp(this, appEntity);
        Authing.getPublicConfig(config -> {
            if (config != null) {
                login();
            } else {
                stopLoading();
            }
        });

    }

    public final AppEntity parseAppEntity(ScanResult scanResult) {
        AppEntity appEntity = new AppEntity();
        // A missing related app or user pool leaves those fields unset.
        if (scanResult.getRelationApps() != null) {
            appEntity.setAppId(scanResult.getRelationApps().getId());
            appEntity.setAppName(scanResult.getRelationApps().getName());
            appEntity.setAppLogo(scanResult.getRelationApps().getLogo());
        }
        if (scanResult.getUserPool() != null) {
            appEntity.setUserPoolId(scanResult.getUserPool().getId());
            appEntity.setUserPoolName(scanResult.getUserPool().getName());
        }

        appEntity.setAppUrl(scanResult.getApiHost());
        String scheme = "";
        String host = "";
        String urlString = scanResult.getApiHost();
        if (!TextUtils.isEmpty(urlString) && urlString.contains("://")) {
            scheme = urlString.split("://")[0];
            host = urlString.split("://")[1];
        }

        appEntity.setScheme(scheme);
        appEntity.setHost(host);
        return appEntity;
    }
}
