/*
 * Keeps the account list and turns each account into its current code. Every list change reads the
 * whole JSON list, edits it in memory and writes it back under the class lock, so it always works
 * on the latest stored list. parse and getUri convert between otpauth URIs and entries. getCode
 * and getTimeLeft derive the code and its countdown from a time the caller passes in, sharing the
 * key normalization and Base32 decoding also used to validate input.
 */
package cn.calberen.otp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import cn.calberen.mobile.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The authenticator's accounts and their codes.
 * <p>
 * Accounts are kept in the app's SharedPreferences "totp", key "totp_list", as a Gson JSON list of
 * {@link TOTPEntity} in display order. They come from otpauth://totp URIs (the Key URI format:
 * otpauth://totp/Issuer:account?secret=BASE32&issuer=Issuer&algorithm=SHA1&digits=6&period=30,
 * where only the label and secret are required) or from the manual input page.
 * <p>
 * Codes follow RFC 6238: HOTP (RFC 4226) over the number of whole periods since the Unix epoch,
 * with the account's HMAC algorithm, digits and period (SHA1, 6 and 30 unless the URI says
 * otherwise).
 * <p>
 * The list methods are synchronized: MainActivity binds and reads on worker threads while the
 * list page reads and writes on the main thread.
 */
public class TOTP {

    public static final String PREFS_NAME = "totp";
    public static final String KEY_TOTP_LIST = "totp_list";

    public static synchronized List<TOTPEntity> getTotpList(Context context) {
        // Each call returns a fresh list, so callers may change it freely until they save it.
        String json = getPreferences(context).getString(KEY_TOTP_LIST, null);
        List<TOTPEntity> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<List<TOTPEntity>>() {
            }.getType());
        }
        // Gson gives null for the JSON text "null", which also ends up as an empty list.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Replaces the stored list, e.g. after the list page reorders it.
     */
    public static synchronized void saveTotpList(Context context, List<TOTPEntity> list) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // getTotpList already sees the change.
        getPreferences(context).edit().putString(KEY_TOTP_LIST, new Gson().toJson(list)).apply();
    }

    /**
     * Adds the account a scanned otpauth://totp URI describes.
     */
    public static synchronized TOTPBindResult bind(Context context, String text) {
        TOTPEntity entity = parse(text);
        if (entity == null) {
            // 500 marks an unusable scan; only a 200 result carries the entity.
            return new TOTPBindResult(500, context.getString(R.string.totp_bind_failed), null);
        }
        return add(context, entity);
    }

    /**
     * Appends the entry unless the same account (issuer, account and key) is already there.
     */
    public static synchronized TOTPBindResult add(Context context, TOTPEntity entity) {
        // Reading, checking and saving inside one synchronized method keeps two concurrent adds
        // from both passing the duplicate check and losing an entry.
        List<TOTPEntity> list = getTotpList(context);
        for (TOTPEntity totp : list) {
            if (totp.isSameAccount(entity)) {
                // For 201 nothing is written, and the stored list stays as it was.
                return new TOTPBindResult(201, context.getString(R.string.totp_bind_exists), null);
            }
        }
        list.add(entity);
        saveTotpList(context, list);
        return new TOTPBindResult(200, context.getString(R.string.totp_bind_success), entity);
    }

    public static synchronized void delete(Context context, TOTPEntity entity) {
        List<TOTPEntity> list = getTotpList(context);
        for (int i = 0; i < list.size(); i++) {
            // Only the first matching entry is removed; the list is saved even when nothing
            // matched.
            if (list.get(i).isSameAccount(entity)) {
                list.remove(i);
                break;
            }
        }
        saveTotpList(context, list);
    }

    /**
     * Reads an otpauth://totp URI. Returns null for anything else, for a missing label or key, a key
     * that is not Base32, or an algorithm, digits or period outside SHA1/SHA256/SHA512, 6-8 and >0.
     */
    public static TOTPEntity parse(String text) {
        if (text == null) {
            return null;
        }
        Uri uri = Uri.parse(text.trim());
        if (!"otpauth".equalsIgnoreCase(uri.getScheme()) || !"totp".equalsIgnoreCase(uri.getAuthority())) {
            return null;
        }

        // The label is "Issuer:account" or "account"; an issuer parameter takes precedence over the
        // prefix.
        String label = uri.getPath();
        // getPath is already percent-decoded, so the path "/Example%3Aalice" gives the label
        // "Example:alice", issuer "Example" and account "alice".
        if (label == null) {
            return null;
        }
        if (label.startsWith("/")) {
            label = label.substring(1);
        }
        String issuer = "";
        String account = label;
        int colon = label.indexOf(':');
        if (colon >= 0) {
            issuer = label.substring(0, colon).trim();
            account = label.substring(colon + 1);
        }
        account = account.trim();
        String issuerParameter = uri.getQueryParameter("issuer");
        // Even an empty issuer parameter replaces the label prefix.
        if (issuerParameter != null) {
            issuer = issuerParameter.trim();
        }
        if (account.isEmpty()) {
            return null;
        }

        // Lower-case or spaced keys are accepted, because they are normalized before the Base32
        // check.
        String secret = normalizeSecret(uri.getQueryParameter("secret"));
        if (secret.isEmpty() || decodeBase32(secret) == null) {
            return null;
        }

        String algorithm = uri.getQueryParameter("algorithm");
        algorithm = algorithm == null ? "SHA1" : algorithm.trim().toUpperCase(Locale.US);
        if (!"SHA1".equals(algorithm) && !"SHA256".equals(algorithm) && !"SHA512".equals(algorithm)) {
            return null;
        }

        int digits;
        int period;
        try {
            String digitsParameter = uri.getQueryParameter("digits");
            // A non-numeric digits or period value, such as digits=six, rejects the whole URI.
            digits = digitsParameter == null ? 6 : Integer.parseInt(digitsParameter.trim());
            String periodParameter = uri.getQueryParameter("period");
            period = periodParameter == null ? 30 : Integer.parseInt(periodParameter.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // Capping digits at eight keeps the modulus in getCode at 100,000,000, which fits in an
        // int.
        if (digits < 6 || digits > 8 || period <= 0) {
            return null;
        }

        return new TOTPEntity(issuer, account, secret, algorithm, digits, period);
    }

    /**
     * The entry as an otpauth://totp URI with every parameter written out, which {@link #parse}
     * reads back to the same entry. Export writes these, one per line.
     */
    public static String getUri(TOTPEntity entity) {
        String label = TextUtils.isEmpty(entity.getIssuer()) ? entity.getAccount() : entity.getIssuer() + ":" + entity.getAccount();
        // appendPath percent-encodes the label, including its colon, and parse decodes it again
        // through getPath.
        Uri.Builder builder = new Uri.Builder()
                .scheme("otpauth")
                .authority("totp")
                .appendPath(label)
                .appendQueryParameter("secret", entity.getSecret());
        // The issuer parameter is written only when there is an issuer, and it then matches the
        // label prefix.
        if (!TextUtils.isEmpty(entity.getIssuer())) {
            builder.appendQueryParameter("issuer", entity.getIssuer());
        }
        builder.appendQueryParameter("algorithm", entity.getAlgorithm())
                .appendQueryParameter("digits", String.valueOf(entity.getDigits()))
                .appendQueryParameter("period", String.valueOf(entity.getPeriod()));
        return builder.build().toString();
    }

    /**
     * The RFC 6238 code at the given time, zero-padded to the entry's digits.
     */
    public static String getCode(TOTPEntity entity, long timeMillis) {
        // Counts whole periods since the epoch: at 59,999 ms with a 30 s period, 59 seconds give
        // counter 1. floorDiv keeps times before the epoch counting down instead of rounding
        // toward zero.
        long counter = Math.floorDiv(Math.floorDiv(timeMillis, 1000L), (long) entity.getPeriod());
        byte[] key = decodeBase32(entity.getSecret());
        if (key == null) {
            return "";
        }
        try {
            // The stored names SHA1, SHA256 and SHA512 become the JCA algorithm names HmacSHA1,
            // HmacSHA256 and HmacSHA512.
            Mac mac = Mac.getInstance("Hmac" + entity.getAlgorithm());
            mac.init(new SecretKeySpec(key, "RAW"));
            // The counter is hashed as 8 big-endian bytes, which is ByteBuffer's default order.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // Dynamic truncation (RFC 4226 section 5.3).
            int offset = hash[hash.length - 1] & 0x0f;
            // Masking the top byte with 0x7f clears the sign bit, so binary, and the remainder
            // taken from it, are never negative.
            int binary = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);
            int modulus = 1;
            for (int i = 0; i < entity.getDigits(); i++) {
                modulus *= 10;
            }
            // Zero padding keeps leading zeros: a remainder of 4321 with 6 digits gives "004321".
            return String.format(Locale.US, "%0" + entity.getDigits() + "d", binary % modulus);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Whole seconds until the code at the given time changes, from the period down to 1.
     */
    public static int getTimeLeft(TOTPEntity entity, long timeMillis) {
        long seconds = Math.floorDiv(timeMillis, 1000L);
        // At 59,999 ms with a 30 s period, 59 mod 30 is 29, leaving 1; at 60,000 ms the remainder
        // is 0, leaving the full 30.
        return (int) (entity.getPeriod() - Math.floorMod(seconds, (long) entity.getPeriod()));
    }

    /**
     * A typed or scanned key without spaces, dashes and padding, in upper case.
     */
    public static String normalizeSecret(String secret) {
        if (secret == null) {
            return "";
        }
        // For example, " abcd-efgh== " becomes "ABCDEFGH".
        return secret.replaceAll("[\\s=-]", "").toUpperCase(Locale.US);
    }

    /**
     * Base32 (RFC 4648 alphabet A-Z, 2-7, no padding). Returns null for any other character or an
     * empty key.
     */
    public static byte[] decodeBase32(String secret) {
        if (secret == null || secret.isEmpty()) {
            return null;
        }
        // Each character carries 5 bits, so n characters give floor(5n/8) whole bytes: 8
        // characters give 5 bytes and 5 characters give 3.
        byte[] out = new byte[secret.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (int i = 0; i < secret.length(); i++) {
            char c = secret.charAt(i);
            int value;
            if (c >= 'A' && c <= 'Z') {
                value = c - 'A';
            } else if (c >= '2' && c <= '7') {
                value = c - '2' + 26;
            } else {
                return null;
            }
            // Bits gather in buffer. Once 8 or more are held, the top 8 are written out and only
            // the low leftover bits are kept, so buffer never holds more than 12 bits.
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out[index++] = (byte) (buffer >> bits);
                buffer &= (1 << bits) - 1;
            }
        }
        // Leftover bits fewer than 8 at the end are dropped, so a single character gives no byte
        // and therefore null.
        return out.length == 0 ? null : out;
    }

    private static SharedPreferences getPreferences(Context context) {
        // Going through the application context means the same preferences file is used whichever
        // Context the caller passes.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
