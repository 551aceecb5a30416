/*
 * Holds typed references to the views of the tool_about_us_fragment layout and two bindable
 * variables: a ToolAboutUsViewModel and the fragment's ProxyClick. Static factories inflate or
 * bind that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id. Subclasses such as
 * ToolAboutUsFragmentBindingImpl implement the two setters and the binding logic.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolAboutUsFragment;
import com.garrilix.lswifi.viewmodel.ToolAboutUsViewModel;

public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar layout, kept so its own bindings can be driven together with
   * this one.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final LinearLayoutCompat thirdLayout;

  @NonNull
  public final LinearLayoutCompat fourthLayout;

  @NonNull
  public final LinearLayoutCompat fifthLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Changed only through setViewModel in a subclass; protected so the subclass can read it while
   * binding.
   */
  @Bindable
  protected ToolAboutUsViewModel viewModel;

  @Bindable
  protected ToolAboutUsFragment.ProxyClick proxyClick;

  /**
   * The appCompatImageView and shapeLinearLayout2 arguments are accepted but not stored, so no
   * field exposes those two views.
   */
  protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, TitleBarWhiteBinding titleBarBinding,
      LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
      LinearLayoutCompat thirdLayout, LinearLayoutCompat fourthLayout,
      LinearLayoutCompat fifthLayout, ShapeLinearLayout shapeLinearLayout2, TextView textOne,
      TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public abstract void setViewModel(@Nullable ToolAboutUsViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolAboutUsFragment.ProxyClick proxyClick);

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is never attached and gets no layout params
    // from a container.
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, null, false, component);
  }

  public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolAboutUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast depends on the layout id
    // resolving to this binding type.
    return (ToolAboutUsFragmentBinding)bind(component, view, R.layout.tool_about_us_fragment);
  }
}
