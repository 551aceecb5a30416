/*
 * Declares the view holder for the R.layout.activity_login screen, with public references to ten
 * of its views and static bind and inflate entry points. The short bind and inflate overloads
 * fetch the default binding component and pass it to the deprecated overloads. Those overloads
 * hand R.layout.activity_login to ViewDataBinding and cast the result to this type. No binding
 * variables are declared, so callers use it only to read the view fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeProtocolCheckBox;

  @NonNull
  public final DrawableCenterTextView alipayLoginButton;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final Group agreeProtocolGroup;

  @NonNull
  public final Group wechatLoginGroup;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeConstraintLayout wechatLoginLayout;

  @NonNull
  public final AppCompatTextView jumpButton;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView protocolNameText;

  /**
   * Receives twenty-one child views in a fixed order but stores only ten; bgTopImage, titleImage,
   * headImage, wechatLoginImage, tipText, wechatLoginText and the five line views are not kept, so
   * callers cannot reach them through this object.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreeProtocolCheckBox, DrawableCenterTextView alipayLoginButton,
      FrameLayout statusBarLayout, Group agreeProtocolGroup, Group wechatLoginGroup,
      AppCompatImageView badgeImage, AppCompatImageView bgTopImage, AppCompatImageView titleImage,
      ShapeConstraintLayout wechatLoginLayout, ShapeableImageView headImage,
      ShapeImageView wechatLoginImage, AppCompatTextView jumpButton, AppCompatTextView moneyText,
      AppCompatTextView protocolNameText, AppCompatTextView tipText,
      AppCompatTextView wechatLoginText, View line, View lineFive, View lineFour, View lineThree,
      View lineTwo) {
    // _localFieldCount sizes the base class's table of observed fields, and the implementation
    // here passes zero because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeProtocolCheckBox = agreeProtocolCheckBox;
    this.alipayLoginButton = alipayLoginButton;
    this.statusBarLayout = statusBarLayout;
    this.agreeProtocolGroup = agreeProtocolGroup;
    this.wechatLoginGroup = wechatLoginGroup;
    this.badgeImage = badgeImage;
    this.wechatLoginLayout = wechatLoginLayout;
    this.jumpButton = jumpButton;
    this.moneyText = moneyText;
    this.protocolNameText = protocolNameText;
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_login, because the layout id chooses which binding
    // class is built; that is why the cast to this type holds.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with it false, root is used only
    // to build layout parameters for the top view.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned unattached, and the top view
    // gets no layout parameters from a parent.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
