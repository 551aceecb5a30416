package com.garrilix.common.event;

import com.garrilix.common.bean.walk.WithdrawResult;

/** A withdraw's outcome: on success its result, on failure the error message. */
public class WithdrawResultEvent {
    /**
     * Until the setters run, the event reads as a failure with a null result; set result and
     * success before posting.
     */
    private WithdrawResult result;
    private boolean success;
    private String message;

    public WithdrawResult getResult() {
        return result;
    }

    public void setResult(WithdrawResult result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
