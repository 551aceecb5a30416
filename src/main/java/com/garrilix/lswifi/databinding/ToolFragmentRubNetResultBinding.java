/*
 * Declares the typed binding for the network scan result layout. The title bar, result list,
 * result text and a translucent frame are exposed as public fields, and the fragment variable is
 * held for the binding's expressions. The static inflate and bind methods resolve to
 * tool_fragment_rub_net_result and return an instance whose concrete class the data binding
 * library picks.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolNetScanResultFragment;

public abstract class ToolFragmentRubNetResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView textResult;

  /**
   * Written by setFragment in the concrete class and read there during executeBindings.
   */
  @Bindable
  protected ToolNetScanResultFragment fragment;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate; the concrete class
   * passes 2.
   */
  protected ToolFragmentRubNetResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBarWhiteBinding titleBar, RecyclerView resultRv,
      TextView textResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.resultRv = resultRv;
    this.textResult = textResult;
  }

  public abstract void setFragment(@Nullable ToolNetScanResultFragment fragment);

  @NonNull
  public static ToolFragmentRubNetResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root that is not attached to any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentRubNetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentRubNetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here; with attachToParent true, the new root is added to parent.
    return ViewDataBinding.<ToolFragmentRubNetResultBinding>inflateInternal(inflater, R.layout.tool_fragment_rub_net_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentRubNetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentRubNetResultBinding>inflateInternal(inflater, R.layout.tool_fragment_rub_net_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; view must be the root of this layout.
   */
  public static ToolFragmentRubNetResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentRubNetResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentRubNetResultBinding)bind(component, view, R.layout.tool_fragment_rub_net_result);
  }
}
