/*
 * Exposes typed views of the fragment_wifi_security_check layout along with two bindable
 * variables, the click handler and the view model. The concrete subclass stores these variables
 * and reads them while binding. The included title bar appears as its own nested binding rather
 * than as a plain view. The inflate and bind overloads mirror one another and all target the same
 * layout resource, and the non-deprecated ones supply the default binding component.
 */
package com.garrilix.walk.databinding;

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
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.fragment.WIfiSecurityCheckFragment;
import com.garrilix.walk.wifixld.viewmodel.WIfiSecurityCheckViewModel;

public abstract class FragmentWifiSecurityCheckBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * Holds the included layout's binding, so views inside the title bar are reached through this
   * object.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final ShapeTextView btnAction;

  /**
   * Protected so the subclass setter can assign it and its onClick can read the current value at
   * click time.
   */
  @Bindable
  protected WIfiSecurityCheckFragment.ActionClickHandler mClickProxy;

  @Bindable
  protected WIfiSecurityCheckViewModel mViewModel;

  /**
   * lottieWifi is received here but is not kept in any field of this type.
   */
  protected FragmentWifiSecurityCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, TitleBarTransparentWhiteBinding titleBar,
      AppCompatImageView ivCheck, AppCompatImageView ivTop, LinearLayout statusLayout,
      LottieAnimationView lottieWifi, RecyclerView rvWifi, ShapeTextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.ivCheck = ivCheck;
    this.ivTop = ivTop;
    this.statusLayout = statusLayout;
    this.rvWifi = rvWifi;
    this.btnAction = btnAction;
  }

  /**
   * The implementation stores the handler, raises a property change for it, and requests a rebind.
   */
  public abstract void setClickProxy(@Nullable WIfiSecurityCheckFragment.ActionClickHandler clickProxy);

  public abstract void setViewModel(@Nullable WIfiSecurityCheckViewModel viewModel);

  @NonNull
  public static FragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attachment.
    return ViewDataBinding.<FragmentWifiSecurityCheckBinding>inflateInternal(inflater, R.layout.fragment_wifi_security_check, null, false, component);
  }

  @NonNull
  public static FragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSecurityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiSecurityCheckBinding>inflateInternal(inflater, R.layout.fragment_wifi_security_check, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view using the default component.
   */
  public static FragmentWifiSecurityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiSecurityCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWifiSecurityCheckBinding)bind(component, view, R.layout.fragment_wifi_security_check);
  }
}
