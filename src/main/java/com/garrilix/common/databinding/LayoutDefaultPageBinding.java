package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.common.R;

/**
 * Binding for layout_default_page: the page shown over a list while it loads or after it failed; pull to refresh asks pageState to load again.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {

  /**
   * The root view; every view's visibility follows the page callback's status.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.TextView tvPageMessage;

  /**
   * Read only when the user pulls to refresh; setting it triggers no rebind.
   */
  @Bindable
  protected com.garrilix.common.network.PageState mPageState;

  /**
   * Drives every view's visibility and the error text. It is a raw ApiResult because only its
   * status and message are read.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResult mPageCallback;

  /**
   * The three views are fixed here once; subclasses do not replace them.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.ProgressBar pbLoading, android.widget.TextView tvPageMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.pbLoading = pbLoading;
    this.tvPageMessage = tvPageMessage;
  }

  public abstract void setPageState(@Nullable com.garrilix.common.network.PageState pageState);

  @Nullable
  public com.garrilix.common.network.PageState getPageState() {
    return mPageState;
  }

  public abstract void setPageCallback(@Nullable com.garrilix.common.network.ApiResult pageCallback);

  @Nullable
  public com.garrilix.common.network.ApiResult getPageCallback() {
    return mPageCallback;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent; the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  /**
   * The view must be a root inflated from layout_default_page, or data binding rejects it.
   */
  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
