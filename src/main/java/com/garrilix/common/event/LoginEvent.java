package com.garrilix.common.event;

/** The one-key phone check's outcome; on failure the server's code and message. */
public class LoginEvent {
    private final boolean success;
    /**
     * code has no setter, so getCode returns 0; msg is null until setMsg runs.
     */
    private int code;
    private String msg;

    public LoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
