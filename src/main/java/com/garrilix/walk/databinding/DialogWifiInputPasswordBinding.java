/*
 * Declares the typed handle for the Wi-Fi password dialog layout. It holds five view fields, which
 * the constructor fills once, and two bindable variables, whose setters are left to a subclass.
 * Its static inflate and bind entry points all resolve to the dialog_wifi_input_password layout.
 * Values are pushed in through the setters, and the concrete subclass then updates the views on
 * its next rebind.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.dialog.InputWifiPasswordDialog;

public abstract class DialogWifiInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Null is allowed and getPasswordVisible returns it unchanged. When the subclass chooses the eye
   * icon, it treats null as false.
   */
  @Bindable
  protected Boolean passwordVisible;

  /**
   * Receives eye, confirm and cancel clicks. The subclass reads this field at click time, so it
   * can be set or replaced after the listeners are attached.
   */
  @Bindable
  protected InputWifiPasswordDialog.InputPasswordClickHandler handler;

  /**
   * The views arrive already resolved from the inflated layout. Each is stored as is, and all are
   * declared non-null.
   */
  protected DialogWifiInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText passwordEdit, AppCompatImageView eyeIcon, ShapeTextView confirmButton,
      ShapeTextView cancelButton, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.eyeIcon = eyeIcon;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
  }

  /**
   * Abstract so the concrete subclass can store the value, mark it dirty and schedule a rebind in
   * one call.
   */
  public abstract void setPasswordVisible(@Nullable Boolean passwordVisible);

  @Nullable
  public Boolean getPasswordVisible() {
    return passwordVisible;
  }

  public abstract void setHandler(@Nullable InputWifiPasswordDialog.InputPasswordClickHandler handler);

  /**
   * Supplies DataBindingUtil's default component. When attachToParent is true, the inflated root
   * is added to parent.
   */
  @NonNull
  public static DialogWifiInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, so the layout id
    // appears in only these calls.
    return ViewDataBinding.<DialogWifiInputPasswordBinding>inflateInternal(inflater, R.layout.dialog_wifi_input_password, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static DialogWifiInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWifiInputPasswordBinding>inflateInternal(inflater, R.layout.dialog_wifi_input_password, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_wifi_input_password instead of inflating a
   * new one.
   */
  public static DialogWifiInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWifiInputPasswordBinding)bind(component, view, R.layout.dialog_wifi_input_password);
  }
}
