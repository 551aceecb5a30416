package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResult;

/**
 * The tab of the current type shows in the accent colour; tapping a tab calls handler.onTabOneClick
 * or handler.onTabTwoClick.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold views that have an id but no binding expression; slots 0-2 are the root
    // and the two tabs.
    sViewsWithIds.put(R.id.swipeRefresh, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;

  public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, the two tabs, swipeRefresh and recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    this.tvTabOne.setTag(null);
    this.tvTabTwo.setTag(null);
    setRootTag(root);
    // Listeners read mHandler when tapped, so a handler change needs no rebind; with a null
    // handler a tap does nothing.
    mCallback1 = v -> {
      GameTaskDialog.TabClickHandler handler = mHandler;
      if (handler != null) {
        handler.onTabOneClick();
      }
    };
    mCallback2 = v -> {
      GameTaskDialog.TabClickHandler handler = mHandler;
      if (handler != null) {
        handler.onTabTwoClick();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 drives the listener setup; the colour mask 0x5 includes it, so the first pass also
      // colours the tabs.
      mDirtyFlags = 0x4L;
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
    if (BR.type == variableId) {
      setType((Integer) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AnswerHomeViewModel) variable);
    } else if (BR.handler == variableId) {
      setHandler((GameTaskDialog.TabClickHandler) variable);
    } else if (BR.result == variableId) {
      setResult((ApiResult<GameTaskBean.Result>) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized(this) {
      // 0x1 re-runs only the tab colours, not the listener setup.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
    // Not marked dirty: nothing in this layout reads viewModel.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setHandler(@Nullable GameTaskDialog.TabClickHandler Handler) {
    this.mHandler = Handler;
  }

  @Override
  public void setResult(@Nullable ApiResult<GameTaskBean.Result> Result) {
    this.mResult = Result;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared under the lock, so a setter racing this pass sets fresh flags
      // and requests its own rebind.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // null becomes 0. Type 1 highlights tab one, 2 highlights tab two, and any other value
      // highlights neither.
      int type = safeUnbox(mType);
      // Opaque ARGB colours: the first for the highlighted tab, the second for the other.
      this.tvTabOne.setTextColor(type == 1 ? 0xFFFF7043 : 0xFF666666);
      this.tvTabTwo.setTextColor(type == 2 ? 0xFFFF7043 : 0xFF666666);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvTabOne.setOnClickListener(mCallback1);
      this.tvTabTwo.setOnClickListener(mCallback2);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
  flag mapping end*/
}
