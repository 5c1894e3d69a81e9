/*
 * Hosts three pages (authenticator, me and app list) in one navigation host, and keeps the shared
 * action bar, status bar colour and screen-capture flag in step with whichever page is shown.
 * currentPage records the visible page. Each show*Page method returns early when currentPage
 * already matches; otherwise it sets the page, navigates and adjusts the bar. prePage remembers
 * whether the me page or the app list was shown last, so the bottom item can reopen it. Scan
 * results reaching onActivityResult are routed by currentPage: on the authenticator page they bind
 * a TOTP account on a worker thread, and on the me page they mark a web-login QR code as scanned.
 */
package cn.calberen.mobile.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.network.HttpRequest;
import cn.calberen.mobile.base.network.ResultCallback;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.databinding.ActivityMainBinding;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.manager.OTPManager;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.UIUtils;
import cn.calberen.mobile.util.Utils;
import cn.calberen.otp.AuthenticatorFragment;
import cn.calberen.otp.TOTP;
import cn.calberen.otp.TOTPBindResult;
import cn.calberen.otp.TOTPEntity;
import cn.calberen.otp.ToastUtils;

import com.dommy.qrcode.util.ScanUtil;
import com.dommy.qrcode.util.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Latest release info, null until the first successful check; later checkVersion calls and the
     * setting button reuse it.
     */
    public VersionInfo versionInfo;
    /**
     * Set only by refreshView, from whether any stored TOTP entry exists; it decides which items
     * the more popup shows.
     */
    public boolean hasOTP;
    // 1: authenticator, 2: me, 3: app list
    public int currentPage = 1;
    /**
     * Optional app name from a scanned login QR code; if a new code lacks the field, the previous
     * name is kept.
     */
    public String appName = "";
    public PopupWindow morePopupWindow;
    public PopupWindow addPopupWindow;
    public NavController navController;
    public ActivityMainBinding mBinding;
    /**
     * Lets initPush run its real work once per activity instance, even though showAppListPage
     * calls it on every switch.
     */
    public boolean hasInitPush;
    /**
     * Last of pages 2 or 3 shown. It starts at 0, so the app-list item opens the app list until
     * the me page has been shown once.
     */
    public int prePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // initActionBar and initView both use mBinding, so they must run after the content view is
        // bound just above.
        initActionBar();
        initView();
        initBugLy();
        AccountManager.getInstance().subEventTask(this);
    }

    /**
     * Both state callbacks are left empty, so currentPage, prePage and the cached fields start
     * from their defaults whenever the activity is recreated.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Sets the reported app version from the installed version name and a fixed package name, then
     * starts crash reporting with the debug flag on.
     */
    public final void initBugLy() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppVersion(Utils.getVersionName(getApplicationContext()));
        strategy.setAppPackageName("cn.calberen.guard");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Starts the push SDK only once; the flag is set before initialize is called.
     */
    public final void initPush() {
        if (hasInitPush) {
            return;
        }

        hasInitPush = true;
        PushManager.getInstance().initialize(this);
    }


    /**
     * Wires the action-bar buttons. Add and more rotate their icon and open a popup; edit mode
     * returns to view mode; repeat opens the app list; setting passes versionInfo, which may still
     * be null; screen starts a scan.
     */
    public final void initActionBar() {
        mBinding.imgAdd.setOnClickListener(v -> {
            mBinding.imgAdd.startAnimation(UIUtils.getRotateAnimation(0, 45));
            showAddPopupWindow();
        });
        mBinding.imgMore.setOnClickListener(v -> {
            mBinding.imgMore.startAnimation(UIUtils.getRotateAnimation(0, 90));
            showMorePopupWindow();
        });

        mBinding.imgEditMode.setOnClickListener(v -> showEditMode(false));

        mBinding.imgRepeat.setOnClickListener(v -> showAppListPage());

        mBinding.imgSetting.setOnClickListener(v -> PageRouter.navigateSetting(this, versionInfo));

        mBinding.imgScreen.setOnClickListener(v -> startQrCode(false));

        // The offline banner starts hidden; showMePage and showAppListPage reveal it when there is
        // no connection.
        mBinding.networkLayout.setVisibility(View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    public final void initView() {
        // Both ids are top-level destinations, so the action bar shows no up arrow on either.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_authenticator, R.id.navigation_app_list).build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(mBinding.navView, navController);
        // This replaces the item listener that setupWithNavController installed, so these items
        // navigate only through the show*Page methods. The app-list item reopens the me page when
        // prePage is 2; for example, after me and then authenticator, tapping it returns to me
        // rather than the app list.
        mBinding.navView.setOnItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.navigation_app_list:
                            if (prePage == 2) {
                                showMePage();
                            } else {
                                showAppListPage();
                            }
                            return true;
                        case R.id.navigation_authenticator:
                            showAuthenticatorPage();
                            return true;
                    }

                    // Any other item id is not marked as selected.
                    return false;
                }
        );

        List<Integer> fragmentIds = new ArrayList<>();
        fragmentIds.add(R.id.navigation_authenticator);
        fragmentIds.add(R.id.navigation_app_list);
        // Hands the bottom bar and both ids to UIUtils.clearNavigationToast.
        UIUtils.clearNavigationToast(mBinding.navView, fragmentIds);

    }

    /**
     * Scans only on page 1 or 2 and passes that page number to the scanner; on the app list (page
     * 3) nothing happens. 10000 is the same request code that onRequestPermissionsResult checks
     * before retrying the scan.
     */
    public final void startQrCode(boolean isFromImport) {
        if (currentPage == 1) {
            ScanUtil.startQrCode(this, 10000, 101, 1, isFromImport);
        } else if (currentPage == 2) {
            ScanUtil.startQrCode(this, 10000, 101, 2, isFromImport);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the activity, for example after adding an account on another
        // screen.
        refreshView();
    }

    /**
     * Only acts on the authenticator page. It reads the stored TOTP list on a worker thread, then
     * on the UI thread sets hasOTP and the bar. An empty list shows add and more on a white bar;
     * otherwise the light theme is used and the buttons follow the fragment's mode (mode 1 shows
     * add and more, any other mode shows the edit button).
     */
    public final void refreshView() {
        if (currentPage != 1) {
            return;
        }

        mBinding.networkLayout.setVisibility(View.GONE);
        new Thread(() -> {
            List<TOTPEntity> totpList = TOTP.getTotpList(MainActivity.this);
            runOnUiThread(() -> {
                // Control the display and hiding of buttons at the top right
                if (totpList.isEmpty()) {
                    hasOTP = false;
                    mBinding.imgEditMode.setVisibility(View.GONE);
                    mBinding.imgAdd.setVisibility(View.VISIBLE);
                    mBinding.imgMore.setVisibility(View.VISIBLE);
                    setWhiteTheme();
                } else {
                    hasOTP = true;
                    setLightTheme();
                    // If the fragment is not found, the buttons keep whatever visibility they had.
                    AuthenticatorFragment fragment = (AuthenticatorFragment) UIUtils.getFragment(MainActivity.this, AuthenticatorFragment.class);
                    if (fragment != null) {
                        int currentMode = fragment.getCurrentMode();
                        mBinding.imgEditMode.setVisibility(currentMode == 1 ? View.GONE : View.VISIBLE);
                        mBinding.imgAdd.setVisibility(currentMode == 1 ? View.VISIBLE : View.GONE);
                        mBinding.imgMore.setVisibility(currentMode == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }).start();
    }

    /**
     * The white and light themes each colour the status bar and the action bar alike.
     */
    public final void setWhiteTheme() {
        setStatusBarColor(R.color.white);
        mBinding.actionBar.setBackgroundResource(R.color.white);
    }

    public final void setLightTheme() {
        setStatusBarColor(R.color.status_bar_color);
        mBinding.actionBar.setBackgroundResource(R.color.status_bar_color);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MainActivity", "onActivityResult: resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with an intent can carry a scan string or an account.
        if (data != null) {
            // An OK result with data is taken as a scan and routed by the page current at return
            // time: 1 binds a TOTP, 2 starts a web login, and 3 ignores it.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("qr_scan_result");
                if (currentPage == 1) {
                    bindOTPAccount(result);
                } else if (currentPage == 2) {
                    requestLoginWebByScanned(result);
                }
            }

            // Request 1024 with result 42 finishes login in the same way as result 1004 below.
            if (requestCode == 1024 && resultCode == 42) {
                loginSuccess();
            }

            // Result 1008 for request 108 records the returned account in the import history, if
            // an account is present.
            if (requestCode == 108 && resultCode == 1008) {
                String account = data.getStringExtra("account");
                if (account != null) {
                    addToOtpHistory(account);
                }
            }
        }

        // These checks run whether or not data is null, so a bare result code still completes
        // login or switches to the app list.
        if (resultCode == 1004) {
            loginSuccess();
        }
        if (resultCode == 1005 || resultCode == 1006) {
            showAppListPage();
        }
    }

    /**
     * Binds the scanned text as a TOTP account on a worker thread, then handles the outcome on the
     * UI thread. Code 200 applies the light theme, refreshes the list and view, and logs any new
     * account to the import history; 500 only shows the message; 201 shows the message and
     * refreshes the list; other codes do nothing.
     */
    public final void bindOTPAccount(String data) {
        new Thread(() -> {
            TOTPBindResult result = TOTP.bind(MainActivity.this, data);

            runOnUiThread(() -> {
                AuthenticatorFragment fragment = (AuthenticatorFragment) UIUtils.getFragment(MainActivity.this, AuthenticatorFragment.class);
                // Without the fragment no outcome is shown, although TOTP.bind has already run.
                if (fragment == null) {
                    return;
                }

                // Set the listener of authenticatorfragment
                fragment.setListener(entity -> {
                    OTPManager.getInstance().addDeleteOtpHistory(this, entity.getAccount());
                    // Deleting a TOTP account
                    refreshView();
                });

                if (result.getCode() == 200) {
                    setLightTheme();
                    fragment.refreshTotpData();
                    refreshView();
                    if (result.getNewTotp() != null) {
                        addToOtpHistory(result.getNewTotp().getAccount());
                    }
                } else if (result.getCode() == 500) {
                    // Add failed
                    ToastUtils.show(MainActivity.this, result.getMessage());
                } else if (result.getCode() == 201) {
                    ToastUtils.show(MainActivity.this, result.getMessage());
                    fragment.refreshTotpData();
                }
            });
        }).start();
    }

    /**
     * Expects JSON with a random field and an optional appName. A missing random field, or text
     * that fails to parse, shows the invalid-code toast.
     */
    public final void requestLoginWebByScanned(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("random")) {
                String random = jsonObject.getString("random");
                if (jsonObject.has("appName")) {
                    appName = jsonObject.getString("appName");
                }

                // On code 200 it opens the scan page with the random value and appName. Failures
                // are posted to the UI thread, and code 2004 shows the expired-code text instead
                // of the server message.
                AuthClient.markQRCodeScanned(random, (code, message, data) -> {
                    if (code == 200) {
                        PageRouter.navigateScan(MainActivity.this, random, appName);
                    } else {
                        runOnUiThread(() -> {
                            if (code == 2004) {
                                ToastUtils.show(MainActivity.this, getString(R.string.qr_code_expired));
                            } else {
                                ToastUtils.show(MainActivity.this, message);
                            }
                        });
                    }
                });
            } else {
                ToastUtil.showCenter(this, getString(R.string.invalid_qr_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenter(this, getString(R.string.invalid_qr_code));
        }
    }

    /**
     * Login success: report status -- push cid binding user
     */
    public final void loginSuccess() {
        // The storage and binding calls run on the calling thread; only the toast and the page
        // switch are posted to the UI thread.
        ConfigManager.getInstance().saveTokenToApiSDK();
        HttpUtils.bindPushCid(this);
        AccountManager.getInstance().saveAccount(this);

        runOnUiThread(() -> {
            ToastUtil.showTop(this, getString(R.string.login_successfully));
            showMePage();
        });
    }

    /**
     * Wraps the single account in a list, because the history manager takes a list.
     */
    public final void addToOtpHistory(String account) {
        List<String> list = new ArrayList<>();
        list.add(account);
        OTPManager.getInstance().addImportOtpHistory(MainActivity.this, list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code startQrCode uses. Once the camera permission is granted, the flag is
        // stored and the scan restarts as a non-import scan.
        if (requestCode == 10000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferencesUtils.putBoolean(this, "has_request_carme_permission", true);
                startQrCode(false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A show_app extra set to true switches to the app list; false or absent leaves the page
        // unchanged.
        if (intent.hasExtra("show_app")) {
            boolean showApp = intent.getBooleanExtra("show_app", false);
            if (showApp) {
                showAppListPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared DeviceReceiver instance when this activity ends.
        DeviceReceiver.getInstance().clear();
    }

    public final void showAuthenticatorPage() {
        if (currentPage == 1) {
            return;
        }

        // Must be set before refreshView, which returns early unless currentPage is 1.
        currentPage = 1;

        mBinding.title.setText(getResources().getString(R.string.authenticator));
        navController.navigate(R.id.navigation_authenticator);
        refreshView();

        mBinding.imgSetting.setVisibility(View.GONE);
        mBinding.imgRepeat.setVisibility(View.GONE);
        mBinding.imgScreen.setVisibility(View.GONE);
        mBinding.actionBar.setVisibility(View.VISIBLE);
        // FLAG_SECURE blocks screenshots and screen recording while codes are visible; the other
        // two pages clear it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void showMePage() {
        if (currentPage == 2) {
            return;
        }

        currentPage = 2;
        // Recorded so the app-list item in the bottom bar comes back to this page.
        prePage = 2;
        mBinding.title.setText(getResources().getString(R.string.me_title));
        navController.navigate(R.id.navigation_me);

        // The banner is only ever shown here; it is hidden again by refreshView or initActionBar.
        if (!NetworkUtils.isNetworkConnected(this)) {
            mBinding.networkLayout.setVisibility(View.VISIBLE);
        }

        mBinding.imgAdd.setVisibility(View.GONE);
        mBinding.imgMore.setVisibility(View.GONE);
        mBinding.imgEditMode.setVisibility(View.GONE);
        mBinding.imgRepeat.setVisibility(View.VISIBLE);
        mBinding.imgSetting.setVisibility(View.VISIBLE);
        mBinding.imgScreen.setVisibility(View.VISIBLE);
        mBinding.actionBar.setVisibility(View.VISIBLE);
        setLightTheme();
        // Each switch to this page may show the update prompt, subject to UIUtils.canCheckVersion.
        checkVersion();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void showAppListPage() {
        if (currentPage == 3) {
            return;
        }
        // Both calls run on every switch to this page, but each does its real work only once (per
        // instance for push, once per install for the permission).
        initPush();
        requestPermission();
        currentPage = 3;
        prePage = 3;
        mBinding.title.setText(getResources().getString(R.string.app_list));
        navController.navigate(R.id.navigation_app_list);

        if (!NetworkUtils.isNetworkConnected(this)) {
            mBinding.networkLayout.setVisibility(View.VISIBLE);
        }

        // The whole action bar is hidden on this page, unlike on the other two.
        mBinding.actionBar.setVisibility(View.GONE);
        setLightTheme();
        checkVersion();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Set the display mode of authenticationfragment and change the style of titlebar
     *
     * @param isEdit true: Edit mode; false: View mode
     */
    public final void showEditMode(boolean isEdit) {
        // Edit mode shows only the edit button, whose click calls back with false to leave; view
        // mode shows add and more.
        mBinding.imgEditMode.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.imgAdd.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mBinding.imgMore.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        AuthenticatorFragment fragment = (AuthenticatorFragment) UIUtils.getFragment(this, AuthenticatorFragment.class);

        if (fragment == null) {
            return;
        }

        // Mode 2 is edit and mode 1 is view, matching the mode-1 check in refreshView.
        fragment.setCurrentMode(isEdit ? 2 : 1);
        // Set the listener of authenticatorfragment
        fragment.setListener(entity -> {
            OTPManager.getInstance().addDeleteOtpHistory(this, entity.getAccount());
            // Deleting a TOTP account
            refreshView();
        });
    }


    /**
     * Skipped when UIUtils.canCheckVersion refuses. The first call fetches the latest release and
     * caches it; later calls reuse the cache without a request. The prompt appears only when
     * isActiveUpdate is true. A failure leaves versionInfo null, so the next call fetches again.
     */
    public final void checkVersion() {
        if (!UIUtils.canCheckVersion(this)) {
            return;
        }

        if (versionInfo == null) {
            HttpRequest.getInstance().get("api/v2/app-release-history/latest?appkey=AuthingOTP&platform=Android", false, new ResultCallback<VersionInfo>() {
                @Override
                public void onSuccess(VersionInfo result) {
                    versionInfo = result;
                    if (versionInfo != null && versionInfo.isActiveUpdate()) {
                        UIUtils.checkVersion(MainActivity.this, versionInfo, false);
                    }
                }

                @Override
                public void onFailure(int code) {

                }

                @Override
                public void onResponse(Response response) {

                }
            });
        } else if (versionInfo.isActiveUpdate()) {
            UIUtils.checkVersion(MainActivity.this, versionInfo, false);
        }
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Only below Android 10 (Q). It asks once for READ_PHONE_STATE and records in preferences that
     * it asked, so a denial is never asked again.
     */
    public final void requestPermission() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return;
        }

        boolean hasRequest = SharedPreferencesUtils.getBoolean(this, "has_request_phone_permission");
        if (hasRequest) {
            return;
        }
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 10001);
            SharedPreferencesUtils.putBoolean(this, "has_request_phone_permission", true);
        }
    }

    /**
     * Show the add OTP account popup
     */
    public final void showAddPopupWindow() {
        // Built on first use and reused afterwards; its height fills the screen below the action
        // bar's bottom edge.
        if (addPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_add_pop_window, null, false);
            addPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenHeight(this) - mBinding.actionBar.getBottom(), true);

            ImageView imgArrow = contentView.findViewById(R.id.img_arrow);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgArrow.getLayoutParams();
            // Centres the arrow under the add button. For example, right 1000, width 96, 8dp as
            // 24px and arrow width 40 give 1000 - 48 - 24 - 20 = 908.
            int end = mBinding.imgAdd.getRight() - mBinding.imgAdd.getWidth() / 2 - Utils.dip2px(this, 8) - params.width / 2;
            params.setMarginStart(end);

            contentView.findViewById(R.id.ll_scan).setOnClickListener(v -> {
                startQrCode(false);
                addPopupWindow.dismiss();
            });

            contentView.findViewById(R.id.v_manual_input).setOnClickListener(v -> {
                PageRouter.navigateOtpInput(MainActivity.this);
                addPopupWindow.dismiss();
            });

            // A tap on the backdrop outside the items closes the popup.
            contentView.setOnClickListener((v) -> addPopupWindow.dismiss());

            addPopupWindow.setOnDismissListener(() -> {
                // Rotates the icon back on every dismissal, whether caused by an item, the
                // backdrop or an outside touch.
                mBinding.imgAdd.startAnimation(UIUtils.getRotateAnimation(90, 0));
                mBinding.imgAdd.clearAnimation();
            });

            addPopupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_window_bg, null));
            addPopupWindow.setTouchable(true);
            addPopupWindow.setOutsideTouchable(true);
            addPopupWindow.setFocusable(true);
        }

        // Keeps a second tap from showing the reused popup twice.
        if (addPopupWindow.isShowing()) {
            return;
        }
        addPopupWindow.showAsDropDown(mBinding.actionBar);
    }

    /**
     * Show the more popup
     */
    public final void showMorePopupWindow() {
        // Rebuilt on every call, unlike the add popup, so item visibility always follows the
        // current hasOTP.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_more_pop_window, null, false);
        morePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenHeight(this) - mBinding.actionBar.getBottom(), true);

        ImageView imgArrow = contentView.findViewById(R.id.img_arrow);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgArrow.getLayoutParams();
        // Uses the same centring formula as the add popup, measured against the more button.
        int end = mBinding.imgMore.getRight() - mBinding.imgMore.getWidth() / 2 - Utils.dip2px(this, 8) - params.width / 2;
        params.setMarginStart(end);

        // Sort, export and history appear only when accounts exist; import is always shown.
        contentView.findViewById(R.id.sort_container).setVisibility(hasOTP ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.sort_container).setOnClickListener(v -> {
            morePopupWindow.dismiss();
            showEditMode(true);
        });

        contentView.findViewById(R.id.import_container).setOnClickListener((v) -> {
            PageRouter.navigateOtpImportTip(this);
            morePopupWindow.dismiss();
        });

        contentView.findViewById(R.id.export_container).setVisibility(hasOTP ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.export_container).setOnClickListener((v) -> {
            PageRouter.navigateOtpExportTip(this);
            morePopupWindow.dismiss();
        });

        contentView.findViewById(R.id.account_history_container).setVisibility(!hasOTP ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.account_history_container).setOnClickListener((v) -> {
            PageRouter.navigateOtpHistory(this);
            morePopupWindow.dismiss();
        });

        contentView.setOnClickListener((v) -> morePopupWindow.dismiss());

        morePopupWindow.setOnDismissListener(() -> {
            mBinding.imgMore.startAnimation(UIUtils.getRotateAnimation(45, 0));
            mBinding.imgMore.clearAnimation();
        });

        morePopupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_window_bg, null));
        morePopupWindow.setTouchable(true);
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setFocusable(true);

        if (morePopupWindow.isShowing()) {
            return;
        }
        morePopupWindow.showAsDropDown(mBinding.actionBar);
    }

}
