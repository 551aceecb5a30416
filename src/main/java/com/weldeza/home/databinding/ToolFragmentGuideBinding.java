package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldeza.home.R;

/**
 * Binding for tool_fragment_guide: a guide page's picture and its finish control, shown while viewModel.visible is true.
 */
public abstract class ToolFragmentGuideBinding extends ViewDataBinding {

  /**
   * Shows the guide page's picture; no expression binds it.
   */
  @NonNull
  public final android.widget.ImageView ivToolGuide;

  /**
   * Shown or hidden by viewModel.visible, and tapping it calls the click handler.
   */
  @NonNull
  public final android.widget.TextView tvFinish;

  /**
   * setViewModel in the subclass marks it dirty and requests a rebind, so its visible LiveData is
   * observed again.
   */
  @Bindable
  protected com.weldeza.home.health.viewmodel.ToolGuideViewModel mViewModel;

  /**
   * Read when the finish control is tapped, not during binding, so setClick needs no rebind.
   */
  @Bindable
  protected com.weldeza.home.health.fragment.ToolGuideFragment.BackToMainHandler mClick;

  /**
   * ivToolGuide comes first and tvFinish second; both are views of different classes, so the
   * subclass casts must match.
   */
  protected ToolFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivToolGuide, android.widget.TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolGuide = ivToolGuide;
    this.tvFinish = tvFinish;
  }

  /**
   * Null is allowed; the finish control then stays GONE.
   */
  public abstract void setViewModel(@Nullable com.weldeza.home.health.viewmodel.ToolGuideViewModel viewModel);

  @Nullable
  public com.weldeza.home.health.viewmodel.ToolGuideViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed; taps are then ignored.
   */
  public abstract void setClick(@Nullable com.weldeza.home.health.fragment.ToolGuideFragment.BackToMainHandler click);

  @Nullable
  public com.weldeza.home.health.fragment.ToolGuideFragment.BackToMainHandler getClick() {
    return mClick;
  }

  /**
   * root supplies layout params even when attachToRoot is false; when it is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentGuideBinding>inflateInternal(inflater, R.layout.tool_fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentGuideBinding>inflateInternal(inflater, R.layout.tool_fragment_guide, null, false, component);
  }

  /**
   * view must be the root of an inflated tool_fragment_guide; the result is cast to this type.
   */
  public static ToolFragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentGuideBinding)bind(component, view, R.layout.tool_fragment_guide);
  }
}
