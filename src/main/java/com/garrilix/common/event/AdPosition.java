package com.garrilix.common.event;

/** The ad positions, and the event posted when the ad shown at one of them has finished. */
public class AdPosition {
    /**
     * Positions run 1 to 15; homeList breaks the naming but is a position like the rest.
     */
    public static final int POSITION_HOME = 1;
    public static final int POSITION_HOME_REWARD = 2;
    public static final int POSITION_POWER_REWARD = 3;
    public static final int POSITION_STEP_REWARD = 4;
    public static final int POSITION_SIGN = 5;
    public static final int POSITION_SQHB = 6;
    public static final int POSITION_LMK_DOUBLE = 7;
    public static final int POSITION_ANSWER_RED_PACK = 8;
    public static final int POSITION_DAY_WITHDRAW = 9;
    public static final int REWARD_VIDEO = 10;
    public static final int WIFI_UNLOCK = 11;
    public static final int WITHDRAW = 12;
    public static final int WX_LOGIN = 13;
    public static final int BIND_WX_WITHDRAW = 14;
    public static final int homeList = 15;

    private final boolean success;
    private final String type;
    private final int position;
    private final String did;
    private String rewardSource;
    /**
     * The constructor sets none of these: taskId and pkgName read as empty strings, and
     * rewardSource reads null.
     */
    private String taskId = "";
    private String pkgName = "";

    /**
     * type and did are stored as given and may be null.
     */
    public AdPosition(boolean success, String type, int position, String did) {
        this.success = success;
        this.type = type;
        this.position = position;
        this.did = did;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getDid() {
        return did;
    }

    public String getRewardSource() {
        return rewardSource;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
