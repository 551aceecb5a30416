/*
 * Declares typed view references and two bindable variables for the tool_fragment_bmi_calculator
 * layout: a ToolBMICalculatorViewModel and a ToolBMICalculatorFragment.ProxyClick. It also
 * provides static inflate and bind factories. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or bind with that layout id. A subclass implements the two
 * setters that fill mViewModel and mProxyClick.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment;
import com.garrilix.lswifi.viewmodel.ToolBMICalculatorViewModel;

public abstract class ToolFragmentBmiCalculatorBinding extends ViewDataBinding {
  /**
   * Holds the constructor's frameLayout argument under a different name.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Binding of the included transparent white title bar.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBarBinding;

  @NonNull
  public final ShapeFrameLayout shapeFrameOne;

  @NonNull
  public final ShapeFrameLayout shapeFrameTwo;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Uses an m prefix, unlike the matching field in ToolAboutUsFragmentBinding; subclasses read it
   * while binding.
   */
  @Bindable
  protected ToolBMICalculatorViewModel mViewModel;

  @Bindable
  protected ToolBMICalculatorFragment.ProxyClick mProxyClick;

  /**
   * Receives nineteen view and binding arguments but stores seven. The two image views, both
   * ShapeConstraintLayouts, textViewFour through textViewTen and the plain view are not stored, so
   * callers cannot reach them through this class.
   */
  protected ToolFragmentBmiCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, ImageView imageViewTwo,
      TitleBarTransparentWhiteBinding titleBarBinding, ShapeConstraintLayout shapeConstraintLayout,
      ShapeConstraintLayout shapeConstraintLayoutTwo, ShapeFrameLayout shapeFrameOne,
      ShapeFrameLayout shapeFrameTwo, ShapeTextView shapeTextView, TextView textViewFour,
      TextView textViewFive, TextView textViewSix, TextView textViewSeven, TextView textViewEight,
      TextView textViewNine, TextView textViewTen, TextView textOne,
      TextView textTwo, View view) {
    // _localFieldCount sizes the superclass's table of observed fields that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = frameLayout;
    this.titleBarBinding = titleBarBinding;
    this.shapeFrameOne = shapeFrameOne;
    this.shapeFrameTwo = shapeFrameTwo;
    this.shapeTextView = shapeTextView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  public abstract void setViewModel(@Nullable ToolBMICalculatorViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolBMICalculatorFragment.ProxyClick proxyClick);

  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout params and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_bmi_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is never attached and gets no container layout params.
    return ViewDataBinding.<ToolFragmentBmiCalculatorBinding>inflateInternal(inflater, R.layout.tool_fragment_bmi_calculator, null, false, component);
  }

  public static ToolFragmentBmiCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBmiCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast depends on the layout id resolving to this binding
    // type.
    return (ToolFragmentBmiCalculatorBinding)bind(component, view, R.layout.tool_fragment_bmi_calculator);
  }
}
