/*
 * Pairs a TOTP entity with a mutable selection flag for a list; the entity reference is fixed at
 * construction.
 */
package cn.calberen.mobile.bean;

import cn.calberen.otp.TOTPEntity;

/**
 * An OTP account in the export list, with whether it is selected.
 */
public class OtpAccountBean {
    private final TOTPEntity totpEntity;
    /**
     * Starts false, so every account begins unselected.
     */
    private boolean hasSelect;

    public OtpAccountBean(TOTPEntity totpEntity) {
        this.totpEntity = totpEntity;
    }

    public TOTPEntity getTotpEntity() {
        return totpEntity;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
