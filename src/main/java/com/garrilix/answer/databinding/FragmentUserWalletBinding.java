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
 * Binding for fragment_user_wallet: the wallet's balance, level, withdraw tiers and links.
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout flRule;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * The binding of the included title_bar_white layout, not a view. Its views are reached through
   * that binding.
   */
  @NonNull
  public final com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * A SwipeRefreshLayout here, while the game screen uses a SmartRefreshLayout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdraw;

  @NonNull
  public final android.widget.TextView tvBtnWithdraw;

  @NonNull
  public final android.widget.TextView tvLevelDesc;

  @NonNull
  public final android.widget.TextView tvLevelTitle;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvWithdrawDetail;

  /**
   * Held only: the implementation marks nothing dirty on setResult and binds nothing from it, so
   * setting it changes no view.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> mResult;

  /**
   * Parameter order is fixed by the implementation's casts. For example, flRule is bindings[10]
   * and includeTitle is bindings[1].
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flRule, android.widget.FrameLayout flStatusBar, com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle, android.widget.ImageView ivBack, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvWithdraw, android.widget.TextView tvBtnWithdraw, android.widget.TextView tvLevelDesc, android.widget.TextView tvLevelTitle, android.widget.TextView tvMoney, android.widget.TextView tvNoData, android.widget.TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRule = flRule;
    this.flStatusBar = flStatusBar;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvWithdraw = rvWithdraw;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  /**
   * Calling this alone updates no view.
   */
  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> result);

  @Nullable
  public com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> getResult() {
    return mResult;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_user_wallet layout.
   */
  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
