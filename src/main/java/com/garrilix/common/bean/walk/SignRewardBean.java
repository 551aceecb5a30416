package com.garrilix.common.bean.walk;

/** The gold given for a sign-in. */
public class SignRewardBean {
    /**
     * A string as the server sends it; parse it before doing arithmetic.
     */
    public String gold;
}
