package com.garrilix.common.bean.walk;

/** The WeChat authorisation code, for the screen that asked (position names it). */
public class BindWXEvent {
    private final String code;
    private final String position;

    /**
     * Both values are final; the position is matched against the AdPosition string that was passed
     * to WeChatAuth.authorize.
     */
    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }
}
