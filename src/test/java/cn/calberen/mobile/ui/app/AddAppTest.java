package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.ui.app.Flows.accounts;
import static cn.calberen.mobile.ui.app.Flows.settle;
import static cn.calberen.mobile.ui.app.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.UIUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AddAppTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Flows.reset();
        server.start();
        main = Flows.startMain();
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        settle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestSupport.closeDatabase();
        Flows.reset();
    }

    private String address() {
        return "http://127.0.0.1:" + server.getPort() + "/shop";
    }

    private void redirectTo(String appId) {
        server.enqueue(new MockResponse().setResponseCode(302)
                .setHeader("Location", "http://127.0.0.1:" + server.getPort() + "/oidc/auth?app_id=" + appId));
    }

    private AppEntity stored(String appId) {
        return AuthingMobileDataBase.getInstance(main).appDao().getAppByAppId(appId);
    }

    /** The add button of the app list opens LoginAppActivity for request 104. */
    private ShadowActivity.IntentForResult openAdd() throws Exception {
        AppListFragment list = (AppListFragment) UIUtils.getFragment(main, AppListFragment.class);
        list.mBinding.appAdd.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginAppActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(104, open.requestCode);
        return open;
    }

    private LoginAppActivity typeAddress(ShadowActivity.IntentForResult open, String text) throws Exception {
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class, open.intent).setup().get();
        login.mBinding.selectAppEdit.setText(text);
        login.mBinding.selectAppConfirm.performClick();
        settle();
        return login;
    }

    private String errorOf(LoginAppActivity login) throws Exception {
        until(() -> login.mBinding.selectAppEdit.getError() != null);
        return login.mBinding.selectAppEdit.getError().toString();
    }

    /** Signs in on the screen the activity opened and hands its result back to MainActivity. */
    private void finishSignIn(Activity screen, ShadowActivity.IntentForResult open, String account) throws Exception {
        until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Flows.signIn(screen, account, "pass-" + account, true);
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(open.intent, 1004, null);
        until(() -> accounts().size() == 1 && main.currentPage == 2);
    }

    @Test
    public void addAppByAddressSignsInAndShowsMePage() throws Exception {
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
        redirectTo("app-shop");
        ShadowActivity.IntentForResult open = openAdd();
        LoginAppActivity login = typeAddress(open, address());
        until(() -> stored("app-shop") != null);
        assertEquals("Shop users", stored("app-shop").getUserPoolName());
        assertEquals("/shop", server.takeRequest().getPath());

        finishSignIn(login, open, "carol");
        settle();
        assertEquals(main.getString(R.string.login_successfully), Flows.lastToast());
        assertEquals("app-shop", accounts().get(0).getAppId());
        String userId = accounts().get(0).getUserId();
        assertEquals(StandInService.findUserId("app-shop", "carol"), userId);
        assertNotNull("push client id bound", StandInService.createPushLoginTicket("app-shop", userId));
        assertEquals("carol", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void badAddressesShowTheirErrorUnderTheField() throws Exception {
        assertEquals(main.getString(R.string.error_app_url_null), errorOf(typeAddress(openAdd(), "")));
        assertEquals(main.getString(R.string.error_not_login_url), errorOf(typeAddress(openAdd(), "not an address")));
        server.enqueue(new MockResponse().setBody("<html>welcome</html>"));
        assertEquals(main.getString(R.string.error_not_login_url), errorOf(typeAddress(openAdd(), address())));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "http://127.0.0.1/home"));
        assertEquals(main.getString(R.string.error_not_valid_app_url), errorOf(typeAddress(openAdd(), address())));
        StandInService.registerApp("app-web", "Web", "", "web", "pool-web", "Web users");
        redirectTo("app-web");
        assertEquals(main.getString(R.string.error_not_native_app), errorOf(typeAddress(openAdd(), address())));
        assertNull(stored("app-web"));
    }

    @Test
    public void addingAKnownAppAgainUpdatesIt() throws Exception {
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
        redirectTo("app-shop");
        typeAddress(openAdd(), address());
        until(() -> stored("app-shop") != null);
        StandInService.registerApp("app-shop", "Shop 2", "", "native", "pool-shop", "Shop users");
        redirectTo("app-shop");
        typeAddress(openAdd(), address());
        until(() -> "Shop 2".equals(stored("app-shop").getAppName()));
        assertEquals(2, AuthingMobileDataBase.getInstance(main).appDao().getAppList().size());
    }

    // ------------------------------------------------------------------ scanning an app's QR code

    private <A extends Activity> A scan(A screen, String text) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(101, scanner.requestCode);
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", text));
        settle();
        return screen;
    }

    private LoginAppActivity scanner(ShadowActivity.IntentForResult open) {
        LoginAppActivity login = Robolectric.buildActivity(LoginAppActivity.class, open.intent).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.mBinding.selectAppAuthing.performClick();
        return login;
    }

    private static String qr(String scene, String apps, String extra) {
        return "{\"scene\":\"" + scene + "\",\"appId\":\"app-shop\",\"apiHost\":\"https://shop.test\""
                + (apps == null ? "" : ",\"relationApps\":" + apps)
                + ",\"userPool\":{\"id\":\"pool-shop\",\"name\":\"Shop users\"}" + extra + "}";
    }

    @Test
    public void scanningAppOptionsWithItsAppAddsItAndOpensSignIn() throws Exception {
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
        ShadowActivity.IntentForResult open = openAdd();
        LoginAppActivity login = scanner(open);
        scan(login, qr("APP_OPTIONS", "{\"id\":\"app-shop\",\"name\":\"Shop\",\"logo\":\"\"}", ""));
        until(() -> stored("app-shop") != null);
        assertEquals("shop.test", stored("app-shop").getHost());
        finishSignIn(login, open, "erin");
        assertEquals("app-shop", accounts().get(0).getAppId());
    }

    @Test
    public void scanningWithoutAppListsRelatedAppsThenSignsIn() throws Exception {
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
        StandInService.registerApp("app-blog", "Blog", "", "native", "pool-shop", "Shop users");
        ShadowActivity.IntentForResult open = openAdd();
        LoginAppActivity login = scan(scanner(open), qr("APP_OPTIONS", null, ""));
        ShadowActivity.IntentForResult add = shadowOf(login).getNextStartedActivityForResult();
        AddAppActivity screen = Robolectric.buildActivity(AddAppActivity.class, add.intent).setup().get();
        until(() -> screen.mAdapter != null && screen.mAdapter.getItemCount() == 2);
        Flows.row(screen.mBinding.addAppList, 0).performClick();
        Flows.row(screen.mBinding.addAppList, 1).performClick();
        Flows.row(screen.mBinding.addAppList, 1);
        screen.mBinding.addAppButton.performClick();
        until(() -> stored("app-blog") != null);
        finishSignIn(screen, add, "frank");
        assertEquals("app-blog", accounts().get(0).getAppId());
    }

    @Test
    public void scanningAFastPassCodeSignsInAsThatUser() throws Exception {
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
        String userId = StandInService.createUser("app-shop", "grace", "pw-grace");
        String code = StandInService.createFastPassQrCode("app-shop", userId, 60000);
        ShadowActivity.IntentForResult open = openAdd();
        LoginAppActivity login = scan(scanner(open), qr("APP_LOGIN", null, ",\"qrcodeId\":\"" + code
                + "\",\"user\":{\"id\":\"" + userId + "\",\"displayName\":\"grace\"}"));
        ShadowActivity.IntentForResult add = shadowOf(login).getNextStartedActivityForResult();
        AddAppActivity screen = Robolectric.buildActivity(AddAppActivity.class, add.intent).setup().get();
        assertEquals("grace", screen.mBinding.userName.getText().toString());
        until(() -> screen.mAdapter != null && screen.mAdapter.getItemCount() == 1);
        Flows.row(screen.mBinding.addAppList, 0);
        screen.mBinding.addAppButton.performClick();
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());
        assertEquals("CONFIRMED", StandInService.ticketStatus(code));
        shadowOf(login).receiveResult(add.intent, 1004, null);
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(open.intent, 1004, null);
        until(() -> accounts().size() == 1);
        assertEquals(userId, accounts().get(0).getUserId());
    }

    @Test
    public void scannedTextThatIsNoAppCodeIsRejected() throws Exception {
        LoginAppActivity login = scan(scanner(openAdd()), "hello");
        assertEquals(main.getString(R.string.login_qr_not_valid), Flows.lastToast());
        login.mBinding.selectAppAuthing.performClick();
        scan(login, "{\"scene\":\"OTHER\"}");
        assertEquals(main.getString(R.string.login_qr_not_valid), Flows.lastToast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    // ------------------------------------------------------------------ the sign-in screen

    @Test
    public void signInScreenSignsUpThenNeedsTheSamePassword() throws Exception {
        AppListFragment list = (AppListFragment) UIUtils.getFragment(main, AppListFragment.class);
        list.onJumpToAppLogin(AuthingMobileDataBase.getInstance(main).appDao().getAppList().get(0));
        settle();
        AuthActivity first = Flows.signIn(main, "henry", "pw-1", false);
        assertTrue(first.isFinishing());
        assertEquals(42, shadowOf(first).getResultCode());
        assertNotNull(shadowOf(first).getResultIntent());
        String userId = Authing.getCurrentUser().getId();
        assertEquals(userId, StandInService.findUserId(Authing.getAppId(), "henry"));

        AuthFlow.start(main);
        AuthActivity wrong = Flows.signIn(main, "henry", "pw-2", false);
        assertFalse(wrong.isFinishing());
        View error = wrong.getWindow().getDecorView().findViewWithTag("error");
        assertEquals("账号或密码错误", ((TextView) error).getText().toString());

        AuthFlow.start(main);
        AuthActivity right = Flows.signIn(main, "henry", "pw-1", true);
        assertTrue(right.isFinishing());
        assertEquals(userId, Authing.getCurrentUser().getId());
        until(() -> main.currentPage == 2);
    }
}
