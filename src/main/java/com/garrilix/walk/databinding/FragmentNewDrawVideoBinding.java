/*
 * Declares the binding type for the fragment_new_draw_video layout, which exposes no view fields
 * and no variables. Its job is to inflate or attach that layout through static inflate and bind
 * overloads that all end in the same layout id.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class FragmentNewDrawVideoBinding extends ViewDataBinding {

  protected FragmentNewDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDpWidget) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form supplies DataBindingUtil's default component before delegating. When
    // attachToParent is true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_new_draw_video, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewDrawVideoBinding>inflateInternal(inflater, R.layout.fragment_new_draw_video, null, false, component);
  }

  /**
   * Binds to an existing view of this layout rather than inflating a new one, using the default
   * component.
   */
  public static FragmentNewDrawVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDrawVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewDrawVideoBinding)bind(component, view, R.layout.fragment_new_draw_video);
  }
}
