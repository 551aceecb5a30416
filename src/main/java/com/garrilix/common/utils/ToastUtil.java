/*
 * Shows toasts from any thread by posting the work to a Handler on the main looper, and keeps the
 * toast built by show() in a static field. Each show cancels the previous toast, then builds
 * either a toast around a custom view held weakly in viewRef or a plain text toast, coloured if a
 * text colour is set. It then applies any background and places the toast at the stored gravity
 * and offsets. The post* methods add one more main-thread hop before calling show. showCenterView
 * builds a separate toast that the shared field does not track.
 */
package com.garrilix.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.garrilix.common.app.AppContext;

import java.lang.ref.WeakReference;

/**
 * Toast 工具类，mainThread下可以调用
 */
public final class ToastUtil {
    /**
     * 垂直方向的偏移量
     */
    private static int yOffset;

    /**
     * toast位置 居中上居下
     */
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    // 水平方向的偏移量
    private static int xOffset = 0;

    /**
     * Last toast built by show(). cancel() clears it, and getCurrentView falls back to its view.
     */
    private static Toast toast;
    /**
     * 自定义布局的Toast对应的View弱引用
     */
    private static WeakReference<View> viewRef;
    /**
     * 0x12000000 marks a colour as not set, and -1 does the same for backgroundResId; while the
     * markers are in place, show() keeps the system styling.
     */
    private static int backgroundColor = 0x12000000;
    private static int textColor = 0x12000000;
    private static int backgroundResId = -1;

    /**
     * Bound to the main looper at class load, so posted runnables run on the UI thread whatever
     * thread calls in.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // Converts 64 dp to pixels with rounding: density 2.0 gives 128.5, which the cast turns
        // into 128, and density 3.0 gives 192. AppContext.instance must be set before this class
        // is first used, or the static initialiser throws.
        yOffset = (int) (64 * AppContext.instance.getApplicationContext().getResources().getDisplayMetrics().density + 0.5);
    }

    private static void showResWithDuration(@StringRes int strId, int duration) {
        // toString drops any styling the resource text carries.
        CharSequence text = AppContext.instance.getApplicationContext().getResources().getText(strId);
        show(text.toString(), duration);
    }

    /**
     * 取消显示
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }


    private static void showFormatted(String format, int duration, Object... args) {
        // String.format uses the default locale, so numbers follow the device's language settings.
        show(String.format(format, args), duration);
    }

    public static void showShortRes(@StringRes int strId) {
        showResWithDuration(strId, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence str, int duration) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps only the newest toast on screen and frees the field for
                // the one about to be built.
                cancel();
                boolean customToast = false;
                if (viewRef != null) {
                    View view = viewRef.get();
                    // A view that is still alive replaces the text entirely; str is not shown in
                    // that case.
                    if (view != null) {//使用自定义布局
                        customToast = true;
                        toast = new Toast(AppContext.instance.getApplicationContext());
                        toast.setView(view);
                        toast.setDuration(duration);
                    }
                }
                if (!customToast) {
                    if (textColor != 0x12000000) {
                        SpannableString spanStr = new SpannableString(str);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                        // The span covers the full length, so the whole message takes textColor.
                        spanStr.setSpan(foregroundColorSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        toast = Toast.makeText(AppContext.instance.getApplicationContext(), spanStr, duration);
                    } else
                        toast = Toast.makeText(AppContext.instance.getApplicationContext(), str, duration);
                }
                View view = toast.getView();
                // A background resource takes precedence over a background colour.
                if (backgroundResId != -1) {
                    view.setBackgroundResource(backgroundResId);
                } else {
                    if (backgroundColor != 0x12000000) {
                        view.setBackgroundColor(backgroundColor);
                    }
                }

                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }
        });
    }

    /**
     * 获取显示的View
     */
    public static View getCurrentView() {
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                return view;
            }
        }
        if (toast != null) {
            return toast.getView();
        }
        return null;
    }

    /**
     * 在屏幕中间显示自定义View的长toast
     */
    public static void showCenterView(final Activity activity, final View view) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the given activity as context and a local toast, so cancel() cannot dismiss
                // it and a later show() does not replace it.
                Toast customToast = new Toast(activity);
                customToast.setGravity(Gravity.CENTER, 0, 0);
                customToast.setDuration(Toast.LENGTH_LONG);
                customToast.setView(view);
                customToast.show();
            }
        });
    }

    /**
     * 普通toast 字符
     */
    public static void postShort(final CharSequence msg) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // show() posts again, so the toast appears after two main-thread turns rather than
                // one.
                show(msg, Toast.LENGTH_SHORT);
            }
        });

    }

    public static void showShortFormat(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_SHORT, args);
    }

    public static void postShortFormat(final String format, final Object... args) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFormatted(format, Toast.LENGTH_SHORT, args);
            }
        });

    }

    public static void postLongFormat(final String format, final Object... args) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showFormatted(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 长toast
     */
    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLongFormat(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_LONG, args);
    }

    /**
     * 长toast
     */
    public static void postLong(final CharSequence msg) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                show(msg, Toast.LENGTH_LONG);
            }
        });

    }

    /**
     * 短toast
     */
    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }
}
