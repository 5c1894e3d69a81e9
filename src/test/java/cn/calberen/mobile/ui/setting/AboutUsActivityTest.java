package cn.calberen.mobile.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import cn.calberen.mobile.R;
import cn.calberen.mobile.TestSupport;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.setting.about.AboutUsActivity;
import cn.calberen.mobile.ui.web.WebActivity;
import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends SignedInTest {

    private String release(String versionCode) {
        return "{\"versionCode\":\"" + versionCode + "\",\"versionName\":\"1.1.0\",\"versionDesc\":\"Faster sign-in；Fixes\","
                + "\"downloadUrl\":\"" + server.url("/files/app.apk") + "\",\"forcedToUpgrade\":false,\"activeUpdate\":false}";
    }

    private AboutUsActivity openAbout() throws Exception {
        MainActivity main = signIn("ada@example.com", "Secret12!");
        main.mBinding.imgSetting.performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        setting.mBinding.aboutMeLayout.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.about_version, "V1.0.0"), about.mBinding.aboutMeVersionName.getText().toString());
        TestSupport.waitFor(() -> about.mBinding.versionItemText.getText().toString(), "V1.1.0"::equals);
        assertEquals("V1.1.0", about.mBinding.versionItemText.getText().toString());
        while (shadowOf(about).getNextStartedActivity() != null) {
            // the activities started so far (sign-in, settings, permission requests) are not this page's
        }
        return about;
    }

    @Test
    public void newerReleaseDownloadsAndInstalls() throws Exception {
        byte[] apk = "not really an apk, but bytes".getBytes("UTF-8");
        answerJson(answers, RELEASE_PATH, release("2"));
        answers.put("/files/app.apk", new MockResponse().setBody(new Buffer().write(apk)));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUsActivity about = openAbout();

        about.mBinding.versionItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.new_version), ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.content_view)).getChildCount());
        dialog.findViewById(R.id.positive_button).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        Intent install = TestSupport.waitFor(() -> shadowOf(about).getNextStartedActivity(), i -> i != null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals("cn.calberen.mobile.fileprovider", install.getData().getAuthority());
        assertEquals("/apk/Authing_OTP.apk", install.getData().getPath());
        assertArrayEquals(apk, Files.readAllBytes(new File(about.getExternalFilesDir(null), "apk/Authing_OTP.apk").toPath()));
    }

    @Test
    public void sameReleaseSaysLatestAndItemsOpenWebPages() throws Exception {
        answerJson(answers, RELEASE_PATH, release("1"));
        AboutUsActivity about = openAbout();
        about.mBinding.versionItem.performClick();
        assertEquals(about.getString(R.string.current_latest_version), ShadowToast.getTextOfLatestToast());

        List<LinearLayout> items = Arrays.asList(about.mBinding.userPolicyItem, about.mBinding.privacyPolicyItem,
                about.mBinding.legalClaimItem, about.mBinding.versionRecordItem, about.mBinding.webUrlItem,
                about.mBinding.bbsUrlItem, about.mBinding.docUrlItem);
        for (int page = 1; page <= 7; page++) {
            items.get(page - 1).performClick();
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page, web.getIntExtra("web_type", 0));
        }
        assertNull(shadowOf(about).getNextStartedActivity());
        assertTrue(about.mBinding.versionItem.hasOnClickListeners());
    }
}
