package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for dialog_setup: the music switch, the rules link and close.
 */
public abstract class DialogSetupBinding extends ViewDataBinding {

  /**
   * tvMusic is the only view exposed here. The rules link and close are reached only through the
   * click handler.
   */
  @NonNull
  public final android.widget.TextView tvMusic;

  /**
   * Read by the click listeners when a click happens, so a handler set after binding still takes
   * effect.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler mClickHandler;

  /**
   * Nullable: a null is shown the same as false, as music off.
   */
  @Bindable
  protected java.lang.Boolean mMusicOn;

  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMusic = tvMusic;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setMusicOn(@Nullable java.lang.Boolean musicOn);

  @Nullable
  public java.lang.Boolean getMusicOn() {
    return mMusicOn;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_setup layout.
   */
  public static DialogSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetupBinding)bind(component, view, R.layout.dialog_setup);
  }
}
