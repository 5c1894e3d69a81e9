package cn.calberen.mobile.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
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

/** Shared steps of the setting tests: a local console server and signing in through the stand-in's form. */
abstract class SignedInTest {
    static final String RELEASE_PATH = "/api/v2/app-release-history/latest";
    final MockWebServer server = new MockWebServer();
    /** Answers of the console server by path (without the query); anything else is a 404. */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        StandInService.reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("calberen.console.url", server.url("/").toString());
        OKHttpManager.singleton = null;
    }

    @After
    public void stopServer() throws Exception {
        StandInService.awaitIdle();
        Authing.saveUser(null);
        server.shutdown();
        System.clearProperty("calberen.console.url");
        OKHttpManager.singleton = null;
        TestSupport.closeDatabase();
    }

    static void idle() throws Exception {
        StandInService.awaitIdle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answerJson(Map<String, MockResponse> answers, String path, String data) {
        answers.put(path, new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":" + data + "}"));
    }

    static <V extends View> V tagged(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Fills the stand-in's sign-in form opened by AuthFlow.start and hands its result back to the caller. */
    static void signInForm(Activity caller, String account, String password) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        ((TextView) tagged(form, "account")).setText(account);
        ((TextView) tagged(form, "password")).setText(password);
        tagged(form, "submit").performClick();
        idle();
        shadowOf(caller).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** Opens the main page and signs in through the sign-in form; returns once the account row is saved. */
    MainActivity signIn(String account, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AuthFlow.start(main);
        signInForm(main, account, password);
        TestSupport.waitFor(this::savedAccount, a -> a != null);
        idle();
        return main;
    }

    AccountEntity savedAccount() {
        return Authing.getCurrentUser() == null ? null : AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication())
                .accountDao().getAccountByUserAndAppId(Authing.getCurrentUser().getId(), Authing.getAppId());
    }

    /** Starts the activity the caller opened and returns it. */
    static <A extends Activity> A openNext(Activity caller, Class<A> type) throws Exception {
        Intent next = shadowOf(caller).peekNextStartedActivity();
        A opened = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return opened;
    }
}
