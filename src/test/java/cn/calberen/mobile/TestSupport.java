package cn.calberen.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dommy.qrcode.ScanActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.LayoutAccountListItemBinding;
import cn.calberen.mobile.databinding.LayoutAppListItemBinding;
import cn.calberen.mobile.server.DeviceReceiver;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.app.AppListFragment;
import cn.calberen.mobile.util.SharedPreferencesUtils;
import cn.calberen.mobile.util.UIUtils;

/**
 * Steps the tests share: waiting for work the app does on its own threads, starting the main page,
 * signing in through the stand-in's form, opening screens, and closing the database singleton between
 * tests (each test gets a new application and data folder).
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void closeDatabase() {
        try {
            // The singleton field is private, so it is reached by reflection under that exact
            // name; if the field is renamed, every test fails here with an IllegalStateException.
            Field field = AuthingMobileDataBase.class.getDeclaredField("instance");
            field.setAccessible(true);
            AuthingMobileDataBase db = (AuthingMobileDataBase) field.get(null);
            if (db != null) {
                db.close();
            }
            // The field is nulled even when nothing was open, so the next getInstance always
            // builds a new database in the current test's data folder.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            // The checked exception is wrapped as unchecked, so onCreate and @After methods can
            // call this without declaring exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** A fresh stand-in service and nobody signed in. */
    public static void reset() {
        StandInService.reset();
        Authing.saveUser(null);
    }

    /** Lets the app's threads finish before the database closes, so none of them reopens it for the next test. */
    public static void tearDown() throws Exception {
        // Settling first lets pending callbacks finish; if the database were closed first, one of
        // them could reopen it after the field was nulled.
        settle();
        DeviceReceiver.getInstance().clear();
        closeDatabase();
        reset();
    }

    /**
     * Settles the service thread, the app's own threads (30 ms a round) and the main looper: five rounds at
     * least, then until three rounds in a row find the main thread idle (callbacks hop between them, and
     * dialog buttons act on the next main-loop turn).
     */
    public static void settle() throws Exception {
        // The loop runs at least 5 rounds, stops once quiet reaches 3, and is capped at 100 rounds
        // (about 3 s of sleep). If the main looper is idle every round, quiet is 5 when round
        // reaches 5 and the loop ends. One busy round resets quiet to 0, so three quiet rounds
        // must follow it.
        for (int round = 0, quiet = 0; round < 5 || (quiet < 3 && round < 100); round++) {
            StandInService.awaitIdle();
            // Idleness is read before idle() runs, so a round counts as quiet only if nothing
            // reached the main queue since the previous round.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep gives the app's background threads time to post their results.
            Thread.sleep(30);
        }
    }

    /** Polls the value, running the main looper between tries, until the check passes (5 s at most). */
    public static <T> T waitFor(Callable<T> value, Predicate<T> check) throws Exception {
        // There is no failure on timeout: the last value is returned and the caller's assertion
        // decides.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            T current = value.call();
            // The check is tested before the deadline, so a value that passes at the last moment
            // is still returned as passing.
            if (check.test(current) || System.currentTimeMillis() > end) {
                return current;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the service thread, the main looper and the app's own threads until the check passes. */
    public static void until(BooleanSupplier check) throws Exception {
        waitFor(() -> {
            // Waiting on the service inside each try lets its replies land before the check is
            // read.
            StandInService.awaitIdle();
            return check.getAsBoolean();
        }, ok -> ok);
        // The check is evaluated once more because waitFor returns quietly on timeout; this turns
        // a timeout into a test failure.
        Assert.assertTrue("condition not reached", check.getAsBoolean());
    }

    /** MainActivity as launched, with its apps loaded; the daily version check counts as done, so no console call goes out. */
    public static ActivityController<MainActivity> startMain() throws Exception {
        // Storing the current time as the last check time makes the app treat today's check as
        // already done.
        SharedPreferencesUtils.putLong(RuntimeEnvironment.getApplication(), "version_check_time", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Callers get the controller only once at least one app row is stored.
        until(() -> !apps().isEmpty());
        return controller;
    }

    /** Starts the screen for this intent and settles. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen the caller opened for a result, after checking its class: returns {intent, activity}. */
    public static Object[] openForResult(Activity caller, Class<? extends Activity> type) throws Exception {
        // This takes the caller's next recorded start-for-result, so successive calls consume
        // starts in the order the app made them.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return new Object[] {intent, open(type, intent)};
    }

    public static <V extends View> V tagged(Activity activity, String tag) {
        // The search covers the whole window by tag; it returns null when no view carries the tag,
        // and the cast to V is unchecked.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /**
     * Fills and submits the stand-in's sign-in form the caller opened (request 1024); on success, when asked,
     * hands its result back to the caller.
     */
    public static AuthActivity fillSignInForm(Activity caller, String account, String password, boolean deliver) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Assert.assertEquals(AuthActivity.class.getName(), started.intent.getComponent().getClassName());
        Assert.assertEquals(1024, started.requestCode);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        ((TextView) tagged(auth, "account")).setText(account);
        ((TextView) tagged(auth, "password")).setText(password);
        tagged(auth, "submit").performClick();
        settle();
        // A finishing form is taken as a successful sign-in; a form still open hands nothing back,
        // whatever deliver says.
        if (deliver && auth.isFinishing()) {
            // Robolectric does not route results by itself, so the form's result code and intent
            // are passed to the caller by hand.
            shadowOf(caller).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        }
        return auth;
    }

    /** Signs in through the form the caller opened, hands its result back, and waits for the stored account with the new token. */
    public static AccountEntity signedIn(Activity caller, String account, String password) throws Exception {
        fillSignInForm(caller, account, password, true);
        String userId = Authing.getCurrentUser().getId();
        String token = Authing.getCurrentUser().getAccessToken();
        // Matching the token tells this sign-in's row apart from an older row for the same user
        // and app. After 5 s the last lookup is returned, which may be null or stale.
        AccountEntity stored = waitFor(() -> AuthingMobileDataBase.getInstance(caller).accountDao()
                .getAccountByUserAndAppId(userId, Authing.getAppId()), a -> a != null && token.equals(a.getAccessToken()));
        settle();
        return stored;
    }

    /** Signs in from the app list as AppListFragment.login does when no one-click sign-in answers. */
    public static AccountEntity signIn(MainActivity main, String account, String password) throws Exception {
        // The tab is selected first so that the sign-in runs with the app list showing, as it does
        // from the fragment.
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        AuthFlow.start(main);
        return signedIn(main, account, password);
    }

    /** First sign-in to the built-in app: its row in the list opens the sign-in screen; ends on the me page. */
    public static void signInFromList(MainActivity main, String account, String password) throws Exception {
        appRow(showList(main)).appItem.performClick();
        settle();
        fillSignInForm(main, account, password, true);
        // The sign-in is done when exactly one account is stored and page 2, the me page, is
        // current.
        until(() -> accounts().size() == 1 && main.currentPage == 2);
    }

    public static List<AccountEntity> accounts() {
        return AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication()).accountDao().getAccountList();
    }

    public static List<AppEntity> apps() {
        return AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication()).appDao().getAppList();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out; a fixed 1080×1920 size
        // makes the first screenful of rows exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The result is null when the position is outside the laid-out rows or past the end of the
        // data.
        return holder == null ? null : holder.itemView;
    }

    /** The app list page, reached as a user would (the tab, or the switch icon on the me page), freshly loaded. */
    public static AppListFragment showList(MainActivity main) throws Exception {
        // On page 2 the switch icon leads back to the list; any other page uses the bottom tab.
        if (main.currentPage == 2) {
            main.mBinding.imgRepeat.performClick();
        } else {
            main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        }
        settle();
        AppListFragment list = (AppListFragment) UIUtils.getFragment(main, AppListFragment.class);
        // Reloading after the switch makes the list reflect rows written since the fragment last
        // loaded; the second settle waits for that load.
        list.refreshAppList();
        settle();
        return list;
    }

    public static LayoutAppListItemBinding appRow(AppListFragment list) {
        return DataBindingUtil.getBinding(row(list.mBinding.appList, 0));
    }

    public static LayoutAccountListItemBinding accountRow(RecyclerView accounts, int position) throws Exception {
        // Waits until the adapter holds more than position items, so the requested row can exist.
        until(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() > position);
        return DataBindingUtil.getBinding(row(accounts, position));
    }

    /**
     * Answers the scanner the host has just opened (ScanUtil: request 101) with the typed text, and
     * hands the host the result ScanActivity returns.
     */
    public static void scan(Activity host, String text) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Assert.assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        Assert.assertEquals(101, request.requestCode);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        scanner.mInput.setText(text);
        ((ViewGroup) scanner.mInput.getParent()).getChildAt(2).performClick();
        shadowOf(host).receiveResult(request.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    /** RFC 6238 with HMAC-SHA1 and 6 digits, written here apart from the app's TOTP. */
    public static String totpCode(byte[] key, long millis, int period) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "RAW"));
        // The counter is the number of whole periods since the epoch, written as 8 big-endian
        // bytes: millis 59000 with period 30 gives 59 / 30 = 1.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 1000 / period).array());
        // The low 4 bits of the last byte pick an offset from 0 to 15; the 4 bytes there are read
        // big-endian and the sign bit is cleared, giving 0 to 2^31−1.
        int offset = hash[hash.length - 1] & 0x0f;
        int value = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
        // Only the last six digits are kept, zero-padded: 1234567 % 1000000 = 234567, and 123
        // becomes "000123". Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%06d", value % 1000000);
    }
}
