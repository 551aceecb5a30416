/*
 * Declares the typed view holder for the health-calc layout. It exposes the back button, the list,
 * the translucent frame and the included default-page binding, plus bindable fragment, page state
 * and page callback values. Every inflate and bind factory resolves to
 * R.layout.tool_health_calc_layout through ViewDataBinding. The concrete subclass supplies the
 * setters that the layout variables are routed to.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.PageState;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolHealthCalcFragment;
import com.garrilix.lswifi.viewmodel.ToolHealthResportViewModel;

public abstract class ToolHealthCalcLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * Child binding for the included default page. The page state and page callback set on this
   * binding are forwarded into it.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final ImageView ivBack;

  /**
   * List shown in the layout. The binding only exposes it and does not fill it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Target of the back button's click, read at click time. When it is null, the click does
   * nothing.
   */
  @Bindable
  protected ToolHealthCalcFragment mFragment;

  /**
   * Handed unchanged to layoutDefaultPage on the next binding pass, including when it is null.
   */
  @Bindable
  protected PageState mPageState;

  /**
   * Also handed unchanged to layoutDefaultPage on the next pass.
   */
  @Bindable
  protected ApiResult mPageCallback;

  protected ToolHealthCalcLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, LayoutDefaultPageBinding layoutDefaultPage, ImageView ivBack,
      RecyclerView rvList, TextView textView11, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }

  public abstract void setFragment(@Nullable ToolHealthCalcFragment fragment);

  public abstract void setPageState(@Nullable PageState pageState);

  public abstract void setPageCallback(@Nullable ApiResult pageCallback);

  /**
   * Declared for the viewModel layout variable. Unlike the other three, it has no backing field
   * here.
   */
  public abstract void setViewModel(@Nullable ToolHealthResportViewModel viewModel);

  @NonNull
  public static ToolHealthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolHealthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolHealthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to tool_health_calc_layout.
    return ViewDataBinding.<ToolHealthCalcLayoutBinding>inflateInternal(inflater, R.layout.tool_health_calc_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolHealthCalcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolHealthCalcLayoutBinding>inflateInternal(inflater, R.layout.tool_health_calc_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ToolHealthCalcLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolHealthCalcLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from tool_health_calc_layout.
    return (ToolHealthCalcLayoutBinding)bind(component, view, R.layout.tool_health_calc_layout);
  }
}
