/*
 * Declares the typed handle for the log-out layout: four public views, one of them the nested
 * binding of an included title bar, plus a bindable view model and click proxy with abstract
 * setters. The inflate and bind overloads work like those of the other layout bindings, passing
 * R.layout.fragment_log_out to the data binding runtime.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.LogOutFragment;
import com.garrilix.lswifi.viewmodel.LogOutViewModel;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding, so its views are reached through titleBar
   * rather than as fields here.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JLWebView webView;

  /**
   * Protected so that callers set it through setViewModel, and setProxyClick likewise for the
   * proxy below.
   */
  @Bindable
  protected LogOutViewModel mViewModel;

  @Bindable
  protected LogOutFragment.ProxyClick mProxyClick;

  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, LinearLayout layoutRoot, TextView textView, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.layoutRoot = layoutRoot;
    this.textView = textView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  public abstract void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the other overloads; the layout id also fixes which binding type the runtime
    // returns.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be layout/fragment_log_out_0, the string the mapper compares before
    // building the binding; any other tag makes the mapper throw.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
