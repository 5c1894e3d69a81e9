package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.ui.app.Flows.accounts;
import static cn.calberen.mobile.ui.app.Flows.settle;
import static cn.calberen.mobile.ui.app.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Flows.reset();
        main = Flows.startMain();
        Flows.signInFromList(main, "alice", "secret-1");
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
        Flows.reset();
    }

    /** Edit mode of the app list, then the app's row. */
    private ShadowActivity.IntentForResult openDetail() throws Exception {
        AppListFragment list = Flows.showList(main);
        if (!list.isEditModel) {
            list.mBinding.appListActionbar.imgFirst.performClick();
        }
        settle();
        Flows.appRow(list).appItem.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AppDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        return open;
    }

    private AppDetailActivity detail(ShadowActivity.IntentForResult open) {
        return Robolectric.buildActivity(AppDetailActivity.class, open.intent).setup().get();
    }

    private AccountEntity account(String name) {
        for (AccountEntity a : accounts()) {
            if (name.equals(a.getUserName())) {
                return a;
            }
        }
        return null;
    }

    private void confirm() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void detailShowsTheAppAndManagesItsAccounts() throws Exception {
        AppEntity app = AuthingMobileDataBase.getInstance(main).appDao().getAppList().get(0);
        ShadowActivity.IntentForResult open = openDetail();
        AppDetailActivity screen = detail(open);
        assertEquals(app.getAppName(), screen.mBinding.appName.getText().toString());
        assertTrue(screen.mBinding.appId.getText().toString().contains(app.getAppId()));
        screen.mBinding.appId.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getAppId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("alice", Flows.accountRow(screen.mBinding.appAccountList, 0).userName.getText().toString());

        // Add another account: sign-in, then the main page saves it.
        screen.mBinding.addAccount.performClick();
        settle();
        Flows.signIn(screen, "bob", "secret-2", true);
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(open.intent, 1004, null);
        until(() -> accounts().size() == 2);

        // Log alice out: the service ends her session, her tokens go, her row stays.
        String aliceToken = account("alice").getAccessToken();
        screen = detail(openDetail());
        until(() -> accounts().size() == 2);
        AppDetailActivity shown = screen;
        Flows.accountRow(shown.mBinding.appAccountList, 1);
        int alice = "alice".equals(shown.adapter.mDataList.get(0).getUserName()) ? 0 : 1;
        Flows.accountRow(shown.mBinding.appAccountList, alice).userLogout.performClick();
        confirm();
        until(() -> account("alice").getIdToken() == null);
        assertEquals(2020, StandInService.currentUser(aliceToken).code);
        assertEquals(2, accounts().size());

        // Delete bob: his row goes.
        Flows.accountRow(shown.mBinding.appAccountList, 1 - alice).userDelete.performClick();
        confirm();
        until(() -> account("bob") == null);
        assertEquals(1, accounts().size());

        // Delete the app: its accounts and the app go, and the list shows its empty image.
        shown.mBinding.deleteApp.performClick();
        confirm();
        until(() -> AuthingMobileDataBase.getInstance(main).appDao().getAppList().isEmpty());
        until(shown::isFinishing);
        assertTrue(accounts().isEmpty());
        Flows.mainController.pause().resume();
        settle();
        AppListFragment list = Flows.showList(main);
        assertEquals(View.VISIBLE, list.mBinding.appNoDataImage.getVisibility());
        assertEquals(0, list.mAdapter.getItemCount());
    }
}
