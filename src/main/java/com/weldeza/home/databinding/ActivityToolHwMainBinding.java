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
 * Binding for activity_tool_hw_main: the tool main screen's pager and bottom navigation.
 */
public abstract class ActivityToolHwMainBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Set through setViewModel in the subclass; no view in this layout reads it.
   */
  @Bindable
  protected com.weldeza.home.health.viewmodel.MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the subclass passes 0, so
   * nothing here is observed.
   */
  protected ActivityToolHwMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model without scheduling a rebind, so setting it changes nothing on
   * screen.
   */
  public abstract void setViewModel(@Nullable com.weldeza.home.health.viewmodel.MainViewModel viewModel);

  @Nullable
  public com.weldeza.home.health.viewmodel.MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params even when attachToRoot is false; when it is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component overloads are deprecated; the others pass DataBindingUtil's default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_tool_hw_main; the result is cast to this type.
   */
  public static ActivityToolHwMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolHwMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolHwMainBinding)bind(component, view, R.layout.activity_tool_hw_main);
  }
}
