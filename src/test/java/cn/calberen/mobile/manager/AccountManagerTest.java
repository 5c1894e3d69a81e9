package cn.calberen.mobile.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.setting.SettingActivity;

import com.igexin.sdk.PushManager;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    @Test
    public void startUpReportsCrashesSubscribesStoredAccountsAndBindsPushOnlyWhenSignedIn() throws Exception {
        ActivityController<MainActivity> first = TestSupport.startMain();
        MainActivity main = first.get();
        // The push SDK starts with the first visit to the app list; signing in there binds its client id.
        assertNull(PushManager.getInstance().getClientid(app));
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        assertNotNull(PushManager.getInstance().getClientid(app));
        // idleFor advances the main looper's clock by 50 ms on each try, so delayed posts run;
        // polling stops once the first row's item has a click listener.
        View item = TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView apps = main.findViewById(R.id.app_list);
            // This stays null until the list exists and has at least one row.
            return apps == null || apps.getChildCount() == 0 ? null : apps.getChildAt(0).findViewById(R.id.app_item);
        }, v -> v != null && v.hasOnClickListeners());
        item.performClick();
        TestSupport.settle();
        AccountEntity ann = TestSupport.signedIn(main, "ann", "secret-1");
        String appId = ann.getAppId();
        // A non-null ticket for ann shows that her client id is bound.
        assertNotNull(StandInService.createPushLoginTicket(appId, ann.getUserId()));

        // Logging out in the settings unbinds the client id first, then signs out.
        main.mBinding.imgSetting.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // The settings screen is built from the intent the page started, and its logout button is
        // pressed.
        Robolectric.buildActivity(SettingActivity.class, settings.intent).setup().get().findViewById(R.id.btn_logout).performClick();
        // The positive button confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        // A null ticket after logout shows the client id was unbound.
        assertNull(StandInService.createPushLoginTicket(appId, ann.getUserId()));
        AccountEntity bob = TestSupport.signIn(main, "bob", "secret-2");
        // Destroying the first activity makes the next startMain a fresh start.
        first.pause().stop().destroy();

        // The next start: crash reports carry the version and package name, and the stored accounts
        // subscribe one after another (ann, signed out, fails and bob still follows).
        TestSupport.startMain();
        // One subscriber for bob in this app shows that the subscriptions went on past ann's
        // failure.
        assertEquals(1, TestSupport.waitFor(() -> StandInService.subscriberCount(appId, bob.getUserId()), n -> n == 1).intValue());
        // An exception thrown on a new thread goes uncaught; the assertions below expect it to
        // have left a report file under crash_reports.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crash.start();
        crash.join();
        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        // The last file listed is read in full as text.
        String report = new String(Files.readAllBytes(reports[reports.length - 1].toPath()));
        // The version and package lines must appear together, in that order.
        assertTrue(report, report.contains("version: 1.0.0\npackage: cn.calberen.guard\n"));
    }
}
