package com.garrilix.common.bean.walk;

/** The gold given for the data used online. */
public class FlowRewardBean {
    /**
     * This is a string, and it stays null when the answer lacks it.
     */
    public String gold;
}
