/*
 * Test application that closes the leftover database singleton before the real start-up runs.
 */
package cn.calberen.mobile;

/**
 * Robolectric starts this in place of MobileApplication (the Test prefix names it) for every test:
 * each test gets a new data folder, so the database singleton left open by an earlier test is
 * closed before the app's start opens it again.
 */
public class TestMobileApplication extends MobileApplication {
    @Override
    public void onCreate() {
        // This must come before super.onCreate(), which opens the database again.
        TestSupport.closeDatabase();
        super.onCreate();
    }
}
