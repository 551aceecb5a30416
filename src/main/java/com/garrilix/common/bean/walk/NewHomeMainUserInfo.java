package com.garrilix.common.bean.walk;

import java.util.List;

/** The home header row: the user's data, the header tasks, and whether it came from the cache. */
public class NewHomeMainUserInfo {
    public NewHomeMainUserInfoDataBean data;
    public List<MainHeaderTaskBean> taskBeanList;
    /**
     * Gson writes private fields too, so saveUserInfo stores this flag; getUserInfo sets it to
     * true on every read anyway.
     */
    private boolean cache;

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /**
     * The user's home data: gold and cash, the accounts bound, the sign-in week and its switches,
     * the guide and withdraw switches, the bai yuan red packet state, countdowns, app cards and
     * icons.
     */
    public static class NewHomeMainUserInfoDataBean {
        public String nickname;
        public int gold;
        /**
         * A double, so sums of amounts can carry rounding; format before showing.
         */
        public double xjhb_money;
        public String kf_url;
        public String pfhb_icon;
        public String cgpfrk_icon;
        public int yundong_red_time;
        public int sqhb_residuetime;
        public int app_lunbo_time;
        /** Online (power) rewards left today; -1 means no limit. */
        public int power_remain;
        public String sign_hot;
        public boolean sign_tips;
        /**
         * Null when the answer has no sign_data key; check before reading daily_gold.
         */
        public SignInDataHomeBean sign_data;
        /**
         * Null rather than empty when the key is missing; check before iterating.
         */
        public List<JumpAppDataBean> jump_app_data;
        /**
         * These flags are private with is-getters; Gson fills them by field name, so a renamed
         * field loses its value and reads false.
         */
        private boolean bind_ali;
        private boolean bind_wx;
        private boolean sign_pop_switch;
        private boolean sjtx_switch;
        private boolean first_tx_switch;
        private boolean baiyuan_guide;
        private boolean baiyuan_is_join;
        private boolean baiyuan_is_finish;
        /**
         * The only switch with a setter, so the app can change it locally; the server value is
         * overwritten until the next load.
         */
        private boolean showGuideLmk;

        public boolean isSign_tips() {
            return sign_tips;
        }

        public boolean isBind_ali() {
            return bind_ali;
        }

        public void setBind_ali(boolean bind_ali) {
            this.bind_ali = bind_ali;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public boolean isSign_pop_switch() {
            return sign_pop_switch;
        }

        public boolean isSjtx_switch() {
            return sjtx_switch;
        }

        public boolean isFirst_tx_switch() {
            return first_tx_switch;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isBaiyuan_is_join() {
            return baiyuan_is_join;
        }

        public boolean isBaiyuan_is_finish() {
            return baiyuan_is_finish;
        }

        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }
    }
}
