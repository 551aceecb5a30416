package com.garrilix.common.bean.walk;

/**
 * A withdraw's result: the amount and its type, how it was paid, the risk level with its tips,
 * whether to offer customer service (and its WeChat account) and the calendar reminder.
 */
public class WithdrawResult {
    public String money;
    public String type;
    public int payType;
    public int risk;
    public String riskTips;
    /**
     * An int rather than a flag; read it as a number.
     */
    public int contact_tips;
    public String wechat_account;
    /**
     * Private with only a getter; Gson still fills it from the showCalendarRemind key.
     */
    private boolean showCalendarRemind;

    public boolean isShowCalendarRemind() {
        return showCalendarRemind;
    }
}
