package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldeza.home.R;

/**
 * Binding for fragment_tool_test_speed: the speed test page's network line, its two gauges, the ping, download and upload readings, the result panel and the start control. No variables.
 */
public abstract class FragmentToolTestSpeedBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor; the layout must give each its id,
   * or mapBindings leaves it null.
   */
  @NonNull
  public final android.widget.TextView backButton;

  @NonNull
  public final android.widget.TextView downSpeedValue;

  @NonNull
  public final android.widget.TextView downStatus;

  @NonNull
  public final android.widget.TextView downUnitText;

  @NonNull
  public final android.widget.TextView downUnitValue;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  /**
   * A ProgressBar, unlike the readings, which are all TextView.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.TextView networkName;

  @NonNull
  public final android.widget.TextView networkType;

  @NonNull
  public final android.widget.TextView pingStatus;

  @NonNull
  public final android.widget.TextView pingUnit;

  @NonNull
  public final android.widget.TextView pingValue;

  /**
   * Custom widget types; the layout must use these same classes or the cast in the subclass fails.
   */
  @NonNull
  public final com.garrilix.common.widget.NoiseboardView realTimeGauge;

  /**
   * A LinearLayout grouping the result views, so it can be shown or hidden as one.
   */
  @NonNull
  public final android.widget.LinearLayout resultPanel;

  @NonNull
  public final com.garrilix.common.widget.SpeedDashboardView speedGauge;

  @NonNull
  public final android.widget.TextView startButton;

  @NonNull
  public final android.widget.TextView upUnitText;

  /**
   * Parameters follow field names alphabetically, not layout order; twelve are TextView, so
   * swapping two still compiles and silently binds the wrong views.
   */
  protected FragmentToolTestSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backButton, android.widget.TextView downSpeedValue, android.widget.TextView downStatus, android.widget.TextView downUnitText, android.widget.TextView downUnitValue, android.widget.FrameLayout flTranslucent, android.widget.ProgressBar loadingView, android.widget.TextView networkName, android.widget.TextView networkType, android.widget.TextView pingStatus, android.widget.TextView pingUnit, android.widget.TextView pingValue, com.garrilix.common.widget.NoiseboardView realTimeGauge, android.widget.LinearLayout resultPanel, com.garrilix.common.widget.SpeedDashboardView speedGauge, android.widget.TextView startButton, android.widget.TextView upUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.downSpeedValue = downSpeedValue;
    this.downStatus = downStatus;
    this.downUnitText = downUnitText;
    this.downUnitValue = downUnitValue;
    this.flTranslucent = flTranslucent;
    this.loadingView = loadingView;
    this.networkName = networkName;
    this.networkType = networkType;
    this.pingStatus = pingStatus;
    this.pingUnit = pingUnit;
    this.pingValue = pingValue;
    this.realTimeGauge = realTimeGauge;
    this.resultPanel = resultPanel;
    this.speedGauge = speedGauge;
    this.startButton = startButton;
    this.upUnitText = upUnitText;
  }

  /**
   * root supplies layout params even when attachToRoot is false; when it is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component; the other overloads pass DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_tool_test_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolTestSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_tool_test_speed, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_tool_test_speed; the result is cast to this
   * type.
   */
  public static FragmentToolTestSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolTestSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolTestSpeedBinding)bind(component, view, R.layout.fragment_tool_test_speed);
  }
}
