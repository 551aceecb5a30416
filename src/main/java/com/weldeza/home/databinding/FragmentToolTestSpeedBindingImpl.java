package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

/**
 * No variables or observed fields, so this binding only holds view references.
 */
public class FragmentToolTestSpeedBindingImpl extends FragmentToolTestSpeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 17 follow the view ids below and differ from the constructor's order; slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_translucent, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.network_type, 3);
    sViewsWithIds.put(R.id.network_name, 4);
    sViewsWithIds.put(R.id.real_time_gauge, 5);
    sViewsWithIds.put(R.id.speed_gauge, 6);
    sViewsWithIds.put(R.id.ping_status, 7);
    sViewsWithIds.put(R.id.ping_value, 8);
    sViewsWithIds.put(R.id.ping_unit, 9);
    sViewsWithIds.put(R.id.loading_view, 10);
    sViewsWithIds.put(R.id.down_status, 11);
    sViewsWithIds.put(R.id.down_unit_text, 12);
    sViewsWithIds.put(R.id.up_unit_text, 13);
    sViewsWithIds.put(R.id.result_panel, 14);
    sViewsWithIds.put(R.id.down_speed_value, 15);
    sViewsWithIds.put(R.id.down_unit_value, 16);
    sViewsWithIds.put(R.id.start_button, 17);
  }

  private long mDirtyFlags = -1L;

  public FragmentToolTestSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root plus 17 views; the count must exceed the highest slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentToolTestSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not the slots: backButton is bindings[2] and
    // downSpeedValue is bindings[15]. Editing either list means checking this mapping.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[16], (android.widget.FrameLayout) bindings[1],
        (android.widget.ProgressBar) bindings[10], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8],
        (com.garrilix.common.widget.NoiseboardView) bindings[5], (android.widget.LinearLayout) bindings[14],
        (com.garrilix.common.widget.SpeedDashboardView) bindings[6], (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[13]);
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
    // Only clears the flags; every reading is set outside this class.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
