/*
 * Declares the typed view holder for the Wi-Fi security check screen layout. Public fields expose
 * the views that other code reaches by name, and two bindable variables feed the layout's
 * expressions. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.tool_fragment_wifi_security_check, so the object returned is the one the data binding
 * runtime creates for that layout. The concrete subclass supplies the two variable setters.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment;
import com.garrilix.lswifi.viewmodel.ToolWIfiSecurityCheckViewModel;

/**
 * Base type that callers hold. The concrete subclass fills the fields and implements the setters
 * declared abstract here.
 */
public abstract class ToolFragmentWifiSecurityCheckBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * List of networks on the screen. The binding only exposes it and does not fill it.
   */
  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final ShapeTextView btnAction;

  /**
   * Read by the action button's click callback at click time. When it is null, a tap does nothing.
   */
  @Bindable
  protected ToolWIfiSecurityCheckFragment.ActionClickHandler mClickHandler;

  /**
   * Source of the three LiveData values shown in the layout. A null model binds showResult as
   * false and both texts as null.
   */
  @Bindable
  protected ToolWIfiSecurityCheckViewModel mViewModel;

  protected ToolFragmentWifiSecurityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBarTransparentWhiteBinding titleBar, AppCompatImageView ivCheck,
      AppCompatImageView ivTop, LinearLayout layoutStatus, LottieAnimationView lottieWifi,
      RecyclerView rvWifi, ShapeTextView btnAction) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.ivCheck = ivCheck;
    this.ivTop = ivTop;
    this.layoutStatus = layoutStatus;
    this.rvWifi = rvWifi;
    this.btnAction = btnAction;
  }

  public abstract void setClickHandler(@Nullable ToolWIfiSecurityCheckFragment.ActionClickHandler clickHandler);

  public abstract void setViewModel(@Nullable ToolWIfiSecurityCheckViewModel viewModel);

  @NonNull
  public static ToolFragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which DataBindingUtil returns as null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to this screen's layout.
    return ViewDataBinding.<ToolFragmentWifiSecurityCheckBinding>inflateInternal(inflater, R.layout.tool_fragment_wifi_security_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentWifiSecurityCheckBinding>inflateInternal(inflater, R.layout.tool_fragment_wifi_security_check, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ToolFragmentWifiSecurityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentWifiSecurityCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from tool_fragment_wifi_security_check.
    return (ToolFragmentWifiSecurityCheckBinding)bind(component, view, R.layout.tool_fragment_wifi_security_check);
  }
}
