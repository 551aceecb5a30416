/*
 * Declares the view holder for the dialog_connecting_wifi layout. It exposes four step groups,
 * four step icons, a progress bar and a name text as public fields, so callers can change their
 * visibility and content directly. It declares no bindable variables. The bind and inflate
 * overloads forward to the deprecated forms, which pass R.layout.dialog_connecting_wifi to
 * ViewDataBinding and cast the result.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;

public abstract class DialogConnectingWifiBinding extends ViewDataBinding {
  /**
   * The four step groups and icons share the same one-to-four naming; a ConstraintLayout Group
   * applies its visibility to every view it references.
   */
  @NonNull
  public final Group stepFourGroup;

  @NonNull
  public final Group stepOneGroup;

  @NonNull
  public final Group stepThreeGroup;

  @NonNull
  public final Group stepTwoGroup;

  @NonNull
  public final AppCompatImageView stepFourIcon;

  @NonNull
  public final AppCompatImageView stepOneIcon;

  @NonNull
  public final AppCompatImageView stepThreeIcon;

  @NonNull
  public final AppCompatImageView stepTwoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView wifiNameText;

  /**
   * Takes sixteen views and keeps ten; lavWifiConnect, the four step texts and tryConnectingText
   * are not stored, so they cannot be reached through this object.
   */
  protected DialogConnectingWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group stepFourGroup, Group stepOneGroup, Group stepThreeGroup, Group stepTwoGroup,
      AppCompatImageView stepFourIcon, AppCompatImageView stepOneIcon,
      AppCompatImageView stepThreeIcon, AppCompatImageView stepTwoIcon,
      LottieAnimationView lavWifiConnect, ProgressBar progressBar,
      AppCompatTextView stepFourText, AppCompatTextView stepOneText,
      AppCompatTextView stepThreeText, AppCompatTextView stepTwoText,
      AppCompatTextView tryConnectingText, AppCompatTextView wifiNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepFourGroup = stepFourGroup;
    this.stepOneGroup = stepOneGroup;
    this.stepThreeGroup = stepThreeGroup;
    this.stepTwoGroup = stepTwoGroup;
    this.stepFourIcon = stepFourIcon;
    this.stepOneIcon = stepOneIcon;
    this.stepThreeIcon = stepThreeIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.progressBar = progressBar;
    this.wifiNameText = wifiNameText;
  }

  public static DialogConnectingWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectingWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is what makes this cast hold for a
    // view inflated from dialog_connecting_wifi.
    return (DialogConnectingWifiBinding)bind(component, view, R.layout.dialog_connecting_wifi);
  }

  @NonNull
  public static DialogConnectingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root is used only
    // for the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectingWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogConnectingWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_connecting_wifi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConnectingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the tree is returned with no parent, and the top view gets no layout parameters derived
    // from a parent.
    return (DialogConnectingWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_connecting_wifi, null, false, component);
  }
}
