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
 * Binding for dialog_select_withdraw_way: WeChat and Alipay rows (the chosen one selected) and the withdraw button.
 */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {

  /**
   * Both rows show their selected state from selectedWay, and both are tappable.
   */
  @NonNull
  public final android.widget.TextView tvAlipay;

  @NonNull
  public final android.widget.TextView tvWechat;

  /**
   * Read when tapped, so it may be set after binding; while it is null, taps do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler mClickHandler;

  /**
   * Boxed, so it may be null; null unboxes to 0, which selects WeChat.
   */
  @Bindable
  protected java.lang.Integer mSelectedWay;

  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAlipay, android.widget.TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Only this setter schedules a rebind; setting clickHandler needs none.
   */
  public abstract void setSelectedWay(@Nullable java.lang.Integer selectedWay);

  @Nullable
  public java.lang.Integer getSelectedWay() {
    return mSelectedWay;
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, null, false, component);
  }

  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_select_withdraw_way layout; the mapper throws if
    // its layout tag is missing or does not match.
    return (DialogSelectWithdrawWayBinding)bind(component, view, R.layout.dialog_select_withdraw_way);
  }
}
