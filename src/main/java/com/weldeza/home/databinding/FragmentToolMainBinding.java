package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldeza.home.R;

/**
 * Binding for fragment_tool_main: the first tab's network status header, its Wi-Fi check area and the info list. No variables.
 */
public abstract class FragmentToolMainBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor; the layout must give each its id,
   * or mapBindings leaves it null.
   */
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.ImageView ivNetIcon;

  @NonNull
  public final android.widget.TextView tvNetTitle;

  @NonNull
  public final android.widget.TextView tvNetStatus;

  @NonNull
  public final android.widget.TextView tvDelay;

  @NonNull
  public final android.widget.TextView tvPercent;

  @NonNull
  public final android.widget.TextView tvIpAddress;

  /**
   * Typed as ShapeTextView, so the layout view must be that class or the cast in the subclass
   * fails.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView wifiCheckView;

  /**
   * Shows the info list whose rows are item_home.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * The subclass passes views in exactly this parameter order; several are TextView, so a swap
   * still compiles but binds the wrong views.
   */
  protected FragmentToolMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.ImageView ivNetIcon, android.widget.TextView tvNetTitle, android.widget.TextView tvNetStatus, android.widget.TextView tvDelay, android.widget.TextView tvPercent, android.widget.TextView tvIpAddress, com.hjq.shape.view.ShapeTextView wifiCheckView, androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivNetIcon = ivNetIcon;
    this.tvNetTitle = tvNetTitle;
    this.tvNetStatus = tvNetStatus;
    this.tvDelay = tvDelay;
    this.tvPercent = tvPercent;
    this.tvIpAddress = tvIpAddress;
    this.wifiCheckView = wifiCheckView;
    this.recycler = recycler;
  }

  /**
   * root supplies layout params even when attachToRoot is false; when it is true, the inflated
   * tree is added to root.
   */
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component; the other overloads pass DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolMainBinding>inflateInternal(inflater, R.layout.fragment_tool_main, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_tool_main; the result is cast to this type.
   */
  public static FragmentToolMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolMainBinding)bind(component, view, R.layout.fragment_tool_main);
  }
}
