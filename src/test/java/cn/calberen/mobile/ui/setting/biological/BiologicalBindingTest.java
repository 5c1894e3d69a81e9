/*
 * Checks fingerprint binding reached from the account security page. A first tap registers a
 * WebAuthn credential both on the device and with StandInService. A tap on a bound fingerprint
 * opens the detail page, whose removal clears both stores and reports back with a result.
 * serviceCredentials and deviceCredentials read the two stores so the tests can check they stay in
 * step.
 */
package cn.calberen.mobile.ui.setting.biological;

import static cn.calberen.mobile.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.calberen.guard.Authing;
import cn.calberen.guard.internal.StandInService;
import cn.calberen.guard.util.Util;
import cn.calberen.guard.webauthn.WebAuthNSource;
import cn.calberen.mobile.R;
import cn.calberen.mobile.ui.setting.SignedInCase;
import cn.calberen.mobile.ui.setting.security.AccountSecurityActivity;
import cn.calberen.webauthn.authenticator.internal.PublicKeyCredentialSource;

@RunWith(RobolectricTestRunner.class)
public class BiologicalBindingTest extends SignedInCase {
    public BiologicalBindingTest() {
        super("ada", "Secret-42");
    }

    private JSONArray serviceCredentials() throws Exception {
        // The fingerprint credentials StandInService holds for the current token, taken from the
        // "list" array in its response data.
        return ((JSONObject) StandInService.credentialList(Authing.token(), "fingerprint").data).getJSONArray("list");
    }

    private List<PublicKeyCredentialSource> deviceCredentials(android.content.Context context) {
        return WebAuthNSource.getSourceList(context, StandInService.publicConfig(Authing.getAppId()));
    }

    private BiologicalBindingActivity openPage() throws Exception {
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        security.mBinding.biologicalBindingLayout.performClick();
        // opened consumes a plain start, so the binding page is expected to be started without a
        // result.
        return opened(security, BiologicalBindingActivity.class);
    }

    @Test
    public void fingerprintRegistersAndTheDetailPageUnbindsIt() throws Exception {
        BiologicalBindingActivity page = openPage();
        assertEquals(page.getString(R.string.bind_finger_unknow), page.mBinding.fingerprintText.getText().toString());

        page.mBinding.fingerprintLayout.performClick();
        settle();
        confirmDialog(); // the device's fingerprint prompt
        assertEquals(page.getString(R.string.binding_finger_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.bind_finger), page.mBinding.fingerprintText.getText().toString());
        assertEquals(1, serviceCredentials().length());
        List<PublicKeyCredentialSource> local = deviceCredentials(page);
        assertEquals(1, local.size());
        String credentialId = serviceCredentials().getJSONObject(0).getString("credentialID");
        // The service's credentialID is the base64url form of the device credential's raw id, so
        // both stores refer to the same key.
        assertEquals(credentialId, Util.encodeBase64URL(local.get(0).getId()));

        page.mBinding.fingerprintLayout.performClick();
        // With a fingerprint bound, the same tap opens the detail page for request code 103
        // instead of prompting.
        BiologicalBindingDetailActivity detail = next(page, BiologicalBindingDetailActivity.class, 103);
        assertEquals(credentialId, detail.mCredentialID);
        assertArrayEquals(local.get(0).getUserHandle(), detail.mUserHandler);
        assertEquals(detail.getString(R.string.finger_detail_title), detail.mBinding.biologicalBindingDetailActionbar.textTitle.getText().toString());
        detail.mBinding.removeBindingBtn.performClick();
        confirmDialog();
        // Result 1003 is set, and both stores are empty, before anything is delivered back to the
        // binding page.
        assertEquals(1003, shadowOf(detail).getResultCode());
        assertEquals(0, serviceCredentials().length());
        assertEquals(0, deviceCredentials(page).size());

        // The checks after deliver expect the page to have cleared hasBindingFinger and reset its
        // text.
        deliver(page, 103, detail);
        assertFalse(page.hasBindingFinger);
        assertEquals(page.getString(R.string.bind_finger_unknow), page.mBinding.fingerprintText.getText().toString());
    }

    @Test
    public void cancelledPromptRegistersNothingAndSaysNothing() throws Exception {
        BiologicalBindingActivity page = openPage();
        page.mBinding.fingerprintLayout.performClick();
        settle();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(page.hasBindingFinger);
        assertEquals(0, serviceCredentials().length());
        page.mBinding.fingerprintLayout.performClick(); // still unbound: a tap prompts again instead of opening the detail page
        settle();
        // A new dialog instance that is showing proves the second tap prompted again.
        assertNotSame(prompt, ShadowAlertDialog.getLatestDialog());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }
}
