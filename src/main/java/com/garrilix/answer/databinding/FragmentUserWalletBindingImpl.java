package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.ApiResult;

/**
 * The wallet's views are all found by id and filled by the fragment; result is held for the page.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots: root 0, the included title 1, and views 2 to 12 found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The title_bar_white include sits under the root (index 0) and fills slot 1.
    sIncludes.setIncludes(0, new String[] {"title_bar_white"}, new int[] {1}, new int[] {R.layout.title_bar_white});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flStatusBar, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.tvMoney, 5);
    sViewsWithIds.put(R.id.tvWithdrawDetail, 6);
    sViewsWithIds.put(R.id.tvBtnWithdraw, 7);
    sViewsWithIds.put(R.id.tvLevelTitle, 8);
    sViewsWithIds.put(R.id.tvLevelDesc, 9);
    sViewsWithIds.put(R.id.flRule, 10);
    sViewsWithIds.put(R.id.rvWithdraw, 11);
    sViewsWithIds.put(R.id.tvNoData, 12);
  }

  public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills all 13 slots from the view tree using sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[2]
        , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
    );
    // Ties the title binding to this one so that its rebinds run through this binding.
    setContainedBinding(this.includeTitle);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is set. The result flag 0x1 is never set anywhere.
      mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, or its own bindings would not be redone.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title counts as pending for this binding.
    return includeTitle.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.result == variableId) {
      setResult((ApiResult<AnswerWithdrawBean.Result>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setResult(@Nullable ApiResult<AnswerWithdrawBean.Result> Result) {
    // Stores only: no dirty flag and no notifyPropertyChanged.
    this.mResult = Result;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the title's observed data follows the same lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing in this layout is bound from variables. The flags are cleared and only the title
      // binding is run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): result
      flag 1 (0x2L): null
  flag mapping end*/
}
