/*
 * Checks the update prompt that UIUtils.checkVersion raises, both from the release MainActivity
 * fetches from RELEASE_PATH and from VersionInfo objects built straight from a Parcel. showing
 * returns only a dialog still on screen, so a dismissed one reads as null. canCheckVersion gates
 * the prompt on the time stored under "version_check_time".
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.SharedPreferencesUtils;
import cn.calberen.mobile.util.UIUtils;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends SignedInCase {

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static VersionInfo release(String code, String url, boolean forced) {
        Parcel parcel = Parcel.obtain();
        // The writes must follow the order in which VersionInfo.CREATOR reads its fields.
        // setDataPosition(0) rewinds the parcel so reading starts at the first string.
        for (String text : new String[] {code, "9.0.0", "One", url}) {
            parcel.writeString(text);
        }
        parcel.writeByte((byte) (forced ? 1 : 0));
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        return VersionInfo.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void activeUpdateIsFetchedOnceAndShownOnAppListAndMePages() throws Exception {
        answerJson(RELEASE_PATH, "{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"versionDesc\":\"New\","
                + "\"downloadUrl\":\"" + server.url("/files/app.apk") + "\",\"forcedToUpgrade\":false,\"activeUpdate\":true}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        Dialog onAppList = TestSupport.waitFor(VersionCheckTest::showing, d -> d != null);
        onAppList.dismiss();

        AuthFlow.start(main);
        signedIn(main, "ada@example.com", "Secret12!");
        settle();
        assertEquals(2, main.currentPage);
        Dialog onMe = showing();
        // A new dialog on the me page while the request count stays at 1 shows the prompt is
        // raised again from the release already fetched.
        assertNotSame(onAppList, onMe);
        assertEquals(1, server.getRequestCount());
        // "Later" silences the prompt on this activity's later page changes.
        onMe.findViewById(R.id.negative_button).performClick();
        main.mBinding.navView.setSelectedItemId(R.id.navigation_authenticator);
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        assertEquals(2, main.currentPage);
        assertNull(showing());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void checkComparesVersionCodesAndNeedsADownloadUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each of these four calls is expected to show neither a dialog nor a toast: no release,
        // an empty version code, code "1" with the last argument false, and code "2" without a
        // download URL.
        UIUtils.checkVersion(activity, null, true);
        UIUtils.checkVersion(activity, release("", "http://localhost/a.apk", false), true);
        UIUtils.checkVersion(activity, release("1", "http://localhost/a.apk", false), false);
        UIUtils.checkVersion(activity, release("2", "", false), true);
        assertNull(showing());
        assertNull(ShadowToast.getLatestToast());
        // Code "0" with the last argument true is the one call here expected to toast
        // current_latest_version.
        UIUtils.checkVersion(activity, release("0", "http://localhost/a.apk", false), true);
        assertEquals(activity.getString(R.string.current_latest_version), ShadowToast.getTextOfLatestToast());

        // Code "2" counts as newer; with the forced flag only the positive button shows, so the
        // prompt cannot be put off.
        UIUtils.checkVersion(activity, release("2", "http://localhost/a.apk", true), false);
        assertEquals(View.GONE, showing().findViewById(R.id.negative_button).getVisibility());
        assertEquals(View.VISIBLE, showing().findViewById(R.id.positive_button).getVisibility());
    }

    @Test
    public void laterSilencesThePromptForADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UIUtils.canCheckVersion(activity));
        // 24*60*60*1000 is 86,400,000 ms. A stored time 60,000 ms after that is under a day old
        // and blocks the check. A time exactly a day old allows it again, so the boundary counts
        // as expired.
        long dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        SharedPreferencesUtils.putLong(activity, "version_check_time", dayAgo + 60000);
        assertFalse(UIUtils.canCheckVersion(activity));
        SharedPreferencesUtils.putLong(activity, "version_check_time", dayAgo);
        assertTrue(UIUtils.canCheckVersion(activity));
    }
}
