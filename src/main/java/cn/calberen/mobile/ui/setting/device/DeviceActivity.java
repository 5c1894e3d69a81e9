/*
 * Shows the devices returned by DeviceManager in three lists: online, offline and deactivated.
 * Each onResume fetches the list, and getDeviceData sorts the entries into the three groups and
 * lifts the entry for the device running the app to the top of each group. It then hands the
 * groups to refreshList, which updates the adapters and the visibility of each section on the UI
 * thread. An action bar toggle flips edit mode across all three adapters. In edit mode a tap asks
 * to remove a device and then reloads; otherwise it opens the detail page, and a 1005 result from
 * that page closes this screen with the same result.
 */
package cn.calberen.mobile.ui.setting.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.guard.data.DeviceStatus;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityDeviceBinding;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.Utils;

import java.util.ArrayList;

public class DeviceActivity extends BaseActivity implements DeviceAdapter.OnItemClickListener {
    public ActivityDeviceBinding mBinding;
    public DeviceAdapter mOnLineAdapter;
    public DeviceAdapter mOffLineAdapter;
    public DeviceAdapter mDisabledAdapter;
    /**
     * Mirrors the flag pushed to every adapter; changeMode is the only place that writes it.
     */
    public boolean isEditModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.color_white);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device);
        mBinding.deviceActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.deviceActionbar.textTitle.setText(getString(R.string.setting_device_management));
        mBinding.deviceActionbar.image.setImageResource(R.drawable.ic_change);
        mBinding.deviceActionbar.image.setOnClickListener(v -> changeMode());

        // Each section gets its own adapter, but all three share this activity as click listener,
        // so onItemClick serves every section.
        mOnLineAdapter = new DeviceAdapter(this);
        mBinding.onLineDeviceList.setAdapter(mOnLineAdapter);
        mBinding.onLineDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.onLineDeviceList.setHasFixedSize(true);
        mBinding.onLineDeviceList.setNestedScrollingEnabled(false);
        mOnLineAdapter.setListener(this);

        mOffLineAdapter = new DeviceAdapter(this);
        mBinding.offLineDeviceList.setAdapter(mOffLineAdapter);
        mBinding.offLineDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.offLineDeviceList.setHasFixedSize(true);
        mBinding.offLineDeviceList.setNestedScrollingEnabled(false);
        mOffLineAdapter.setListener(this);

        mDisabledAdapter = new DeviceAdapter(this);
        mBinding.disabledDeviceList.setAdapter(mDisabledAdapter);
        mBinding.disabledDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.disabledDeviceList.setHasFixedSize(true);
        mBinding.disabledDeviceList.setNestedScrollingEnabled(false);
        mDisabledAdapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also picks up changes made on the detail page, where a device
        // may have been logged out or removed.
        getDeviceData();
    }

    public final void getDeviceData() {
        // Only code 200 with a non-null list counts as success; any other outcome clears all three
        // sections and shows the empty view.
        DeviceManager.getInstance().deviceList(1, 50, null, "Android", "", (code, message, list) -> {
            if (code == 200 && list != null) {
                if (list.isEmpty()) {
                    refreshList(0, null, null, null);
                } else {
                    ArrayList<DeviceData> onLineList = new ArrayList<>();
                    ArrayList<DeviceData> offLineList = new ArrayList<>();
                    ArrayList<DeviceData> disabledList = new ArrayList<>();
                    // Online wins regardless of status. An offline entry goes to the deactivated
                    // group only when its status string equals DeviceStatus.deactivated, and an
                    // offline entry with no device detail lands in no group.
                    for (DeviceData data : list) {
                        if (data.isOnline()) {
                            onLineList.add(data);
                        } else {
                            DeviceDetail deviceDetail = data.getDevice();
                            if (deviceDetail != null) {
                                String deviceStatus = deviceDetail.getStatus();
                                if (DeviceStatus.deactivated.toString().equals(deviceStatus)) {
                                    disabledList.add(data);
                                } else {
                                    offLineList.add(data);
                                }
                            }
                        }
                    }

                    // Each group is reordered on its own, so the current device heads whichever
                    // group it fell into.
                    currentDeviceGoTop(onLineList);
                    currentDeviceGoTop(offLineList);
                    currentDeviceGoTop(disabledList);

                    // size is the server's full count, not the sum of the groups, and it decides
                    // the edit toggle and the empty view.
                    refreshList(list.size(), onLineList, offLineList, disabledList);
                }
            } else {
                Log.d("DeviceActivity", "get device data failure, error message = " + message);
                refreshList(0, null, null, null);
            }
        });
    }

    // Moves this device's entry to the head of the list
    public final void currentDeviceGoTop(ArrayList<DeviceData> deviceList) {
        // Only the first matching entry moves. The loop must break right after the remove, because
        // iterating further over a list changed this way throws ConcurrentModificationException.
        if (deviceList != null && !deviceList.isEmpty()) {
            for (DeviceData data : deviceList) {
                if (Utils.isCurrentDevice(DeviceActivity.this, data.getDevice())) {
                    deviceList.remove(data);
                    deviceList.add(0, data);
                    break;
                }
            }
        }
    }

    public final void refreshList(int size, ArrayList<DeviceData> onLineList,
                             ArrayList<DeviceData> offLineList, ArrayList<DeviceData> disabledList) {
        // Posted to the main thread so views are touched there, whichever thread the DeviceManager
        // callback runs on.
        runOnUiThread(() -> {
            // The edit toggle appears only when the server returned two or more devices; without it
            // edit mode is left.
            mBinding.deviceActionbar.image.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
            if (size <= 1 && isEditModel) {
                // changeMode flips the flag, so it is called only while edit mode is on; for
                // example, a size of 1 with edit on turns edit off and resets the icon and the
                // adapters.
                changeMode();
            }
            // The empty view shows only for zero devices; a size of 1 shows its section but no
            // toggle.
            mBinding.noData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

            if (mOnLineAdapter != null) {
                mOnLineAdapter.refreshData(onLineList);
            }
            // A null or empty group hides its whole section layout, not just the list.
            mBinding.onLineDeviceLayout.setVisibility(onLineList == null || onLineList.isEmpty() ? View.GONE : View.VISIBLE);

            if (mOffLineAdapter != null) {
                mOffLineAdapter.refreshData(offLineList);
            }
            mBinding.offLineDeviceLayout.setVisibility(offLineList == null || offLineList.isEmpty() ? View.GONE : View.VISIBLE);

            if (mDisabledAdapter != null) {
                mDisabledAdapter.refreshData(disabledList);
            }
            mBinding.disabledDeviceLayout.setVisibility(disabledList == null || disabledList.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Toggles edit mode, swaps the icon between the complete and change drawables, and makes each
     * adapter redraw with or without delete icons. It reads all three adapters, so it relies on
     * onCreate having run.
     */
    public final void changeMode() {
        isEditModel = !isEditModel;
        mBinding.deviceActionbar.image.setImageResource(isEditModel ? R.drawable.ic_complete : R.drawable.ic_change);
        mOnLineAdapter.setEditModel(isEditModel);
        mOffLineAdapter.setEditModel(isEditModel);
        mDisabledAdapter.setEditModel(isEditModel);
    }

    @Override
    public void onItemClick(DeviceData deviceData) {
        // In edit mode a tap opens a delete confirmation; otherwise it opens the device's detail
        // page.
        if (isEditModel) {
            new AlertDialog.Builder(DeviceActivity.this)
                    .setMessage(getString(R.string.general_delete))
                    .setPositiveButton(R.string.general_delete, (dialog, which) -> {
                        // An empty id is sent when the entry has no device detail.
                        String deviceId = "";
                        if (deviceData != null && deviceData.getDevice() != null) {
                            deviceId = deviceData.getDevice().getDeviceId();
                        }

                        DeviceManager.getInstance().removeDevice(deviceId, (code, msg, data) -> {
                            if (code != 200) {
                                Log.e("DeviceDetailActivity", "remove device failure, error message = " + msg);
                            }

                            // The list reloads whether or not the removal succeeded.
                            getDeviceData();
                        });
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show().getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(getColor(R.color.color_warn));
        } else {
            PageRouter.navigateDeviceDetail(this, deviceData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005: the current device was logged out from the detail page
        if (resultCode == 1005) {
            // Forwards 1005 to this activity's own caller before closing.
            setResult(1005);
            finish();
        }
    }
}
