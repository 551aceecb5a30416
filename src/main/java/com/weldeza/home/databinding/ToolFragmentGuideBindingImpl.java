package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.weldeza.home.BR;
import com.weldeza.home.R;
import com.weldeza.home.health.fragment.ToolGuideFragment;
import com.weldeza.home.health.viewmodel.ToolGuideViewModel;

/**
 * The finish control shows while viewModel.visible is true and calls click.finishToMain when
 * tapped.
 */
public class ToolFragmentGuideBindingImpl extends ToolFragmentGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only iv_tool_guide is listed, because tvFinish has expressions and is found by its tag as
    // slot 1.
    sViewsWithIds.put(R.id.iv_tool_guide, 2);
  }

  @NonNull
  private final View.OnClickListener mCallback1;

  public ToolFragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolFragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, slot 0: viewModel.visible.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Its tag was only used to find it during mapping.
    this.tvFinish.setTag(null);
    setRootTag(root);
    // Reads mClick at tap time, so a handler set after binding still works; with a null handler
    // the tap is ignored.
    mCallback1 = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ToolGuideFragment.BackToMainHandler click = mClick;
        if (click != null) {
          click.finishToMain();
        }
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 3 alone makes a full pass, because both masks in executeBindings include 0x8.
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((ToolGuideViewModel) variable);
    } else if (BR.click == variableId) {
      setClick((ToolGuideFragment.BackToMainHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable ToolGuideViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 makes the next pass move the observer to the new model's visible LiveData.
      mDirtyFlags |= 0x2L;
    }
    // Notifies callbacks listening for viewModel on this binding.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable ToolGuideFragment.BackToMainHandler Click) {
    this.mClick = Click;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A LiveData change arrives with fieldId 0 (BR._all).
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolGuideViewModel viewModel = mViewModel;
    // 0xb covers flags 0, 1 and 3; the click flag 0x4 is left out because the listener reads
    // mClick itself.
    if ((dirtyFlags & 0xbL) != 0) {
      MutableLiveData<Boolean> viewModelVisible = viewModel != null ? viewModel.getVisible() : null;
      // Drops the old LiveData's observer; null leaves slot 0 unobserved.
      updateLiveDataRegistration(0, viewModelVisible);
      // A null model, a null LiveData or a null value all unbox to false, giving GONE.
      boolean visible = safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
      this.tvFinish.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Set only on a full pass; the same listener stays for the binding's life.
      this.tvFinish.setOnClickListener(mCallback1);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.visible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): click
      flag 3 (0x8L): null
  flag mapping end*/
}
