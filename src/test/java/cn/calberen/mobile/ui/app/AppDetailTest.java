/*
 * Checks AppDetailActivity, opened from the app list in edit mode. It shows the app and copies its
 * id, lists the app's accounts, adds one through sign-in, logs one out, deletes one, and deletes
 * the app with its accounts. Each test calls reset itself and keeps the main page in main. open
 * holds the intent that started the detail screen, so the screen's result can be handed back to
 * main.
 */
package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {
    private MainActivity main;
    private ShadowActivity.IntentForResult open;

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /** Edit mode of the app list, then the app's row. */
    private AppDetailActivity openDetail() throws Exception {
        AppListFragment list = showList(main);
        if (!list.isEditModel) {
            list.mBinding.appListActionbar.imgFirst.performClick();
            settle();
        }
        appRow(list).appItem.performClick();
        open = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AppDetailActivity.class, open.intent).setup().get();
    }

    /**
     * Returns null once the account has been deleted.
     */
    private AccountEntity account(String name) {
        return accounts().stream().filter(a -> name.equals(a.getUserName())).findFirst().orElse(null);
    }

    /**
     * Clicks the positive button of the latest alert dialog, the confirmation each logout or
     * delete raises.
     */
    private void confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void detailShowsTheAppAndManagesItsAccounts() throws Exception {
        reset();
        ActivityController<MainActivity> controller = startMain();
        main = controller.get();
        signInFromList(main, "alice", "secret-1");
        AppEntity app = apps().get(0);
        AppDetailActivity screen = openDetail();
        assertEquals(app.getAppName(), screen.mBinding.appName.getText().toString());
        assertTrue(screen.mBinding.appId.getText().toString().contains(app.getAppId()));
        screen.mBinding.appId.performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(app.getAppId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("alice", accountRow(screen.mBinding.appAccountList, 0).userName.getText().toString());

        // Add another account: sign-in, then the main page saves it.
        screen.mBinding.addAccount.performClick();
        settle();
        fillSignInForm(screen, "bob", "secret-2", true);
        until(screen::isFinishing);
        // The detail screen finishes after sign-in, and its result code goes to main, which stores
        // bob.
        shadowOf(main).receiveResult(open.intent, shadowOf(screen).getResultCode(), null);
        until(() -> accounts().size() == 2);

        // Log alice out: the service ends her session, her tokens go, her row stays.
        String aliceToken = account("alice").getAccessToken();
        AppDetailActivity shown = openDetail();
        accountRow(shown.mBinding.appAccountList, 1);
        // Row order is not fixed, so alice's index is read from the adapter data, and bob sits at
        // 1 - alice.
        int alice = "alice".equals(shown.adapter.mDataList.get(0).getUserName()) ? 0 : 1;
        accountRow(shown.mBinding.appAccountList, alice).userLogout.performClick();
        confirm();
        until(() -> account("alice").getIdToken() == null);
        // Her old access token now gets code 2020 from the service, and her id token is cleared
        // while her row stays.
        assertEquals(2020, StandInService.currentUser(aliceToken).code);

        // Delete bob: his row goes.
        accountRow(shown.mBinding.appAccountList, 1 - alice).userDelete.performClick();
        confirm();
        until(() -> account("bob") == null);
        assertEquals(1, accounts().size());

        // Delete the app: its accounts and the app go, and the list shows its empty image.
        shown.mBinding.deleteApp.performClick();
        confirm();
        until(() -> apps().isEmpty() && shown.isFinishing());
        assertTrue(accounts().isEmpty());
        // Pausing and resuming main reloads the list, which now shows its empty image.
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, showList(main).mBinding.appNoDataImage.getVisibility());
    }

    @Test
    public void addAccountStopsWhenTheAppIsGoneAndClosesOnAOneClickSignIn() throws Exception {
        reset();
        main = startMain().get();
        AppDetailActivity screen = openDetail();
        // Code 200 with an empty UserInfo finishes the screen with result 1004.
        screen.loginResult(200, "", new UserInfo());
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());

        // The app is deleted in the service only, so the stored row still opens the detail screen.
        // Add account then ends with the loading view hidden again.
        StandInService.deleteApp(apps().get(0).getAppId());
        AppDetailActivity gone = openDetail();
        gone.mBinding.addAccount.performClick();
        settle();
        assertEquals(View.GONE, gone.mBinding.appLoading.getVisibility());
    }
}
