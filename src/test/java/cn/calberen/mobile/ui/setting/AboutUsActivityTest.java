/*
 * Checks AboutUsActivity, reached from settings by a signed-in user. It shows the installed
 * version and fetches the release that answerJson serves from the mock server. For a newer
 * versionCode it downloads the APK and starts the installer; for the same code it says the version
 * is current. Its seven link items open web pages numbered 1 to 7. SignedInCase supplies server,
 * answers, RELEASE_PATH, signIn and openForResult.
 */
package cn.calberen.mobile.ui.setting;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.setting.about.AboutUsActivity;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends SignedInCase {

    private AboutUsActivity openAbout(String versionCode) throws Exception {
        // The release description holds two parts split by a full-width semicolon, matching the
        // two rows the update dialog shows later, and the download URL points at the same mock
        // server.
        answerJson(RELEASE_PATH, "{\"versionCode\":\"" + versionCode + "\",\"versionName\":\"1.1.0\",\"versionDesc\":\"Faster；Fixes\","
                + "\"downloadUrl\":\"" + server.url("/files/app.apk") + "\",\"forcedToUpgrade\":false,\"activeUpdate\":false}");
        MainActivity main = signIn("ada@example.com", "Secret12!");
        main.mBinding.imgSetting.performClick();
        // openForResult returns the start intent at [0] and the built page at [1].
        SettingActivity setting = (SettingActivity) openForResult(main, SettingActivity.class)[1];
        setting.mBinding.aboutMeLayout.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The installed version V1.0.0 shows at once, while the release name arrives
        // asynchronously and is polled for.
        assertEquals(about.getString(R.string.about_version, "V1.0.0"), about.mBinding.aboutMeVersionName.getText().toString());
        assertEquals("V1.1.0", TestSupport.waitFor(() -> about.mBinding.versionItemText.getText().toString(), "V1.1.0"::equals));
        // Drains the started activities so later reads of the queue see only the install intent.
        while (shadowOf(about).getNextStartedActivity() != null) {
            // drops the permission requests started so far
        }
        return about;
    }

    @Test
    public void newerReleaseDownloadsAndInstalls() throws Exception {
        // External storage is mounted so the download has a place under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUsActivity about = openAbout("2");
        // The server answers 404: nothing is installed, the download is said to have failed.
        answers.put("/files/app.apk", new MockResponse().setResponseCode(404).setBody("not found"));
        about.mBinding.versionItem.performClick();
        // The positive button of the update dialog starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals("下载失败，请稍后再试", TestSupport.waitFor(TestSupport::lastToast, "下载失败，请稍后再试"::equals));
        assertNull(shadowOf(about).getNextStartedActivity());

        byte[] apk = "apk bytes".getBytes("UTF-8");
        answers.put("/files/app.apk", new MockResponse().setBody(new Buffer().write(apk)));
        about.mBinding.versionItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two rows in the dialog content show the release description's two parts.
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.content_view)).getChildCount());
        dialog.findViewById(R.id.positive_button).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        // Polled, because the download runs off the main thread and starts the installer when
        // done.
        Intent install = TestSupport.waitFor(() -> shadowOf(about).getNextStartedActivity(), i -> i != null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given a content URI from the app's file provider for
        // apk/Authing_OTP.apk, whose bytes must equal what the server sent.
        assertEquals("content://cn.calberen.mobile.fileprovider/apk/Authing_OTP.apk", install.getData().toString());
        assertArrayEquals(apk, Files.readAllBytes(new File(about.getExternalFilesDir(null), "apk/Authing_OTP.apk").toPath()));
        assertEquals(100, progress.getProgress());
        settle(); // the download thread posts the dismiss to the main looper
        assertFalse(progress.isShowing());
    }

    @Test
    public void sameReleaseSaysLatestAndItemsOpenWebPages() throws Exception {
        AboutUsActivity about = openAbout("1");
        about.mBinding.versionItem.performClick();
        assertEquals(about.getString(R.string.current_latest_version), ShadowToast.getTextOfLatestToast());
        View[] items = {about.mBinding.userPolicyItem, about.mBinding.privacyPolicyItem, about.mBinding.legalClaimItem,
                about.mBinding.versionRecordItem, about.mBinding.webUrlItem, about.mBinding.bbsUrlItem, about.mBinding.docUrlItem};
        // Item i in this array must start a web page with web_type i, covering 1 to 7.
        for (int page = 1; page <= 7; page++) {
            items[page - 1].performClick();
            assertEquals(page, shadowOf(about).getNextStartedActivity().getIntExtra("web_type", 0));
        }
    }
}
