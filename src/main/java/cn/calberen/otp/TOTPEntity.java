/*
 * Holds one account's TOTP settings and derives a display label and an account-identity check from
 * them. Gson reads and writes the private fields directly, and the constructor is the only other
 * way values are set.
 */
package cn.calberen.otp;

import android.text.TextUtils;

/**
 * One authenticator account, as read from an otpauth://totp URI or typed by hand. Stored by
 * {@link TOTP} as an element of a Gson JSON list, so the field names are the stored keys.
 */
public class TOTPEntity {
    /**
     * Who the account belongs to, e.g. "Example". Empty when the URI names none.
     */
    private String issuer;
    /**
     * The account name, e.g. "alice@example.com". This is the name the history records.
     */
    private String account;
    /**
     * The shared key, Base32 (RFC 4648) without padding or spaces, upper case.
     */
    private String secret;
    /**
     * SHA1, SHA256 or SHA512.
     */
    private String algorithm;
    /**
     * Number of digits in each generated code.
     */
    private int digits;
    /**
     * Seconds each code is valid for.
     */
    private int period;

    public TOTPEntity(String issuer, String account, String secret, String algorithm, int digits, int period) {
        this.issuer = issuer;
        this.account = account;
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.period = period;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getAccount() {
        return account;
    }

    public String getSecret() {
        return secret;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getDigits() {
        return digits;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * "issuer (account)", or the account alone when there is no issuer.
     */
    public String getAccountDetail() {
        // TextUtils.isEmpty treats null and "" alike, so an entry from a URI with no issuer and a
        // hand-typed entry with no issuer both show only the account.
        if (TextUtils.isEmpty(issuer)) {
            return account;
        }
        return issuer + " (" + account + ")";
    }

    /**
     * The same issuer, account and key: the same account, whatever the code settings.
     */
    public boolean isSameAccount(TOTPEntity other) {
        // TextUtils.equals is null-safe, so two entries that both lack an issuer still match.
        // Digits, period and algorithm are ignored, so re-adding a key with other settings counts
        // as the same account.
        return other != null
                && TextUtils.equals(issuer, other.issuer)
                && TextUtils.equals(account, other.account)
                && TextUtils.equals(secret, other.secret);
    }
}
