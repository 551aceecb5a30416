package com.garrilix.common.bean.walk;

/**
 * The home red packet withdraw: the amount, the chosen way (txType 0 WeChat, 1 Alipay), the
 * accounts bound and the captcha and phone checks still needed.
 */
public class HomeWithdrawMoneyInfo {
    public double money;
    /**
     * These codes (0 WeChat, 1 Alipay) differ from the type that withdraw sends (1 WeChat, 2
     * Alipay), so pass neither as the other.
     */
    public int txType;
    public String captcha_id;
    public String verify_mode;
    /**
     * The bind and check flags are private with is-getters; Gson fills fields by name, not through
     * setters, so each name must match its JSON key.
     */
    private boolean bind_ali;
    private boolean bind_wx;
    private boolean is_verify_captcha;
    private boolean is_verify_phone;

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public boolean isBind_ali() {
        return bind_ali;
    }

    public void setBind_ali(boolean bind_ali) {
        this.bind_ali = bind_ali;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }
}
