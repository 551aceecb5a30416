/*
 * Declares the view holder for the dialog_connect_wifi_fail layout. It exposes public confirm and
 * cancel buttons and two bindable variables: a nullable Boolean for whether a video ad is shown,
 * and a ConnectWifiFailDialog.ClickHandler that receives clicks. Subclasses implement the two
 * setters. The bind and inflate overloads forward to the deprecated forms, which pass
 * R.layout.dialog_connect_wifi_fail to ViewDataBinding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.dialog.ConnectWifiFailDialog;

public abstract class DialogConnectWifiFailBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView confirmButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @Bindable
  protected Boolean mVideoAdVisible;

  /**
   * DialogConnectWifiFailBindingImpl.onClick drops any click that arrives while this is null.
   */
  @Bindable
  protected ConnectWifiFailDialog.ClickHandler mClickProxy;

  /**
   * Of the five views passed in, only confirmButton and cancelButton are kept; bgTopImage,
   * contentText and titleText are not stored.
   */
  protected DialogConnectWifiFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterTextView confirmButton, AppCompatImageView bgTopImage,
      AppCompatTextView contentText, AppCompatTextView cancelButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * DialogConnectWifiFailBindingImpl stores the value, raises dirty bit 0x1 and requests a rebind,
   * which swaps the confirm button's start drawable.
   */
  public abstract void setVideoAdVisible(@Nullable Boolean videoAdVisible);

  public abstract void setClickProxy(@Nullable ConnectWifiFailDialog.ClickHandler clickProxy);

  public static DialogConnectWifiFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectWifiFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConnectWifiFailBinding)bind(component, view, R.layout.dialog_connect_wifi_fail);
  }

  @NonNull
  public static DialogConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogConnectWifiFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_connect_wifi_fail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogConnectWifiFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_connect_wifi_fail, null, false, component);
  }
}
