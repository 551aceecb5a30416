/*
 * Stand-in for the TitleBar library (com.hjq.bar, not served on Maven Central): a title bar with a
 * back view on the left, a centred title and a view on the right; a tap on each part goes to the
 * OnTitleBarListener. Reads the HjqTitleBar attributes (attrs_hjq.xml). Written in Java so that
 * Kotlin callers can use both setTitle(...) and the title property.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HjqTitleBar, defStyleAttr, 0);
        int color = a.getColor(R.styleable.HjqTitleBar_bar_titleColor, Color.BLACK);
        float titleSize = a.getDimension(R.styleable.HjqTitleBar_bar_titleSize, sp(17));
        Drawable leftIcon = a.getDrawable(R.styleable.HjqTitleBar_bar_leftIcon);
        if (leftIcon == null) {
            // Default back arrow, drawn in the title colour.
            leftIcon = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material);
            if (leftIcon != null) {
                leftIcon = leftIcon.mutate();
                leftIcon.setTint(color);
            }
        }
        Drawable rightIcon = a.getDrawable(R.styleable.HjqTitleBar_bar_rightIcon);

        int padding = (int) dp(12);
        setMinimumHeight((int) dp(48));

        leftView = sideView(color, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        leftView.setText(a.getText(R.styleable.HjqTitleBar_bar_leftTitle));
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);

        titleView = new TextView(context);
        titleView.setTextColor(color);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setText(a.getText(R.styleable.HjqTitleBar_bar_title));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightView = sideView(color, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        rightView.setText(a.getText(R.styleable.HjqTitleBar_bar_rightTitle));
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null);
        a.recycle();

        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    /** A left or right part: text with an optional icon, as tall as the bar. */
    private TextView sideView(int color, int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding((int) dp(4));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Taps on the left, title and right parts go to this listener (null: none). */
    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /** Shows the text as the centred title. */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The title shown; with setTitle it makes the Kotlin property {@code title}. */
    public CharSequence getTitle() {
        return titleView.getText();
    }
}
