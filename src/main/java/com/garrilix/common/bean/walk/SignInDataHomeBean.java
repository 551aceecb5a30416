package com.garrilix.common.bean.walk;

import java.util.List;

/** The sign-in week: each day's gold and whether the week is done. */
public class SignInDataHomeBean {
    /**
     * Null when the key is missing; check before iterating the week.
     */
    public List<DailyGold> daily_gold;
    public boolean signed_finish;

    /** One day of the week: its number, whether it is today and signed, its reward-video count. */
    public static class DailyGold {
        public int day;
        public int jlsp_num;
        public int gold;
        /** The list's today, set by the dialog for each day. */
        public int today;
        /** 1 for the last day, which the list lays out apart. */
        public int itemType;
        private boolean is_today;
        /**
         * An int, unlike is_today; its getter returns the raw number, not a flag.
         */
        private int is_signed;

        public boolean is_today() {
            return is_today;
        }

        public int is_signed() {
            return is_signed;
        }

        public void setToday(int today) {
            this.today = today;
        }
    }
}
