package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for fragment_answer_qy: the answer game screen, filled from AnswerQYViewModel's LiveData; its buttons call AnswerQYFragment.
 */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout addGoldAnimLay;

  @NonNull
  public final android.widget.ImageView btnSix;

  @NonNull
  public final android.widget.TextView btnThree;

  @NonNull
  public final android.widget.ImageView answerEnergyBg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerLLy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerLevelRv;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.TextView tipTextView;

  @NonNull
  public final android.widget.ImageView btnTwo;

  @NonNull
  public final android.widget.ImageView btnEight;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnFour;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView btnSeven;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idiomRv;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTimeAcceleration;

  @NonNull
  public final android.view.View loadErrorLay;

  @NonNull
  public final android.widget.ImageView btnFive;

  @NonNull
  public final android.widget.ProgressBar energyView;

  @NonNull
  public final android.widget.ImageView luckyPackTipsIv;

  @NonNull
  public final android.widget.TextView panelTextView;

  @NonNull
  public final com.garrilix.answer.widget.AnswerPartProgressView passLayout;

  @NonNull
  public final android.widget.TextView passNumTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout answerLayoutTwo;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout bottomView;

  @NonNull
  public final android.widget.ProgressBar txProgress;

  @NonNull
  public final android.widget.ImageView txProgressBg;

  @NonNull
  public final android.widget.ImageView btnNine;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mViewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mFragment;

  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout addGoldAnimLay, android.widget.ImageView btnSix, android.widget.TextView btnThree, android.widget.ImageView answerEnergyBg, androidx.recyclerview.widget.RecyclerView answerLLy, androidx.recyclerview.widget.RecyclerView answerLevelRv, android.widget.TextView subtitleTextView, android.widget.TextView tipTextView, android.widget.ImageView btnTwo, android.widget.ImageView btnEight, com.hjq.shape.view.ShapeTextView btnFour, android.widget.FrameLayout flTranslucent, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView btnSeven, androidx.recyclerview.widget.RecyclerView idiomRv, com.airbnb.lottie.LottieAnimationView lavTimeAcceleration, android.view.View loadErrorLay, android.widget.ImageView btnFive, android.widget.ProgressBar energyView, android.widget.ImageView luckyPackTipsIv, android.widget.TextView panelTextView, com.garrilix.answer.widget.AnswerPartProgressView passLayout, android.widget.TextView passNumTv, androidx.constraintlayout.widget.ConstraintLayout answerLayoutTwo, androidx.swiperefreshlayout.widget.SwipeRefreshLayout bottomView, android.widget.ProgressBar txProgress, android.widget.ImageView txProgressBg, android.widget.ImageView btnNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGoldAnimLay = addGoldAnimLay;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.answerEnergyBg = answerEnergyBg;
    this.answerLLy = answerLLy;
    this.answerLevelRv = answerLevelRv;
    this.subtitleTextView = subtitleTextView;
    this.tipTextView = tipTextView;
    this.btnTwo = btnTwo;
    this.btnEight = btnEight;
    this.btnFour = btnFour;
    this.flTranslucent = flTranslucent;
    this.guideline = guideline;
    this.btnSeven = btnSeven;
    this.idiomRv = idiomRv;
    this.lavTimeAcceleration = lavTimeAcceleration;
    this.loadErrorLay = loadErrorLay;
    this.btnFive = btnFive;
    this.energyView = energyView;
    this.luckyPackTipsIv = luckyPackTipsIv;
    this.panelTextView = panelTextView;
    this.passLayout = passLayout;
    this.passNumTv = passNumTv;
    this.answerLayoutTwo = answerLayoutTwo;
    this.bottomView = bottomView;
    this.txProgress = txProgress;
    this.txProgressBg = txProgressBg;
    this.btnNine = btnNine;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, null, false, component);
  }

  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
