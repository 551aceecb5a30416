/*
 * Concrete binding for the login layout. A static table maps twenty-one view ids to slots 1 to 21
 * of the array that mapBindings fills, and slot 0 holds the root NestedScrollView. The constructor
 * casts each slot into the parent's argument order. Because the layout binds no expressions, the
 * dirty-flag logic tracks a single flag: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  /**
   * Null because the layout includes no other layouts that would need bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry gives the array index that a view id lands in; for example R.id.cb_agree_protocol
    // goes to slot 19, which the constructor passes first, as agreeProtocolCheckBox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 1);
    sViewsWithIds.put(R.id.iv_bg_top, 2);
    sViewsWithIds.put(R.id.tv_btn_jump, 3);
    sViewsWithIds.put(R.id.v_line_five, 4);
    sViewsWithIds.put(R.id.siv_head_img, 5);
    sViewsWithIds.put(R.id.iv_title, 6);
    sViewsWithIds.put(R.id.tv_money, 7);
    sViewsWithIds.put(R.id.v_line, 8);
    sViewsWithIds.put(R.id.v_line_two, 9);
    sViewsWithIds.put(R.id.dctv_alipay_login, 10);
    sViewsWithIds.put(R.id.tv_tip, 11);
    sViewsWithIds.put(R.id.v_line_three, 12);
    sViewsWithIds.put(R.id.v_line_four, 13);
    sViewsWithIds.put(R.id.iv_badge, 14);
    sViewsWithIds.put(R.id.scl_wechat_login, 15);
    sViewsWithIds.put(R.id.siv_wechat_login, 16);
    sViewsWithIds.put(R.id.tv_wechat_login, 17);
    sViewsWithIds.put(R.id.gp_wechat_login, 18);
    sViewsWithIds.put(R.id.cb_agree_protocol, 19);
    sViewsWithIds.put(R.id.tv_protocol_name, 20);
    sViewsWithIds.put(R.id.gp_agree_protocol, 21);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array size: slot 0 for the root plus the twenty-one slots named in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
        , (com.garrilix.common.widget.DrawableCenterTextView) bindings[10]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (androidx.constraintlayout.widget.Group) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[15]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (com.hjq.shape.view.ShapeImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
        );
    // Slot 0 holds the root view, which this class keeps instead of passing it to the parent.
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clearing the tag the layout left on the root and then calling setRootTag lets a later lookup
    // on this root find this binding object.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so hasPendingBindings reports true until the first pass
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value with 0x1, the only bit this class defines.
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
    // No observable fields are registered, since the constructor passes a local field count of 0,
    // so there is no change notice to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so the pass only clears the flags, and hasPendingBindings
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
