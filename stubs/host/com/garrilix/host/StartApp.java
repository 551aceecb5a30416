/*
 * Host for README's start command (not a test: its name keeps it out of the test run). Robolectric
 * stands in for the device: this starts the backend stand-in (the base URL setting points at it),
 * puts the device on a Wi-Fi network, starts a program's launcher activity, walks through its
 * screens as a user would, and prints what each screen shows. -Dapp=tools (default) or -Dapp=walk.
 */
package com.garrilix.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.common.network.NetworkRequest2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import backend.Backend;
import unnamed.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.Companion.start();
        SpHelper.INSTANCE.putString(NetworkRequest2.KEY_BASE_URL, backend.getBaseUrl());
        onWifi("Home-WiFi", "127.0.0.5");
        if ("walk".equals(System.getProperty("app"))) {
            startWalk();
            backend.stop();
            return;
        }
        Activity screen = launch(Class.forName("com.weldeza.home.health.activity.HomeSplashActivity"));
        screen = follow(screen);
        show(screen);
        ViewPager2 guide = find(screen.getWindow().getDecorView(), ViewPager2.class);
        for (int page = 1; page < guide.getAdapter().getItemCount(); page++) {
            System.out.println("(swipes to guide page " + (page + 1) + ")");
            guide.setCurrentItem(page, false);
            show(screen);
        }
        tap(screen, "立即体验");
        screen = follow(screen);
        settle();
        show(screen);
        BottomNavigationView tabs = find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            System.out.println("(taps the tab \"" + tabs.getMenu().getItem(i).getTitle() + "\")");
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            show(screen);
            if (i == 1) {
                tap(screen, "开始测速");
                waitFor(screen, "重新测速");
                show(screen);
            }
        }
        backend.stop();
    }

    /** The walk app: its launcher, each tab tapped, then the switch to the idiom page by event. */
    static void startWalk() throws Exception {
        Activity screen = launch(Class.forName("com.garrilix.walk.home.activity.HomeActivity"));
        settle();
        show(screen);
        BottomNavigationView tabs = find(screen.getWindow().getDecorView(), BottomNavigationView.class);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            System.out.println("(taps the tab \"" + tabs.getMenu().getItem(i).getTitle() + "\")");
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            show(screen);
        }
        System.out.println("(a page asks for the idiom page: HomeViewPageEvent HOME_CCY_PAGE)");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garrilix.common.bean.walk.HomeViewPageEvent(
                com.garrilix.common.bean.walk.HomeViewPageEvent.HOME_CCY_PAGE));
        show(screen);
        System.out.println("   selected tab: " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle());
        System.out.println("(opens the speed test, as the Wi-Fi tab's \"wlcs\" tile does)");
        com.garrilix.mvvm.ui.BaseReplaceFragmentActivity.start(new com.garrilix.walk.wifixld.ui.fragment.TestSpeedFragment(), screen);
        screen = follow(screen);
        show(screen);
        waitFor(screen, "重新测速");
        show(screen);
    }

    /** Lets the screen run (its clock and the background work) until it shows [text]. */
    static void waitFor(Activity screen, String text) throws InterruptedException {
        System.out.println("(waits until \"" + text + "\" shows)");
        for (int i = 0; i < 1000 && findText(screen.getWindow().getDecorView(), text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The device is on the Wi-Fi network {@code ssid} with the address {@code ip}. */
    static void onWifi(String ssid, String ip) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(ip + "/24"));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** Lets answers from the backend reach the screen (about half a second). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static Activity launch(Class<?> activity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    /** The activity the current screen opened, started; the current one if it opened none. */
    static Activity follow(Activity current) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(current).getNextStartedActivity();
        if (next == null) return current;
        Class<?> activity = Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), next).setup().get();
    }

    static void tap(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text);
        System.out.println("(taps \"" + text + "\")");
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void show(Activity screen) {
        ShadowLooper.idleMainLooper();
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        print(screen.getWindow().getDecorView());
    }

    static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    static void print(View view) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("   [picture]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    static View findText(View view, String text) {
        if (!onScreen(view)) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
