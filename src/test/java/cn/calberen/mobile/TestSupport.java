package cn.calberen.mobile;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.dommy.qrcode.ScanActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import cn.calberen.mobile.database.AuthingMobileDataBase;

/**
 * Helpers shared by the tests: waiting for work the app does on its own threads, and closing the
 * database singleton between tests (each test gets a new application and data folder).
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void closeDatabase() {
        try {
            Field field = AuthingMobileDataBase.class.getDeclaredField("instance");
            field.setAccessible(true);
            AuthingMobileDataBase db = (AuthingMobileDataBase) field.get(null);
            if (db != null) {
                db.close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Polls the value, running the main looper between tries, until the check passes (5 s at most). */
    public static <T> T waitFor(Callable<T> value, Predicate<T> check) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            T current = value.call();
            if (check.test(current) || System.currentTimeMillis() > end) {
                return current;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Answers the scanner the host has just opened (ScanUtil: request 101) with the typed text, and
     * hands the host the result ScanActivity returns.
     */
    public static void scan(Activity host, String text) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(host).getNextStartedActivityForResult();
        Assert.assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        Assert.assertEquals(101, request.requestCode);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        scanner.mInput.setText(text);
        ((ViewGroup) scanner.mInput.getParent()).getChildAt(2).performClick();
        Shadows.shadowOf(host).receiveResult(request.intent, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
    }
}
