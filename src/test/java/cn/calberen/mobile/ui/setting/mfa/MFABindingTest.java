/*
 * Drives the multi-factor settings screens under Robolectric against the service, signed in as a
 * test account. Each test reaches the factor list through the account-security page and clicks a
 * factor row. That opens either a bind page or the factor's detail page. A bind page is an
 * AuthActivity whose form comes from its content_layout_id extra. The finished page's result is
 * then handed back to the list, which must show the new state. Codes are sent through the service
 * and read back from it, and each click whose outcome is checked next is followed by settle().
 */
package cn.calberen.mobile.ui.setting.mfa;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.Locale;


import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;
import cn.calberen.mobile.ui.setting.SignedInCase;
import cn.calberen.mobile.ui.setting.security.AccountSecurityActivity;
import cn.calberen.mobile.widget.OtpQrCodeImageView;

@RunWith(RobolectricTestRunner.class)
public class MFABindingTest extends SignedInCase {
    public MFABindingTest() {
        super("ada", "Secret-42");
    }

    /** The MFA list as the account-security page opens it, with the factors that page loaded. */
    private MFABindingActivity openList() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        security.mBinding.mfaBindingLayout.performClick();
        return opened(security, MFABindingActivity.class);
    }

    /**
     * Clicks a factor row and expects the list's next started screen to be an AuthActivity. The
     * form is checked by its resource entry name, so a row wired to the wrong bind form fails
     * here. A missing content_layout_id extra reads as 0, which getResourceEntryName cannot
     * resolve.
     */
    private AuthActivity bindPage(MFABindingActivity list, View row, String layout) throws Exception {
        row.performClick();
        AuthActivity page = next(list, AuthActivity.class, 102);
        assertEquals(layout, page.getResources().getResourceEntryName(page.getIntent().getIntExtra("content_layout_id", 0)));
        return page;
    }

    /**
     * Binds an address the way a user would: request a code, fill in the code the service recorded
     * for that address, confirm, then pass the page's result back to the list. Each settle() comes
     * before a step that depends on the click before it.
     */
    private void bindEmail(MFABindingActivity list, String address) throws Exception {
        AuthActivity page = bindPage(list, list.mBinding.emailVerifyCodeLayout, "bind_email");
        ((EditText) byName(page, "et_email")).setText(address);
        byName(page, "btn_send_code").performClick();
        settle();
        ((EditText) byName(page, "et_code")).setText(StandInService.lastCodeSentTo(address));
        byName(page, "btn_confirm").performClick();
        settle();
        deliver(list, 102, page);
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listShowsEachFactorFromTheServiceAndReloadsAfterABind() throws Exception {
        // Before any bind, the phone and OTP rows show the not-bound text.
        MFABindingActivity list = openList();
        String notBound = list.getString(R.string.not_bind_yet);
        assertEquals(notBound, text(list.mBinding.phoneVerifyCodeText));
        assertEquals(notBound, text(list.mBinding.otpCodeText));
        // These two calls only check which form each row opens and leave those pages unused.
        bindPage(list, list.mBinding.phoneVerifyCodeLayout, "bind_phone");
        bindPage(list, list.mBinding.otpCodeLayout, "bind_otp");
        bindEmail(list, "ada@example.com"); // the bind page's 1002 reloads the list
        assertEquals("ada@example.com", text(list.mBinding.emailVerifyCodeText));

        list = openList(); // the account-security page passes the service's factors
        assertEquals("ada@example.com", text(list.mBinding.emailVerifyCodeText));
        assertEquals(notBound, text(list.mBinding.phoneVerifyCodeText));
        list.mBinding.emailVerifyCodeLayout.performClick();
        next(list, MFABindingEmailDetailActivity.class, 102);
        // Drains everything the list started so far, so the assertNull below sees only what the
        // face click starts.
        while (nextScreen(list) != null) {
            // screens opened before
        }
        list.mBinding.faceCodeLayout.performClick(); // face has no bind page
        assertNull(nextScreen(list));
        // Gson reads the unquoted JSON leniently. Adding a FACE factor and calling refreshView
        // makes the face row open its detail page instead of doing nothing.
        list.enrolledFactors.add(new Gson().fromJson("{factorType:FACE}", EnrolledFactor.class));
        list.refreshView();
        list.mBinding.faceCodeLayout.performClick();
        next(list, MFABindingFaceDetailActivity.class, 102);
    }

    @Test
    public void smsCodeBindsThePhoneAndUnbindingRemovesIt() throws Exception {
        MFABindingActivity list = openList();
        AuthActivity page = bindPage(list, list.mBinding.phoneVerifyCodeLayout, "bind_phone");
        ((EditText) byName(page, "et_phone")).setText("13800138000");
        byName(page, "btn_send_code").performClick();
        settle();
        String code = StandInService.lastCodeSentTo("13800138000");
        EditText codeField = byName(page, "et_code");
        // Picks a code that cannot match: 111111 if the sent code happens to be 000000, otherwise
        // 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        byName(page, "btn_bind").performClick();
        settle();
        // A wrong code shows the bind-fail toast and keeps the page open for another try.
        assertEquals(page.getString(R.string.bind_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        codeField.setText(code);
        byName(page, "btn_bind").performClick();
        settle();
        // On success the page finishes and starts a follow-up page with
        // FLAG_ACTIVITY_FORWARD_RESULT, so that page's result, not this one's, is what reaches the
        // list.
        assertTrue(page.isFinishing());
        Intent forwarded = shadowOf(page).getNextStartedActivity();
        assertTrue((forwarded.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The test opens the forwarded page itself, confirms it, and delivers its result to the
        // list.
        AuthActivity done = open(AuthActivity.class, forwarded);
        byName(done, "btn_confirm").performClick();
        deliver(list, 102, done);
        assertEquals("13800138000", text(list.mBinding.phoneVerifyCodeText));

        list.mBinding.phoneVerifyCodeLayout.performClick();
        MFABindingSmsDetailActivity detail = next(list, MFABindingSmsDetailActivity.class, 102);
        // The detail page shows the stored number with a +86 prefix in front.
        assertEquals("+86 13800138000", text(detail.mBinding.mfaBindingPhoneText));
        detail.mBinding.removeBindingBtn.performClick();
        // Unbinding asks for confirmation first. Only after the dialog is accepted does the
        // detail's result make the list show the phone as unbound.
        confirmDialog();
        deliver(list, 102, detail);
        assertEquals(list.getString(R.string.not_bind_yet), text(list.mBinding.phoneVerifyCodeText));
    }

    @Test
    public void phoneButtonShowsBothErrorsAtOnceAndSendsNothing() throws Exception {
        MFABindingActivity list = openList();
        AuthActivity page = bindPage(list, list.mBinding.phoneVerifyCodeLayout, "bind_phone");
        // Clicking bind with both fields empty must flag both fields in one pass rather than
        // stopping at the first. No toast means nothing was sent, and the page stays open.
        byName(page, "btn_bind").performClick();
        settle();
        assertNotNull(((EditText) byName(page, "et_code")).getError());
        assertNotNull(((EditText) byName(page, "et_phone")).getError());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void emailDetailShowsTheAddressAndUnbindsIt() throws Exception {
        MFABindingActivity list = openList();
        bindEmail(list, "ada@example.com");
        list.mBinding.emailVerifyCodeLayout.performClick();
        MFABindingEmailDetailActivity detail = next(list, MFABindingEmailDetailActivity.class, 102);
        assertEquals(detail.getString(R.string.email_binding), text(detail.mBinding.mfaBindingDetailActionbar.textTitle));
        assertEquals("ada@example.com", text(detail.mBinding.mfaBindingEmailText));
        detail.mBinding.removeBindingBtn.performClick();
        // The confirmation message names the address being removed.
        assertEquals(detail.getString(R.string.are_you_sure_to_unbind_mfa_binding, "ada@example.com"),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        confirmDialog();
        // The success toast and a zero count on the service show the factor is gone before the
        // list is told, so the reload that follows reads the service's new state.
        assertEquals(detail.getString(R.string.mfa_binding_email_unbind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, factorCount());
        deliver(list, 102, detail); // the detail page's 1002 reloads the list
        assertEquals(list.getString(R.string.not_bind_yet), text(list.mBinding.emailVerifyCodeText));
    }

    /**
     * Asks the service for the account's factors with the current token and counts the entries of
     * the returned JSON array. Each test that calls it binds a single factor, so 0 means the
     * unbind reached the service.
     */
    private static int factorCount() {
        return ((JSONArray) StandInService.listFactors(cn.calberen.api.Authing.token()).data).length();
    }

    /** RFC 6238 with HMAC-SHA1, 30-second steps and 6 digits, as an authenticator computes it. */
    private static String totp(String base32Secret, long timeMillis) throws Exception {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        // Expects unpadded upper-case Base32. The key size is length*5/8 rounded down, so a
        // 16-character secret gives 10 bytes, and leftover bits short of a byte are dropped.
        ByteBuffer key = ByteBuffer.allocate(base32Secret.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : base32Secret.toCharArray()) {
            // Each character adds 5 bits, and whenever 8 or more are held the oldest 8 are
            // emitted. After two characters bits is 10, so the shift is 2. The int buffer is never
            // masked, but the byte cast keeps only the low 8 bits.
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        // Uses the same TestSupport.totpCode helper that AuthenticatorTest checks codes with, at a
        // 30-second step.
        return totpCode(key.array(), timeMillis, 30);
    }

    @Test
    public void otpQrCodeEnrollsWithItsTotpCode() throws Exception {
        MFABindingActivity list = openList();
        AuthActivity page = bindPage(list, list.mBinding.otpCodeLayout, "bind_otp");
        OtpQrCodeImageView qr = byName(page, "otp_qr_code");
        Bitmap image = qr.bitmap; // shown as the view's background
        assertNotNull(qr.getBackground());
        // Copies the rendered QR image's ARGB pixels and decodes them with ZXing, so the test
        // checks the encoded content rather than the view's state.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        Uri uri = Uri.parse(text);
        assertEquals("otpauth", uri.getScheme());
        // The secret query parameter is the Base32 key that both the page and totp() work from.
        String secret = uri.getQueryParameter("secret");

        qr.performLongClick(); // offers to save the image
        assertEquals(page.getString(R.string.save_qr_code_tips),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

        EditText code = byName(page, "et_code");
        long now = System.currentTimeMillis();
        String wrong = "000000"; // a code of no step the service accepts (now and one either side)
        // Steps up from 000000 past any code valid in the previous, current or next 30-second
        // step, which takes at most three increments. If now's code is 000000 and the next step's
        // is 000001, the wrong code becomes 000002. %06d keeps the leading zeros.
        while (wrong.equals(totp(secret, now - 30000)) || wrong.equals(totp(secret, now)) || wrong.equals(totp(secret, now + 30000))) {
            wrong = String.format(Locale.ROOT, "%06d", Integer.parseInt(wrong) + 1);
        }
        code.setText(wrong);
        byName(page, "btn_confirm").performClick();
        settle();
        // A rejected code leaves the page open.
        assertFalse(page.isFinishing());
        // Recomputes from the current clock rather than reusing now, so the code matches the step
        // in effect when confirm is clicked.
        code.setText(totp(secret, System.currentTimeMillis()));
        byName(page, "btn_confirm").performClick();
        settle();
        deliver(list, 102, page);
        assertEquals(list.getString(R.string.bound), text(list.mBinding.otpCodeText));

        // The OTP detail page unbinds by the factor's id.
        list.mBinding.otpCodeLayout.performClick();
        MFABindingOtpDetailActivity detail = next(list, MFABindingOtpDetailActivity.class, 102);
        detail.mBinding.removeBindingBtn.performClick();
        confirmDialog();
        // After the confirmed unbind, the detail page sets result 1002 and the service holds no
        // factor.
        assertEquals(1002, shadowOf(detail).getResultCode());
        assertEquals(0, factorCount());
    }

    @Test
    public void faceDetailShowsTheServiceRefusalForAFactorItDoesNotHave() throws Exception {
        MFABindingActivity list = openList();
        // Opens the face detail directly, with the list's factors as mfa_data. Those factors hold
        // no FACE entry, so the unbind below asks the service to remove a factor it does not have.
        MFABindingFaceDetailActivity face = open(MFABindingFaceDetailActivity.class,
                new Intent(list, MFABindingFaceDetailActivity.class).putParcelableArrayListExtra("mfa_data", list.enrolledFactors));
        assertEquals(face.getString(R.string.face_recognition), text(face.mBinding.mfaBindingDetailActionbar.textTitle));
        assertEquals(View.VISIBLE, face.mBinding.mfaBindingFaceLayout.getVisibility());
        face.mBinding.removeBindingBtn.performClick();
        confirmDialog();
        // The toast shows the service's refusal text unchanged, and the page stays open.
        assertEquals("未绑定该认证因素", ShadowToast.getTextOfLatestToast());
        assertFalse(face.isFinishing());
    }
}
