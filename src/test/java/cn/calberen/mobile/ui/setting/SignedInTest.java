package cn.calberen.mobile.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import okhttp3.mockwebserver.*;

/** A local console server and signing in through the stand-in's sign-in form. */
abstract class SignedInTest {
    static final String RELEASE_PATH = "/api/v2/app-release-history/latest";
    final MockWebServer server = new MockWebServer();
    /** Answers by "path pool-id" (header x-authing-userpool-id), else by path; anything else is a 404. */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        StandInService.reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                MockResponse answer = answers.get(path + " " + request.getHeader("x-authing-userpool-id"));
                answer = answer != null ? answer : answers.get(path);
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

    void answerJson(String path, String data) {
        answers.put(path, new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":" + data + "}"));
    }

    static <V extends View> V tagged(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Fills the sign-in form that AuthFlow.start opened and hands its result back to the caller. */
    static void signInForm(Activity caller, String account, String password) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        ((TextView) tagged(form, "account")).setText(account);
        ((TextView) tagged(form, "password")).setText(password);
        tagged(form, "submit").performClick();
        idle();
        shadowOf(caller).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** Signs in from the main page; returns once the account row is saved. */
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

    /** Starts the screen the caller opened for a result: returns {intent, activity}. */
    static Object[] openForResult(Activity caller, Class<? extends Activity> type) throws Exception {
        android.content.Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return new Object[] {intent, opened};
    }
}
