/*
 * Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the base of all popups. A popup is a
 * full-screen dim overlay added to the current activity's decor view, holding the subclass's layout
 * (getImplLayoutId()) as its content. Java so that Kotlin callers can write both isShow and isShow().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final String TAG = "BasePopupView";

    /** The options from XPopup.Builder; asCustom and asConfirm hand the builder's options over. */
    public PopupInfo popupInfo = new PopupInfo();

    private final int contentGravity;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private boolean downOutside;
    private int keyboardHeight;
    private LifecycleOwner host;
    private OnBackPressedCallback backCallback;

    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    /** contentGravity places the content inside the full-screen overlay (set by CenterPopupView / BottomPopupView). */
    protected BasePopupView(Context context, int contentGravity) {
        super(context);
        this.contentGravity = contentGravity;
        setBackgroundColor(0x80000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            applyInsets(insets);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /** The content layout, inflated into the popup on the first show(); 0 = no content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content width in px; 0 (default) leaves it to the builder's width or the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Content height in px; 0 (default) leaves it to the layout. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Runs once, on the first show(), after the content is inflated and before the popup is attached. */
    protected void onCreate() {
    }

    /** Runs on every show(), after the popup is attached over the activity. */
    protected void onShow() {
    }

    /** Runs on every dismiss(), after the popup is removed. */
    protected void onDismiss() {
    }

    /** Runs once when the host activity is destroyed (after a dismiss if the popup was showing). */
    protected void onDestroy() {
    }

    /** The root view inflated from getImplLayoutId() (null before the first show or without a layout). */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** CREATED after onCreate, RESUMED while showing, back to CREATED when dismissed, DESTROYED with the activity. */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** True from show() until dismiss(). */
    public boolean isShow() {
        return showing;
    }

    /** Attaches the popup over the activity of its context; a no-op if already showing or the activity is gone. */
    public BasePopupView show() {
        // This stub attaches the popup at once, with no animation. XPopup animates the dim
        // background and the content in, and calls onShow only after that animation ends.
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "show(): no live activity for " + getClass().getName());
            return this;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addView(popupImplView);
            }
            if (activity instanceof LifecycleOwner) {
                host = (LifecycleOwner) activity;
                host.getLifecycle().addObserver(hostObserver);
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        applyContentSize();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decor);
        if (rootInsets != null) {
            applyInsets(rootInsets);
        }
        ViewCompat.requestApplyInsets(this);
        showing = true;
        if (activity instanceof OnBackPressedDispatcherOwner) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((OnBackPressedDispatcherOwner) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    /** Removes the popup from the activity; a no-op when it is not showing. The popup can be shown again. */
    public void dismiss() {
        // Removal here is immediate. XPopup first plays the dismiss animation, so onDismiss and
        // the callback's onDismiss come later there.
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        showing = false;
        if (findFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    private void destroy() {
        dismiss();
        if (host != null) {
            host.getLifecycle().removeObserver(hostObserver);
            host = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    private void applyContentSize() {
        if (popupImplView == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
        lp.gravity = contentGravity;
        int width = getPopupWidth() > 0 ? getPopupWidth() : popupInfo.popupWidth;
        if (width > 0) {
            lp.width = width;
        }
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
        popupImplView.setLayoutParams(lp);
    }

    /** Caps the content's width at popupInfo.maxWidth when one is set. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        int maxWidth = popupInfo.maxWidth;
        if (child == popupImplView && maxWidth > 0) {
            int room = maxWidth + getPaddingLeft() + getPaddingRight() + widthUsed;
            int mode = MeasureSpec.getMode(parentWidthMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(parentWidthMeasureSpec) > room) {
                parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        if (child == popupImplView && maxWidth > 0 && child.getMeasuredWidth() > maxWidth) {
            // A fixed width larger than the cap is cut down too.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int heightSpec = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    private void applyInsets(WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int ime = insets.isVisible(WindowInsetsCompat.Type.ime())
                ? insets.getInsets(WindowInsetsCompat.Type.ime()).bottom : 0;
        if (ime != keyboardHeight) {
            keyboardHeight = ime;
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (showing && callback != null) {
                callback.onKeyBoardStateChanged(this, ime);
            }
        }
        int bottom = popupInfo.moveUpToKeyboard ? Math.max(bars.bottom, ime) : bars.bottom;
        setPadding(bars.left, popupInfo.hasStatusBar ? bars.top : 0, bars.right, bottom);
        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            int top = popupInfo.hasStatusBar ? 0 : bars.top;
            if (lp.topMargin != top) {
                lp.topMargin = top;
                setLayoutParams(lp);
            }
        }
    }

    private void openSoftInput() {
        EditText editText = popupImplView == null ? null : firstEditText(popupImplView);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (showing && imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void handleBack() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    /** Back key for activities without an OnBackPressedDispatcher. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                handleBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The overlay takes every touch the content leaves; a tap (down and up) outside the content counts as outside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = !isInsideContent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (showing && downOutside && !isInsideContent(event)) {
                    XPopupCallback callback = popupInfo.xPopupCallback;
                    if (callback != null) {
                        callback.onClickOutside(this);
                    }
                    if (popupInfo.isDismissOnTouchOutside) {
                        dismiss();
                    }
                }
                downOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isInsideContent(MotionEvent event) {
        View content = popupImplView;
        return content != null
                && event.getX() >= content.getLeft() && event.getX() < content.getRight()
                && event.getY() >= content.getTop() && event.getY() < content.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
