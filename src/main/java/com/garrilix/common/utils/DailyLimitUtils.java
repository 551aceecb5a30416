/*
 * Answers once-per-period gating questions from values stored through SpHelper.
 * shouldRequestPhonePermission both checks and records, because a true result stamps the current
 * time, so the next true comes only after 48 hours. isClickedToday and isQdDoneToday only read:
 * they map an integer key to a stored date string and compare it with getToday. Stored dates must
 * use the same yyyy-MM-dd pattern to match.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.SpHelper;

public class DailyLimitUtils {

    // 授权电话频率
    public static boolean shouldRequestPhonePermission() {
        // The default of 0 stands for no recorded request.
        long lastRequestTime = SpHelper.INSTANCE.getLong("KEY_PHONE_PERMISSION_TIME", 0);
        long currentTime = System.currentTimeMillis();

        // 如果没有记录或者两天前（48小时 = 172800000毫秒）
        if (lastRequestTime == 0 || (currentTime - lastRequestTime) > 172800000) {
            SpHelper.INSTANCE.putLong("KEY_PHONE_PERMISSION_TIME", currentTime);
            return true;
        }
        return false;
    }


    public static String getToday() {
        // A new formatter is built on each call, since SimpleDateFormat is not thread-safe. It
        // uses the default time zone, so the date follows the device's zone and is a zero-padded
        // string of 10 characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 判断对应类型记录的日期是否为今天
     */
    public static boolean isClickedToday(int key) {
        // An unlisted key leaves date as "", which never equals a formatted date, so the method
        // returns false.
        String date = "";
        switch (key) {
            case 1:
                date = SpHelper.INSTANCE.getString("KEY_SPLASH_CLICK_DATE", "");
                break;
            case 2:
                date = SpHelper.INSTANCE.getString("KEY_FEED_CLICK_DATE", "");
                break;
            case 3:
                date = SpHelper.INSTANCE.getString("KEY_REWARD_CLICK_DATE", "");
                break;
            case 4:
                date = SpHelper.INSTANCE.getString("KEY_EXIT_RED", "");
                break;
            case 5:
                date = SpHelper.INSTANCE.getString("KEY_AD_FULL_SCREEN_VIDEO", "");
                break;
            case 6:
                date = SpHelper.INSTANCE.getString("KEY_AD_USERWALLETVIEW", "");
                break;
            case 7:
                date = SpHelper.INSTANCE.getString("KEY_CP_AD_LIFE", "");
                break;
            case 8:
                date = SpHelper.INSTANCE.getString("KEY_CP_AD_PASS_RED", "");
                break;
            case 9:
                date = SpHelper.INSTANCE.getString("KEY_CP_AD_OPEN_RED", "");
                break;
            case 10:
                date = SpHelper.INSTANCE.getString("KEY_CP_AD_OPEN_ANSWER", "");
                break;
            case 11:
                date = SpHelper.INSTANCE.getString("KEY_EXIT_APP_TIPS", "");
                break;
            case 12:
                date = SpHelper.INSTANCE.getString("KEY_SET_WALLPAPER", "");
                break;
            case 13:
                date = SpHelper.INSTANCE.getString("KEY_DP_REWARD", "");
                break;
            case 36:
                date = SpHelper.INSTANCE.getString("KEY_XXL_STEP_DATE", "");
                break;
            case 39:
                date = SpHelper.INSTANCE.getString("KEY_INIT_STEP_DATE", "");
                break;
            case 40:
                date = SpHelper.INSTANCE.getString("KEY_CP_LOTTERY", "");
                break;
            case 41:
                date = SpHelper.INSTANCE.getString("KEY_CP_FLOP", "");
                break;
            case 42:
                date = SpHelper.INSTANCE.getString("KEY_CP_LUCK_RED", "");
                break;
            case 1005:
                date = SpHelper.INSTANCE.getString("KEY_HOME_TAB_WIFI", "");
                break;
            case 1006:
                date = SpHelper.INSTANCE.getString("KEY_HOME_TAB_VIDEO", "");
                break;
            case 1007:
                date = SpHelper.INSTANCE.getString("KEY_HOME_TAB_CCY", "");
                break;
            case 1008:
                date = SpHelper.INSTANCE.getString("KEY_HOME_TAB_ME", "");
                break;
            case 44:
                date = SpHelper.INSTANCE.getString("KEY_CP_TAB_CCY", "");
                break;
            case 45:
                date = SpHelper.INSTANCE.getString("KEY_CP_TAB_ME", "");
                break;
            case 46:
                date = SpHelper.INSTANCE.getString("KEY_CP_TX", "");
                break;
            case 47:
                date = SpHelper.INSTANCE.getString("KEY_STEP_TX_DIALOG", "");
                break;
            case 49:
                date = SpHelper.INSTANCE.getString("KEY_SHOW_DAY_TX_SHARE", "");
                break;
            case 48:
                date = SpHelper.INSTANCE.getString("KEY_STEP_CHAPING", "");
                break;
            case 50:
                date = SpHelper.INSTANCE.getString("KEY_TAB_CHANGE_CP", "");
                break;
            case 54:
                date = SpHelper.INSTANCE.getString("KEY_ENTER_CHB", "");
                break;
            case 55:
                date = SpHelper.INSTANCE.getString("KEY_ENTER_WITHDRAW_PAGE", "");
                break;
            case 56:
                date = SpHelper.INSTANCE.getString("KEY_ENTER_WITHDRAW_PAGE_AD", "");
                break;
            case 53:
                date = SpHelper.INSTANCE.getString("KEY_USER_CENTER", "");
                break;
            case 51:
                date = SpHelper.INSTANCE.getString("KEY_SHOW_RANDOM_TX", "");
                break;
            case 52:
                date = SpHelper.INSTANCE.getString("KEY_SHOW_ANSWER_LEVEL", "");
                break;
        }
        String today = getToday();
        // True means the stored date equals today's string. A missing date or one from an earlier
        // day gives false.
        return TextUtils.isEmpty(today) || today.equals(date);
    }


    /**
     * 是否今日完成签到
     *
     * @param key qd type
     */
    public static boolean isQdDoneToday(int key) {
        // Keys 1001 to 1004 use the same lookup, and any other key leaves "" and returns false.
        String date = "";
        switch (key){
            case 1001:
                date = SpHelper.INSTANCE.getString("KEY_GAME_CENTER_QD_DATE", "");
                break;
            case 1002:
                date = SpHelper.INSTANCE.getString("KEY_BROWSER_QD_DATE", "");
                break;
            case 1003:
                date = SpHelper.INSTANCE.getString("KEY_SHOPPING_QD_DATE", "");
                break;
            case 1004:
                date = SpHelper.INSTANCE.getString("KEY_SYN_REMIND", "");
                break;
        }

        String todayTime = getToday();
        return TextUtils.isEmpty(todayTime)  || todayTime.equals(date);
    }


}
