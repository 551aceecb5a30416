/*
 * Gives typed access to the views of the fragment_wifi_connection layout, and provides the factory
 * methods that create a binding or attach one to a view. Every inflate and bind overload targets
 * the same layout resource. The forms without a component argument fill in the default binding
 * component and then delegate. The constructor receives every view slot of the layout but keeps
 * only ten of them as public fields, so views such as checkLay and titleTv are not reachable
 * through this type. Storing the view model and click proxy is left to the concrete subclass.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment;
import com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel;

public abstract class FragmentWifiConnectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView networkCheckList;

  @NonNull
  public final TextView networkDetailTv1;

  @NonNull
  public final TextView networkDetailTv2;

  @NonNull
  public final TextView networkDetailTv3;

  @NonNull
  public final TextView networkDetailTv4;

  @NonNull
  public final ImageView networkIv;

  @NonNull
  public final TextView networkTv;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final LinearLayout wifiHintView;

  @NonNull
  public final RecyclerView wifiListRv;

  /**
   * _localFieldCount goes to the base class as the number of observed field slots. The view
   * arguments that are not assigned below are not kept once this constructor returns.
   */
  protected FragmentWifiConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout checkLay, RecyclerView networkCheckList, LinearLayout networkDetailLay,
      TextView networkDetailTv1, TextView networkDetailTv2, TextView networkDetailTv3,
      TextView networkDetailTv4, ImageView networkIv, ImageView networkStateBg,
      TextView networkTv, View positionView, TextView subTitleTv, TextView titleTv,
      View touchOutside, LinearLayout wifiHintView, ShapeFrameLayout wifiListLay,
      RecyclerView wifiListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkCheckList = networkCheckList;
    this.networkDetailTv1 = networkDetailTv1;
    this.networkDetailTv2 = networkDetailTv2;
    this.networkDetailTv3 = networkDetailTv3;
    this.networkDetailTv4 = networkDetailTv4;
    this.networkIv = networkIv;
    this.networkTv = networkTv;
    this.touchOutside = touchOutside;
    this.wifiHintView = wifiHintView;
    this.wifiListRv = wifiListRv;
  }

  /**
   * Abstract, so the concrete binding decides what to do with the value. It is also reached
   * through setVariable when the viewModel variable id is given.
   */
  public abstract void setViewModel(@Nullable WifiConnectionViewModel viewModel);

  public abstract void setClickProxy(
      @Nullable WifiConnectionFragment.ClickProxy clickProxy);

  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, so the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentWifiConnectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_connection, null, false, component);
  }

  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiConnectionBinding>inflateInternal(inflater, R.layout.fragment_wifi_connection, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentWifiConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWifiConnectionBinding)bind(component, view, R.layout.fragment_wifi_connection);
  }
}
