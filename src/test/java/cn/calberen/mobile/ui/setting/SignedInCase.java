/*
 * Runs a MockWebServer as the console for each test, answers every request from the answers map,
 * and points the app at it through the calberen.console.url property. When an account is given, it
 * also signs in before the test body runs. The static helpers let tests move between screens as
 * the system would: take the next started intent, open it, and hand a finished screen's result
 * back to its caller. startServer and stopServer bracket every test, so one test's server, client
 * and user do not reach the next.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.calberen.guard.Authing;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.base.network.OKHttpManager;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the setting tests: a local console server and signing in through the stand-in's sign-in form;
 * given an account, each test starts signed in with it.
 */
public abstract class SignedInCase {
    public static final String RELEASE_PATH = "/api/v2/app-release-history/latest";
    protected final MockWebServer server = new MockWebServer();
    /** Answers by "path pool-id" (header x-authing-userpool-id), else by path; anything else is a 404. */
    protected final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final String account;
    private final String password;

    protected SignedInCase() {
        this(null, null);
    }

    /** Each test starts signed in with this account, its toasts cleared. */
    protected SignedInCase(String account, String password) {
        this.account = account;
        this.password = password;
    }

    @Before
    public void startServer() throws Exception {
        StandInService.awaitIdle();
        TestSupport.reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The pool-specific key is tried first. A request to /api/v2/cost/rights/package
                // with header pool-shop matches "/api/v2/cost/rights/package pool-shop". Without
                // the header the key ends in "null", misses, and the plain path is tried; an
                // unmatched path gets 404.
                String path = request.getRequestUrl().encodedPath();
                MockResponse answer = answers.get(path + " " + request.getHeader("x-authing-userpool-id"));
                answer = answer != null ? answer : answers.get(path);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start so the URL carries the real port, and before any sign-in so the main
        // page's version check reaches this server.
        System.setProperty("calberen.console.url", server.url("/").toString());
        // Cleared here and in stopServer so a client made in another test is not reused.
        OKHttpManager.singleton = null;
        if (account != null) {
            signIn(account, password);
            ShadowToast.reset();
        }
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.tearDown();
        server.shutdown();
        System.clearProperty("calberen.console.url");
        OKHttpManager.singleton = null;
    }

    protected void answerJson(String path, String data) {
        // data goes in verbatim as the value of "data", so it must be valid JSON text. For
        // example, "{\"a\":1}" answers {"code":200,"message":"","data":{"a":1}}. The answer is
        // keyed by path alone, so it serves every pool id.
        answers.put(path, new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":" + data + "}"));
    }

    /** Signs in from the main page (its version check asks the console); returns once the account row is saved. */
    public MainActivity signIn(String account, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs before AuthFlow.start so the main page's setup work has been carried out first.
        settle();
        AuthFlow.start(main);
        signedIn(main, account, password);
        return main;
    }

    public AccountEntity savedAccount() {
        // Null when nobody is signed in. Otherwise it reads the row for the current user id and
        // app id straight from the app database.
        return Authing.getCurrentUser() == null ? null : AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication())
                .accountDao().getAccountByUserAndAppId(Authing.getCurrentUser().getId(), Authing.getAppId());
    }

    /** Opens the screen the caller started (without a result) and checks its class. */
    public static <A extends Activity> A opened(Activity caller, Class<A> type) throws Exception {
        // getNextStartedActivity consumes the entry. A missing intent, a missing component or
        // another class fails the check.
        Intent started = shadowOf(caller).getNextStartedActivity();
        if (started == null || started.getComponent() == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be opened");
        }
        return open(type, started);
    }

    /** Opens the screen started next for a result and checks its class and request code. */
    public static <A extends Activity> A next(Activity caller, Class<A> type, int requestCode) throws Exception {
        IntentForResult started = nextScreen(caller);
        if (started == null || started.requestCode != requestCode
                || !type.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " for " + requestCode);
        }
        return open(type, started.intent);
    }

    /** The next screen started, passing over the system's permission requests; null when none. */
    public static IntentForResult nextScreen(Activity caller) {
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Each call consumes an entry, so skipped intents are also gone for later calls.
        while (started != null && started.intent.getComponent() == null) {
            started = shadowOf(caller).getNextStartedActivityForResult();
        }
        return started;
    }

    /** Hands a finished screen's result to its caller for that request code, as the system would. */
    public static void deliver(Activity caller, int requestCode, Activity finished) throws Exception {
        // Reads the finished screen's result code and intent through its shadow and passes them to
        // the caller's onActivityResult; settle then lets the work the result starts run.
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    public static <V extends View> V byName(Activity activity, String idName) {
        // Looks the id up by name at run time, so a view can be reached without its generated R
        // constant.
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Presses the latest alert dialog's positive button. */
    public static void confirmDialog() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }
}
