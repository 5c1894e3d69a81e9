package cn.calberen.mobile.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.base.network.OKHttpManager;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/** Base of the MFA, biometric and device tests: a local console (the version check gets 404) and a user signed in through the stand-in's form. */
public abstract class SignedInCase {
    private final MockWebServer console = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        StandInService.awaitIdle();
        StandInService.reset();
        QueueDispatcher notFound = new QueueDispatcher();
        notFound.setFailFast(true);
        console.setDispatcher(notFound);
        console.start();
        System.setProperty("calberen.console.url", console.url("/").toString());
        OKHttpManager.singleton = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AuthFlow.start(main);
        IntentForResult started = nextScreen(main);
        AuthActivity form = start(AuthActivity.class, started.intent);
        ((TextView) form.getWindow().getDecorView().findViewWithTag("account")).setText("ada");
        ((TextView) form.getWindow().getDecorView().findViewWithTag("password")).setText("Secret-42");
        form.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
        shadowOf(main).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
        String userId = Authing.getCurrentUser().getId();
        TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(main).accountDao()
                .getAccountByUserAndAppId(userId, Authing.getAppId()), account -> account != null); // saved on its own thread
        ShadowToast.reset();
    }

    @After
    public void signOut() throws Exception {
        idle();
        Authing.saveUser(null);
        console.shutdown();
        System.clearProperty("calberen.console.url");
        OKHttpManager.singleton = null;
        TestSupport.closeDatabase();
        StandInService.reset();
    }

    /** Lets the service and the main thread answer each other until three rounds in a row find the main thread idle. */
    public static void idle() throws Exception {
        for (int quiet = 0, round = 0; quiet < 3 && round < 100; round++) {
            StandInService.awaitIdle();
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the caller started (without a result) and checks its class. */
    public static <A extends Activity> A opened(Activity caller, Class<A> type) throws Exception {
        Intent started = shadowOf(caller).getNextStartedActivity();
        if (started == null || started.getComponent() == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be opened");
        }
        return start(type, started);
    }

    /** Opens the screen started next for a result and checks its class and request code. */
    public static <A extends Activity> A next(Activity caller, Class<A> type, int requestCode) throws Exception {
        IntentForResult started = nextScreen(caller);
        if (started == null || started.requestCode != requestCode
                || !type.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " for " + requestCode);
        }
        return start(type, started.intent);
    }

    /** The next screen started, passing over the system's permission requests; null when none. */
    public static IntentForResult nextScreen(Activity caller) {
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        while (started != null && started.intent.getComponent() == null) {
            started = shadowOf(caller).getNextStartedActivityForResult();
        }
        return started;
    }

    /** Hands a finished screen's result to its caller for that request code, as the system would. */
    public static void deliver(Activity caller, int requestCode, Activity finished) throws Exception {
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    public static <V extends View> V byName(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Presses the latest alert dialog's positive button. */
    public static void confirmDialog() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
