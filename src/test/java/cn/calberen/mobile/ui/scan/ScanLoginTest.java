/*
 * Tests scan-to-login from MainActivity with alice signed in and the camera permission granted. A
 * scanned JSON text carrying a ticket's random from StandInService marks that ticket SCANNED for
 * the current user and opens AppQRCodeConfirmActivity. That page's buttons move the ticket to
 * CONFIRMED or CANCELLED. Unknown or expired tickets and text that is not a ticket only raise a
 * toast. scan() stands in for the scanner by handing main an OK result carrying the text under
 * "qr_scan_result".
 */
package cn.calberen.mobile.ui.scan;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.calberen.guard.Authing;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        reset();
        main = startMain().get();
        signInFromList(main, "alice", "secret-1");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /** The scan icon of the me page, then the scanner returning the text. */
    private void scan(String text) throws Exception {
        main.mBinding.imgScreen.performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        // The scan icon must start the scanner with request code 101, the code the result is
        // delivered under.
        assertEquals(101, scanner.requestCode);
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", text));
        settle();
    }

    /** The confirm screen the main page started, if any (other screens it started are passed over). */
    private Intent confirmScreen() {
        Intent found = null;
        // Drains every started intent and keeps the last confirm screen, so the queue is empty
        // afterwards; null means none was started.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            found = AppQRCodeConfirmActivity.class.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        return found;
    }

    private AppQRCodeConfirmActivity scanTicket() throws Exception {
        // Ticket for the current app id, then scanned as JSON carrying its random and an app name.
        String random = StandInService.createQrLoginTicket(Authing.getAppId(), 60000);
        scan("{\"random\":\"" + random + "\",\"appName\":\"Console\"}");
        until(() -> "SCANNED".equals(StandInService.ticketStatus(random)));
        // Scanning binds the ticket to the signed-in user before the confirm page is shown.
        assertEquals(Authing.getCurrentUser().getId(), StandInService.ticketUserId(random));
        settle();
        Intent confirm = confirmScreen();
        // The confirm page receives the ticket's random as its "random" extra.
        assertEquals(random, confirm.getStringExtra("random"));
        return Robolectric.buildActivity(AppQRCodeConfirmActivity.class, confirm).setup().get();
    }

    @Test
    public void scanningAWebTicketConfirmsOrCancelsIt() throws Exception {
        AppQRCodeConfirmActivity screen = scanTicket();
        String random = screen.getIntent().getStringExtra("random");
        // The tips text names the signed-in user.
        assertEquals(main.getString(R.string.app_qr_confirm_tips, "alice"),
                ((TextView) screen.findViewById(R.id.text_tips)).getText().toString());
        screen.findViewById(R.id.btn_confirm).performClick();
        until(screen::isFinishing);
        assertEquals("CONFIRMED", StandInService.ticketStatus(random));

        AppQRCodeConfirmActivity other = scanTicket();
        other.findViewById(R.id.btn_cancel).performClick();
        until(other::isFinishing);
        assertEquals("CANCELLED", StandInService.ticketStatus(other.getIntent().getStringExtra("random")));
    }

    @Test
    public void unknownOrExpiredTicketsAndOtherTextAreRefused() throws Exception {
        // A random the service never issued is reported as expired, not as invalid.
        scan("{\"random\":\"no-such-ticket\"}");
        assertEquals(main.getString(R.string.qr_code_expired), lastToast());
        // Created with 0 as its second argument, the ticket is refused as expired, and its status
        // stays CREATED, so the scan never marked it.
        String expired = StandInService.createQrLoginTicket(Authing.getAppId(), 0);
        scan("{\"random\":\"" + expired + "\"}");
        assertEquals(main.getString(R.string.qr_code_expired), lastToast());
        assertEquals("CREATED", StandInService.ticketStatus(expired));
        scan("not json");
        assertEquals(main.getString(R.string.invalid_qr_code), lastToast());
        // Valid JSON without "random" counts as an invalid code, the same as non-JSON text.
        scan("{\"appName\":\"Console\"}");
        assertEquals(main.getString(R.string.invalid_qr_code), lastToast());
        assertNull(confirmScreen());
    }
}
