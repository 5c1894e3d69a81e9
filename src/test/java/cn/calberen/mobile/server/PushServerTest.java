/*
 * Checks that a push sign-in ticket delivered through PushManager opens AuthActivity when the user
 * has a stored account in that app. It also checks that the confirm and cancel buttons settle the
 * ticket in StandInService. A ticket for an app with no stored account of the user opens nothing
 * and keeps its CREATED status. The push helper returns only the screen this message opened, and
 * answer builds that screen from its intent and clicks a tagged button.
 */
package cn.calberen.mobile.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.database.AccountEntity;
import cn.calberen.mobile.ui.MainActivity;

import com.igexin.sdk.PushManager;

@RunWith(RobolectricTestRunner.class)
public class PushServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.tearDown();
    }

    /** Delivers the push payload as the push channel would and returns the screen it opened, or null. */
    private Intent push(String payload) throws Exception {
        // Empties the queue of screens started earlier, so the activity read after delivery
        // belongs to this payload.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before this message
        }
        // join blocks until the delivery has finished, before the settle calls run the work it
        // posted.
        PushManager.deliverMessage(app, payload.getBytes(StandardCharsets.UTF_8), "task", "message").join();
        TestSupport.settle();
        TestSupport.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void answer(Intent confirmation, String button) throws Exception {
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, confirmation).setup().get();
        TestSupport.tagged(screen, button).performClick();
        TestSupport.settle();
    }

    @Test
    public void pushSignInOpensTheConfirmationWhereConfirmAndCancelSettleTheRequest() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        AccountEntity ann = TestSupport.signIn(main, "ann", "secret-1");
        String payload = StandInService.createPushLoginTicket(ann.getAppId(), ann.getUserId());
        String random = new JSONObject(payload).getString("random");

        Intent confirmation = push(payload);
        assertEquals(AuthActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(random, confirmation.getStringExtra("push_random"));
        // Delivering the same ticket again opens no second confirmation screen.
        assertNull(push(payload));
        answer(confirmation, "confirm");
        // The confirm button on the built screen moves the ticket to CONFIRMED.
        assertEquals("CONFIRMED", StandInService.ticketStatus(random));

        String second = StandInService.createPushLoginTicket(ann.getAppId(), ann.getUserId());
        // A fresh ticket goes through the same path and is answered with cancel.
        answer(push(second), "cancel");
        assertEquals("CANCELLED", StandInService.ticketStatus(new JSONObject(second).getString("random")));
    }

    @Test
    public void pushForAnAppWithoutAStoredAccountOfTheUserDoesNothing() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        AccountEntity ann = TestSupport.signIn(main, "ann", "secret-1");
        // other-app is registered, but ann has no stored account in it.
        StandInService.registerApp("other-app", "Other", "", "native", "other-pool", "Other pool");
        String payload = StandInService.createPushLoginTicket("other-app", ann.getUserId());
        assertNull(push(payload));
        // The ticket is still CREATED, so nothing answered it.
        assertEquals("CREATED", StandInService.ticketStatus(new JSONObject(payload).getString("random")));
    }
}
