/*
 * Robolectric tests of the app's database. They cover DAO round trips for apps and accounts, the
 * upgrade of a version 1 file to version 3, history rows written through OTPManager, and a layout
 * view looked up by a fixed numeric id. Each test opens the singleton in its own data folder, and
 * tearDown closes it afterwards.
 */
package cn.calberen.mobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.manager.OTPManager;

@RunWith(RobolectricTestRunner.class)
public class AuthingMobileDataBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Closing and nulling the singleton lets the next test's getInstance open a file in that
        // test's own folder.
        TestSupport.closeDatabase();
    }

    @Test
    public void appsAndAccountsAreStoredFoundUpdatedAndDeleted() {
        AuthingMobileDataBase db = AuthingMobileDataBase.getInstance(context);
        AppEntity app = new AppEntity();
        app.setAppId("app-1");
        app.setAppName("First");
        db.appDao().insertApp(app);
        AppEntity stored = db.appDao().getAppByAppId("app-1");
        assertEquals("First", stored.getAppName());
        stored.setAppName("Renamed");
        db.appDao().updateApp(stored);
        // Reading the row again by app id confirms the rename reached the table, not just the
        // object.
        assertEquals("Renamed", db.appDao().getAppByAppId("app-1").getAppName());

        AccountEntity account = new AccountEntity();
        account.setUserId("user-1");
        account.setAppId("app-1");
        account.setAccessToken("token");
        db.accountDao().insertAccount(account);
        AccountEntity found = db.accountDao().getAccountByUserAndAppId("user-1", "app-1");
        assertEquals("token", found.getAccessToken());
        // An app id with no matching row gives null.
        assertNull(db.accountDao().getAccountByUserAndAppId("user-1", "app-2"));
        found.setAccessToken(null);
        // The token is cleared and updated, then read back through the per-app list to show that
        // null is stored as null.
        db.accountDao().updateAccount(found);
        assertNull(db.accountDao().getAccountListByAppId("app-1").get(0).getAccessToken());
        assertEquals(1, db.accountDao().getAccountByUserId("user-1").size());

        // Deleting the accounts by app id and then the app entity itself must leave both tables
        // empty.
        db.accountDao().deleteAccountByAppId("app-1");
        db.appDao().deleteApp(stored);
        assertTrue(db.accountDao().getAccountList().isEmpty());
        assertTrue(db.appDao().getAppList().isEmpty());
    }

    @Test
    public void versionOneFileIsUpgradedToVersionThree() {
        // A raw file is created under the same name the app opens, with three old tables, so
        // opening it through getInstance must run the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("authing_mobile.db"), null);
        old.execSQL("CREATE TABLE history_app_id (id INTEGER PRIMARY KEY, appId TEXT)");
        old.execSQL("CREATE TABLE setting (id INTEGER PRIMARY KEY, value TEXT)");
        old.execSQL("CREATE TABLE logged_app (id INTEGER PRIMARY KEY, appId TEXT)");
        // Version 1 makes the open run every step up to version 3.
        old.setVersion(1);
        old.close();

        AuthingMobileDataBase db = AuthingMobileDataBase.getInstance(context);
        assertTrue(db.appDao().getAppList().isEmpty());
        // sqlite_master lists every table; the names are joined with spaces for the substring
        // checks below.
        Cursor tables = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table'");
        StringBuilder names = new StringBuilder();
        while (tables.moveToNext()) {
            names.append(tables.getString(0)).append(' ');
        }
        tables.close();
        assertTrue(names.toString(), names.toString().contains("otpHistory"));
        assertTrue(names.toString().contains("account"));
        assertFalse(names.toString().contains("logged_app"));
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void otpManagerRecordsImportAndDeletion() throws Exception {
        // The rows are polled for up to 5 s until two exist, since the test does not read them
        // back right after the calls.
        OTPManager.getInstance().addImportOtpHistory(context, Arrays.asList("alice", "bob"));
        OTPManager.getInstance().addDeleteOtpHistory(context, "alice");
        List<OtpHistoryEntity> history = TestSupport.waitFor(
                () -> AuthingMobileDataBase.getInstance(context).otpHistoryDao().getOtpHistoryList(), list -> list.size() == 2);
        String all = history.get(0).getDescription() + "\n" + history.get(1).getDescription();
        // The import entry formats the names as 「alice」、「bob」 with the count "2"; the delete entry
        // names 「alice」 alone.
        assertTrue(all, all.contains(context.getString(R.string.user_otp_import_history, "「alice」、「bob」", "2")));
        assertTrue(all, all.contains(context.getString(R.string.otp_history_delete, "「alice」")));
        assertNotNull(history.get(0).getTime());
    }

    @Test
    public void aaptBuiltViewIsFoundByPinnedId() {
        View bar = LayoutInflater.from(context).inflate(R.layout.layout_actionbar, null);
        // The id is a literal rather than a value read from R, so this fails whenever the build
        // gives that view a different id.
        assertTrue(bar.findViewById(2131296465) instanceof ImageView);
    }
}
