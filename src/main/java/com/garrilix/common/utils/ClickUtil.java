/*
 * Rate-limits repeated taps, dialogs, ad videos and refreshes with a set of time gates, each made
 * of a static timestamp and a method that compares System.currentTimeMillis() against it. An
 * ordinary gate passes when more than its window has passed since its last pass, then stamps the
 * current time; a refused call leaves the stamp alone, so the window runs from the last accepted
 * call. Each stamp starts at 0, so the first call to an ordinary gate passes. Two patterns differ:
 * enableRefreshHomeNetShort also restamps when it refuses, and the cache checks return true inside
 * a 30-minute window rather than after it. All state is static and lives for the whole process.
 */
package com.garrilix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import unnamed.LogUtils2;

/**
 * Each comparison is strict, so on a 1000 ms gate a call exactly 1000 ms after a pass is still
 * refused. The stamps come from the wall clock, so if the device time is set back the difference
 * goes negative and a gate stays shut until the clock passes its stamp plus the window.
 */
public class ClickUtil {

    /**
     * Stamp for enableClick's 700 ms gate. It is separate from lastSimpleClickTime, so enableClick
     * and enableSimpleClick pass independently of each other.
     */
    private static long lastClickTime = 0;

    private static long lastSimpleClickTime = 0;

    public static boolean enableSimpleClick() {
        long currentTime = System.currentTimeMillis();
        // Example: a pass at T, then calls at T+400 and T+999 are refused without moving the
        // stamp, and a call at T+1001 passes and becomes the new stamp.
        if ((currentTime - lastSimpleClickTime) > 1000) {
            lastSimpleClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * enableClick1000 has its own stamp, so it applies the same 1000 ms rule as enableSimpleClick,
     * but a pass on one never uses up the other.
     */
    private static long lastSimpleClick1000Time = 0;

    public static boolean enableClick1000() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastSimpleClick1000Time) > 1000) {
            lastSimpleClick1000Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShareDialogTime = 0;

    public static boolean enableShowShareDialog() {
        long currentTime = System.currentTimeMillis();
        // The logged difference is taken before the check, so on a pass it shows the gap since the
        // previous pass, not zero.
        LogUtils2.d("ClickUtil", "enableShowShareDialog  currentTime - showShareDialogTime ==" + (currentTime - lastShareDialogTime));
        if ((currentTime - lastShareDialogTime) > 1000) {
            lastShareDialogTime = currentTime;
            return true;
        }
        return false;
    }


    private static long lastCpDialogTime = 0;

    public static boolean enableShowCpDialog() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showCpCCY   nn ==" + (currentTime - lastCpDialogTime));
        if ((currentTime - lastCpDialogTime) > 1000) {
            lastCpDialogTime = currentTime;
            return true;
        }
        return false;
    }



    /**
     * Each dialog gate, including the numbered ones below, keeps its own stamp like this one.
     * Several dialogs can each be limited to one showing per second without blocking one another.
     */
    private static long lastShowDialogTime = 0;

    public static boolean enableShowDialog() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showDialogTime   nn ==" + (currentTime - lastShowDialogTime));
        if ((currentTime - lastShowDialogTime) > 1000) {
            lastShowDialogTime = currentTime;
            return true;
        }
        return false;
    }


    private static long lastActivationRewardVideoTime = 0;

    public static boolean activationRewardVideo() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "activationRewardVideo  currentTime - showDialogTime==" + (currentTime - lastActivationRewardVideoTime));
        // 5000 ms window: a second request within five seconds of a pass gets false.
        if ((currentTime - lastActivationRewardVideoTime) > 5000) {
            lastActivationRewardVideoTime = currentTime;
            return true;
        }
        return false;
    }


    public static boolean enableClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastClickTime));
        // This is the shortest click window here, 700 ms. For example, taps at T and T+650 give
        // true and then false, and a tap at T+701 passes.
        if ((currentTime - lastClickTime) > 700) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastClick1sTime = 0;

    public static boolean enableClickAfter1s() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastClick1sTime));
        if ((currentTime - lastClick1sTime) > 1000) {
            lastClick1sTime = currentTime;
            return true;
        }
        return false;
    }


    private static long lastRequestTabConfigTime = 0;

    public static boolean enableRequestTabConfigClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableClick  currentTime - requestTabConfigTime   ==  " + (currentTime - lastRequestTabConfigTime));
        // 10000 ms window, so this passes at most once every ten seconds however often it is
        // called.
        if ((currentTime - lastRequestTabConfigTime) > 10000) {
            lastRequestTabConfigTime = currentTime;
            return true;
        }
        return false;
    }


    /**
     * enableShowDialog1 to enableShowDialog5 differ only in their stamps and log labels. Each
     * allows one pass per 1000 ms on its own.
     */
    private static long lastShowDialog1Time = 0;

    public static boolean enableShowDialog1() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog1  currentTime - showDialogTime1   nn ==" + (currentTime - lastShowDialog1Time));
        if ((currentTime - lastShowDialog1Time) > 1000) {
            lastShowDialog1Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastShowDialog2Time = 0;

    public static boolean enableShowDialog2() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog2  currentTime - showDialogTime2   nn ==" + (currentTime - lastShowDialog2Time));
        if ((currentTime - lastShowDialog2Time) > 1000) {
            lastShowDialog2Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastShowDialog3Time = 0;

    public static boolean enableShowDialog3() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog3  currentTime - showDialogTime3   nn ==" + (currentTime - lastShowDialog3Time));
        if ((currentTime - lastShowDialog3Time) > 1000) {
            lastShowDialog3Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastShowDialog4Time = 0;

    public static boolean enableShowDialog4() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog4  currentTime - showDialogTime4   nn ==" + (currentTime - lastShowDialog4Time));
        if ((currentTime - lastShowDialog4Time) > 1000) {
            lastShowDialog4Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastShowDialog5Time = 0;

    public static boolean enableShowDialog5() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog5  currentTime - showDialogTime5   nn ==" + (currentTime - lastShowDialog5Time));
        if ((currentTime - lastShowDialog5Time) > 1000) {
            lastShowDialog5Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastOpenDialogClick1000Time = 0;

    public static boolean enableOpenDialogClick1000() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableOpenDialogClick  currentTime - showDialogTime   ==  " + (currentTime - lastOpenDialogClick1000Time));
        if ((currentTime - lastOpenDialogClick1000Time) > 1000) {
            lastOpenDialogClick1000Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastOpenDialogClick2000Time = 0;

    public static boolean enableOpenDialogClick2000() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableOpenDialogClick  currentTime - showDialogTime   ==  " + (currentTime - lastOpenDialogClick2000Time));
        // Same pattern as enableOpenDialogClick1000, but with its own stamp and a 2000 ms window.
        if ((currentTime - lastOpenDialogClick2000Time) > 2000) {
            lastOpenDialogClick2000Time = currentTime;
            return true;
        }
        return false;
    }


    public static boolean enableDobberClick5() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableDobberClick5  currentTime - showDialogTime==" + (currentTime - lastDobberClick5Time));
        // 800 ms window, measured from the last pass only.
        if ((currentTime - lastDobberClick5Time) > 800) {
            lastDobberClick5Time = currentTime;
            return true;
        }
        return false;
    }

    /**
     * This field is declared after the method that uses it. Static initialisers run when the class
     * loads, before any method can be called, so the declaration order makes no difference here.
     */
    private static long lastDobberClick5Time = 0;


    public static boolean enableDobberClick1() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableDobberClick1  currentTime - showDialogTime==" + (currentTime - lastDobberClick1Time));
        // 30000 ms window: after a pass, every further call returns false for the next thirty
        // seconds.
        if ((currentTime - lastDobberClick1Time) > 30000) {
            lastDobberClick1Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastDobberClick1Time = 0;


    public static boolean enableShowH5AdDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowH5AdDialog  currentTime - showH5AdDialogTime==" + (currentTime - lastH5AdDialogTime));
        // 2500 ms window.
        if ((currentTime - lastH5AdDialogTime) > 2500) {
            lastH5AdDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastH5AdDialogTime = 0;

    public static boolean enableShowSignRewardDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowSignRewardDialog  currentTime - showH5AdDialogTime==" + (currentTime - lastSignRewardDialogTime));
        if ((currentTime - lastSignRewardDialogTime) > 2500) {
            lastSignRewardDialogTime = currentTime;
            return true;
        }
        return false;

    }

    /**
     * This stamp is separate from lastH5AdDialogTime even though both use 2500 ms, so the
     * sign-reward dialog and the H5 ad dialog never hold each other back.
     */
    private static long lastSignRewardDialogTime = 0;


    private static long lastDispatchClickTime = 0;

    public static boolean enableDispatchClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableDispatchClick  currentTime - showDialogTime==" + (currentTime - lastDispatchClickTime));
        if ((currentTime - lastDispatchClickTime) > 1000) {
            lastDispatchClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastNewUserDialogTime = 0;

    public static boolean enableNewUserDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowNewUserDialog  currentTime - showDialogTime==" + (currentTime - lastNewUserDialogTime));
        // 800 ms window for the new-user dialog gate.
        if ((currentTime - lastNewUserDialogTime) > 800) {
            lastNewUserDialogTime = currentTime;
            return true;
        }
        return false;

    }


    private static long lastLotteryVideoTime = 0;

    public static boolean enableShowLotteryVideo() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowLotteryVideo  currentTime - showDialogTime==" + (currentTime - lastLotteryVideoTime));
        // 1000 ms window.
        if ((currentTime - lastLotteryVideoTime) > 1000) {
            lastLotteryVideoTime = currentTime;
            return true;
        }
        return false;
    }


    private static long lastAutoLotteryTime = 0;

    public static boolean enableAutoLotteryTime() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableAutoLotteryTime   ==  " + (currentTime - lastAutoLotteryTime));
        // 3000 ms window, measured from the last pass.
        if ((currentTime - lastAutoLotteryTime) > 3000) {
            lastAutoLotteryTime = currentTime;
            return true;
        }
        return false;
    }



  private static long lastRefreshHomeMeTime = 0;

    public static boolean enableRefreshHomeMe() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableRefreshHomeMe  currentTime - enableRefreshHomeMe== " + (currentTime - lastRefreshHomeMeTime));
        if ((currentTime - lastRefreshHomeMeTime) > 800) {
            lastRefreshHomeMeTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRefreshHomeNetTime = 0;

    public static boolean enableRefreshHomeNet() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableRefreshHomeNet  currentTime - enableRefreshHomeNet== " + (currentTime - lastRefreshHomeNetTime));
        // 1500 ms window. enableRefreshHomeNetShort keeps a separate stamp, so a pass here does
        // not affect it.
        if ((currentTime - lastRefreshHomeNetTime) > 1500) {
            lastRefreshHomeNetTime = currentTime;
            return true;
        }
        return false;
    }


    private static long lastRefreshHomeNetShortTime = 0;

    public static boolean enableRefreshHomeNetShort() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableRefreshHomeNet  currentTime - enableRefreshHomeNet== " + (currentTime - lastRefreshHomeNetTime));
        // Only a call more than 800 ms after the previous attempt passes, whether that attempt
        // passed or not.
        if ((currentTime - lastRefreshHomeNetShortTime) > 800) {
            lastRefreshHomeNetShortTime = currentTime;
            return true;
        }
        // Restamping on refusal makes this a quiet-period check. Calls at T, T+500, T+1000 and
        // T+1500 give true, false, false, false, because each comes under 800 ms after the
        // previous call. The gate opens only after a pause of at least 801 ms.
        lastRefreshHomeNetShortTime = currentTime;
        return false;
    }


    private static long lastTextClickTime = 0;
    /**
     * lastClickText holds the text of the latest pass by either path, while lastTextClickTime
     * moves only on a pass by time.
     */
    private static String lastClickText = "";

    /**
     * A call passes if more than minTime ms have passed since the last time-based pass, or if the
     * text differs from the remembered one. Every pass remembers its text and only the time path
     * updates the timestamp, so repeating a text within the window is refused.
     */
    public static boolean enableClickByText(String text, int minTime) {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableClick  currentTime - enableClick== " + (currentTime - lastTextClickTime));
        // minTime comes from the caller, so each call can measure a different window against the
        // same shared stamp.
        if ((currentTime - lastTextClickTime) > minTime) {
            lastTextClickTime = currentTime;
            lastClickText = text;
            return true;
        }
        // With minTime 1000: A at T passes by time. B at T+300 passes here without restamping. B
        // at T+500 is refused. A at T+600 passes here again. A at T+1100 passes by time and
        // restamps. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(lastClickText, text)) {
            lastClickText = text;
            return true;
        }
        return false;
    }


    private static long lastTxClickTime = 0;

    public static boolean enableTxClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableTX  currentTime - enableTX==" + (currentTime - lastTxClickTime));
        // 700 ms window, the same length as enableClick but with its own stamp.
        if ((currentTime - lastTxClickTime) > 700) {
            lastTxClickTime = currentTime;
            return true;
        }
        return false;

    }

    private static long lastFpClickTime = 0;

    public static boolean enableFpClick() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableFpClick  currentTime - showDialogTime   ==  " + (currentTime - lastFpClickTime));
        // 2500 ms window.
        if ((currentTime - lastFpClickTime) > 2500) {
            lastFpClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRewardVideo3Time = 0;

    public static boolean enableRewardVideo3() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableRewardVideo3  currentTime - showDialogTime==" + (currentTime - lastRewardVideo3Time));
        if ((currentTime - lastRewardVideo3Time) > 5000) {
            lastRewardVideo3Time = currentTime;
            return true;
        }
        return false;
    }


    private static long lastRewardVideo2Time = 0;

    public static boolean enableRewardVideo2() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableRewardVideo2  currentTime - showDialogTime==" + (currentTime - lastRewardVideo2Time));
        // enableRewardVideo2 and enableRewardVideo3 both use 5000 ms but keep separate stamps, so
        // each allows one pass per five seconds on its own.
        if ((currentTime - lastRewardVideo2Time) > 5000) {
            lastRewardVideo2Time = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRedPackDialogTime = 0;

    public static boolean enableRedPackDialog() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowRedPackDialog  currentTime - ShowRedPackDialogTime==" + (currentTime - lastRedPackDialogTime));
        // enableRedPackDialog and enableRedPackDialog1 keep separate stamps, so each may pass once
        // per second independently.
        if ((currentTime - lastRedPackDialogTime) > 1000) {
            lastRedPackDialogTime = currentTime;
            return true;
        }
        return false;

    }

    private static long lastRedPackDialog1Time = 0;

    public static boolean enableRedPackDialog1() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableShowRedPackDialog1  currentTime - ShowRedPackDialogTime1==" + (currentTime - lastRedPackDialog1Time));
        if ((currentTime - lastRedPackDialog1Time) > 1000) {
            lastRedPackDialog1Time = currentTime;
            return true;
        }
        return false;

    }

    private static long lastReloadVideoTime = 0;

    public static boolean enableReloadVideo() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableReloadVideo  currentTime - enableRefreshHomeBattery== " + (currentTime - lastReloadVideoTime));
        // 20000 ms window: at most one reload pass every twenty seconds.
        if ((currentTime - lastReloadVideoTime) > 20000) {
            lastReloadVideoTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean enableChargeRewardAd() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "enableChargeRewardAd  currentTime - enableChargeRewardAd== " + (currentTime - lastChargeRewardAdTime));
        // 800 ms window.
        if ((currentTime - lastChargeRewardAdTime) > 800) {
            lastChargeRewardAdTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastChargeRewardAdTime = 0;

    public static boolean activationFullVideo() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("ClickUtil", "activationFullVideo  currentTime - showDialogTime==" + (currentTime - lastActivationFullVideoTime));
        // 5000 ms window, independent of activationRewardVideo's stamp.
        if ((currentTime - lastActivationFullVideoTime) > 5000) {
            lastActivationFullVideoTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastActivationFullVideoTime = 0;

    private static long lastFullScreenVideoCacheTime = 0;

    public static boolean isFullScreenVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastFullScreenVideoCacheTime));
        // Unlike the gates, this test is less-than, against 1000*60*30 = 1,800,000 ms (30
        // minutes), and the stamp is refreshed on both branches. The result therefore says whether
        // the previous call came within 30 minutes. The first call sees a stamp of 0 and returns
        // false; a call 10 minutes later returns true, and one 45 minutes after that returns
        // false.
        if ((currentTime - lastFullScreenVideoCacheTime < 1000 * 60 * 30)) {
            lastFullScreenVideoCacheTime = currentTime;
            LogUtils2.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            // Restamping on the false branch means a false result starts a fresh 30-minute window
            // for the next call.
            lastFullScreenVideoCacheTime = currentTime;
            LogUtils2.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }


    private static long lastFullScreenPresenterCacheTime = 0;

    public static boolean isFullScreenPresenterCacheValid() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastFullScreenVideoCacheTime));
        // Same rule as isFullScreenVideoCacheValid, but using its own stamp.
        if ((currentTime - lastFullScreenPresenterCacheTime < 1000 * 60 * 30)) {
            lastFullScreenPresenterCacheTime = currentTime;
            LogUtils2.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastFullScreenPresenterCacheTime = currentTime;
            LogUtils2.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }


    /**
     * This stamp is shared. isTTRewardVideoCacheValid writes it, and isRewardVideoCacheValid only
     * reads it.
     */
    private static long lastRewardVideoCacheTime = 0;

    public static boolean isTTRewardVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        LogUtils2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid time = " + (currentTime - lastRewardVideoCacheTime));

        if ((currentTime - lastRewardVideoCacheTime < 1000 * 60 * 30)) {
            lastRewardVideoCacheTime = currentTime;
            LogUtils2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = true");
            return true;
        } else {
            lastRewardVideoCacheTime = currentTime;
            LogUtils2.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = false");
            return false;
        }
    }


    public static boolean isRewardVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        // Nothing is restamped here, so the result is true only while the last
        // isTTRewardVideoCacheValid call is under 30 minutes old. It is false if that method has
        // never run, since the stamp is still 0. Calling this repeatedly does not extend the
        // window.
        if ((currentTime - lastRewardVideoCacheTime < 1000 * 60 * 30)) {
            LogUtils2.d("RewardVideoPresenter", "isRewardVideo cache Valid = true");
            return true;
        } else {
            LogUtils2.d("RewardVideoPresenter", "isRewardVideo cache Valid = false");
            return false;
        }
    }



    /**
     * Stamps for the can* gates below. Every one of them uses a 1000 ms window except
     * canRefreshVisible, which uses 1500 ms.
     */
    private static long lastTaskClickTime = 0;

    /** Gate for a task or the online reward button. */
    public static boolean canClickTask() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastTaskClickTime) > 1000) {
            lastTaskClickTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastGoldDialogTime = 0;

    /** Gate for a gold result dialog. */
    public static boolean canShowGoldDialog() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastGoldDialogTime) > 1000) {
            lastGoldDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRedDialogTime = 0;

    /** Gate for a red packet or reward video gold dialog. */
    public static boolean canShowRedDialog() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastRedDialogTime) > 1000) {
            lastRedDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastCountDownTime = 0;

    /** Gate for the reward countdown dialog. */
    public static boolean canShowCountDown() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastCountDownTime) > 1000) {
            lastCountDownTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastSignResultTime = 0;

    /** Gate for the sign-in result dialog. */
    public static boolean canShowSignResult() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastSignResultTime) > 1000) {
            lastSignResultTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastGuideDialogTime = 0;

    /** Gate for a guide or help dialog. */
    public static boolean canShowGuideDialog() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastGuideDialogTime) > 1000) {
            lastGuideDialogTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRedPackAnswerTime = 0;

    /** Gate for the answer red packet dialog. */
    public static boolean canShowRedPackAnswer() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastRedPackAnswerTime) > 1000) {
            lastRedPackAnswerTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * This stamp is independent of enableRewardVideo2, enableRewardVideo3 and the activation
     * gates, so passing one of them does not close this gate.
     */
    private static long lastShowVideoTime = 0;

    /** Gate for a reward video. */
    public static boolean canShowVideo() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastShowVideoTime) > 1000) {
            lastShowVideoTime = currentTime;
            return true;
        }
        return false;
    }

    private static long lastRefreshVisibleTime = 0;

    /** Gate for the home page's reload when it becomes visible. */
    public static boolean canRefreshVisible() {
        long currentTime = System.currentTimeMillis();
        // 1500 ms window: repeated visibility changes within that time trigger only one reload
        // pass.
        if ((currentTime - lastRefreshVisibleTime) > 1500) {
            lastRefreshVisibleTime = currentTime;
            return true;
        }
        return false;
    }
}
