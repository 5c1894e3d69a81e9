package cn.calberen.mobile;

import android.os.Looper;

import org.robolectric.Shadows;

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
}
