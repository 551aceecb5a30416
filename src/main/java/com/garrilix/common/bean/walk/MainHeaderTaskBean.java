package com.garrilix.common.bean.walk;

/**
 * A red packet or gold task of the home header: its id, type ("lmkhb", "zfblxj", gold), name,
 * cooldown seconds (times, counted down while above 1), cash left and reward-video count.
 */
public class MainHeaderTaskBean {
    /**
     * Gson fills these by field name; a key that is missing leaves null or 0.
     */
    public String task_id;
    public String type;
    public String name;
    public int times;
    public int remain_num;
    public int jlsp_num;
}
