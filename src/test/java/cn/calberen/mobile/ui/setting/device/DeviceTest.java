/*
 * Walks the device list reached from SettingActivity. Devices registered in StandInService for the
 * signed-in user are split into disabled, online and offline sections, each with its own adapter
 * and RecyclerView. openList adds "pc-1" and builds DeviceActivity from the intent SettingActivity
 * started, keeping the controller so a test can pause and resume the list. row lays out a section
 * to reach a holder, and detailOf opens a row's detail page for request code 104.
 */
package cn.calberen.mobile.ui.setting.device;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.calberen.guard.Authing;
import cn.calberen.guard.device.DeviceManager;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.ActivityDeviceDetailBinding;
import cn.calberen.mobile.databinding.LayoutDeviceItemBinding;
import cn.calberen.mobile.ui.setting.SettingActivity;
import cn.calberen.mobile.ui.setting.SignedInCase;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends SignedInCase {
    public DeviceTest() {
        super("ada", "Secret-42");
    }

    /**
     * Kept so a test can drive the list's lifecycle after leaving it, as on return from the detail
     * page.
     */
    private ActivityController<DeviceActivity> controller;

    /** The device list as the settings page opens it, with a second device of the user signed in elsewhere. */
    private DeviceActivity openList() throws Exception {
        // pc-1 is expected in the online section until its session ends; pc-0, added with
        // "deactivated" and false, is expected in the disabled one.
        StandInService.addDevice(Authing.getCurrentUser().getId(), "pc-1", "Work PC", "PC", "Windows", null, true);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.mBinding.accountDeviceLayout.performClick();
        Intent started = nextScreen(settings).intent;
        assertEquals(DeviceActivity.class.getName(), started.getComponent().getClassName());
        // The intent SettingActivity started is reused, so the list gets exactly what the system
        // would pass it.
        controller = Robolectric.buildActivity(DeviceActivity.class, started).setup();
        settle();
        return controller.get();
    }

    /** The row shown at that position of a section. */
    private static LayoutDeviceItemBinding row(RecyclerView section, int position) {
        // An unspecified height lets every row be laid out, so findViewHolderForAdapterPosition
        // finds any position; a position without a holder would give null and throw on the cast's
        // field access.
        section.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        section.layout(0, 0, 1080, section.getMeasuredHeight());
        return ((DeviceAdapter.AppHolder) section.findViewHolderForAdapterPosition(position)).mBinding;
    }

    private static ActivityDeviceDetailBinding detailOf(DeviceActivity list, int position) throws Exception {
        row(list.mBinding.onLineDeviceList, position).getRoot().performClick();
        DeviceDetailActivity detail = next(list, DeviceDetailActivity.class, 104);
        // The detail binding is read back from the first child of the content frame, where its
        // layout view sits.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void listShowsTheDevicesAndManagesAnotherOne() throws Exception {
        String userId = Authing.getCurrentUser().getId();
        StandInService.addDevice(userId, "pc-0", "Retired PC", "PC", "Windows", "deactivated", false);
        DeviceActivity list = openList();
        assertEquals("pc-0", list.mDisabledAdapter.mDataList.get(0).getDevice().getDeviceId());
        assertEquals(2, list.mOnLineAdapter.getItemCount());
        // This device, identified by DeviceManager.deviceId, is expected first among online
        // devices and is the only row with the current-device marker.
        assertEquals(DeviceManager.deviceId(list), list.mOnLineAdapter.mDataList.get(0).getDevice().getDeviceId());
        assertEquals(View.VISIBLE, row(list.mBinding.onLineDeviceList, 0).currentDevice.getVisibility());
        assertEquals("Work PC", row(list.mBinding.onLineDeviceList, 1).deviceName.getText().toString());
        assertEquals(View.GONE, row(list.mBinding.onLineDeviceList, 1).currentDevice.getVisibility());

        ActivityDeviceDetailBinding detail = detailOf(list, 1);
        assertEquals("Work PC", detail.deviceName.getText().toString());
        assertEquals("Windows", detail.deviceOs.getText().toString());
        detail.btnLogout.performClick();
        settle();
        assertTrue(((android.app.Activity) detail.getRoot().getContext()).isFinishing());
        // Ending pc-1's session is expected to move it from online to offline, and the counts
        // below depend on the reload on resume.
        controller.pause().resume(); // back on the list, which reloads
        settle();
        assertEquals(1, list.mOnLineAdapter.getItemCount());
        assertEquals("pc-1", list.mOffLineAdapter.mDataList.get(0).getDevice().getDeviceId());

        list.mBinding.deviceActionbar.image.performClick(); // edit mode: a tap removes the device
        // In edit mode a confirmed tap removes the device; emptying the offline section hides its
        // layout.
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
        // A tap on this device's row in edit mode starts nothing, so nextScreen finds no entry.
        assertNull(nextScreen(list));
        list.mBinding.deviceActionbar.image.performClick();

        ActivityDeviceDetailBinding detail = detailOf(list, 0);
        assertEquals(View.GONE, detail.btnLogout.getVisibility());
        assertEquals(View.GONE, detail.btnRemove.getVisibility());
        // No control on screen reaches it; its handler, run directly, ends this device's session.
        String userId = Authing.getCurrentUser().getId();
        String token = Authing.token();
        detail.btnLogout.performClick();
        settle();
        DeviceDetailActivity page = (DeviceDetailActivity) detail.getRoot().getContext();
        // The handler sets result 1005 as SettingActivity's logout does, and the old token gets
        // code 2020 from StandInService.
        assertEquals(1005, shadowOf(page).getResultCode());
        assertEquals(2020, StandInService.currentUser(token).code);
        // Waits until the stored row loses its access token, then checks that the id token went
        // too.
        AccountEntity account = TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(list).accountDao()
                .getAccountByUserAndAppId(userId, Authing.getAppId()), a -> a.getAccessToken() == null);
        assertNull(account.getIdToken());
        // Handing the detail page's 1005 back is expected to make the list pass the same code on
        // and finish.
        deliver(list, 104, page);
        assertEquals(1005, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }
}
