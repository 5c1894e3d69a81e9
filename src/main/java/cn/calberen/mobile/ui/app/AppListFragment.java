/*
 * Lists the apps stored in the local database and signs the user into whichever one is tapped,
 * then switches the host MainActivity to its me page. onResume reloads the list on a worker
 * thread. A tap on an account goes through onJumpToMe, which reuses stored tokens via
 * Authing.autoLogin. A tap on an app, or on an account without an id token, goes through
 * onJumpToAppLogin, login and loginResult. Every sign-in first points ConfigManager at the app's
 * id, scheme and host, because the Authing.getPublicConfig call that follows reads that shared
 * setting, and success ends in saveData.
 */
package cn.calberen.mobile.ui.app;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.Config;
import cn.calberen.guard.data.ExtendedField;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.flow.FlowHelper;
import cn.calberen.guard.social.handler.OneClick;
import cn.calberen.guard.util.NetworkUtils;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.FragmentAppListBinding;
import cn.calberen.mobile.http.HttpUtils;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.AppManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.PageRouter;

import com.netease.nis.quicklogin.QuickLogin;

import java.util.List;

public class AppListFragment extends NavHostFragment implements AppAdapter.OnAppItemClickListener, AccountAdapter.OnAccountClickListener {

    /**
     * View binding set in onCreateView and cleared in onDestroy; the list refresh tests it for
     * null before touching views.
     */
    public FragmentAppListBinding mBinding;
    public AppAdapter mAdapter;
    /**
     * Whether the list is in edit mode; it is flipped only by changeMode and then passed to the
     * adapter.
     */
    public boolean isEditModel;
    /**
     * Created lazily by startLoading and reused for every later spinner.
     */
    public AnimatedVectorDrawable loadingDrawable;
    /**
     * Created on first use by login and kept, so repeated one-click logins reuse the same handler.
     */
    public OneClick oneClick;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.appListActionbar.title.setText(getString(R.string.app_list_view));

        mBinding.appListActionbar.imgFirst.setVisibility(View.VISIBLE);
        mBinding.appListActionbar.imgFirst.setImageResource(R.drawable.ic_edit_model);
        // The first action bar button toggles edit mode; refreshAppList hides it whenever there
        // are no apps.
        mBinding.appListActionbar.imgFirst.setOnClickListener(v -> changeMode());

        mBinding.appListActionbar.imgSecond.setVisibility(View.VISIBLE);
        mBinding.appListActionbar.imgSecond.setImageResource(R.drawable.ic_about);
        mBinding.appListActionbar.imgSecond.setOnClickListener(v -> {
            if (getActivity() != null) {
                // The cast assumes the host activity is MainActivity, which supplies the version
                // info shown on the about page.
                PageRouter.navigateAboutMe(getActivity(), ((MainActivity) getActivity()).getVersionInfo());
            }
        });

        // The new entry appears when onResume reloads the list after the add screen closes.
        mBinding.appAdd.setOnClickListener(v -> PageRouter.navigateSelectApp(getActivity()));

        // The fragment is passed twice because it implements both the app item listener and the
        // account click listener.
        mAdapter = new AppAdapter(getActivity(), this, this);
        mBinding.appList.setAdapter(mAdapter);
        mBinding.appList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up apps added or removed on other screens.
        refreshAppList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding lets the refresh callback tell that the page is gone.
        mBinding = null;
    }

    /**
     * 刷新应用列表
     */
    public final void refreshAppList() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The database read runs on a new thread, and only the view updates are posted back to the
        // UI thread.
        new Thread(() -> {
            List<AppEntity> appList = AuthingMobileDataBase.getInstance(activity).appDao().getAppList();
            activity.runOnUiThread(() -> {
                // The page may have closed while the list was read.
                if (mBinding == null) {
                    return;
                }
                // With no apps the empty image shows and the edit button is hidden; the adapter
                // gets the list in both branches so old rows are replaced.
                if (appList == null || appList.isEmpty()) {
                    mBinding.appNoDataImage.setVisibility(View.VISIBLE);
                    mBinding.appListActionbar.imgFirst.setVisibility(View.GONE);
                    mAdapter.refreshData(appList);
                } else {
                    mBinding.appNoDataImage.setVisibility(View.GONE);
                    mBinding.appListActionbar.imgFirst.setVisibility(View.VISIBLE);
                    mAdapter.refreshData(appList);
                }
            });

        }).start();
    }

    public final void changeMode() {
        // Each call flips the mode, so two calls return to the list view with the edit icon and
        // list title.
        isEditModel = !isEditModel;
        mBinding.appListActionbar.imgFirst.setImageResource(isEditModel ? R.drawable.ic_close : R.drawable.ic_edit_model);
        mBinding.appListActionbar.title.setText(getString(isEditModel ? R.string.app_edit_model : R.string.app_list_view));
        mAdapter.refreshState(isEditModel);
    }


    @Override
    public void onJumpToMe(AccountEntity account) {
        // An account without an id token cannot auto-login, so its app is looked up and a fresh
        // login starts on the UI thread; if the app row is gone, nothing happens.
        if (account == null) return;
        if (TextUtils.isEmpty(account.getIdToken())) {
            new Thread(() -> {
                AppEntity appEntity = AuthingMobileDataBase.getInstance(getActivity()).appDao().getAppByAppId(account.getAppId());
                if (appEntity != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> onJumpToAppLogin(appEntity));
                }
            }).start();
            return;
        }
        // Token reuse runs only when hosted by MainActivity, since success switches that activity
        // to its me page.
        if (getActivity() instanceof MainActivity) {
            startLoading();
            new Thread(() -> {
                AppEntity appEntity = AuthingMobileDataBase.getInstance(getActivity()).appDao().getAppByAppId(account.getAppId());
                if (appEntity != null) {
                    // Points the shared Authing config at this app so that getPublicConfig and
                    // autoLogin below use its host.
                    ConfigManager.getInstance().updateAuthingConfig(getActivity(), appEntity.getAppId(), appEntity.getScheme(), appEntity.getHost(), "");
                    Authing.getPublicConfig(config -> {
                        // A null config means the app's settings could not be loaded, so the
                        // spinner stops and the stored tokens are left untouched.
                        if (config == null) {
                            stopLoading();
                            return;
                        }
                        updateApp(appEntity, config);
                        // The stored tokens are handed to Authing as the current user so autoLogin
                        // can check them.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setIdToken(account.getIdToken());
                        userInfo.setAccessToken(account.getAccessToken());
                        userInfo.setRefreshToken(account.getRefreshToken());
                        Authing.saveUser(userInfo);
                        Authing.autoLogin((code, message, userInfo1) -> {
                            // The page may have closed while the sign-in ran.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(this::stopLoading);
                            // Code 200 keeps the session: saveData stores tokens and account, then
                            // the me page is shown.
                            if (code == 200) {
                                saveData();
                                getActivity().runOnUiThread(() -> ((MainActivity) requireActivity()).showMePage());
                            }
                            // A 400 whose message holds the user-not-found text deletes the
                            // account row. Any other 400, or 2020, clears the three tokens, saves
                            // the account and starts a fresh login for the same app, so the next
                            // tap skips the token path.
                            if (code == 2020 || code == 400) {
                                if (code == 400 && message.contains("用户不存在")) {
                                    AuthingMobileDataBase.getInstance(getActivity())
                                            .accountDao()
                                            .deleteAccount(account);
                                    getActivity().runOnUiThread(() -> ToastUtil.showCenterWarning(getActivity(), "账号已不存在"));
                                } else {
                                    account.setIdToken(null);
                                    account.setAccessToken(null);
                                    account.setRefreshToken(null);
                                    AuthingMobileDataBase.getInstance(getActivity())
                                            .accountDao()
                                            .updateAccount(account);
                                    getActivity().runOnUiThread(() -> {
                                        ToastUtil.showCenterWarning(getActivity(), "Token 无效或已过期");
                                        onJumpToAppLogin(appEntity);
                                    });
                                }
                                // The reload is posted through the list view 100 ms later so the
                                // list reflects the database changes above.
                                mBinding.appList.postDelayed(this::refreshAppList, 100);
                            }
                        });
                    });
                }
            }).start();
        }
    }

    /**
     * Copies id, logo, name and user pool fields from the server config onto the stored app and
     * saves it; scheme, host and URL are kept as they were.
     */
    public final void updateApp(AppEntity app, Config config) {
        app.setAppId(config.getId());
        app.setAppLogo(config.getLogo());
        app.setAppName(config.getName());
        app.setUserPoolId(config.getUserPoolId());
        app.setUserPoolName(config.getUserPoolName());

        AppManager.getInstance().saveApp(getActivity(), app);
    }


    @Override
    public void onJumpToAppLogin(AppEntity appEntity) {
        // Pointing the config at the app before getPublicConfig makes the fetch return this app's
        // settings.
        startLoading();
        ConfigManager.getInstance().updateAuthingConfig(getActivity(), appEntity.getAppId(), appEntity.getScheme(), appEntity.getHost(), "");
        Authing.getPublicConfig(config -> {
            if (config != null) {
                updateApp(appEntity, config);
                login();
            } else {
                if (getActivity() != null) {
                    ToastUtil.showTopError(getActivity(), "应用已不存在");
                }
                stopLoading();
                AppManager.getInstance().deleteApp(getActivity(), appEntity);
                mBinding.appList.postDelayed(this::refreshAppList, 100);
            }
        });
    }

    @Override
    public void onJumpToAppDetail(AppEntity appEntity) {
        PageRouter.navigateAppDetail(getActivity(), appEntity);
    }

    public final void login() {
        // One-click login is used only when mobile data is on and checkNetWork returns neither 4
        // nor 5; otherwise the spinner stops and the regular AuthFlow screen opens.
        int netWorkType = QuickLogin.getInstance().checkNetWork(getActivity());
        if (NetworkUtils.isMobileEnabled(getActivity()) && netWorkType != 4 && netWorkType != 5) {
            if (oneClick == null) {
                oneClick = new OneClick(getActivity());
            }
            oneClick.start((code, message, userInfo) -> {
                loginResult(code, message, userInfo);
            });
        } else {
            stopLoading();
            AuthFlow.start(getActivity());
        }
    }

    public final void loginResult(int code, String message, UserInfo userInfo) {
        stopLoading();
        // After success the public config is fetched again to decide whether the profile must be
        // completed; if required fields are missing, the completion flow takes over and saveData
        // is not called here.
        if (code == 200 && userInfo != null) {
            Authing.getPublicConfig(config -> {
                final AuthFlow authFlow = new AuthFlow();
                List<ExtendedField> fields = FlowHelper.missingFields(config, userInfo);
                if (Util.shouldCompleteAfterLogin(config) && fields.size() > 0) {
                    authFlow.getData().put("user_info", userInfo);
                    FlowHelper.handleUserInfoComplete(getActivity(), fields);
                } else {
                    saveData();
                    if (getActivity() != null) {
                        ToastUtil.showTop(getActivity(), getString(R.string.flow_me_tips));
                        ((MainActivity) requireActivity()).showMePage();
                    }
                }
            });
        } else if (!TextUtils.isEmpty(message) && !"OnClick login cancelled".equals(message)) {
            // Failures with an empty message or the one-click cancel message do nothing; any other
            // failure falls back to the regular AuthFlow login.
            AuthFlow.start(getActivity());
        }
    }

    public final void saveData() {
        // Tokens are pushed to the API SDK first, then the account is stored and the push id is
        // bound.
        ConfigManager.getInstance().saveTokenToApiSDK();
        AccountManager.getInstance().saveAccount(getActivity());
        HttpUtils.bindPushCid(getActivity());
    }


    public final void startLoading() {
        // The drawable is loaded once and bound to the image view; later calls only show it and
        // restart the animation.
        if (loadingDrawable == null) {
            loadingDrawable = (AnimatedVectorDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.ic_launcher_loading, null);
            mBinding.appLoading.setImageDrawable(loadingDrawable);
        }
        mBinding.appLoading.setVisibility(View.VISIBLE);
        loadingDrawable.start();
    }

    public final void stopLoading() {
        // Stopping is skipped when the animation is not running, but the view is hidden either
        // way.
        if (loadingDrawable != null && loadingDrawable.isRunning()) {
            loadingDrawable.stop();
        }
        mBinding.appLoading.setVisibility(View.GONE);
    }

}
