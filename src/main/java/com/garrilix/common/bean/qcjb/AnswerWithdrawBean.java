package com.garrilix.common.bean.qcjb;

import java.util.List;

/**
 * The wallet page's data: balance, account bindings, energy and the withdraw tiers of the user's
 * level. Java getters because the wallet calls them by their JVM names (getJlsp_num(),
 * is_verify_phone(), set_verify_captcha(...)).
 */
public class AnswerWithdrawBean {

    public static class Result {
        private String money;
        /**
         * The boxed fields are null when the server leaves them out. Callers must check for null
         * before unboxing.
         */
        private Boolean bind_wx;
        private Boolean bind_zfb;
        private Integer bmCgStatus;
        private Integer lives;
        private Integer video_day_num;
        private String ctivity_rules_link;
        private Level_withdraw level_withdraw;

        public String getMoney() { return money; }
        public Boolean getBind_wx() { return bind_wx; }
        public void setBind_wx(Boolean bind_wx) { this.bind_wx = bind_wx; }
        public Boolean getBind_zfb() { return bind_zfb; }
        public void setBind_zfb(Boolean bind_zfb) { this.bind_zfb = bind_zfb; }
        public Integer getBmCgStatus() { return bmCgStatus; }
        public void setBmCgStatus(Integer bmCgStatus) { this.bmCgStatus = bmCgStatus; }
        public Integer getLives() { return lives; }
        public Integer getVideo_day_num() { return video_day_num; }
        public String getCtivity_rules_link() { return ctivity_rules_link; }
        public Level_withdraw getLevel_withdraw() { return level_withdraw; }

        /** The level's title and text and its tiers. */
        public static class Level_withdraw {
            private String title;
            private String desc;
            private List<Rule_list> rule_list;

            public String getTitle() { return title; }
            public String getDesc() { return desc; }
            public List<Rule_list> getRule_list() { return rule_list; }
        }

        /**
         * One tier. withdraw_status 1: earn more first, 2: can withdraw; jlsp_num 1: a reward video
         * comes first; is_verify_captcha / is_verify_phone: what the server asks before the submit.
         */
        public static class Rule_list {
            private String withdraw_id;
            private String money;
            private String title;
            private String btn_text;
            /**
             * These are primitives, so missing values read as 0 or false. For example,
             * withdraw_status 2 with jlsp_num 1 means the tier can be withdrawn once a reward
             * video has played.
             */
            private int withdraw_status;
            private int jlsp_num;
            private boolean is_verify_captcha;
            private int is_verify_phone;
            private String captcha_id;
            private String verify_mode;

            public String getWithdraw_id() { return withdraw_id; }
            public String getMoney() { return money; }
            public String getTitle() { return title; }
            public String getBtn_text() { return btn_text; }
            public int getWithdraw_status() { return withdraw_status; }
            public int getJlsp_num() { return jlsp_num; }
            /**
             * The setters let the client change these flags after the answer has arrived.
             */
            public void setJlsp_num(int jlsp_num) { this.jlsp_num = jlsp_num; }
            public boolean is_verify_captcha() { return is_verify_captcha; }
            public void set_verify_captcha(boolean verify) { this.is_verify_captcha = verify; }
            public int is_verify_phone() { return is_verify_phone; }
            public void set_verify_phone(int verify) { this.is_verify_phone = verify; }
            public String getCaptcha_id() { return captcha_id; }
            public String getVerify_mode() { return verify_mode; }
        }
    }
}
