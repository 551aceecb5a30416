package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/**
 * Binding for dialog_unlock_wifi: free unlock (with the ad mark while adEnabled), password input, close, and the bottom ad's container.
 */
public abstract class DialogUnlockWifiBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView adIcon;

  @NonNull
  public final android.widget.TextView tvUnlock;

  @NonNull
  public final android.widget.TextView tvInput;

  @NonNull
  public final android.widget.ImageView ivClose;

  @Bindable
  protected com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog.UnlockClickHandler mClickHandler;

  @Bindable
  protected java.lang.Boolean mAdEnabled;

  protected DialogUnlockWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView adIcon, android.widget.TextView tvUnlock, android.widget.TextView tvInput, android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adIcon = adIcon;
    this.tvUnlock = tvUnlock;
    this.tvInput = tvInput;
    this.ivClose = ivClose;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog.UnlockClickHandler clickHandler);

  @Nullable
  public com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog.UnlockClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setAdEnabled(@Nullable java.lang.Boolean adEnabled);

  @Nullable
  public java.lang.Boolean getAdEnabled() {
    return mAdEnabled;
  }

  @NonNull
  public static DialogUnlockWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnlockWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockWifiBinding>inflateInternal(inflater, R.layout.dialog_unlock_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnlockWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockWifiBinding>inflateInternal(inflater, R.layout.dialog_unlock_wifi, null, false, component);
  }

  public static DialogUnlockWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUnlockWifiBinding)bind(component, view, R.layout.dialog_unlock_wifi);
  }
}
