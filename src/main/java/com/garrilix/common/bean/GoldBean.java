package com.garrilix.common.bean;

/**
 * A gold claim's result: the gold given and the user's new totals, which flow it came from
 * (zero-threshold red packet, step claim, random gold; type is set by the model that asked) and
 * whether a reward was given at all.
 */
public class GoldBean {
    public int type;
    public int gold;
    public int user_gold;
    public double user_money;
    public String money;
    public String did;
    private boolean reward;
    private boolean lmkHongBao;
    private boolean homeStep;
    private boolean randomGold;

    /**
     * Java booleans start false, so every flag is false unless the answer sets it.
     */
    public boolean isReward() {
        return reward;
    }

    public boolean isLmkHongBao() {
        return lmkHongBao;
    }

    public boolean isHomeStep() {
        return homeStep;
    }

    public boolean isRandomGold() {
        return randomGold;
    }
}
