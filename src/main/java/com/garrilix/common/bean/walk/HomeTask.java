package com.garrilix.common.bean.walk;

import java.util.List;

/** The home page's daily task list. */
public class HomeTask {
    /**
     * Gson leaves this null when the answer has no data key, and list likewise.
     */
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * A daily task: what it opens (rule_id, url), the answer entry and lives, its withdraw
         * amount with the captcha and phone checks it needs, its countdown and the count it needs.
         */
        public static class ListBean {
            public int rule_id;
            public int bmCgStatus;
            public int lives;
            public String url;
            public double money;
            public boolean is_verify_phone;
            public boolean is_verify_captcha;
            public String captcha_id;
            public String verify_mode;
            public int countdown;
            public int need_num;
            /** The row's title, and its state: 0 to do, 1 reward ready to claim, 2 claimed. */
            public String title;
            public int status;

            /**
             * The only setter; every other field is public and written directly.
             */
            public void setIs_verify_phone(boolean is_verify_phone) {
                this.is_verify_phone = is_verify_phone;
            }
        }
    }
}
