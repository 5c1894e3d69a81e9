package cn.calberen.mobile.ui.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import cn.calberen.guard.Authing;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.databinding.LayoutAccountListItemBinding;
import cn.calberen.mobile.databinding.LayoutAppListItemBinding;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.SharedPreferencesUtils;
import cn.calberen.mobile.util.UIUtils;

/** Steps the jobs of issue 5 share. */
public final class Flows {
    public static ActivityController<MainActivity> mainController;

    private Flows() {
    }

    public static void reset() {
        StandInService.reset();
        Authing.saveUser(null);
    }

    /** Lets the app's threads finish before the database closes, so none of them reopens it for the next test. */
    public static void tearDown() throws Exception {
        settle();
        TestSupport.closeDatabase();
        reset();
    }

    /** MainActivity as launched; the daily version check counts as done, so no console call goes out. */
    public static MainActivity startMain() throws Exception {
        SharedPreferencesUtils.putLong(RuntimeEnvironment.getApplication(), "version_check_time", System.currentTimeMillis());
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> !apps().isEmpty());
        return mainController.get();
    }

    /** Runs the service thread, the main looper and the app's own threads until the check passes. */
    public static void until(BooleanSupplier check) throws Exception {
        TestSupport.waitFor(() -> {
            StandInService.awaitIdle();
            return check.getAsBoolean();
        }, ok -> ok);
        assertTrue("condition not reached", check.getAsBoolean());
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            StandInService.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** Fills and submits the sign-in form the caller opened; on success hands its result back to the caller. */
    public static AuthActivity signIn(Activity caller, String account, String password, boolean deliver) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1024, started.requestCode);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        View form = auth.getWindow().getDecorView();
        ((EditText) form.findViewWithTag("account")).setText(account);
        ((EditText) form.findViewWithTag("password")).setText(password);
        form.findViewWithTag("submit").performClick();
        settle();
        if (deliver && auth.isFinishing()) {
            shadowOf(caller).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        }
        return auth;
    }

    public static List<AccountEntity> accounts() {
        return AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication()).accountDao().getAccountList();
    }

    public static List<cn.calberen.mobile.database.AppEntity> apps() {
        return AuthingMobileDataBase.getInstance(RuntimeEnvironment.getApplication()).appDao().getAppList();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The app list page, reached as a user would (the tab, or the switch icon on the me page), freshly loaded. */
    public static AppListFragment showList(MainActivity main) throws Exception {
        if (main.currentPage == 2) {
            main.mBinding.imgRepeat.performClick();
        } else {
            main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        }
        settle();
        AppListFragment list = (AppListFragment) UIUtils.getFragment(main, AppListFragment.class);
        list.refreshAppList();
        settle();
        return list;
    }

    public static LayoutAppListItemBinding appRow(AppListFragment list) {
        return DataBindingUtil.getBinding(row(list.mBinding.appList, 0));
    }

    public static LayoutAccountListItemBinding accountRow(RecyclerView accounts, int position) throws Exception {
        until(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() > position);
        return DataBindingUtil.getBinding(row(accounts, position));
    }

    /** First sign-in to the built-in app: its row in the list opens the sign-in screen; ends on the me page. */
    public static void signInFromList(MainActivity main, String account, String password) throws Exception {
        appRow(showList(main)).appItem.performClick();
        settle();
        signIn(main, account, password, true);
        until(() -> accounts().size() == 1 && main.currentPage == 2);
    }
}
