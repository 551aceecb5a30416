/*
 * Declares the typed view references and the two bindable variables (a ToolUserViewModel and a
 * ToolUserFragment.ClickHandler) for the tool_fragment_user layout. Concrete subclasses fill these
 * references through the protected constructor and supply both setters. The static inflate and
 * bind methods all end in ViewDataBinding's inflateInternal or bind with that layout, returning an
 * instance of this type.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolUserFragment;
import com.garrilix.lswifi.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvTabOne;

  @NonNull
  public final TextView tvTabThree;

  @NonNull
  public final TextView tvTabTwo;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the last value given to setViewModel; subclasses read it when binding.
   */
  @Bindable
  protected ToolUserViewModel mViewModel;

  /**
   * Holds the click callbacks set through setClickHandler; read when a tab is tapped.
   */
  @Bindable
  protected ToolUserFragment.ClickHandler mFragment;

  /**
   * The view arguments must come in this exact order, because subclasses pass them positionally
   * from a bindings array. _localFieldCount is the number of observable slots the subclass uses.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TextView tvNickname, AppCompatImageView ivHead, RecyclerView rvUser,
      TextView tvTabOne, TextView tvTabThree, TextView tvTabTwo, AppCompatImageView topBg,
      TextView tvUserTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.tvNickname = tvNickname;
    this.ivHead = ivHead;
    this.rvUser = rvUser;
    this.tvTabOne = tvTabOne;
    this.tvTabThree = tvTabThree;
    this.tvTabTwo = tvTabTwo;
    this.tvUserTitle = tvUserTitle;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setClickHandler(@Nullable ToolUserFragment.ClickHandler clickHandler);

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is not attached anywhere
    // yet.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from tool_fragment_user instead of inflating a new one.
   */
  public static ToolFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
