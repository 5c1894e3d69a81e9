/*
 * Value object that TOTP hands back from a bind or add attempt; the caller shows the message to
 * the user and, on code 200, also uses the new entry.
 */
package cn.calberen.otp;

/**
 * The outcome of {@link TOTP#bind} or {@link TOTP#add}: 200 added (newTotp is the new entry),
 * 201 already there, 500 failed (the text is no usable otpauth://totp URI). The message is shown to
 * the user.
 */
public class TOTPBindResult {
    private final int code;
    private final String message;
    private final TOTPEntity newTotp;

    public TOTPBindResult(int code, String message, TOTPEntity newTotp) {
        this.code = code;
        this.message = message;
        this.newTotp = newTotp;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The entry added, or null when nothing was added.
     */
    public TOTPEntity getNewTotp() {
        return newTotp;
    }
}
