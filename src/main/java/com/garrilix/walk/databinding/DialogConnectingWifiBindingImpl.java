/*
 * Concrete binding for the dialog_connecting_wifi layout. A static table assigns sixteen view ids
 * to slots 1 to 16, and mapBindings fills a seventeen-slot array with slot 0 as the root
 * ShapeConstraintLayout. The constructor hands the slots to the parent in its argument order. The
 * layout binds no expressions, so the dirty flags only record whether a pass is still pending.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogConnectingWifiBindingImpl extends DialogConnectingWifiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each step's text, icon and group take consecutive slots, from step one at 5 to 7 up to step
    // four at 14 to 16; for example R.id.gp_step_four lands in slot 16, which becomes the
    // constructor's first argument, stepFourGroup.
    sViewsWithIds.put(R.id.lav_wifi_connect, 1);
    sViewsWithIds.put(R.id.pb_connecting, 2);
    sViewsWithIds.put(R.id.tv_try_connecting, 3);
    sViewsWithIds.put(R.id.tv_wifi_name, 4);
    sViewsWithIds.put(R.id.tv_step_one, 5);
    sViewsWithIds.put(R.id.iv_step_one, 6);
    sViewsWithIds.put(R.id.gp_step_one, 7);
    sViewsWithIds.put(R.id.tv_step_two, 8);
    sViewsWithIds.put(R.id.iv_step_two, 9);
    sViewsWithIds.put(R.id.gp_step_two, 10);
    sViewsWithIds.put(R.id.tv_step_three, 11);
    sViewsWithIds.put(R.id.iv_step_three, 12);
    sViewsWithIds.put(R.id.gp_step_three, 13);
    sViewsWithIds.put(R.id.tv_step_four, 14);
    sViewsWithIds.put(R.id.iv_step_four, 15);
    sViewsWithIds.put(R.id.gp_step_four, 16);
  }

  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

  public DialogConnectingWifiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 covers the root at slot 0 and the sixteen mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogConnectingWifiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    // With the root's layout tag cleared, setRootTag stores this binding on root so a later lookup
    // on that view returns this object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the single flag set, so hasPendingBindings stays true until executeBindings has run
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with 0x1, the one flag this class uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given a local field count of 0, so there is no observed field that could
    // report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to apply, the pass only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
