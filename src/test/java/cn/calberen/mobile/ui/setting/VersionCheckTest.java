package cn.calberen.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.util.SharedPreferencesUtils;
import cn.calberen.mobile.util.UIUtils;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends SignedInTest {

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static VersionInfo release(String code, String url, boolean forced) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(code);
        parcel.writeString("9.0.0");
        parcel.writeString("One");
        parcel.writeString(url);
        parcel.writeByte((byte) (forced ? 1 : 0));
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        VersionInfo info = VersionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return info;
    }

    @Test
    public void activeUpdateIsFetchedOnceAndShownOnMeAndAppListPages() throws Exception {
        answerJson(answers, RELEASE_PATH, "{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"versionDesc\":\"New\","
                + "\"downloadUrl\":\"" + server.url("/files/app.apk") + "\",\"forcedToUpgrade\":false,\"activeUpdate\":true}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.navView.setSelectedItemId(R.id.navigation_app_list);
        Dialog onAppList = TestSupport.waitFor(VersionCheckTest::showing, d -> d != null);
        assertEquals(main.getString(R.string.new_version), ((TextView) onAppList.findViewById(R.id.title_view)).getText().toString());
        onAppList.dismiss();

        AuthFlow.start(main);
        signInForm(main, "ada@example.com", "Secret12!");
        idle();
        assertEquals(2, main.currentPage);
        Dialog onMe = showing();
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
        UIUtils.checkVersion(activity, null, true);
        UIUtils.checkVersion(activity, release("", "http://localhost/a.apk", false), true);
        assertNull(showing());
        assertNull(ShadowToast.getLatestToast());
        UIUtils.checkVersion(activity, release("1", "http://localhost/a.apk", false), false);
        assertNull(ShadowToast.getLatestToast());
        UIUtils.checkVersion(activity, release("0", "http://localhost/a.apk", false), true);
        assertEquals(activity.getString(R.string.current_latest_version), ShadowToast.getTextOfLatestToast());
        UIUtils.checkVersion(activity, release("2", "", false), true);
        assertNull(showing());

        UIUtils.checkVersion(activity, release("2", "http://localhost/a.apk", true), false);
        Dialog forced = showing();
        assertEquals(View.GONE, forced.findViewById(R.id.negative_button).getVisibility());
        assertEquals(View.VISIBLE, forced.findViewById(R.id.positive_button).getVisibility());
    }

    @Test
    public void laterSilencesThePromptForADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UIUtils.canCheckVersion(activity));
        long now = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(activity, "version_check_time", now - 24 * 60 * 60 * 1000L + 60000);
        assertFalse(UIUtils.canCheckVersion(activity));
        SharedPreferencesUtils.putLong(activity, "version_check_time", now - 24 * 60 * 60 * 1000L);
        assertTrue(UIUtils.canCheckVersion(activity));
    }

    @Test
    public void releaseNotesSplitOnFullWidthSemicolonsFirst() {
        List<View> rows = UIUtils.getVersionUpdateContent(RuntimeEnvironment.getApplication(), "a；b;c");
        assertEquals(2, rows.size());
        assertEquals(3, UIUtils.getVersionUpdateContent(RuntimeEnvironment.getApplication(), "a;b;c").size());
        assertTrue(UIUtils.getVersionUpdateContent(RuntimeEnvironment.getApplication(), "").isEmpty());
        assertSame(rows.get(0).getClass(), rows.get(1).getClass());
    }
}
