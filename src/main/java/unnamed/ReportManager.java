/*
 * Sends ad tracking beacons (win, impression, click and shake) as HTTP GETs and a device report as
 * a POST. Each is sent from a pool thread with up to four attempts two seconds apart. Every beacon
 * is first saved in the event store under a type code and removed only when a send returns 200, so
 * flushEvents can resend whatever is left. init must run first: until then the tracking, report
 * and flush methods and both retry helpers log and return. All state lives in one shared instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.garrilix.common.utils.AppVersionUtils;
import com.garrilix.walk.utils.NetworkUtils;
import com.xunmeng.exception.TraceException;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReportManager {
    /**
     * Held statically, so the Context given to init stays referenced as long as the class is
     * loaded.
     */
    @SuppressLint({"LINT_TYPE", "StaticFieldLeak"})
    private static ReportManager instance;

    ReportClient httpClient;
    EventStore eventStore;
    private Context context;
    String appId;

    /**
     * Set last in init; every sending method checks it before touching httpClient or eventStore,
     * which are null until then.
     */
    boolean initialized = false;

    private ReportManager() {
    }

    /**
     * Builds the win-price macro value as the device key, a "!" separator, then the encrypted
     * decimal price; for price 150 that is key + "!" + encrypt("150").
     */
    private String encryptPrice(int price) {
        return DeviceInfo.getInstance().getKey() + "!" + DeviceInfo.getInstance().encrypt(String.valueOf(price));
    }

    /**
     * Counts attempts from the caller's times, which every caller here starts at 1. A 200 reports
     * true, and any other status becomes an exception so that bad statuses and network errors
     * share one retry branch. Attempts 1 to 4 send, and a call with times 5 sends nothing and
     * reports false, so a failing post makes four requests and ends after four 2000 ms waits.
     * onFailure is never called: failure arrives as onSuccess(false).
     */
    final void postWithRetry(final String url, final byte[] postData, final int times,
                             final int period, final int timeout, final ResultCallback<Boolean> callback) {

        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        try {
            if (times > 4) { // give up after the last attempt
                callback.onSuccess(false);
                return;
            }
            // Runs on the calling thread, which is a pool thread for the first attempt and a Timer
            // thread for each retry.
            HttpResponse response = httpClient.post(url, postData, timeout);
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                callback.onSuccess(true);
            } else {
                throw new TraceException("trace exception status:" + response.getStatusCode());
            }
        } catch (Exception e) {
            // Only the fourth failure goes to the error reporter, so a failed delivery is reported
            // once rather than once per attempt.
            if (times == 4) {
                ErrorReporter.getInstance().report(e);
            }

            // Each retry gets a new Timer, ended once its one task runs, and waits a fixed 2000 ms;
            // the period argument is passed along but never used for the delay.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    postWithRetry(url, postData, times + 1, period, timeout, callback);
                }
            }, 2 * 1000);
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance on first call and returns that same one afterwards; it is
     * unusable for sending until init runs on it.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * Same attempt counting, fixed 2000 ms wait and error reporting as postWithRetry, but sends a
     * GET with no body.
     */
    final void getWithRetry(final String url, final int times,
                            final int period, final int timeout, final ResultCallback<Boolean> callback) {

        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        try {
            if (times > 4) {
                callback.onSuccess(false);
                return;
            }
            HttpResponse response = httpClient.get(url, timeout);
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                callback.onSuccess(true);
            } else {
                throw new TraceException("trace exception status:" + response.getStatusCode());
            }
        } catch (Exception e) {
            if (times == 4) {
                ErrorReporter.getInstance().report(e);
            }

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    getWithRetry(url, times + 1, period, timeout, callback);
                }
            }, 2 * 1000);
            e.printStackTrace();
        }
    }

    /**
     * Sends each click URL of the ad as a shake beacon, stored as type 4.
     */
    public void trackShake(AdData adData, final int adWidth, final int adHeight, final String reportType) {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        // Looked up once per call and shared by every URL in the loop.
        final int timeout = UrlEncoder.getInstance().getTimeout(reportType);

        final AdTrackingUrls urls = adData.getTrackingUrls();
        // A missing URL object or click list ends the call with nothing saved; an empty list just
        // loops zero times.
        if (urls == null || urls.getClickUrls() == null) {
            return;
        }
        final String impId = adData.getImpression().getId();
        for (int i = 0; i < urls.getClickUrls().size(); ++i) {
            // Copied to a final local so the callback can tell the first URL apart and log success
            // only for it.
            final int position = i;
            String origin = urls.getClickUrls().get(i);

            // String.replace swaps every occurrence: with adWidth 320, "w=__WIDTH__&x=__DOWN_X__"
            // becomes "w=320&x=-999". All four coordinate macros get -999 here and in trackClick.
            final String clickUrl = origin.replace("__WIDTH__", String.valueOf(adWidth))
                    .replace("__HEIGHT__", String.valueOf(adHeight))
                    .replace("__DOWN_X__", String.valueOf(-999))
                    .replace("__DOWN_Y__", String.valueOf(-999))
                    .replace("__UP_X__", String.valueOf(-999))
                    .replace("__UP_Y__", String.valueOf(-999));

            // Saved before sending with type 4, which flushEvents resends as a GET; the entry is
            // only removed from the store on success.
            final TrackingEvent event = TrackingEvent.create(impId, clickUrl, 4);
            eventStore.save(event);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    getWithRetry(clickUrl, 1, 2 * 1000, timeout, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (result != null && result) {
                                eventStore.remove(event.getId());
                                if (position == 0) {
                                    LogUtils2.d("ReportManager", "impId is: " + impId + " track shake success");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Builds an ampersand-joined key=value body of SDK, app and device fields plus the set
     * ReportData metrics, and POSTs it to the fixed report endpoint. With no network nothing is
     * saved or sent, so such a report is not kept for flushEvents.
     */
    public void reportRequest(final String reportType, final String impId, ReportData data) {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            return;
        }

        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append("sdk_version=3.3.5");
        // request_id and report_time each read the clock separately, so they can differ by a
        // millisecond.
        dataBuilder.append("&request_id=" + System.currentTimeMillis());
        dataBuilder.append("&imp_id=" + impId);
        dataBuilder.append("&report_time=" + System.currentTimeMillis());
        dataBuilder.append("&app_id=" + this.appId);
        dataBuilder.append("&app_bundle_id=" + this.context.getPackageName());
        dataBuilder.append("&app_version=" + AppVersionUtils.getVersionName(this.context));
        dataBuilder.append("&os=android");
        dataBuilder.append("&os_version=" + Build.VERSION.RELEASE);
        dataBuilder.append("&model=" + Build.MODEL);
        // A getter value of -1 means unset and leaves that field out; isRender 1 with renderTime
        // -1 adds only "&is_render=1".
        if (data.getIsRender() != -1) {
            dataBuilder.append("&is_render=" + data.getIsRender());
        }
        if (data.getRenderTime() != -1) {
            dataBuilder.append("&render_time=" + data.getRenderTime());
        }
        if (data.getIsLandingPageLoad() != -1) {
            dataBuilder.append("&is_landing_page_load=" + data.getIsLandingPageLoad());
        }
        if (data.getLandingPageLoadTime() != -1) {
            dataBuilder.append("&landing_page_load_time=" + data.getLandingPageLoadTime());
        }
        if (data.getDeeplinkLoad() != -1) {
            dataBuilder.append("&is_deeplink_load=" + data.getDeeplinkLoad());
        }

        // The whole body is stored as type 3 so flushEvents can POST it again unchanged, with its
        // original timestamps.
        final TrackingEvent event = TrackingEvent.create(impId, dataBuilder.toString(), 3);
        eventStore.save(event);

        final String url = "https://tracker.example/s.gif";
        // String.getBytes() uses the platform default charset.
        final byte[] postData = dataBuilder.toString().getBytes();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The timeout is read here on the pool thread at send time, while the track
                // methods read it once before their loops.
                postWithRetry(url, postData, 1, 2 * 1000, UrlEncoder.getInstance().getTimeout(reportType), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result != null && result) {
                            eventStore.remove(event.getId());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        });
    }

    /**
     * Creates a new HTTP client and event store on each call, replacing any from an earlier call,
     * then opens the gate by setting initialized.
     */
    public void init(Context context, String appId, String reportCenterAppId) {
        this.httpClient = ReportClient.create(appId);
        this.eventStore = EventStore.create(context);
        this.context = context;
        this.appId = appId;
        this.initialized = true;
    }

    /**
     * Sends each win URL as a type 0 beacon; returns with nothing saved when the URL object or the
     * win list is null or empty.
     */
    public void trackWin(final AdData adData, final String reportType) {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        final int timeout = UrlEncoder.getInstance().getTimeout(reportType);

        AdTrackingUrls urls = adData.getTrackingUrls();
        if (urls == null) {
            return;
        }
        if (urls.getWinUrls() == null || urls.getWinUrls().isEmpty()) {
            return;
        }
        int price = adData.getWinPrice();
        final String impId = adData.getImpression().getId();
        for (int i = 0; i < urls.getWinUrls().size(); ++i) {
            String origin = urls.getWinUrls().get(i);
            final String winUrl;
            // A price of 0 leaves the URL unchanged, so any __WIN_PRICE__ macro stays in it as
            // written; otherwise every occurrence gets the key!ciphertext form from encryptPrice.
            if (price != 0) {
                winUrl = origin.replace("__WIN_PRICE__", encryptPrice(price));
            } else {
                winUrl = origin;
            }
            // Each URL becomes its own stored event, so one failing URL keeps only its own entry
            // in the store.
            final TrackingEvent event = TrackingEvent.create(impId, winUrl, 0);
            eventStore.save(event);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    getWithRetry(winUrl, 1, 2 * 1000, timeout, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (result != null && result) {
                                eventStore.remove(event.getId());
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Resends every stored event on a pool thread. Types 0 to 2 and 4 are sent as GET to the stored
     * URL and type 3 as POST of the stored body, using the default timeout. Each event leaves the
     * store once it is delivered, so one that fails stays for the next flush.
     */
    public void flushEvents() {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<TrackingEvent> list = eventStore.getAll();

                for (final TrackingEvent event : list) {
                    if (event != null) {
                        switch (event.getType()) {
                            case 0: //WIN
                            case 1: //CLICK
                            case 2: //IMPRESSION
                            case 4: //SHAKE
                                // The first attempt runs on this pool thread before the loop moves
                                // on, and later retries run on Timer threads without holding up
                                // the next event.
                                getWithRetry(event.getData(), 1, 2 * 1000, RetryPolicy.DEFAULT_TIMEOUT, new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        if (result != null && result) {
                                            eventStore.remove(event.getId());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });
                                break;
                            case 3: //REPORT
                                // Type 3 stores only the body, so the resend goes to the same
                                // fixed endpoint that reportRequest uses.
                                String url = "https://tracker.example/s.gif";
                                byte[] postData = event.getData().getBytes();
                                postWithRetry(url, postData, 1, 2 * 1000, RetryPolicy.DEFAULT_TIMEOUT, new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        if (result != null && result) {
                                            eventStore.remove(event.getId());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });
                                break;
                            // Unknown types can't be resent and are dropped.
                            default:
                                eventStore.remove(event.getId());
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends each impression URL as a type 2 beacon, with the same __WIN_PRICE__ handling as
     * trackWin.
     */
    public void trackImpression(final AdData adData, final String reportType) {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        final int timeout = UrlEncoder.getInstance().getTimeout(reportType);

        final String impId = adData.getImpression().getId();
        //确保一个广告只上报一次impression
        if (adData.isImpressionTracked()) {
            return;
        }
        // Set before the URL checks, so an ad with no impression URLs is still marked, and later
        // calls return early. A failed send is left to the store and flushEvents, not to another
        // call here.
        adData.setImpressionTracked(true);

        AdTrackingUrls urls = adData.getTrackingUrls();
        if (urls == null) {
            return;
        }
        if (urls.getImpressionUrls() == null || urls.getImpressionUrls().isEmpty()) {
            return;
        }
        // Read once, so every impression URL gets the same encrypted price value.
        int price = adData.getWinPrice();
        for (int i = 0; i < urls.getImpressionUrls().size(); ++i) {
            String origin = urls.getImpressionUrls().get(i);
            final String impUrl;
            if (price != 0) {
                impUrl = origin.replace("__WIN_PRICE__", encryptPrice(price));
            } else {
                impUrl = origin;
            }
            final TrackingEvent event = TrackingEvent.create(impId, impUrl, 2);
            eventStore.save(event);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    getWithRetry(impUrl, 1, 2 * 1000, timeout, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (result != null && result) {
                                eventStore.remove(event.getId());
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Works like trackShake, with the same macro filling and first-URL logging, but stores each
     * event as type 1.
     */
    public void trackClick(final AdData adData, final int adWidth, final int adHeight, final String reportType) {
        if (!initialized) {
            LogUtils2.d("ReportManager", "is not Init, just return");
            return;
        }
        final int timeout = UrlEncoder.getInstance().getTimeout(reportType);

        final AdTrackingUrls urls = adData.getTrackingUrls();
        if (urls == null || urls.getClickUrls() == null) {
            return;
        }
        final String impId = adData.getImpression().getId();
        for (int i = 0; i < urls.getClickUrls().size(); ++i) {
            final int position = i;
            String origin = urls.getClickUrls().get(i);

            final String clickUrl = origin.replace("__WIDTH__", String.valueOf(adWidth))
                    .replace("__HEIGHT__", String.valueOf(adHeight))
                    .replace("__DOWN_X__", String.valueOf(-999))
                    .replace("__DOWN_Y__", String.valueOf(-999))
                    .replace("__UP_X__", String.valueOf(-999))
                    .replace("__UP_Y__", String.valueOf(-999));

            // Saved before the send so that a beacon still in flight or failed is kept for
            // flushEvents.
            final TrackingEvent event = TrackingEvent.create(impId, clickUrl, 1);
            eventStore.save(event);
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    getWithRetry(clickUrl, 1, 2 * 1000, timeout, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (result != null && result) {
                                eventStore.remove(event.getId());
                                // Only the first click URL logs success, so one click gives at
                                // most one log line even with several URLs.
                                if (position == 0) {
                                    LogUtils2.d("ReportManager", "impId is: " + impId + " track click success");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
                }
            });
        }
    }
}
