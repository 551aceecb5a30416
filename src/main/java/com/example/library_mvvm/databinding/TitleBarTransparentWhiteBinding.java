package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.library_mvvm.R;

/**
 * Binding for title_bar_transparent_white: a title bar with white title and back arrow over the page's own colour.
 */
public abstract class TitleBarTransparentWhiteBinding extends ViewDataBinding {

  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0.
   */
  protected TitleBarTransparentWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // These overloads pass the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding is built through the mappers from the title_bar_transparent_white layout.
    return ViewDataBinding.<TitleBarTransparentWhiteBinding>inflateInternal(inflater, R.layout.title_bar_transparent_white, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TitleBarTransparentWhiteBinding>inflateInternal(inflater, R.layout.title_bar_transparent_white, null, false, component);
  }

  /**
   * The view must be a title_bar_transparent_white root still carrying its layout tag, or the
   * mapper throws.
   */
  public static TitleBarTransparentWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarTransparentWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns TitleBarTransparentWhiteBindingImpl for this tag.
    return (TitleBarTransparentWhiteBinding)bind(component, view, R.layout.title_bar_transparent_white);
  }
}
