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
 * Binding for item_home: one row of the first tab's info list, a name and its result. No variables.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {

  /**
   * Shows the row's name.
   */
  @NonNull
  public final android.widget.TextView itemTypeTv;

  /**
   * Shows the row's result.
   */
  @NonNull
  public final android.widget.TextView itemResultTv;

  /**
   * Order is type then result; both are TextView, so swapping them compiles but shows name and
   * result in each other's place.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemTypeTv, android.widget.TextView itemResultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTypeTv = itemTypeTv;
    this.itemResultTv = itemResultTv;
  }

  /**
   * For list rows, pass the list as root with attachToRoot false, because the list adds the row
   * itself.
   */
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component; the other overloads pass DataBindingUtil's
   * default.
   */
  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  /**
   * view must be the root of an inflated item_home; the result is cast to this type.
   */
  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
