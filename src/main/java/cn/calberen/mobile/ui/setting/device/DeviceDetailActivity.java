/*
 * Shows one device's details, passed in the launching intent under the device_data key, and offers
 * logout and removal. Name, model, OS, last IP and last login time show a dash when they are
 * empty. logout calls DeviceManager and then always runs logoutSuccess. For the device running the
 * app, logoutSuccess also clears cookies and the stored account token and returns result 1005, so
 * the device list closes too. remove asks for confirmation, calls DeviceManager and closes
 * whatever the outcome.
 */
package cn.calberen.mobile.ui.setting.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.network.CookieManager;
import cn.calberen.guard.util.ToastUtil;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.ActivityDeviceDetailBinding;
import cn.calberen.mobile.manager.AccountManager;
import cn.calberen.mobile.manager.ConfigManager;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.mobile.util.Utils;

public class DeviceDetailActivity extends BaseActivity {
    public String userId;
    public DeviceData deviceData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("device_data")) {
                    deviceData = bundle.getParcelable("device_data");
                }
            }
        }
        setStatusBarColor(R.color.color_white);

        ActivityDeviceDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail);
        binding.deviceDetailActionbar.btnBack.setOnClickListener(v -> finish());
        binding.deviceDetailActionbar.textTitle.setText(getString(R.string.device_info));

        DeviceDetail deviceDetail = deviceData.getDevice();

        binding.deviceName.setText(getValue(deviceDetail.getName()));
        binding.deviceModel.setText(getValue(deviceDetail.getMod()));
        binding.deviceOs.setText(getValue(deviceDetail.getOs()));
        binding.deviceIp.setText(getValue(deviceData.getLastIp()));
        // The UTC login time is converted to local time before getValue substitutes the dash.
        binding.deviceTime.setText(getValue(Utils.utcToLocal(deviceData.getLastLoginTime())));

        // The logout button is made visible only for online devices.
        if (deviceData.isOnline()) {
            binding.btnLogout.setVisibility(View.VISIBLE);
        }

        // This check runs after the online check and overrides it, so the device running the app
        // can neither log itself out nor remove itself from this page.
        if (Utils.isCurrentDevice(this, deviceDetail)) {
            binding.btnLogout.setVisibility(View.GONE);
            binding.btnRemove.setVisibility(View.GONE);
        }

        binding.btnLogout.setOnClickListener(v -> logout());
        binding.btnRemove.setOnClickListener(v -> remove());

    }

    public final String getValue(String value) {
        // Null or empty input gives "-"; for example, getValue("") returns "-".
        return TextUtils.isEmpty(value) ? "-" : value;
    }


    public final void logout() {
        // Captured before the logout request; logoutSuccess reads it to look up the stored
        // account.
        userId = Authing.getCurrentUser().getId();
        String deviceId = "";
        if (deviceData != null && deviceData.getDevice() != null) {
            deviceId = deviceData.getDevice().getDeviceId();
        }
        DeviceManager.getInstance().logoutByDeviceId(deviceId, (code, msg, data) -> {
            if (code != 200) {
                Log.e("DeviceDetailActivity", "logout failure, error message = " + msg);
            }
            // logoutSuccess runs even on a failure code, so the page closes either way.
            logoutSuccess();
        });
    }

    public final void logoutSuccess() {
        boolean isCurrentDevice = Utils.isCurrentDevice(DeviceDetailActivity.this, deviceData.getDevice());
        if (isCurrentDevice) {
            // Logging out this device clears the local session and stored account token
            CookieManager.removeAllCookies();

            ConfigManager.getInstance().saveTokenToApiSDK();

            // The account is found by the saved userId and the current app id; its event
            // subscription is then dropped and its token deleted.
            AccountEntity currentAcount = AuthingMobileDataBase.getInstance(this).accountDao()
                    .getAccountByUserAndAppId(userId, Authing.getAppId());
            DeviceReceiver.getInstance().removeSubEvent(currentAcount);
            AccountManager.getInstance().deleteAccountToken(this, currentAcount);

            runOnUiThread(() -> {
                ToastUtil.showTop(DeviceDetailActivity.this, getString(R.string.relogin));
                // 1005 makes DeviceActivity close as well, and it forwards the same result to its
                // own caller.
                setResult(1005);
                finish();
            });
        } else {
            // For another device only the toast shows and the page closes; DeviceActivity reloads
            // its list on resume.
            runOnUiThread(() -> {
                ToastUtil.showTop(DeviceDetailActivity.this, getString(R.string.relogin));
                finish();
            });
        }
    }


    public final void remove() {
        new AlertDialog.Builder(DeviceDetailActivity.this)
                .setMessage(getString(R.string.general_delete))
                .setPositiveButton(R.string.general_delete, (dialog, which) -> {
                    String deviceId = "";
                    if (deviceData != null && deviceData.getDevice() != null) {
                        deviceId = deviceData.getDevice().getDeviceId();
                    }

                    DeviceManager.getInstance().removeDevice(deviceId, (code, msg, data) -> {
                        if (code != 200) {
                            Log.e("DeviceDetailActivity", "remove device failure, error message = " + msg);
                        }
                        // Closes even when removal failed; the list page reloads on resume either
                        // way.
                        finish();
                    });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show().getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.color_warn));
    }
}
