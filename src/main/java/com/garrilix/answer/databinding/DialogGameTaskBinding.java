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
 * Binding for dialog_game_task: two task tabs (the chosen one marked by type) over the task list.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {

  /**
   * recyclerView and swipeRefresh carry no binding expressions and are exposed so the dialog can
   * set them up in code.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The text colour of both tabs follows type.
   */
  @NonNull
  public final android.widget.TextView tvTabOne;

  @NonNull
  public final android.widget.TextView tvTabTwo;

  /**
   * Boxed so it may be null; a null type unboxes to 0, so neither tab is highlighted.
   */
  @Bindable
  protected java.lang.Integer mType;

  /**
   * viewModel and result are only stored: no view reads them, and setting them schedules no
   * rebind.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * The tab listeners read this when tapped, so it may be set or replaced after binding.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mHandler;

  @Bindable
  protected com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.GameTaskBean.Result> mResult;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView tvTabOne, android.widget.TextView tvTabTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvTabOne = tvTabOne;
    this.tvTabTwo = tvTabTwo;
  }

  /**
   * Only this setter marks the tabs dirty and schedules a rebind.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.GameTaskBean.Result> result);

  @Nullable
  public com.garrilix.common.network.ApiResult<com.garrilix.common.bean.qcjb.GameTaskBean.Result> getResult() {
    return mResult;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding still
    // belongs to the dialog_game_task layout.
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_game_task layout; the mapper throws if its layout
   * tag is missing or does not match.
   */
  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}
