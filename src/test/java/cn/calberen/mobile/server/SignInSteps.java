package cn.calberen.mobile.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.SharedPreferencesUtils;

/** Steps the push and device-event tests share: start the main page, sign in through the stand-in's form. */
public final class SignInSteps {
    private SignInSteps() {
    }

    /** Starts the main page; the update check has just run, so no request leaves the machine. */
    public static ActivityController<MainActivity> startMain(Context context) {
        SharedPreferencesUtils.putLong(context, "version_check_time", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Settles the service thread and the main looper a few times over (callbacks hop between them). */
    public static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            StandInService.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in from the app list as AppListFragment.login does when no one-click sign-in answers. */
    public static AccountEntity signIn(MainActivity main, String account, String password) throws Exception {
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        AuthFlow.start(main);
        return fillSignInForm(main, account, password);
    }

    /** Fills the sign-in screen the main page opened, hands its result back, and waits for the stored account. */
    public static AccountEntity fillSignInForm(MainActivity main, String account, String password) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        View form = auth.getWindow().getDecorView();
        ((TextView) form.findViewWithTag("account")).setText(account);
        ((TextView) form.findViewWithTag("password")).setText(password);
        form.findViewWithTag("submit").performClick();
        settle();
        String token = Authing.getCurrentUser().getAccessToken();
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        String userId = StandInService.findUserId(Authing.getAppId(), account);
        AccountEntity stored = TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(main).accountDao()
                .getAccountByUserAndAppId(userId, Authing.getAppId()), a -> a != null && token.equals(a.getAccessToken()));
        settle();
        return stored;
    }
}
