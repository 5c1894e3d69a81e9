/*
 * Shows one app's details and the accounts stored on this device for it, and runs sign-in, logout
 * and delete for those accounts. The app arrives as the parcelable extra "app_info"; the account
 * list is loaded from the local database by that app's id. Each server action first points the
 * shared auth config at this app's id, scheme and host, then fetches the public config, and works
 * inside that callback. Adding an account tries one-click login when mobile data allows it, and
 * otherwise opens the regular auth flow. Logout and delete both unbind the device and log out
 * remotely before clearing local state and reloading the list.
 */
package cn.calberen.mobile.ui.app;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.guard.AuthCallback;
import cn.calberen.guard.Authing;
import cn.calberen.guard.data.ExtendedField;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.flow.FlowHelper;
import cn.calberen.guard.network.CookieManager;
import cn.calberen.guard.social.handler.OneClick;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.ActivityAppDetailBinding;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.AppManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.mobile.util.RecycleViewDivider;
import cn.calberen.otp.ToastUtils;

import com.bumptech.glide.Glide;
import com.netease.nis.quicklogin.QuickLogin;

import java.util.List;

import org.json.JSONObject;

/**
 * The account adapter calls back into this activity through the two listener interfaces:
 * onJumpToMe for a tap on an account, and onAccountLogout and onAccountDelete for its edit
 * actions.
 */
public class AppDetailActivity extends BaseActivity implements AccountAdapter.OnAccountEditListener, AccountAdapter.OnAccountClickListener {

    public ActivityAppDetailBinding mBinding;
    /**
     * Stays null when the intent lacks the app_info extra. In that case onCreate loads nothing,
     * and copyAppId and addAccount return at once.
     */
    public AppEntity appEntity;
    /**
     * Created on the first refreshAccountData call and reused afterwards, so the layout manager
     * and divider are attached only once.
     */
    public AccountAdapter adapter;
    /**
     * Created by the first startLoading call; stopLoading checks for null, so it may run before
     * any loading was started.
     */
    public AnimatedVectorDrawable loadingDrawable;

    /**
     * Kept between login attempts so that repeated taps reuse one OneClick instance.
     */
    public OneClick oneClick;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The extras are read before the layout is set, so appEntity is known when the click
        // listeners and the first refresh are wired.
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle != null && bundle.containsKey("app_info")){
                appEntity = bundle.getParcelable("app_info");
            }
        }

        setStatusBarColor(R.color.app_detail_appbar);

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_app_detail);

        mBinding.appDetailActionbar.btnBack.setOnClickListener(view -> finish());

        mBinding.appDetailActionbar.textTitle.setText(getString(R.string.app_detail_title));

        mBinding.appId.setOnClickListener(view -> copyAppId());
        mBinding.deleteApp.setOnClickListener(view -> showDeleteAppDialog());
        mBinding.addAccount.setOnClickListener(view -> addAccount());

        // Both refreshes read appEntity, so they run only when the extra was present.
        if(appEntity != null){
            refreshAppData();
            refreshAccountData();
        }

    }


    /**
     * Fills the header from appEntity; the logo is loaded only for a non-null URL, so a missing
     * URL leaves the image view as the layout set it.
     */
    public final void refreshAppData(){
        String picUrl = appEntity.getAppLogo();
        if(picUrl != null){
            Glide.with(this).load(picUrl).into(mBinding.appLogo);
        }
        mBinding.appName.setText(appEntity.getAppName());
        mBinding.appUserPollName.setText(getString(R.string.app_item_user_pool, appEntity.getUserPoolName()));
        mBinding.appId.setText(getString(R.string.app_item_app_id, appEntity.getAppId()));
    }

    /**
     * Runs the DAO query on a new thread, because the database is not read on the UI thread here.
     * The list is then handed back through runOnUiThread, since the RecyclerView may only be
     * touched there.
     */
    public final void refreshAccountData(){
        new Thread(() -> {
            List<AccountEntity> accountList = AuthingMobileDataBase.getInstance(AppDetailActivity.this).accountDao().getAccountListByAppId(appEntity.getAppId());
            runOnUiThread(() -> {
                // The adapter, layout manager and 1 dp divider are wired only on the first call.
                // Later calls, such as those posted after a logout or delete, only swap the data,
                // so dividers do not pile up.
                if(adapter == null){
                    adapter = new AccountAdapter(this,this, this);
                    mBinding.appAccountList.setAdapter(adapter);
                    mBinding.appAccountList.setLayoutManager(new LinearLayoutManager(AppDetailActivity.this));
                    mBinding.appAccountList.addItemDecoration(
                            new RecycleViewDivider(
                                    AppDetailActivity.this,
                                    LinearLayoutManager.HORIZONTAL,
                                    (int) Util.dp2px(AppDetailActivity.this, 1f),
                                    getResources().getColor(R.color.item_divider)
                                    )
                    );
                }
                adapter.refreshData(accountList);
            });
        }).start();
    }

    /**
     * 复制AppId
     */
    public final void copyAppId(){
        if(appEntity == null){
            return;
        }

        // The copied text is the raw app id. The toast shows only when a clipboard service was
        // returned.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", appEntity.getAppId());
        if(clipboard != null){
            clipboard.setPrimaryClip(clipData);
            ToastUtils.show(AppDetailActivity.this, getString(R.string.activity_setting_copy_app_id,appEntity.getAppId()));
        }
    }

    /**
     * 删除App
     */
    public final void showDeleteAppDialog(){
        // Confirming deletes the app on a background thread and then closes this screen; cancel
        // only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.activity_setting_delete_app_dialog_title))
                .setPositiveButton(R.string.delete, (dialog1, which) -> new Thread(() -> {
                    AppManager.getInstance().deleteApp(AppDetailActivity.this, appEntity);
                    finish();
                }).start())
                .setNegativeButton(R.string.cancel, null)
                .show();
        // getButton returns the button only after show() has built the dialog, so the recolouring
        // has to follow show().
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setTextColor(getColor(R.color.fig_tree_red));
    }

    /**
     * Shows the loading indicator, points the config at this app, then fetches the public config.
     * A null config hides the loader and stops there; a non-null one continues to login.
     */
    public final void addAccount(){

        if(appEntity == null) return;

        startLoading();
        ConfigManager.getInstance().updateAuthingConfig(
                AppDetailActivity.this,
                appEntity.getAppId(),
                appEntity.getScheme(),
                appEntity.getHost(),
                ""
        );
        // 获取公共配置
        Authing.getPublicConfig(result -> {
            if (result != null) {
                login();
            } else {
                stopLoading();
            }
        });
    }

    /**
     * If mobile data is off, or checkNetWork returns 4 or 5, one-click login is skipped and the
     * regular auth flow starts instead. The loader is left as it is on that path.
     */
    public final void login(){
        int netState = QuickLogin.getInstance().checkNetWork(this);
        if (!NetworkUtils.isMobileEnabled(this) || netState == 4 || netState == 5) {
            AuthFlow.start(this);
            return;
        }

        if(oneClick == null){
            oneClick = new OneClick(AppDetailActivity.this);
        }
        // The outcome of one-click login is delivered to loginResult.
        oneClick.start(this::loginResult);
    }

    /**
     * Hides the loading view in every case. On code 200 with a user, it opens the completion flow
     * only if the public config requires completion after login and extended fields are missing;
     * otherwise it reports 1004 to the caller and closes, as a finished sign-in flow does.
     */
    public final void loginResult(int code, String message, UserInfo result) {
        stopLoading();
        if (code == 200 && result != null) {
            Authing.getPublicConfig(config -> {
                AuthFlow authFlow = new AuthFlow();
                // Example: with two missing fields, completion opens only if the config also
                // requires completion after login. With zero missing fields, the screen always
                // ends with result 1004, whatever the config says.
                List<ExtendedField> fields = FlowHelper.missingFields(config, result);
                boolean needComplete = Util.shouldCompleteAfterLogin(config) && fields.size() > 0;
                if (needComplete) {
                    authFlow.getData().put("user_info", result);
                    FlowHelper.handleUserInfoComplete(AppDetailActivity.this, fields);
                } else {
                    setResult(1004);
                    finish();
                }
            });
        }else{
            // On failure, an empty message or the one-click cancel text leaves the user on this
            // screen. Any other message falls back to the regular auth flow.
            if(!TextUtils.isEmpty(message) && !"OnClick login cancelled".equals(message)){
                AuthFlow.start(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a non-null intent with request code 1024 and result code 42 is passed on. It is
        // passed on as 1004, the same result as a direct login success.
        if (intent != null && requestCode == 1024 && resultCode == 42) {
            setResult(1004);
            finish();
        }
    }

    /**
     * 开始Loading动画
     */
    public final void startLoading(){
        // The cast expects the loading resource to be an AnimatedVectorDrawable. It is attached to
        // the view once and restarted on each call.
        if(loadingDrawable == null){
            loadingDrawable = (AnimatedVectorDrawable)
                    ResourcesCompat.getDrawable(getResources(), R.drawable.animated_vector_loading,null);
            mBinding.appLoading.setImageDrawable(loadingDrawable);
        }
        mBinding.appLoading.setVisibility(View.VISIBLE);
        loadingDrawable.start();
    }

    /**
     * 停止Loading动画
     */
    public final void stopLoading(){
        // stop() is called only while the animation runs; the view is hidden in every case.
        if(loadingDrawable != null && loadingDrawable.isRunning()){
            loadingDrawable.stop();
        }
        mBinding.appLoading.setVisibility(View.GONE);
    }

    @Override
    public void onJumpToMe(AccountEntity account) {
        // An account whose id token is non-empty is ignored when tapped. Only an account without a
        // token starts addAccount to sign in again.
        if(!TextUtils.isEmpty(account.getIdToken()))return;
        addAccount();
    }

    @Override
    public void onAccountLogout(AccountEntity account) {
        showLogoutDialog(account);
    }

    @Override
    public void onAccountDelete(AccountEntity account) {
        showDeleteDialog(account);
    }


    /**
     * Confirming points the config at this app and fetches the public config. It then installs the
     * account's stored tokens as the current user, unbinds the device and logs out. Which of the
     * three endings runs depends on the server codes.
     */
    public final void showLogoutDialog(AccountEntity account){
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.activity_account_manager_confirm_logout))
                .setPositiveButton(R.string.activity_account_manager_logout, (dialog1, which) -> {
                    // 更新只有config
                    ConfigManager.getInstance().updateAuthingConfig(
                            AppDetailActivity.this,
                            appEntity.getAppId(),
                            appEntity.getScheme(),
                            appEntity.getHost(),
                            ""
                    );
                    Authing.getPublicConfig(config -> {
                        // The new UserInfo is saved as the current user so that the following
                        // unbind and logout calls are made for this account and not for whoever
                        // was signed in before.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setIdToken(account.getIdToken());
                        userInfo.setAccessToken(account.getAccessToken());
                        userInfo.setRefreshToken(account.getRefreshToken());
                        Authing.saveUser(userInfo);
                        HttpUtils.unbindCid(AppDetailActivity.this, new AuthCallback<JSONObject>() {
                            @Override
                            public void call(int code, String message, JSONObject data) {
                                // Code 200 goes on to the remote logout. Code 2020 is treated as
                                // already logged out. Any other code shows the server message as a
                                // toast on the UI thread.
                                if (200 == code) {
                                    HttpUtils.logout((logoutCode, logoutMessage, result) -> {
                                        // Only a 400 whose message contains that exact text opens
                                        // the error dialog. Every other logout result, errors
                                        // included, is handled as success.
                                        if (logoutCode == 400 && logoutMessage.contains("userIds 参数有误")) {
                                            showAccountErrorDialog(account);
                                        } else {
                                            logoutSuccess(account);
                                        }
                                    });
                                } else if (code == 2020) {
                                    logoutSuccess(account);
                                } else {
                                    runOnUiThread(() -> ToastUtil.showTop(AppDetailActivity.this, message));
                                }
                            }
                        });
                   });


                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(getColor(R.color.fig_tree_red2));
    }

    /**
     * Clears cookies, syncs the token to the API SDK and drops the device subscription. It then
     * deletes only the account's token, so the entry stays listed as signed out. The list reloads
     * 100 ms later on the UI thread.
     */
    public final void logoutSuccess(AccountEntity accountEntity) {
        CookieManager.removeAllCookies();
        ConfigManager.getInstance().saveTokenToApiSDK();
        DeviceReceiver.getInstance().removeSubEvent(accountEntity);
        AccountManager.getInstance().deleteAccountToken(AppDetailActivity.this, accountEntity);
        runOnUiThread(() -> {
            ToastUtil.showTop(AppDetailActivity.this, getString(R.string.activity_account_manager_logout_success));
            mBinding.appAccountList.postDelayed(this::refreshAccountData, 100);
        });
    }

    /**
     * May be called from a network callback thread, so all dialog work is posted to the UI thread
     * first.
     */
    public final void showAccountErrorDialog(AccountEntity accountEntity){
        runOnUiThread(() -> {
            int width = getResources().getDimensionPixelOffset(R.dimen.common_dialog_button_w_h);
            int height = getResources().getDimensionPixelOffset(R.dimen.common_dialog_button_h);
            new CommonDialog.Builder(AppDetailActivity.this)
                    .setTitle(R.string.activity_account_manager_dialog_title)
                    .setTitleDrawableStart(R.drawable.common_dialog_tips_icon)
                    .setMessage(R.string.activity_account_manager_dialog_msg)
                    .setNegativeButtonWidthAndHeight(width,height)
                    .setNegativeButton(R.string.activity_account_manager_dialog_confirm_delete,
                            R.color.fig_tree_red,
                            R.drawable.corners3_color_f5222d_transparent
                            , view -> {
                        // Confirming clears the same local state as deleteAccountSuccess and
                        // removes the whole account, but shows no toast.
                        CookieManager.removeAllCookies();
                        ConfigManager.getInstance().saveTokenToApiSDK();
                        DeviceReceiver.getInstance().removeSubEvent(accountEntity);
                        AccountManager.getInstance().deleteAccount(AppDetailActivity.this, accountEntity);

                        mBinding.appAccountList.postDelayed(this::refreshAccountData, 100);
                    }).show();
        });
    }

    public final void showDeleteDialog(AccountEntity account) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_confirm_delete_account))
                .setPositiveButton(R.string.delete_account, (dialog1, which) -> {
                    // Only a null id token skips the server steps and deletes the account locally
                    // right away. An empty but non-null token still goes through unbind and
                    // logout.
                    if(account.getIdToken() == null){
                        deleteAccountSuccess(account);
                        return;
                    }

                    ConfigManager.getInstance().updateAuthingConfig(
                            AppDetailActivity.this,
                            appEntity.getAppId(),
                            appEntity.getScheme(),
                            appEntity.getHost(),
                            ""
                    );
                    // The same sequence and code handling as the logout dialog, except that each
                    // success path removes the whole account instead of only its token.
                    Authing.getPublicConfig(result -> {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setIdToken(account.getIdToken());
                        userInfo.setAccessToken(account.getAccessToken());
                        userInfo.setRefreshToken(account.getRefreshToken());
                        Authing.saveUser(userInfo);
                        HttpUtils.unbindCid(AppDetailActivity.this, new AuthCallback<JSONObject>() {
                            @Override
                            public void call(int code, String message, JSONObject data) {
                                if (code == 200) {
                                    HttpUtils.logout((logoutCode, logoutMessage, result) -> {
                                        if (logoutCode == 400 && logoutMessage.contains("userIds 参数有误")) {
                                            showAccountErrorDialog(account);
                                        } else {
                                            deleteAccountSuccess(account);
                                        }
                                    });
                                } else if (code == 2020) {
                                    deleteAccountSuccess(account);
                                } else {
                                    runOnUiThread(() -> ToastUtil.showTop(AppDetailActivity.this, message));
                                }
                            }
                        });
                    });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setTextColor(getColor(R.color.fig_tree_red2));
    }

    /**
     * Unlike logoutSuccess, this calls deleteAccount, so the entry disappears from the reloaded
     * list.
     */
    public final void deleteAccountSuccess(AccountEntity accountEntity) {
        CookieManager.removeAllCookies();
        ConfigManager.getInstance().saveTokenToApiSDK();
        DeviceReceiver.getInstance().removeSubEvent(accountEntity);
        AccountManager.getInstance().deleteAccount(AppDetailActivity.this, accountEntity);
        runOnUiThread(() -> {
            ToastUtil.showTop(AppDetailActivity.this, getString(R.string.activity_account_manager_delete_success));
            mBinding.appAccountList.postDelayed(this::refreshAccountData, 100);
        });
    }
}
