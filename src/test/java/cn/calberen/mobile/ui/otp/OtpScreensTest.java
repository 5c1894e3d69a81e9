/*
 * Runs the OTP pages reached from MainActivity's More popup end to end: import, export with its
 * selection and QR pages, and history. openFromMore builds MainActivity and waits until its hasOTP
 * flag agrees with TOTP storage. It then taps the popup item, pauses and stops the main page, and
 * builds the started page from the recorded intent. Scans go through TestSupport.scan. Results
 * between pages are handed over with receiveResult, and history rows are read back from
 * AuthingMobileDataBase by polling until the expected count lands. The export test decodes the
 * shown QR bitmap with ZXing and scans that text into emptied storage, so the whole round trip is
 * checked.
 */
package cn.calberen.mobile.ui.otp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.database.OtpHistoryEntity;
import cn.calberen.mobile.manager.OTPManager;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.otp.TOTP;
import cn.calberen.otp.TOTPEntity;

/** More then Import, Export and History, opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OtpScreensTest {
    /**
     * BOB sets algorithm, digits and period and percent-encodes spaces, so import must keep those
     * fields and decode "bob smith".
     */
    static final String ALICE = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example";
    static final String BOB = "otpauth://totp/ACME%20Co:bob%20smith?secret=KRSXG5CTMVRXEZLU&issuer=ACME%20Co&algorithm=SHA256&digits=8&period=60";

    /**
     * Application context shared by TOTP storage, the database and the permission grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Camera permission is granted before any page is built, so scan taps proceed instead of
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /** Opens MainActivity, taps More and the given item; returns the page it opened. */
    private <T extends Activity> T openFromMore(int item, Class<T> page) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The popup is opened only once hasOTP matches whether storage has any entries.
        TestSupport.waitFor(() -> main.hasOTP, has -> has == !TOTP.getTotpList(app).isEmpty());
        main.mBinding.imgMore.performClick();
        View itemView = main.morePopupWindow.getContentView().findViewById(item);
        assertEquals(View.VISIBLE, itemView.getVisibility());
        itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The main page is only stopped, not destroyed, so a test can restart it through the same
        // controller.
        controller.pause().stop();
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Polls the history table until it holds exactly size entries and returns that list; a
     * different final count makes waitFor fail.
     */
    private List<OtpHistoryEntity> history(int size) throws Exception {
        return TestSupport.waitFor(() -> AuthingMobileDataBase.getInstance(app).otpHistoryDao().getOtpHistoryList(),
                h -> h.size() == size);
    }

    /**
     * Idles the main looper so the RecyclerView lays out first; a position not laid out gives no
     * holder and throws, which is why the export test scrolls.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void importAddsEveryScannedAccountWithOneHistoryEntry() throws Exception {
        OtpImportTipActivity tip = openFromMore(R.id.import_container, OtpImportTipActivity.class);
        tip.mBinding.otpImportTipBtn.performClick();
        // Text that is no export gives the bind-failed toast and leaves the tip page open.
        TestSupport.scan(tip, "not an export");
        assertEquals(app.getString(R.string.totp_bind_failed), TestSupport.waitFor(ShadowToast::getTextOfLatestToast, t -> t != null));
        assertFalse(tip.isFinishing());

        tip.mBinding.otpImportTipBtn.performClick();
        // Two URIs, each ending in a newline, import both accounts and finish the page.
        TestSupport.scan(tip, ALICE + "\n" + BOB + "\n");
        assertTrue(TestSupport.waitFor(tip::isFinishing, f -> f));
        // A single history entry names both accounts in 「」 joined by 、 with count "2".
        assertEquals(app.getString(R.string.user_otp_import_history, "「alice@example.com」、「bob smith」", "2"),
                history(1).get(0).getDescription());

        // Restarting main makes it reload, so its list shows both imported accounts.
        controller.restart().resume();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.totp_list);
        assertEquals(2, TestSupport.waitFor(() -> list.getChildCount(), n -> n == 2).intValue());
        assertEquals("bob smith", ((TextView) row(list, 1).findViewById(R.id.totp_item_account)).getText().toString());
    }

    @Test
    public void exportedQrCodeImportsTheChosenAccountsBack() throws Exception {
        TOTP.bind(app, ALICE);
        TOTP.bind(app, BOB);
        // Ten more accounts make twelve, so the selection list runs from position 0 to 11.
        for (int i = 0; i < 10; i++) {
            TOTP.bind(app, "otpauth://totp/user" + i + "?secret=GEZDGNBVGY3TQOJQ");
        }
        // The first two stored entries are the ones ticked at positions 0 and 1 below.
        List<TOTPEntity> chosen = TOTP.getTotpList(app).subList(0, 2);
        OtpExportTipActivity tip = openFromMore(R.id.export_container, OtpExportTipActivity.class);
        tip.mBinding.otpExportTipBtn.performClick();
        ShadowActivity.IntentForResult toSelect = shadowOf(tip).getNextStartedActivityForResult();
        OtpExportSelectActivity select = Robolectric.buildActivity(OtpExportSelectActivity.class, toSelect.intent).setup().get();

        // Choose the first account, look at the end of the list and back, choose the second.
        RecyclerView list = select.mBinding.otpExportSelectList;
        row(list, 0).findViewById(R.id.otp_export_checkbox).performClick();
        list.scrollToPosition(11);
        row(list, 11);
        list.scrollToPosition(0);
        row(list, 1).findViewById(R.id.otp_export_checkbox).performClick();
        // The count reads 2 after scrolling to the end and back, so the first tick survived row
        // recycling.
        assertEquals(app.getString(R.string.totp_export_selected_count, 2), select.mBinding.otpExportSelectCount.getText().toString());
        select.mBinding.otpExportSelectBtn.performClick();

        ShadowActivity.IntentForResult toQr = shadowOf(select).getNextStartedActivityForResult();
        OtpExportQrCodeActivity qr = Robolectric.buildActivity(OtpExportQrCodeActivity.class, toQr.intent).setup().get();
        Bitmap bitmap = ((BitmapDrawable) qr.mBinding.otpExportQrcodeImage.getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource takes the ARGB ints straight from the bitmap; PURE_BARCODE
        // suits an image holding only the code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        // Done closes the QR, selection and tip pages.
        qr.mBinding.otpExportQrcodeBtn.performClick();
        // Each page's result code and intent go to the page that started it, in the order the
        // system would deliver them.
        shadowOf(select).receiveResult(toQr.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        assertTrue(select.isFinishing());
        shadowOf(tip).receiveResult(toSelect.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(tip.isFinishing());

        // Another, empty install scans it on its import page.
        app.getSharedPreferences("totp", Context.MODE_PRIVATE).edit().clear().commit();
        OtpImportTipActivity importTip = Robolectric.buildActivity(OtpImportTipActivity.class).setup().get();
        importTip.mBinding.otpImportTipBtn.performClick();
        TestSupport.scan(importTip, scanned);
        assertTrue(TestSupport.waitFor(importTip::isFinishing, f -> f));
        List<TOTPEntity> restored = TOTP.getTotpList(app);
        assertEquals(2, restored.size());
        // One shared instant means equal codes need secret, algorithm, digits and period all to
        // have survived.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            assertEquals(TOTP.getUri(chosen.get(i)), TOTP.getUri(restored.get(i)));
            assertEquals(TOTP.getCode(chosen.get(i), now), TOTP.getCode(restored.get(i), now));
        }
    }

    @Test
    public void historyListsImportsAndDeletionsWithTimes() throws Exception {
        TOTP.bind(app, ALICE);
        OTPManager.getInstance().addImportOtpHistory(app, List.of("alice@example.com"));
        // Waiting after each write keeps the two entries' order fixed.
        history(1);
        OTPManager.getInstance().addDeleteOtpHistory(app, "bob");
        List<OtpHistoryEntity> stored = history(2);

        OtpHistoryActivity page = openFromMore(R.id.account_history_container, OtpHistoryActivity.class);
        RecyclerView list = page.mBinding.otpHistoryList;
        TestSupport.waitFor(() -> list.getChildCount(), n -> n == 2);
        // Index 0 is the deletion, so the list comes back newest first.
        assertEquals(app.getString(R.string.otp_history_delete, "「bob」"), stored.get(0).getDescription());
        for (int i = 0; i < 2; i++) {
            assertEquals(stored.get(i).getDescription(), ((TextView) row(list, i).findViewById(R.id.opt_history_description)).getText().toString());
            assertEquals(stored.get(i).getTime(), ((TextView) row(list, i).findViewById(R.id.opt_history_time)).getText().toString());
            // The shown time is the stored string, checked to have date-time form.
            assertTrue(stored.get(i).getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        assertEquals(View.GONE, page.mBinding.otpHistoryEmpty.getVisibility());
    }
}
