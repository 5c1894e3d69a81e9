package cn.calberen.mobile.ui.setting.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.calberen.guard.Authing;
import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.LayoutDeviceItemBinding;
import cn.calberen.mobile.ui.setting.SettingActivity;
import cn.calberen.mobile.ui.setting.SignedInCase;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends SignedInCase {
    private ActivityController<DeviceActivity> controller;

    /** The device list as the settings page opens it, with a second device of the same user signed in elsewhere. */
    private DeviceActivity openList() throws Exception {
        StandInService.addDevice(Authing.getCurrentUser().getId(), "pc-1", "Work PC", "PC", "Windows", null, true);
        SettingActivity settings = start(SettingActivity.class, new Intent());
        settings.mBinding.accountDeviceLayout.performClick();
        Intent started = nextScreen(settings).intent;
        assertEquals(DeviceActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(DeviceActivity.class, started).setup();
        idle();
        return controller.get();
    }

    /** The row shown at that position of a section's list. */
    private static LayoutDeviceItemBinding row(RecyclerView section, int position) {
        section.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        section.layout(0, 0, 1080, section.getMeasuredHeight());
        return ((DeviceAdapter.AppHolder) section.findViewHolderForAdapterPosition(position)).mBinding;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listShowsBothDevicesAndManagesTheOtherOne() throws Exception {
        DeviceActivity list = openList();
        List<DeviceData> online = list.mOnLineAdapter.mDataList;
        assertEquals(2, online.size());
        assertEquals(DeviceManager.deviceId(list), online.get(0).getDevice().getDeviceId());
        assertEquals(View.VISIBLE, row(list.mBinding.onLineDeviceList, 0).currentDevice.getVisibility());
        LayoutDeviceItemBinding pc = row(list.mBinding.onLineDeviceList, 1);
        assertEquals("Work PC", text(pc.deviceName));
        assertEquals(View.GONE, pc.currentDevice.getVisibility());

        // The detail page shows the device and logs it out.
        pc.getRoot().performClick();
        DeviceDetailActivity detail = next(list, DeviceDetailActivity.class, 104);
        android.view.ViewGroup root = detail.findViewById(android.R.id.content);
        cn.calberen.mobile.databinding.ActivityDeviceDetailBinding binding = androidx.databinding.DataBindingUtil.getBinding(root.getChildAt(0));
        assertEquals("Work PC", text(binding.deviceName));
        assertEquals("Windows", text(binding.deviceOs));
        assertEquals(View.VISIBLE, binding.btnLogout.getVisibility());
        binding.btnLogout.performClick();
        idle();
        assertTrue(detail.isFinishing());
        controller.pause().resume();
        idle();
        assertEquals(1, list.mOnLineAdapter.getItemCount());
        assertEquals("pc-1", list.mOffLineAdapter.mDataList.get(0).getDevice().getDeviceId());

        // In edit mode a tap removes it.
        list.mBinding.deviceActionbar.image.performClick();
        row(list.mBinding.offLineDeviceList, 0).getRoot().performClick();
        confirmDialog();
        assertEquals(0, list.mOffLineAdapter.getItemCount());
        assertEquals(View.GONE, list.mBinding.offLineDeviceLayout.getVisibility());
    }

    @Test
    public void thisDeviceOffersNoLogoutButItsLogoutBranchSignsTheAccountOut() throws Exception {
        DeviceActivity list = openList();
        list.mBinding.deviceActionbar.image.performClick(); // edit mode: this device cannot be removed
        assertEquals(View.GONE, row(list.mBinding.onLineDeviceList, 0).icDelete.getVisibility());
        row(list.mBinding.onLineDeviceList, 0).getRoot().performClick();
        assertNull(nextScreen(list));
        list.mBinding.deviceActionbar.image.performClick();

        row(list.mBinding.onLineDeviceList, 0).getRoot().performClick();
        DeviceDetailActivity detail = next(list, DeviceDetailActivity.class, 104);
        android.view.ViewGroup root = detail.findViewById(android.R.id.content);
        cn.calberen.mobile.databinding.ActivityDeviceDetailBinding binding = androidx.databinding.DataBindingUtil.getBinding(root.getChildAt(0));
        assertEquals(View.GONE, binding.btnLogout.getVisibility());
        assertEquals(View.GONE, binding.btnRemove.getVisibility());

        // No control reaches it on screen; its handler, run directly, ends this device's session.
        String userId = Authing.getCurrentUser().getId();
        String token = Authing.token();
        binding.btnLogout.performClick();
        idle();
        assertEquals(1005, shadowOf(detail).getResultCode());
        assertEquals(2020, StandInService.currentUser(token).code);
        AccountEntity account = TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(list).accountDao()
                .getAccountByUserAndAppId(userId, Authing.getAppId()), a -> a.getAccessToken() == null);
        assertNull(account.getIdToken());
        deliver(list, 104, detail);
        assertEquals(1005, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void sectionsFollowOnlineStateAndStatus() throws Exception {
        String userId = Authing.getCurrentUser().getId();
        StandInService.addDevice(userId, "tab-1", "Old tablet", "Mobile", "Android", null, false);
        StandInService.addDevice(userId, "pc-0", "Retired PC", "PC", "Windows", "deactivated", false);
        DeviceActivity list = openList();
        assertEquals(2, list.mOnLineAdapter.getItemCount());
        assertEquals("tab-1", list.mOffLineAdapter.mDataList.get(0).getDevice().getDeviceId());
        assertEquals("pc-0", list.mDisabledAdapter.mDataList.get(0).getDevice().getDeviceId());
        assertEquals(View.VISIBLE, list.mBinding.disabledDeviceLayout.getVisibility());
        assertEquals(View.VISIBLE, list.mBinding.deviceActionbar.image.getVisibility());
        assertEquals(View.GONE, list.mBinding.noData.getVisibility());
    }
}
