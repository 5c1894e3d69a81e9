/*
 * Pins down TOTP's static rules without the UI. It checks code generation against fixed vectors
 * and the defaults, how parse reads and normalises an otpauth URI, which texts parse refuses with
 * null, and how bind reports new and duplicate accounts. Only the bind test touches stored state,
 * through the Robolectric application.
 */
package cn.calberen.otp;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** TOTP's rules: RFC 6238 codes, the otpauth URI it reads, and the bind results. */
@RunWith(RobolectricTestRunner.class)
public class TOTPTest {
    /** The RFC 6238 seeds "1234567890"... of 20, 32 and 64 bytes, in Base32. */
    static final String SEED20 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    static final String SEED32 = SEED20 + "GEZDGNBVGY3TQOJQGEZA";
    static final String SEED64 = SEED20 + SEED20 + SEED20 + "GEZDGNA";

    private static TOTPEntity entity(String seed, String algorithm) {
        // Every vector asks for 8 digits with the default 30-second period. Algorithm names arrive
        // in mixed case, so parse must accept sha256 as well as SHA1.
        return TOTP.parse("otpauth://totp/rfc?secret=" + seed + "&algorithm=" + algorithm + "&digits=8");
    }

    @Test
    public void codesMatchTheRfc6238TestVectors() {
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[][] expected = {
                {"94287082", "07081804", "14050471", "89005924", "69279037", "65353130"},
                {"46119246", "68084774", "67062674", "91819424", "90698825", "77737706"},
                {"90693936", "25091201", "99943326", "93441116", "38618901", "47863826"}};
        TOTPEntity[] entities = {entity(SEED20, "SHA1"), entity(SEED32, "sha256"), entity(SEED64, "SHA512")};
        for (int a = 0; a < 3; a++) {
            for (int t = 0; t < times.length; t++) {
                // The times are in seconds, while getCode takes milliseconds.
                assertEquals(expected[a][t], TOTP.getCode(entities[a], times[t] * 1000));
            }
        }
        // The defaults: SHA1, 6 digits (the last six of the 8-digit value), 30 seconds.
        TOTPEntity plain = TOTP.parse("otpauth://totp/rfc?secret=" + SEED20.toLowerCase());
        // 59999 ms is in step 1 (59999 / 30000 = 1), the same step as the 59-second vector, and
        // 287082 is that vector's last six digits.
        assertEquals("287082", TOTP.getCode(plain, 59999));
        // Time left rounds up: 1 ms before the step ends still reports 1, while at 60000 a new
        // step begins with the full 30.
        assertEquals(1, TOTP.getTimeLeft(plain, 59999));
        assertEquals(30, TOTP.getTimeLeft(plain, 60000));
    }

    @Test
    public void labelIssuerAndKeyAreRead() {
        // Surrounding spaces are trimmed, and the issuer parameter overrides the label's prefix.
        // The space after the colon is dropped from the account. The key loses its spaces, hyphens
        // and = padding and is upper-cased.
        TOTPEntity e = TOTP.parse(" otpauth://totp/Old:%20alice?secret=jbsw%20y3dp-ehpk3pxp%3D%3D&issuer=New ");
        assertEquals(Arrays.asList("New", "alice", "JBFHX9CSUMMI2IFV", "SHA1", 6, 30),
                Arrays.asList(e.getIssuer(), e.getAccount(), e.getSecret(), e.getAlgorithm(), e.getDigits(), e.getPeriod()));
        // getAccountDetail adds the account in brackets after the label's issuer when the label
        // has one, and shows the account alone otherwise.
        assertEquals("Old (alice)", TOTP.parse("otpauth://totp/Old:alice?secret=JBFHX9CSUMMI2IFV").getAccountDetail());
        assertEquals("alice", TOTP.parse("otpauth://totp/alice?secret=JBFHX9CSUMMI2IFV").getAccountDetail());
    }

    @Test
    public void textThatIsNoUsableTotpUriIsRefused() {
        String key = "?secret=JBFHX9CSUMMI2IFV";
        // Refused: no text, empty text, a bare key, another scheme, hotp, an empty account, no
        // secret, a key containing 1, MD5, 5 or 9 digits, non-numeric digits and a zero period.
        List<String> refused = Arrays.asList(null, "", "JBFHX9CSUMMI2IFV", "https://totp/alice" + key,
                "otpauth://hotp/alice" + key + "&counter=1", "otpauth://totp/Example:" + key, "otpauth://totp/alice",
                "otpauth://totp/alice?secret=JBRUF4RFHVWA9RB8", "otpauth://totp/alice" + key + "&algorithm=MD5",
                "otpauth://totp/alice" + key + "&digits=5", "otpauth://totp/alice" + key + "&digits=9",
                "otpauth://totp/alice" + key + "&digits=six", "otpauth://totp/alice" + key + "&period=0");
        for (String text : refused) {
            assertNull(text, TOTP.parse(text));
        }
    }

    @Test
    public void theSameIssuerAccountAndKeyIsAddedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        String uri = "otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV";
        // bind reports 200 for a new entry and 201 for one already stored. Digits and period play
        // no part in the match, while another issuer or key makes a new entry, hence three stored.
        assertEquals(200, TOTP.bind(app, uri).getCode());
        assertEquals(201, TOTP.bind(app, uri + "&digits=8&period=60").getCode());
        assertEquals(200, TOTP.bind(app, uri + "&issuer=Other").getCode());
        assertEquals(200, TOTP.bind(app, "otpauth://totp/Example:alice?secret=JBJSF1KNJFDB6CCI").getCode());
        assertEquals(3, TOTP.getTotpList(app).size());
    }
}
