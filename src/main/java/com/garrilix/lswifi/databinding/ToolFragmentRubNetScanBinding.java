/*
 * Declares the typed binding for the network scan layout. It exposes the container frame, the
 * transparent title bar and the status text as fields, and holds the ToolRubNetViewModel for the
 * layout's expressions. The static inflate and bind methods resolve to tool_fragment_rub_net_scan,
 * and the concrete class supplies setViewModel.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.viewmodel.ToolRubNetViewModel;

public abstract class ToolFragmentRubNetScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Protected so the concrete class can read the view model when it runs its bindings.
   */
  @Bindable
  protected ToolRubNetViewModel mViewModel;

  /**
   * The concrete class passes the views in its own slot order; _localFieldCount sizes the base
   * class's observed slots.
   */
  protected ToolFragmentRubNetScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, FrameLayout flContainer,
      TitleBarTransparentWhiteBinding titleBar, TextView textView, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titleBar = titleBar;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable ToolRubNetViewModel viewModel);

  @NonNull
  public static ToolFragmentRubNetScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root that is not attached to any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentRubNetScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentRubNetScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here; with attachToParent true, the new root is added to parent.
    return ViewDataBinding.<ToolFragmentRubNetScanBinding>inflateInternal(inflater, R.layout.tool_fragment_rub_net_scan, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentRubNetScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentRubNetScanBinding>inflateInternal(inflater, R.layout.tool_fragment_rub_net_scan, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view must be the root of this layout.
   */
  public static ToolFragmentRubNetScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentRubNetScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentRubNetScanBinding)bind(component, view, R.layout.tool_fragment_rub_net_scan);
  }
}
