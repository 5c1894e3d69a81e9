/*
 * Drives MainActivity's app list against StandInService. It covers the stored app row and its
 * accounts, and edit mode. It also covers what tapping an account or the add button does when the
 * service still knows, has forgotten or has deleted the tokens, the user or the app. Every test
 * starts from TestSupport.reset() and a freshly started main page, and tearDown hands cleanup back
 * to TestSupport, so no state carries between tests. account() looks the first account row up
 * afresh through showList on each call instead of holding a binding, so later steps see the list
 * as it stands then.
 */
package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.databinding.LayoutAccountListItemBinding;
import cn.calberen.mobile.databinding.LayoutAppListItemBinding;
import cn.calberen.mobile.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    /**
     * Kept beside the activity so the last test can pause, stop and destroy the page while a list
     * refresh is running.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Reset comes before startMain so the main page opens on the storage TestSupport prepares.
        TestSupport.reset();
        controller = TestSupport.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /**
     * First account row under the first app row, found again on every call.
     */
    private LayoutAccountListItemBinding account() throws Exception {
        return accountRow(appRow(showList(main)).accountList, 0);
    }

    /**
     * Class name of the next activity started for result; it throws if nothing was started, so
     * call it only where a screen must have opened.
     */
    private String nextScreen() {
        return shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void listShowsStoredAppsWithAccountsAndEditMode() throws Exception {
        AppListFragment list = showList(main);
        // TestSupport.apps() holds one app, so one row shows and the no-data image stays hidden.
        assertEquals(1, list.mAdapter.getItemCount());
        assertEquals(View.GONE, list.mBinding.appNoDataImage.getVisibility());
        assertEquals(TestSupport.apps().get(0).getAppName(), appRow(list).appItemName.getText().toString());
        // With nobody signed in yet, the row shows no arrow.
        assertEquals(View.GONE, appRow(list).appItemArrow.getVisibility());

        TestSupport.signInFromList(main, "alice", "secret-1");
        // The list is fetched again after sign-in, since the earlier fragment reference is not
        // reused.
        list = showList(main);
        LayoutAppListItemBinding row = appRow(list);
        assertEquals(View.VISIBLE, row.appItemPoint.getVisibility());
        // Outside edit mode a tap on the app row expands its account list.
        row.appItem.performClick();
        assertEquals(View.VISIBLE, row.accountList.getVisibility());
        LayoutAccountListItemBinding account = accountRow(row.accountList, 0);
        assertEquals("alice", account.userName.getText().toString());
        assertEquals(main.getString(R.string.app_item_user_logged), account.userStatus.getText().toString());

        // Edit mode: rows hide their accounts and open the app's details; close leaves it.
        list.mBinding.appListActionbar.imgFirst.performClick();
        // Settle lets the action bar switch take effect before its title is read.
        settle();
        assertTrue(list.mAdapter.isEditMode);
        assertEquals(main.getString(R.string.app_edit_model), list.mBinding.appListActionbar.title.getText().toString());
        row = appRow(list);
        assertEquals(View.VISIBLE, row.appItemJump.getVisibility());
        assertEquals(View.GONE, row.accountList.getVisibility());
        row.appItem.performClick();
        // In edit mode the same tap opens AppDetailActivity for result instead of expanding the
        // row.
        assertEquals(AppDetailActivity.class.getName(), nextScreen());
        list.mBinding.appListActionbar.imgFirst.performClick();
        assertFalse(list.mAdapter.isEditMode);
    }

    @Test
    public void tappingAnAccountSignsInAgainOrFallsBackToSignIn() throws Exception {
        TestSupport.signInFromList(main, "alice", "secret-1");
        // The user id is read now, because later steps clear the tokens and finally delete the
        // user.
        String userId = accounts().get(0).getUserId();

        // Live tokens: silent sign-in, then the me page.
        Authing.saveUser(null);
        account().userLayout.performClick();
        until(() -> main.currentPage == 2);
        assertEquals(userId, Authing.getCurrentUser().getId());
        // No screen was started for result: the silent sign-in needed no form.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Tokens the service no longer knows: cleared, said so, sign-in opens.
        StandInService.logout(accounts().get(0).getIdToken(), "no");
        account().userLayout.performClick();
        // Waiting on the stored id token being cleared, not on the toast, since the toast follows
        // that clearing.
        until(() -> accounts().get(0).getIdToken() == null);
        settle();
        assertEquals("Token 无效或已过期", TestSupport.lastToast());
        assertEquals(AuthActivity.class.getName(), nextScreen());
        // Runs main-looper work posted up to 200 ms ahead, so it does not spill into the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // No tokens: straight to sign-in (fillSignInForm checks that screen opened).
        account().userLayout.performClick();
        settle();
        fillSignInForm(main, "alice", "secret-1", true);

        // A user the service deleted: the account row goes.
        until(() -> accounts().get(0).getIdToken() != null);
        StandInService.deleteUser(userId);
        account().userLayout.performClick();
        until(() -> accounts().isEmpty());
        settle();
        assertEquals("账号已不存在", TestSupport.lastToast());
    }

    @Test
    public void anAppTheServiceNoLongerHasStopsLoadingAndLeavesTheList() throws Exception {
        TestSupport.signInFromList(main, "alice", "secret-1");
        // The app is deleted on the service side only, so the local list still shows it.
        StandInService.deleteApp(apps().get(0).getAppId());
        AppListFragment list = showList(main);
        account().userLayout.performClick();
        settle();
        // The account tap on a vanished app must still hide the loading indicator.
        assertEquals(View.GONE, list.mBinding.appLoading.getVisibility());

        appRow(list).accountAdd.performClick();
        settle();
        assertEquals("应用已不存在", TestSupport.lastToast());
        assertEquals(View.GONE, list.mBinding.appLoading.getVisibility());
        // The app leaves local storage, and after the delayed work runs the no-data image shows.
        until(() -> apps().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
        assertEquals(View.VISIBLE, list.mBinding.appNoDataImage.getVisibility());

        // The page closing while the list is read.
        list.refreshAppList();
        controller.pause().stop().destroy();
        settle();
    }
}
