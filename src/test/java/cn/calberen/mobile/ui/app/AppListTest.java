package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.ui.app.Flows.accounts;
import static cn.calberen.mobile.ui.app.Flows.settle;
import static cn.calberen.mobile.ui.app.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.LayoutAccountListItemBinding;
import cn.calberen.mobile.databinding.LayoutAppListItemBinding;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.UIUtils;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Flows.reset();
        main = Flows.startMain();
    }

    @After
    public void tearDown() {
        TestSupport.closeDatabase();
        Flows.reset();
    }

    private AppListFragment showList() throws Exception {
        return Flows.showList(main);
    }

    private LayoutAppListItemBinding appRow(AppListFragment list) {
        return Flows.appRow(list);
    }

    private LayoutAccountListItemBinding accountRow(AppListFragment list) throws Exception {
        return Flows.accountRow(appRow(list).accountList, 0);
    }

    private void signInFromList(String account, String password) throws Exception {
        Flows.signInFromList(main, account, password);
    }

    @Test
    public void listShowsStoredAppsWithAccountsAndEditMode() throws Exception {
        AppListFragment list = showList();
        AppEntity builtIn = AuthingMobileDataBase.getInstance(main).appDao().getAppList().get(0);
        assertEquals(1, list.mAdapter.getItemCount());
        assertEquals(View.GONE, list.mBinding.appNoDataImage.getVisibility());
        assertEquals(builtIn.getAppName(), appRow(list).appItemName.getText().toString());
        settle();
        assertEquals(View.GONE, appRow(list).appItemArrow.getVisibility());

        signInFromList("alice", "secret-1");
        list = showList();
        LayoutAppListItemBinding row = appRow(list);
        assertEquals(View.VISIBLE, row.appItemPoint.getVisibility());
        row.appItem.performClick();
        assertEquals(View.VISIBLE, row.accountList.getVisibility());
        LayoutAccountListItemBinding account = accountRow(list);
        assertEquals("alice", account.userName.getText().toString());
        assertEquals(main.getString(R.string.app_item_user_logged), account.userStatus.getText().toString());

        // Edit mode: the pencil becomes a close icon, rows hide their accounts and open the app's details.
        list.mBinding.appListActionbar.imgFirst.performClick();
        settle();
        assertTrue(list.mAdapter.isEditMode);
        assertEquals(main.getString(R.string.app_edit_model), list.mBinding.appListActionbar.title.getText().toString());
        row = appRow(list);
        assertEquals(View.VISIBLE, row.appItemJump.getVisibility());
        assertEquals(View.GONE, row.accountList.getVisibility());
        row.appItem.performClick();
        assertEquals(AppDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.mBinding.appListActionbar.imgFirst.performClick();
        assertEquals(false, list.mAdapter.isEditMode);
    }

    @Test
    public void tappingAnAccountSignsInAgainOrFallsBackToSignIn() throws Exception {
        signInFromList("alice", "secret-1");
        String userId = accounts().get(0).getUserId();

        // With live tokens: silent sign-in, the me page shows the user.
        Authing.saveUser(null);
        AppListFragment list = showList();
        accountRow(list).userLayout.performClick();
        until(() -> main.currentPage == 2);
        assertEquals(userId, Authing.getCurrentUser().getId());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Tokens the service no longer knows: cleared, said so, and sign-in opens.
        StandInService.logout(accounts().get(0).getIdToken(), "no");
        list = showList();
        accountRow(list).userLayout.performClick();
        until(() -> accounts().get(0).getIdToken() == null);
        settle();
        assertEquals("Token 无效或已过期", Flows.lastToast());
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Without tokens: straight to sign-in.
        accountRow(list).userLayout.performClick();
        settle();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void accountOfADeletedUserIsRemoved() throws Exception {
        signInFromList("alice", "secret-1");
        StandInService.deleteUser(accounts().get(0).getUserId());
        AppListFragment list = showList();
        accountRow(list).userLayout.performClick();
        until(() -> accounts().isEmpty());
        settle();
        assertEquals("账号已不存在", Flows.lastToast());
    }
}
