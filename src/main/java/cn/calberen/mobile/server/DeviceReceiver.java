/*
 * Listens for device events from DeviceManager and, when one targets a locally stored account
 * whose current token matches, shows a dialog saying why that account was signed out, then deletes
 * its token once the user confirms. A single shared instance keeps users, a list of appId+userId
 * keys that allows at most one pending dialog per account. Keys are added in onReceiverEvent and
 * removed when no dialog can show or after logoutSuccess. subEvent must be called to start
 * listening; removeSubEvent closes one account's channel by its token, and clear drops all keys
 * and closes every channel.
 */
package cn.calberen.mobile.server;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.calberen.api.util.Util;
import cn.calberen.guard.data.DeviceEvent;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.device.IDeviceReceiver;
import cn.calberen.guard.jwt.Jwt;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.manager.MobileActivityManager;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReceiver {
    /**
     * Keys are appId followed directly by userId, e.g. appId a1 and userId u2 give a1u2; the
     * synchronized wrapper makes each single add, remove or contains call atomic.
     */
    public List<String> users = Collections.synchronizedList(new ArrayList<>());

    private DeviceReceiver() {

    }

    /**
     * The JVM initializes this holder class once, on first access, so getInstance creates the
     * instance lazily without locking.
     */
    public static final class DeviceReceiverInstanceHolder {
        public static final DeviceReceiver mInstance = new DeviceReceiver();
    }

    public static DeviceReceiver getInstance() {
        return DeviceReceiverInstanceHolder.mInstance;
    }

    /**
     * Subscribes with no extra listener, so only the built-in dialog handling runs.
     */
    public void subEvent(Context context) {
        subEvent(context, null);
    }

    public void subEvent(final Context context, final IDeviceReceiver receiver) {
        // Each callback notifies the caller's optional receiver first and then runs the built-in
        // handling; a null receiver is simply skipped.
        DeviceManager.getInstance().subDeviceEvent(new IDeviceReceiver() {
            @Override
            public void onOpen() {
                if (receiver != null) {
                    receiver.onOpen();
                }
                Log.i("DeviceReceiver", "onOpen");
            }

            @Override
            public void onReceiverEvent(DeviceEvent deviceEvent) {
                if (receiver != null) {
                    receiver.onReceiverEvent(deviceEvent);
                }
                // Both rows must exist locally; an event for an app or user not stored on this
                // device is ignored.
                AppEntity app = AuthingMobileDataBase.getInstance(context).appDao().getAppByAppId(deviceEvent.getAppId());
                AccountEntity account = AuthingMobileDataBase.getInstance(context).accountDao()
                        .getAccountByUserAndAppId(deviceEvent.getUserId(), deviceEvent.getAppId());
                if (app == null || account == null) {
                    return;
                }
                String userTokenId = getUserTokenId(account);
                String accessTokenId = deviceEvent.getAccessTokenId();
                String idTokenId = deviceEvent.getIdTokenId();
                // The event applies only if its access-token id or id-token id equals the id
                // derived from the stored token, so events about a different session of the same
                // account do nothing.
                if (Util.isNull(userTokenId) || !(accessTokenId.equals(userTokenId) || idTokenId.equals(userTokenId))) {
                    return;
                }
                String message = "";
                // Logout types pair up onto shared messages; a type outside 0 to 7 leaves the
                // message empty, yet the dialog is still shown.
                switch (deviceEvent.getLogoutType()) {
                    case 0:
                        message = context.getString(R.string.authing_password_change_message, account.getUserName());
                        break;
                    case 1:
                        message = context.getString(R.string.authing_suspend_app_reason_message, account.getUserName());
                        break;
                    case 2:
                    case 3:
                        message = context.getString(R.string.authing_suspend_app_message, account.getUserName(),
                                app.getAppName(),
                                Utils.formatDate(deviceEvent.getSuspendEndTime()));
                        break;
                    case 4:
                    case 5:
                        message = context.getString(R.string.authing_disable_app_reason_message, account.getUserName(), app.getAppName());
                        break;
                    case 6:
                    case 7:
                        message = context.getString(R.string.authing_limit_session_message, account.getUserName(), app.getAppName());
                        break;
                }
                // A repeat event for an account whose dialog is still pending returns here, after
                // the lookups and the message have already been done.
                if (users.contains(deviceEvent.getAppId() + deviceEvent.getUserId())) {
                    return;
                }
                users.add(deviceEvent.getAppId() + deviceEvent.getUserId());
                Activity activity = MobileActivityManager.getInstance().getCurrentActivity();
                showDeviceErrorDialog(activity, message, account);
            }

            @Override
            public void onError(String message) {
                if (receiver != null) {
                    receiver.onError(message);
                }
                Log.e("DeviceReceiver", "onError : message = " + message);
            }
        });
    }

    /**
     * Gives the id events are compared against: the jti claim of the access token when one is
     * stored, otherwise aud and iat of the id token joined by a colon, e.g. aud app1 and iat 100
     * give app1:100. A missing jti or a payload that is not JSON gives the empty string, and a
     * missing aud or iat leaves that side empty, e.g. :100.
     */
    public final String getUserTokenId(AccountEntity account) {
        String userTokenId = "";
        if (account.getAccessToken() != null) {
            Jwt jwt = new Jwt(account.getAccessToken());
            try {
                JSONObject jsonObject = new JSONObject(jwt.getPayload());
                if (jsonObject.has("jti")) {
                    userTokenId = jsonObject.getString("jti");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Jwt jwt = new Jwt(account.getIdToken());
            try {
                JSONObject jsonObject = new JSONObject(jwt.getPayload());
                String aud = "";
                String iat = "";
                if (jsonObject.has("aud")) {
                    aud = jsonObject.getString("aud");
                }
                if (jsonObject.has("iat")) {
                    iat = jsonObject.getString("iat");
                }
                userTokenId = aud + ":" + iat;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userTokenId;
    }

    public final void showDeviceErrorDialog(final Activity activity, final String message, final AccountEntity account) {
        // With no screen to show it on, the event is dropped, and a later one for this account may show.
        if (activity == null) {
            users.remove(account.getAppId() + account.getUserId());
            return;
        }
        // Posted with runOnUiThread so the dialog is built on the UI thread, whichever thread
        // delivered the event.
        activity.runOnUiThread(() -> {
            int width = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_200);
            int height = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_44);
            // Pressing the single button runs logoutSuccess for the same account the message was
            // built for.
            new CommonDialog.Builder(activity)
                    .setTitle(R.string.authing_account_modify_tip)
                    .setTitleDrawableStart(R.drawable.common_icon_warn)
                    .setMessage(message)
                    .setNegativeButtonWidthAndHeight(width, height)
                    .setNegativeButton(R.string.authing_i_see, R.color.common_btn_confirm_color, R.drawable.common_btn_confirm_bg,
                            v -> logoutSuccess(activity, account))
                    .show();
        });
    }

    /**
     * removeSubEvent reads the token from account, so the channel is closed before
     * deleteAccountToken runs.
     */
    public final void logoutSuccess(Activity activity, AccountEntity account) {
        ConfigManager.getInstance().saveTokenToApiSDK();
        removeSubEvent(account);
        AccountManager.getInstance().deleteAccountToken(activity, account);
        activity.runOnUiThread(() -> {
            ToastUtil.showTop(activity, activity.getString(R.string.authing_account_has_logout));
            if (users != null) {
                users.remove(account.getAppId() + account.getUserId());
            }
            // Navigation to the main page waits for the last pending dialog: with two accounts
            // signed out, the first confirmation leaves one key and stays put, and the second
            // navigates.
            if (users == null || users.size() == 0) {
                PageRouter.navigateMain(activity, true);
            }
        });
    }

    /**
     * Picks the token the same way getUserTokenId does, the access token if present and otherwise
     * the id token, and passes it to closeDeviceEvent.
     */
    public void removeSubEvent(AccountEntity account) {
        String userToken;
        if (account.getAccessToken() != null) {
            userToken = account.getAccessToken();
        } else {
            userToken = account.getIdToken();
        }
        DeviceManager.getInstance().closeDeviceEvent(userToken);
    }

    /**
     * Dropping every pending key lets later events show dialogs again, and all subscriptions are
     * closed.
     */
    public void clear() {
        if (users != null) {
            users.clear();
        }
        DeviceManager.getInstance().closeAllDeviceEvent();
    }
}
