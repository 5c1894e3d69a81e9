/*
 * Checks the ways to add an app from the app list. An address can be typed, which a MockWebServer
 * answers with a redirect carrying app_id. A QR code with scene APP_OPTIONS or APP_LOGIN can be
 * scanned. A related app can be picked on AddAppActivity. Each path then signs in and ends on main
 * page 2 with one stored account. setUp starts the server, opens the app list tab and registers
 * app-shop before each test.
 */
package cn.calberen.mobile.ui.app;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import cn.calberen.guard.data.UserInfo;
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
    /**
     * Answers the typed address; each test enqueues the response it expects the app to fetch.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;
    /**
     * Holds the latest intent started for result. openAdd and addScreen set it, and callers pass
     * it to finishSignIn so the result goes back to main for that intent.
     */
    private ShadowActivity.IntentForResult open;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server.start();
        main = TestSupport.startMain().get();
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        settle();
        StandInService.registerApp("app-shop", "Shop", "", "native", "pool-shop", "Shop users");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestSupport.tearDown();
    }

    private String address() {
        return "http://127.0.0.1:" + server.getPort() + "/shop";
    }

    /**
     * Queues a 302 whose Location query holds app_id. A response without one, such as the plain
     * HTML in the bad-address test, leads to error_not_login_url.
     */
    private void redirectTo(String appId) {
        server.enqueue(new MockResponse().setResponseCode(302)
                .setHeader("Location", "http://127.0.0.1:" + server.getPort() + "/oidc/auth?app_id=" + appId + "&response_type=code"));
    }

    private AppEntity stored(String appId) {
        return AuthingMobileDataBase.getInstance(main).appDao().getAppByAppId(appId);
    }

    /**
     * Checks that the add button started a screen for result with request code 104, then builds
     * LoginAppActivity from that intent.
     */
    private LoginAppActivity openAdd() {
        ((AppListFragment) UIUtils.getFragment(main, AppListFragment.class)).mBinding.appAdd.performClick();
        open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(104, open.requestCode);
        return Robolectric.buildActivity(LoginAppActivity.class, open.intent).setup().get();
    }

    private LoginAppActivity typeAddress(String text) throws Exception {
        LoginAppActivity login = openAdd();
        login.mBinding.selectAppEdit.setText(text);
        login.mBinding.selectAppConfirm.performClick();
        settle();
        return login;
    }

    private String errorOf(LoginAppActivity login) throws Exception {
        // until waits for the error because the address check completes after settle returns.
        until(() -> login.mBinding.selectAppEdit.getError() != null);
        return login.mBinding.selectAppEdit.getError().toString();
    }

    /**
     * Grants the camera permission first so the scan button can start the scanner. The scanner
     * start must carry request code 101, and it is answered with RESULT_OK and the text under
     * qr_scan_result. A screen other than LoginAppActivity gets no click, so it must already have
     * started its scanner.
     */
    private void scan(Activity screen, String text) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        if (screen instanceof LoginAppActivity) {
            ((LoginAppActivity) screen).mBinding.selectAppAuthing.performClick();
        }
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(101, scanner.requestCode);
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", text));
        settle();
    }

    /**
     * Builds scanned JSON for app-shop in pool-shop. extra is inserted just before the closing
     * brace, so it must be empty or start with a comma; qr("APP_OPTIONS", "") gives a pool code
     * with no relationApps.
     */
    private static String qr(String scene, String extra) {
        return "{\"scene\":\"" + scene + "\",\"appId\":\"app-shop\",\"apiHost\":\"https://shop.test\""
                + ",\"userPool\":{\"id\":\"pool-shop\",\"name\":\"Shop users\"}" + extra + "}";
    }

    /**
     * Waits until the screen has started sign-in, then fills the form with the password "pass-"
     * plus the account name. It expects the screen to finish with result 1004 and delivers 1004 to
     * main for opened. It ends once one account is stored and main shows page 2.
     */
    private void finishSignIn(Activity screen, ShadowActivity.IntentForResult opened, String account) throws Exception {
        until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        TestSupport.fillSignInForm(screen, account, "pass-" + account, true);
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(opened.intent, 1004, null);
        until(() -> accounts().size() == 1 && main.currentPage == 2);
    }

    /**
     * Builds AddAppActivity from the intent the login screen started and waits until its list
     * holds apps rows. That intent is kept in open for later result delivery.
     */
    private AddAppActivity addScreen(LoginAppActivity login, int apps) throws Exception {
        ShadowActivity.IntentForResult add = shadowOf(login).getNextStartedActivityForResult();
        AddAppActivity screen = Robolectric.buildActivity(AddAppActivity.class, add.intent).setup().get();
        until(() -> screen.mAdapter != null && screen.mAdapter.getItemCount() == apps);
        open = add;
        return screen;
    }

    @Test
    public void addAppByAddressSignsInAndShowsMePage() throws Exception {
        redirectTo("app-shop");
        LoginAppActivity login = typeAddress(address());
        // until waits for the app row that the redirect's app_id creates; its pool name matches
        // the registered app.
        until(() -> stored("app-shop") != null);
        assertEquals("Shop users", stored("app-shop").getUserPoolName());
        finishSignIn(login, open, "carol");
        settle();
        assertEquals(main.getString(R.string.login_successfully), TestSupport.lastToast());
        String userId = accounts().get(0).getUserId();
        assertEquals(StandInService.findUserId("app-shop", "carol"), userId);
        // Per the assertion message, a non-null ticket shows that sign-in bound the push client id
        // for this user.
        assertNotNull("push client id bound", StandInService.createPushLoginTicket("app-shop", userId));
        assertEquals("carol", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void badAddressesShowTheirErrorUnderTheField() throws Exception {
        // Empty input gives error_app_url_null. Text that is no address, and an address whose page
        // is plain HTML, both give error_not_login_url.
        assertEquals(main.getString(R.string.error_app_url_null), errorOf(typeAddress("")));
        assertEquals(main.getString(R.string.error_not_login_url), errorOf(typeAddress("not an address")));
        server.enqueue(new MockResponse().setBody("<html>welcome</html>"));
        assertEquals(main.getString(R.string.error_not_login_url), errorOf(typeAddress(address())));
    }

    @Test
    public void addingAKnownAppAgainUpdatesIt() throws Exception {
        redirectTo("app-shop");
        typeAddress(address());
        until(() -> stored("app-shop") != null);
        // The app is renamed in the service and the same address is added again. The stored name
        // updates to Shop 2, and the app count stays at 2: the shop plus the app stored at
        // start-up.
        StandInService.registerApp("app-shop", "Shop 2", "", "native", "pool-shop", "Shop users");
        redirectTo("app-shop");
        typeAddress(address());
        until(() -> "Shop 2".equals(stored("app-shop").getAppName()));
        assertEquals(2, TestSupport.apps().size());
    }

    @Test
    public void scanningAppOptionsWithItsAppAddsItAndOpensSignIn() throws Exception {
        LoginAppActivity login = openAdd();
        // relationApps names app-shop, so the scan stores the app and goes straight to sign-in.
        // Its host is apiHost without the scheme, shop.test.
        scan(login, qr("APP_OPTIONS", ",\"relationApps\":{\"id\":\"app-shop\",\"name\":\"Shop\",\"logo\":\"\"}"));
        until(() -> stored("app-shop") != null);
        assertEquals("shop.test", stored("app-shop").getHost());
        finishSignIn(login, open, "erin");
        assertEquals("app-shop", accounts().get(0).getAppId());
    }

    /** A scanned pool code without its app: the add screen lists the shop and the blog, and the blog is chosen. */
    private AddAppActivity blogChosen() throws Exception {
        StandInService.registerApp("app-blog", "Blog", "", "native", "pool-shop", "Shop users");
        LoginAppActivity login = openAdd();
        scan(login, qr("APP_OPTIONS", ""));
        AddAppActivity screen = addScreen(login, 2);
        TestSupport.row(screen.mBinding.addAppList, 1).performClick();
        TestSupport.row(screen.mBinding.addAppList, 1);
        return screen;
    }

    @Test
    public void scannedAppWithoutItsAppListsRelatedApps() throws Exception {
        AddAppActivity screen = blogChosen();
        screen.mBinding.addAppButton.performClick();
        until(() -> stored("app-blog") != null);
        finishSignIn(screen, open, "frank");
        assertEquals("app-blog", accounts().get(0).getAppId());
    }

    @Test
    public void addScreenStopsWhenTheAppIsGoneAndClosesOnAOneClickSignIn() throws Exception {
        AddAppActivity screen = blogChosen();
        // The blog is removed from the service only. Clicking add fails, and the button is enabled
        // again afterwards.
        StandInService.deleteApp("app-blog");
        screen.mBinding.addAppButton.performClick();
        settle();
        assertTrue(screen.mBinding.addAppButton.isEnabled());

        // A one-click sign-in with nothing to complete ends the screen as the sign-in flow does.
        screen.loginResult(200, "", new UserInfo());
        until(screen::isFinishing);
        assertEquals(1004, shadowOf(screen).getResultCode());
    }

    @Test
    public void scanningAFastPassCodeSignsInAsThatUser() throws Exception {
        String userId = StandInService.createUser("app-shop", "grace", "pw-grace");
        // Creates a fast-pass code valid for 60000 ms. The APP_LOGIN scan carries its qrcodeId and
        // user, so the add screen shows grace with one app row.
        String code = StandInService.createFastPassQrCode("app-shop", userId, 60000);
        LoginAppActivity login = openAdd();
        ShadowActivity.IntentForResult fromMain = open;
        scan(login, qr("APP_LOGIN", ",\"qrcodeId\":\"" + code + "\",\"user\":{\"id\":\"" + userId + "\",\"displayName\":\"grace\"}"));
        AddAppActivity screen = addScreen(login, 1);
        assertEquals("grace", screen.mBinding.userName.getText().toString());
        TestSupport.row(screen.mBinding.addAppList, 0);
        screen.mBinding.addAppButton.performClick();
        until(screen::isFinishing);
        // Confirming marks the code CONFIRMED. The add screen's result code then goes to the login
        // screen, which finishes, and 1004 goes to main, which stores grace's account.
        assertEquals("CONFIRMED", StandInService.ticketStatus(code));
        shadowOf(login).receiveResult(open.intent, shadowOf(screen).getResultCode(), null);
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(fromMain.intent, 1004, null);
        until(() -> accounts().size() == 1);
        assertEquals(userId, accounts().get(0).getUserId());
    }

    @Test
    public void scannedTextThatIsNoAppCodeIsRejected() throws Exception {
        LoginAppActivity login = openAdd();
        // Plain text, and JSON whose scene is neither APP_OPTIONS nor APP_LOGIN, both toast
        // login_qr_not_valid and start no screen.
        scan(login, "hello");
        assertEquals(main.getString(R.string.login_qr_not_valid), TestSupport.lastToast());
        scan(login, "{\"scene\":\"OTHER\"}");
        assertEquals(main.getString(R.string.login_qr_not_valid), TestSupport.lastToast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void signInScreenSignsUpThenNeedsTheSamePassword() throws Exception {
        // A name the service does not know yet is signed up. The screen returns 42 with a result
        // intent, and the new user becomes the current user and can be found by name.
        AuthFlow.start(main);
        AuthActivity first = TestSupport.fillSignInForm(main, "henry", "pw-1", false);
        assertEquals(42, shadowOf(first).getResultCode());
        assertNotNull(shadowOf(first).getResultIntent());
        String userId = Authing.getCurrentUser().getId();
        assertEquals(userId, StandInService.findUserId(Authing.getAppId(), "henry"));

        AuthFlow.start(main);
        // A different password for the same name keeps the screen open and writes an error into
        // the view tagged error.
        AuthActivity wrong = TestSupport.fillSignInForm(main, "henry", "pw-2", false);
        assertFalse(wrong.isFinishing());
        assertEquals("账号或密码错误", ((TextView) tagged(wrong, "error")).getText().toString());

        AuthFlow.start(main);
        // The original password finishes the screen, the current user is the same id, and main
        // moves to page 2.
        assertTrue(TestSupport.fillSignInForm(main, "henry", "pw-1", true).isFinishing());
        assertEquals(userId, Authing.getCurrentUser().getId());
        until(() -> main.currentPage == 2);
    }
}
