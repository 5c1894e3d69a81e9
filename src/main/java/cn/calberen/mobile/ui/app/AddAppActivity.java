/*
 * Handles the screen shown after a code is scanned. It reads a ScanResult from the "scan_info"
 * extra and, depending on its scene, either lists apps that can be added ("APP_OPTIONS") or shows
 * the scanned user together with apps to log in to ("APP_LOGIN"). The app list comes from the scan
 * payload itself or from an AuthClient request; parseResult and parseAppList fill mData, and
 * refreshContent then rebuilds the list on the UI thread. The main button finishes the screen when
 * there is nothing to add. Otherwise it saves the selected app, calls
 * ConfigManager.updateAuthingConfig with it, and then runs a login flow or a QR-code login, with
 * success ending the screen with result 1004.
 */
package cn.calberen.mobile.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.api.data.LoginTokenResponse;
import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.ExtendedField;
import cn.calberen.guard.data.Safe;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.flow.FlowHelper;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.social.handler.OneClick;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.bean.ScanResult;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.databinding.ActivityAddAppBinding;
import cn.calberen.mobile.manager.AppManager;
import cn.calberen.mobile.manager.ConfigManager;

import com.bumptech.glide.Glide;
import com.netease.nis.quicklogin.QuickLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddAppActivity extends BaseActivity {

    /**
     * Null until a list is built; both a null and an empty list mean there is nothing to add, and
     * the button then simply finishes the screen.
     */
    public List<AppEntity> mData;
    public ActivityAddAppBinding mBinding;
    /**
     * Created anew by refreshContent whenever mData has entries; the two add methods read the
     * user's selection from it.
     */
    public AppDetailAdapter mAdapter;
    public AppEntity mAppEntity;
    /**
     * Stays null when there is no scan info, and then neither scene branch below runs.
     */
    public String scene;
    public ScanResult scanResult;
    /**
     * Created on the first one-click attempt and reused on later attempts.
     */
    public OneClick oneClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Without "scan_info", scanResult stays null, so nothing is loaded and the screen
                // keeps the layout's default content until the button is pressed.
                if (bundle.containsKey("scan_info")) {
                    scanResult = bundle.getParcelable("scan_info");
                    if (scanResult != null) {
                        scene = scanResult.getScene();
                    }
                }
            }
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_app);
        mBinding.addAppActionbar.btnBack.setOnClickListener(v -> finish());

        if (scanResult != null) {
            if ("APP_OPTIONS".equals(scene)) {
                refreshAddAPP();
            } else if ("APP_LOGIN".equals(scene)) {
                refreshAddAPPAndLogin();
            }
        }

        // With an empty list the button only closes the screen; otherwise the scene decides
        // between adding and logging in, and an unknown scene makes the tap do nothing.
        mBinding.addAppButton.setOnClickListener(v -> {
            if (mData == null || mData.isEmpty()) {
                finish();
            } else {
                if ("APP_OPTIONS".equals(scene)) {
                    addAppAndGoToLogin();
                } else if ("APP_LOGIN".equals(scene)) {
                    addAppAndLogin();
                }
            }
        });
    }

    /**
     * Switches between the empty state and the list. Each call creates a new AppDetailAdapter, so
     * any selection the user made in an earlier adapter is not carried over.
     */
    public final void refreshContent() {
        if (mData == null || mData.isEmpty()) {
            mBinding.addAppActionbar.textTitle.setText(getString(R.string.add_app_title_none));
            mBinding.addAppButton.setText(getString(R.string.add_app_back));
            mBinding.appNoDataImage.setVisibility(View.VISIBLE);
            mBinding.userLayout.setVisibility(View.GONE);
            mBinding.addAppListTitle.setVisibility(View.GONE);
        } else {
            // The user panel and list title are shown only for the login scene; the options scene
            // keeps whatever the layout defines.
            if ("APP_LOGIN".equals(scene)) {
                mBinding.userLayout.setVisibility(View.VISIBLE);
                mBinding.addAppListTitle.setVisibility(View.VISIBLE);
            }
            mBinding.appNoDataImage.setVisibility(View.GONE);
            mAdapter = new AppDetailAdapter(this);
            mBinding.addAppList.setAdapter(mAdapter);
            mBinding.addAppList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.refreshData(mData);
        }
    }

    /**
     * Sets the titles for the "add app" scene and then loads its single app, taken from the scan
     * payload when present and otherwise fetched from the server.
     */
    public final void refreshAddAPP() {
        mBinding.addAppActionbar.textTitle.setText(getString(R.string.add_app_title));
        mBinding.addAppButton.setText(getString(R.string.add_app_button_title));

        //先从扫码的内容中获取应用信息，如果没有就通过接口获取
        ScanResult.RelationApp relationApp = this.scanResult.getRelationApps();
        // Empty user-pool arguments are passed on purpose, so that parseAppEntity fills them from
        // the scan's user pool or from the public config.
        if (relationApp != null) {
            AppEntity app = parseAppEntity(
                    relationApp.getId(),
                    relationApp.getName(),
                    relationApp.getLogo(),
                    "",
                    "");

            mData = new ArrayList<>();
            mData.add(app);
            refreshContent();
        } else {
            // The config is updated from the scan's hosts before the request is made; the result
            // goes through parseResult like the login scene's does.
            updateAuthingConfig();
            AuthClient.getRelatedClientApps(scanResult.getAppId(), new AuthCallback<JSONObject>() {
                @Override
                public void call(int code, String message, JSONObject data) {
                    parseResult(code, message, data);
                }
            });
        }
    }

    /**
     * Sets up the login scene, fills in the scanned user's details and requests the apps available
     * for this QR code. scanResult.getUser() must not be null, because its fields are read
     * directly.
     */
    public final void refreshAddAPPAndLogin() {
        mBinding.addAppActionbar.textTitle.setText(getString(R.string.add_app_scan_fastpass_title));
        mBinding.addAppButton.setText(getString(R.string.add_app_button_title));
        mBinding.userLayout.setVisibility(View.VISIBLE);
        mBinding.addAppListTitle.setVisibility(View.VISIBLE);

        //填写用户信息
        ScanResult.User user = this.scanResult.getUser();
        String photo = user.getPhoto();
        // When there is no photo, the avatar view keeps whatever the layout shows by default.
        if (photo != null) {
            Glide.with(this)
                    .load(photo)
                    .into(mBinding.userAvatar);
        }
        mBinding.userName.setText(user.getDisplayName());
        mBinding.userId.setText(getString(R.string.add_app_user_id_value, user.getId()));

        //通过接口获取可关联的应用
        updateAuthingConfig();
        AuthClient.getFastPassClientApps(scanResult.getQrcodeId(), scanResult.getAppId(), new AuthCallback<JSONObject>() {
            @Override
            public void call(int code, String message, JSONObject data) {
                parseResult(code, message, data);
            }
        });
    }

    /**
     * Builds an AppEntity from the given values plus the scan data. User-pool values are chosen in
     * this order: the arguments, then the scan's user pool, then the public config, which is read
     * asynchronously. For example, with ("", "") and a scan pool of id "a" and name "b", the
     * entity gets "a" and "b" right away. If either value is still empty, both are taken from the
     * public config callback, so any value already found for the other one is dropped. When
     * scanResult is null, only the id, name and logo are set.
     */
    public final AppEntity parseAppEntity(
            String appId,
            String appName,
            String appLogo,
            String userPoolId,
            String userPoolName
    ) {
        AppEntity app = new AppEntity();
        app.setAppId(appId);
        app.setAppName(appName);
        app.setAppLogo(appLogo);

        if (scanResult != null) {
            //先查询 userPoolId userPoolName，找不到再用 public config获取
            if (TextUtils.isEmpty(userPoolId) && scanResult.getUserPool() != null) {
                userPoolId = scanResult.getUserPool().getId();
            }
            if (TextUtils.isEmpty(userPoolName) && scanResult.getUserPool() != null) {
                userPoolName = scanResult.getUserPool().getName();
            }
            if (TextUtils.isEmpty(userPoolId) || TextUtils.isEmpty(userPoolName)) {
                Authing.getPublicConfig(publicConfig -> {
                    if (publicConfig != null) {
                        app.setUserPoolId(publicConfig.getUserPoolId());
                        app.setUserPoolName(publicConfig.getUserPoolName());
                    }
                });
            } else {
                app.setUserPoolId(userPoolId);
                app.setUserPoolName(userPoolName);
            }

            app.setAppUrl(scanResult.getApiHost());
            String apiHost = scanResult.getApiHost();
            String scheme = "";
            String host = "";
            if (!TextUtils.isEmpty(apiHost) && apiHost.contains("://")) {
                scheme = apiHost.split("://")[0];
                host = apiHost.split("://")[1];
            }
            app.setScheme(scheme);
            app.setHost(host);
        }
        return app;
    }

    /**
     * Points the shared config at the scanned app before any server request. The API host is used
     * when it is present, and the app host otherwise.
     */
    public final void updateAuthingConfig() {
        String apiHost = scanResult.getApiHost();
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = scanResult.getAppHost();
        }

        String scheme = "";
        String host = "";
        if (!TextUtils.isEmpty(apiHost) && apiHost.contains("://")) {
            scheme = apiHost.split("://")[0];
            host = apiHost.split("://")[1];
        }

        ConfigManager.getInstance().updateAuthingConfig(this, scanResult.getAppId(), scheme, host, "");
    }

    /**
     * On a non-200 code or null data, mData is left unchanged and the server message is shown, and
     * refreshContent still runs so that an empty result shows the empty state.
     */
    public final void parseResult(int code, String message, JSONObject data) {
        if (code == 200 && data != null) {
            parseAppList(data);
            // Parsing runs on whatever thread delivered the callback, and only the view update is
            // posted to the UI thread.
            runOnUiThread(this::refreshContent);
        } else {
            runOnUiThread(() -> {
                ToastUtil.showCenter(this, message);
                refreshContent();
            });
        }
    }

    /**
     * Fills mData from "relationApps", using "" for any missing id, name, logo or user-pool field.
     * When that key is absent, mData is left as it was. A JSON error stops the loop but keeps the
     * items already added; for example, if the third of five entries is not an object, mData holds
     * two apps.
     */
    public final void parseAppList(JSONObject data) {
        try {
            JSONArray list;
            if (data.has("relationApps")) {
                list = data.getJSONArray("relationApps");
            } else {
                list = null;
            }

            JSONObject userPool;
            String userPoolId = "", userPoolName = "";
            if (data.has("userpool")) {
                userPool = data.getJSONObject("userpool");
                if (userPool.has("id")) {
                    userPoolId = userPool.getString("id");
                }
                if (userPool.has("name")) {
                    userPoolName = userPool.getString("name");
                }
            }

            if (list != null) {
                mData = new ArrayList<>();
                for (int i = 0; i < list.length(); i ++) {
                    JSONObject item = list.getJSONObject(i);
                    String appId = "", appName = "", appLogo = "";
                    if (item.has("id")) {
                        appId = item.getString("id");
                    }
                    if (item.has("name")) {
                        appName = item.getString("name");
                    }
                    if (item.has("logo")) {
                        appLogo = item.getString("logo");
                    }
                    AppEntity app = parseAppEntity(appId, appName, appLogo, userPoolId, userPoolName);
                    mData.add(app);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the selected app and starts the login flow for it. When nothing is selected it returns
     * at once, without showing the loading effect.
     */
    public final void addAppAndGoToLogin () {
        mAppEntity = mAdapter.getSelectAppEntity();
        if (mAppEntity == null) {
            return;
        }

        mBinding.addAppButton.startLoadingVisualEffect();
        // The config is switched to the chosen app before getPublicConfig below, so that the
        // config and the login that follows refer to this app.
        ConfigManager.getInstance().updateAuthingConfig(this,
                mAppEntity.getAppId(),
                mAppEntity.getScheme(),
                mAppEntity.getHost(),
                "");
        AppManager.getInstance().saveApp(this, mAppEntity);

        //尝试使用该应用进行认证流程
        Authing.getPublicConfig(publicConfig -> {
            if (publicConfig != null) {
                login();
            } else {
                // With no public config, the flow ends here and only the loading effect is
                // stopped.
                runOnUiThread(() -> mBinding.addAppButton.stopLoadingVisualEffect());
            }
        });
    }

    /**
     * Uses one-click login when mobile data is on and checkNetWork returns neither 4 nor 5;
     * otherwise it opens the regular AuthFlow screen.
     */
    public final void login() {
        int configType = QuickLogin.getInstance().checkNetWork(this);
        if (NetworkUtils.isMobileEnabled(this)
                && configType != 4 && configType != 5) {
            if (oneClick == null) {
                oneClick = new OneClick(this);
            }
            // Its result is handled in loginResult.
            oneClick.start(((code, message, userInfo) -> loginResult(code, message, userInfo)));
        } else {
            AuthFlow.start(this);
        }
    }

    public final void loginResult(int code, String message, UserInfo userInfo) {
        mBinding.addAppButton.stopLoadingVisualEffect();
        // On success, the completion flow starts only when the config asks for it and at least one
        // field is missing; otherwise the login is done.
        if (code == 200 && userInfo != null) {
            Authing.getPublicConfig(publicConfig -> {
                AuthFlow authFlow = new AuthFlow();
                List<ExtendedField> missedFields = FlowHelper.missingFields(publicConfig, userInfo);
                boolean shouldComplete = Util.shouldCompleteAfterLogin(publicConfig);
                if (shouldComplete && missedFields.size() > 0) {
                    authFlow.getData().put("user_info", userInfo);
                    FlowHelper.handleUserInfoComplete(this, missedFields);
                } else {
                    loginSuccess();
                }
            });
        } else {
            // A failure opens the regular flow unless the message is empty or equals "OnClick
            // login cancelled", so cancelling one-click leaves the user on this screen.
            if (!TextUtils.isEmpty(message) && !message.equals("OnClick login cancelled")) {
                AuthFlow.start(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The screen only closes when the request code is 1024 and the result is 0x2A (42); a
            // null data intent is ignored even if both codes match.
            int REQUEST_CODE_LOGIN = 1024;
            int FLOW_RESULT_CODE_SUCCESS = 0x2A;
            if (requestCode == REQUEST_CODE_LOGIN && resultCode == FLOW_RESULT_CODE_SUCCESS) {
                loginSuccess();
            }
        }
    }

    public final void loginSuccess() {
        // 1004 is the result code the caller receives on any successful login from this screen.
        setResult(1004);
        finish();
    }

    /**
     * Saves the selected app and logs in with the scanned QR code. It needs both a selection and a
     * scan; without either it returns and no loading effect is shown.
     */
    public final void addAppAndLogin() {
        mAppEntity = mAdapter.getSelectAppEntity();
        if (mAppEntity == null || scanResult == null) {
            return;
        }

        mBinding.addAppButton.startLoadingVisualEffect();
        ConfigManager.getInstance().updateAuthingConfig(this,
                mAppEntity.getAppId(),
                mAppEntity.getScheme(),
                mAppEntity.getHost(),
                "");
        AppManager.getInstance().saveApp(this, mAppEntity);

        //尝试使用该应用扫码登录
        Authing.getPublicConfig(publicConfig -> {
            if (publicConfig != null) {
                // On status 200, the tokens from the response are stored as the current user, and
                // getCurrentUser then checks that they work before the screen closes.
                AuthClient.loginByQrCode(scanResult.getQrcodeId(), (status, response, data) -> {
                    if (status == 200) {
                        LoginTokenResponse tokenResponse = new LoginTokenResponse();
                        tokenResponse.parseTokens(data);

                        UserInfo userInfo = new UserInfo();
                        userInfo.setIdToken(tokenResponse.getIdToken());
                        userInfo.setAccessToken(tokenResponse.getAccessToken());
                        userInfo.setRefreshToken(tokenResponse.getRefreshToken());
                        Authing.saveUser(userInfo);
                        AuthClient.getCurrentUser((code, message, user) -> {
                            if (code != 200) {
                                // If the check fails, the saved user is logged out and cleared, so
                                // that no stale tokens remain, and the QR-login response text is
                                // shown to the user.
                                Safe.logoutUser(Authing.getCurrentUser());
                                Authing.setCurrentUser(null);
                                runOnUiThread(() -> ToastUtil.showCenter(AddAppActivity.this, response));
                            } else {
                                loginSuccess();
                            }
                        });
                    } else {
                        runOnUiThread(() -> ToastUtil.showCenter(AddAppActivity.this, response));
                    }
                    // The loading effect is stopped for both status outcomes; the branch without a
                    // public config stops it separately.
                    runOnUiThread(() -> mBinding.addAppButton.stopLoadingVisualEffect());
                });
            } else {
                runOnUiThread(() -> mBinding.addAppButton.stopLoadingVisualEffect());
            }
        });
    }
}
