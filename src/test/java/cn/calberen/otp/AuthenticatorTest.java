/*
 * Exercises MainActivity's authenticator page under Robolectric. Accounts are added by scanning or
 * through InputKeyActivity, listed with their codes and countdowns, and deleted in edit mode. The
 * helpers turn the screen into plain strings: rows() reads each RecyclerView holder after idling
 * the main looper, while buttons() and more() list which action-bar and menu entries are visible.
 * Stored accounts go through TOTP and history goes through the database, so checks on them poll
 * with TestSupport.waitFor.
 */
package cn.calberen.otp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.UIUtils;

/** The authenticator page of MainActivity: adding, codes, edit mode and deletion. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {
    /**
     * The URI that scan tests feed in; its shown code is checked against TestSupport.totpCode
     * applied to KEY.
     */
    static final String ALICE = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example";
    /** JBSWY3DPEHPK3PXP decoded. */
    static final byte[] KEY = {'H', 'e', 'l', 'l', 'o', '!', (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause, stop, restart and resume MainActivity around another activity, as
     * manualInputAddsAnAccount does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /** Opens MainActivity and waits for its onResume to set the buttons from the stored list. */
    private void launch() throws Exception {
        // Grants CAMERA before launch so no test meets a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waits until hasOTP agrees with whether TOTP has stored accounts. That covers both an
        // empty start and accounts bound before launch.
        TestSupport.waitFor(() -> main.hasOTP, has -> has == !TOTP.getTotpList(app).isEmpty());
    }

    private AuthenticatorFragment fragment() {
        return (AuthenticatorFragment) UIUtils.getFragment(main, AuthenticatorFragment.class);
    }

    /** Each shown row as issuer, account, code, time left, delete button visibility. */
    private List<String[]> rows() {
        // Idling the main looper first lets pending list updates lay out before the rows are read.
        // Only rows attached as children are seen, which covers the one or two accounts used here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment().totpList;
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            AuthenticatorFragment.TotpHolder h = (AuthenticatorFragment.TotpHolder) list.getChildViewHolder(list.getChildAt(i));
            // A hidden time-left or delete view becomes an empty string, so edit mode shows as an
            // empty fourth column and "delete" in the fifth.
            rows.add(new String[]{h.issuer.getText().toString(), h.account.getText().toString(), h.code.getText().toString(),
                    h.timeLeft.getVisibility() == View.VISIBLE ? h.timeLeft.getText().toString() : "",
                    h.delete.getVisibility() == View.VISIBLE ? "delete" : ""});
        }
        return rows;
    }

    /** The names of the views that are visible, in order. */
    private static String visible(View root, String names, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // names is split by spaces and matched to ids by position, so both must list the same
            // views in the same order. A hidden view adds nothing, so with only the edit button
            // visible the result is "edit".
            shown.append(root.findViewById(ids[i]).getVisibility() == View.VISIBLE ? names.split(" ")[i] + " " : "");
        }
        return shown.toString().trim();
    }

    private String buttons() {
        return visible(main.mBinding.actionBar, "edit add more", R.id.img_edit_mode, R.id.img_add, R.id.img_more);
    }

    /** Taps More; returns the items it offers, and leaves it open. */
    private String more() {
        // The popup is left open so callers can click an entry, as sortAndDeleteFirst does, or
        // dismiss it.
        main.mBinding.imgMore.performClick();
        return visible(main.morePopupWindow.getContentView(), "sort import export history",
                R.id.sort_container, R.id.import_container, R.id.export_container, R.id.account_history_container);
    }

    private void sortAndDeleteFirst() {
        // Sort must be offered, which needs at least one account. Choosing it gives rows a delete
        // button, and the first row's delete is then confirmed in the dialog.
        assertTrue(more().startsWith("sort"));
        main.morePopupWindow.getContentView().findViewById(R.id.sort_container).performClick();
        fragment().totpList.getChildAt(0).findViewById(R.id.totp_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
    }

    /** The newest history text, once there are that many entries. */
    private String waitForHistory(int size) throws Exception {
        // Polls the history table until exactly size entries exist, so an earlier entry is not
        // read in place of the one expected.
        return TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(app).otpHistoryDao().getOtpHistoryList(),
                h -> h.size() == size).get(0).getDescription();
    }

    private void scanFromAddMenu(String text) {
        // Clears earlier toasts so the waits that follow accept only the toast this scan produces.
        ShadowToast.reset();
        main.mBinding.imgAdd.performClick();
        main.addPopupWindow.getContentView().findViewById(R.id.ll_scan).performClick();
        TestSupport.scan(main, text);
    }

    @Test
    public void scanAddsAnAccountWithItsCode() throws Exception {
        launch();
        long before = System.currentTimeMillis();
        scanFromAddMenu(ALICE);
        List<String[]> rows = TestSupport.waitFor(this::rows, r -> r.size() == 1);
        long after = System.currentTimeMillis();
        assertEquals("Example", rows.get(0)[0]);
        assertEquals("alice@example.com", rows.get(0)[1]);
        String code = rows.get(0)[2];
        // A 30-second step may end while the scan runs, so the shown code may equal the code at
        // either before or after.
        assertTrue(code, code.equals(TestSupport.totpCode(KEY, before, 30)) || code.equals(TestSupport.totpCode(KEY, after, 30)));
        // The history entry quotes the account in corner brackets, with a count of 1.
        assertEquals(app.getString(R.string.user_otp_import_history, "「alice@example.com」", "1"), waitForHistory(1));

        // With an account, More offers sort, export and history.
        TestSupport.waitFor(() -> main.hasOTP, has -> has);
        assertEquals("sort import export history", more());
        main.morePopupWindow.dismiss();

        // A second scan of the same URI is refused as already existing, and non-otpauth text as
        // failed. Neither adds a row or a history entry, as the final checks show.
        scanFromAddMenu(ALICE);
        assertEquals(app.getString(R.string.totp_bind_exists), TestSupport.waitFor(ShadowToast::getTextOfLatestToast, t -> t != null));
        scanFromAddMenu("https://example.com/alice");
        assertEquals(app.getString(R.string.totp_bind_failed), TestSupport.waitFor(ShadowToast::getTextOfLatestToast, t -> t != null));
        assertEquals(1, rows().size());
        waitForHistory(1);
    }

    @Test
    public void manualInputAddsAnAccount() throws Exception {
        launch();
        main.mBinding.imgAdd.performClick();
        main.addPopupWindow.getContentView().findViewById(R.id.v_manual_input).performClick();
        // Manual entry is started for result with request code 108. Pausing and stopping
        // MainActivity puts it in the background while InputKeyActivity runs.
        var request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(108, request.requestCode);
        controller.pause().stop();
        InputKeyActivity input = Robolectric.buildActivity(InputKeyActivity.class, request.intent).setup().get();

        // An empty field shows its error; a key that is not Base32 too. Nothing is added.
        input.keyEdit.setText("JBSW1Y3DP");
        input.findViewById(R.id.input_key_add).performClick();
        assertEquals(app.getString(R.string.totp_input_account_empty), String.valueOf(input.accountEdit.getError()));
        input.accountEdit.setText("bob");
        input.findViewById(R.id.input_key_add).performClick();
        assertEquals(app.getString(R.string.totp_input_key_invalid), String.valueOf(input.keyEdit.getError()));
        assertFalse(input.isFinishing());
        assertTrue(TOTP.getTotpList(app).isEmpty());

        // Lower case and spaces are accepted; the last assertion shows the key stored upper-cased
        // with the spaces removed.
        input.keyEdit.setText("jbsw y3dp ehpk 3pxp");
        input.findViewById(R.id.input_key_add).performClick();
        assertTrue(input.isFinishing());
        // Replays the return path: restart MainActivity, hand it InputKeyActivity's result for the
        // original request, then resume.
        controller.restart();
        shadowOf(main).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        controller.resume();

        List<String[]> rows = TestSupport.waitFor(this::rows, r -> r.size() == 1);
        assertEquals("bob", rows.get(0)[1]);
        assertEquals(app.getString(R.string.user_otp_import_history, "「bob」", "1"), waitForHistory(1));
        assertEquals("JBFHX9CSUMMI2IFV", TOTP.getTotpList(app).get(0).getSecret());
    }

    @Test
    public void codesChangeWhenTheirPeriodEnds() throws Exception {
        // period=2 makes the code change every two seconds, so a step boundary is seen quickly.
        // Binding before launch means the list starts with this account.
        TOTP.bind(app, "otpauth://totp/bob?secret=JBFHX9CSUMMI2IFV&period=2");
        long start = System.currentTimeMillis();
        launch();
        Set<String> codes = new HashSet<>();
        Set<String> timesLeft = new HashSet<>();
        // Each pass advances the main looper by a second so posted updates run, then reads the
        // row. It stops once two codes and two countdown values were seen, or after 10 seconds of
        // real time.
        while ((codes.size() < 2 || timesLeft.size() < 2) && System.currentTimeMillis() < start + 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String[] row = rows().get(0);
            codes.add(row[2]);
            timesLeft.add(row[3]);
            Thread.sleep(100);
        }
        Set<String> possible = new HashSet<>();
        // The shown codes follow real time, so they are checked against the codes for every second
        // from start until two seconds after the loop ended, with period 2.
        for (long t = start; t <= System.currentTimeMillis() + 2000; t += 1000) {
            possible.add(TestSupport.totpCode(KEY, t, 2));
        }
        // With a 2-second period the countdown only ever shows 2s and 1s.
        assertEquals(Set.of("2s", "1s"), timesLeft);
        assertEquals(2, codes.size());
        assertTrue(possible.containsAll(codes));
    }

    @Test
    public void sortEntersEditModeWhereAccountsAreDeleted() throws Exception {
        // Two accounts are bound so that deleting the first row leaves one row still in edit mode.
        TOTP.bind(app, ALICE);
        TOTP.bind(app, "otpauth://totp/bob?secret=JBJSF1KNJFDB6CCI");
        launch();
        sortAndDeleteFirst();
        // In edit mode only the edit button shows, and the remaining row hides its countdown and
        // shows its delete button.
        assertEquals("edit", buttons());
        String[] bob = TestSupport.waitFor(this::rows, r -> r.size() == 1).get(0);
        assertEquals("bob", bob[1]);
        assertEquals("", bob[3]);
        assertEquals("delete", bob[4]);
        assertEquals(app.getString(R.string.otp_history_delete, "「alice@example.com」"), waitForHistory(1));

        // The edit button returns to view mode.
        main.mBinding.imgEditMode.performClick();
        assertEquals("add more", buttons());
        assertEquals("", rows().get(0)[4]);

        // Deleting the last account ends edit mode; More then offers import only.
        sortAndDeleteFirst();
        waitForHistory(2);
        assertEquals("add more", TestSupport.waitFor(this::buttons, b -> b.equals("add more")));
        assertEquals(View.VISIBLE, fragment().emptyView.getVisibility());
        assertEquals("import", more());
    }
}
