package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

/**
 * No variables or observed fields: the fragment sets every text itself, so this binding only holds
 * view references.
 */
public class FragmentToolMainBindingImpl extends FragmentToolMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 follow the view ids below; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_translucent, 1);
    sViewsWithIds.put(R.id.iv_net_icon, 2);
    sViewsWithIds.put(R.id.tv_net_title, 3);
    sViewsWithIds.put(R.id.tv_net_status, 4);
    sViewsWithIds.put(R.id.tv_delay, 5);
    sViewsWithIds.put(R.id.tv_percent, 6);
    sViewsWithIds.put(R.id.tv_ip_address, 7);
    sViewsWithIds.put(R.id.wifi_check_view, 8);
    sViewsWithIds.put(R.id.recycler, 9);
  }

  private long mDirtyFlags = -1L;

  public FragmentToolMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root plus nine views; adding a view needs a new slot and a larger count, or
    // mapBindings has no room for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentToolMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the slot above and the superclass parameter order; a view of
    // another class throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.hjq.shape.view.ShapeTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only forces one empty pass; nothing is bound.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; all texts are set outside this class.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
