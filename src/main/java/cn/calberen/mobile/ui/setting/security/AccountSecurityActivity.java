/*
 * Shows the account security screen and looks up which locally stored WebAuthn credential belongs
 * to the signed-in user. On creation it binds the layout to an AccountSecurityViewModel, which
 * loads the security data, and reads the current user's id. It then asks the server for the user's
 * fingerprint credentials and matches their IDs against the local credential sources, keeping the
 * user handle of the match. When a child screen returns result code 1025, it deletes the local
 * account record and the credential source found by that user handle on a background thread, then
 * closes with result 1006.
 */
package cn.calberen.mobile.ui.setting.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.network.AuthClient;
import cn.calberen.guard.util.Util;
import cn.calberen.guard.webauthn.WebAuthNSource;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.ActivityAccountSecurityBinding;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.webauthn.authenticator.internal.PublicKeyCredentialSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityActivity extends BaseActivity {

    public ActivityAccountSecurityBinding mBinding;
    public AccountSecurityViewModel viewModel;

    /**
     * Id of the signed-in user, used to find the local account record; stays null when no user is
     * signed in at creation.
     */
    public String userId;

    /**
     * User handle of the local credential source whose id matched a server fingerprint credential;
     * null until getCredentialSources finds a match.
     */
    public byte[] mUserHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);
        mBinding.accountSecurityActionbar.btnBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.accountSecurityActionbar.textTitle.setText(R.string.account_security);

        // The view model's constructor already starts both security requests, so the first data
        // load begins here rather than in onResume.
        viewModel = new AccountSecurityViewModel(this);
        mBinding.setViewModel(viewModel);

        UserInfo currentUser = Authing.getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getId();
        }
        // 获取指定用户下面的所有凭证源
        getCredentialSources();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate; refreshData skips the reload while the requests
        // started by the constructor are still marked as loading.
        if (viewModel != null) {
            viewModel.refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1025 starts the account removal; every other result just returns to
        // this screen.
        if (resultCode == 1025) {
            // The database lookup and the deletions run on a separate thread, so the screen can
            // finish without waiting for them.
            new Thread(() -> {
                AccountEntity accountEntity = AuthingMobileDataBase.getInstance(this).accountDao().getAccountByUserAndAppId(this.userId, Authing.getAppId());
                // 注销：取消监听
                DeviceReceiver.getInstance().removeSubEvent(accountEntity);
                // The subscription is removed before the account is deleted, and both use the
                // entity loaded by the current user id and app id.
                AccountManager.getInstance().deleteAccount(this, accountEntity);

                // 删除本地凭证源
                Authing.getPublicConfig(config -> WebAuthNSource.deleteSource(AccountSecurityActivity.this, config, mUserHandler));
            }).start();

            // The result is set and the screen finishes at once, while the removal thread may
            // still be running.
            setResult(1006);
            finish();
        }
    }

    /**
     * Collects the credentialID of each fingerprint credential the server returns, then scans the
     * local sources for one whose id, Base64URL-encoded, equals one of them. Nothing happens
     * unless the request returns status 200 with data.
     */
    public final void getCredentialSources() {
        AuthClient.getBiometricList("fingerprint", (statusCode, message, data) -> {
            if (statusCode == 200) {
                if (data != null) {
                    List<String> userCredentialIDs = new ArrayList<>();
                    try {
                        // A missing or null "list" leaves the id list empty, which ends the lookup
                        // below.
                        if (data.has("list") && !data.isNull("list")) {
                            JSONArray list = data.getJSONArray("list");
                            if (list != null && list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject json = list.getJSONObject(i);
                                    if (json.has("credentialID")) {
                                        String credentialID = json.getString("credentialID");
                                        userCredentialIDs.add(credentialID);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error keeps the IDs gathered before it; the matching still runs
                        // on them.
                        e.printStackTrace();
                    }
                    Authing.getPublicConfig(config -> {
                        List<PublicKeyCredentialSource> sourceList = WebAuthNSource.getSourceList(AccountSecurityActivity.this, config);
                        // Without server IDs or local sources there is nothing to match, so
                        // mUserHandler keeps its previous value.
                        if (userCredentialIDs.isEmpty() || sourceList.isEmpty()) {
                            return;
                        }
                        for (String id : userCredentialIDs) {
                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            for(PublicKeyCredentialSource source : sourceList) {
                                // Each match overwrites mUserHandler, so when several sources
                                // match, the last one checked wins.
                                if (source != null && id.equals(Util.encodeBase64URL(source.getId()))) {
                                    mUserHandler = source.getUserHandle();
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
