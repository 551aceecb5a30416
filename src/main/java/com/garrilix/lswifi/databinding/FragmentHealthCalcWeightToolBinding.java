/*
 * Declares the typed handle for the health weight layout: the public view fields, the bindable
 * fragment and the abstract setters that the generated Impl fills in. Callers get an instance
 * either by inflating the layout through one of the inflate overloads or by wrapping an already
 * inflated view with bind. Both paths go through the data binding runtime with
 * R.layout.fragment_health_calc_weight_tool, so the result is the Impl the mapper builds for that
 * layout.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.lswifi.R;
import com.garrilix.lswifi.ui.fragment.ToolHealthCalcWeightFragment;
import com.garrilix.lswifi.viewmodel.ToolHealthQAModel;

public abstract class FragmentHealthCalcWeightToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ShapeTextView maleView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ShapeTextView femaleView;

  @NonNull
  public final TextView tvWeightRange;

  @NonNull
  public final TextView tvIdealWeight;

  @NonNull
  public final TextView tvHeight;

  /**
   * Read by the Impl when a click arrives; it is protected so that only the setter writes it.
   */
  @Bindable
  protected ToolHealthCalcWeightFragment fragment;

  /**
   * Takes every view with an id, in the order the Impl passes them, but keeps only eight. The
   * field names do not follow the parameters: ivBack becomes backImage, ivBoy becomes maleView,
   * ivBoyBg becomes shapeView, ivGirle becomes femaleView, and tvStandardWeight, tvRange and
   * tvTargetRun become tvIdealWeight, tvWeightRange and tvHeight.
   */
  protected FragmentHealthCalcWeightToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, Guideline guideline5, Guideline guideline7,
      ImageView imageView13, ImageView imageView17, ImageView ivBack, ShapeTextView ivBoy,
      ShapeView ivBoyBg, ShapeTextView ivGirle, ShapeConstraintLayout layout1,
      ShapeConstraintLayout layout2, ShapeConstraintLayout shapeConstraintLayout,
      ShapeConstraintLayout shapeConstraintLayout22, TextView textView29, TextView textView30,
      TextView textView32, TextView textView33, TextView textView34, TextView tvRange,
      TextView tvStandardWeight, TextView tvTargetRun, AppCompatTextView usersettingTop) {
    // The count passed on is the number of observable fields the subclass tracks, and the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = ivBack;
    this.flTranslucent = flTranslucent;
    this.maleView = ivBoy;
    this.shapeView = ivBoyBg;
    this.femaleView = ivGirle;
    this.tvWeightRange = tvRange;
    this.tvIdealWeight = tvStandardWeight;
    this.tvHeight = tvTargetRun;
  }

  /**
   * Declared for the vm variable; whether the value is kept depends entirely on the subclass.
   */
  public abstract void setQaModel(@Nullable ToolHealthQAModel qaModel);

  public abstract void setFragment(@Nullable ToolHealthCalcWeightFragment fragment);

  @NonNull
  public static FragmentHealthCalcWeightToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated root is added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthCalcWeightToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding type to
    // return, hence the explicit type argument.
    return ViewDataBinding.<FragmentHealthCalcWeightToolBinding>inflateInternal(inflater, R.layout.fragment_health_calc_weight_tool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthCalcWeightToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthCalcWeightToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place.
    return ViewDataBinding.<FragmentHealthCalcWeightToolBinding>inflateInternal(inflater, R.layout.fragment_health_calc_weight_tool, null, false, component);
  }

  public static FragmentHealthCalcWeightToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthCalcWeightToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root with its layout tag still on it; in the mapper a missing
    // tag throws RuntimeException and a tag of another layout throws IllegalArgumentException.
    return (FragmentHealthCalcWeightToolBinding)bind(component, view, R.layout.fragment_health_calc_weight_tool);
  }
}
