package com.garrilix.common.bean;

/**
 * The app's configuration from the server: whether claims go through a reward ad, the RTA
 * withdraw switches, the Wi-Fi pages' ad switches and the user's own settings.
 */
public class AppConfigBean {
    private boolean cd_reward_ad;
    private boolean rta_is_tx;
    private boolean is_rta_target;
    /**
     * isNewUser() is true only when nuserRedSwitch is 1.
     */
    public UserDataBean userData;
    /** The Wi-Fi pages' ad switches and counts (AdConfig's wifi_ad_*). */
    public int wifi_ad_wlcs = 1, wifi_ad_kycspkycs = 1, wifi_ad_lwfcppl, wifi_ad_mflwf, wifi_ad_aqjc, wifi_ad_aqjckycspksycs = 1;

    public boolean isCd_reward_ad() {
        return cd_reward_ad;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    /** The user's part: the new-user red packet (switch, text, countdown), WeChat binding, challenge entry. */
    public static class UserDataBean {
        public String money;
        public int nuserRedSwitch;
        public int nuser_red_time;
        public int bmCgStatus;
        private boolean bind_wx;

        public boolean isBind_wx() {
            return bind_wx;
        }
    }
}
