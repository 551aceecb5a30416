/*
 * Declares the binding for the fragment_test_speed layout and holds typed references to seventeen
 * of its views. These include the back icon, several text views, the dashboard and ruler widgets,
 * the testing and result containers, a translucent overlay and an ad container. No binding
 * variables are declared, so code using this binding sets the views directly through these fields.
 * The constructor takes twenty-five views in a fixed order that the implementation must match. The
 * static inflate and bind overloads all resolve to the fragment_test_speed layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.NoiseboardView;
import com.garrilix.common.widget.SpeedDashboardView;
import com.garrilix.walk.R;

public abstract class FragmentTestSpeedBinding extends ViewDataBinding {
  /**
   * Filled from the view with id backIv.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView calculateResultText;

  @NonNull
  public final TextView delayNumText;

  @NonNull
  public final TextView downloadSpeedNumText;

  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final TextView netNameText;

  /**
   * Filled from the view with id progress_view, whose name does not match this field's.
   */
  @NonNull
  public final SpeedDashboardView speedDashboard;

  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Filled from the view with id ruler_view.
   */
  @NonNull
  public final NoiseboardView rulerView;

  @NonNull
  public final TextView speedNumText;

  @NonNull
  public final TextView speedNumUnitText;

  @NonNull
  public final ShapeTextView testAgainButton;

  @NonNull
  public final TextView testTypeText;

  @NonNull
  public final ConstraintLayout testingLayout;

  /**
   * Filled from the view with id tt_ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView uploadSpeedNumText;

  /**
   * The parameters must arrive in exactly the order the implementation's super call uses. Swapping
   * two TextView arguments would still compile but would put the wrong view in a field.
   */
  protected FragmentTestSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView calculateResultText, TextView delayNumText, TextView delayTv,
      TextView delayUnitTv, TextView downloadSpeedNumText, TextView downloadSpeedTv,
      FrameLayout translucentLayout, TextView netNameText, TextView netSpeedTextTv,
      SpeedDashboardView speedDashboard, ConstraintLayout resultLayout, NoiseboardView rulerView,
      TextView speedNumText, TextView speedNumUnitText, ShapeTextView testAgainButton,
      TextView testTypeText, ConstraintLayout testingLayout, TextView titleTv, ImageView topIv,
      TextView topTv, FrameLayout adContainer, TextView typeText, TextView uploadSpeedNumText,
      TextView uploadSpeedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.calculateResultText = calculateResultText;
    this.delayNumText = delayNumText;
    this.downloadSpeedNumText = downloadSpeedNumText;
    this.translucentLayout = translucentLayout;
    this.netNameText = netNameText;
    this.speedDashboard = speedDashboard;
    this.resultLayout = resultLayout;
    this.rulerView = rulerView;
    this.speedNumText = speedNumText;
    this.speedNumUnitText = speedNumUnitText;
    this.testAgainButton = testAgainButton;
    this.testTypeText = testTypeText;
    this.testingLayout = testingLayout;
    this.adContainer = adContainer;
    this.typeText = typeText;
    this.uploadSpeedNumText = uploadSpeedNumText;
  }

  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component. When attachToParent is true, the root is added
    // to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_speed, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_speed, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_test_speed instead of inflating a new one.
   */
  public static FragmentTestSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestSpeedBinding)bind(component, view, R.layout.fragment_test_speed);
  }
}
