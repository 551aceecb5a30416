package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.PageState;
import com.garrilix.common.network.Status;

/**
 * Shows nothing while there is no result or it succeeded, the progress while loading, the message
 * after an error; a pull on it calls pageState.onRefresh.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root refresh layout takes index 0; the two children take 1 and 2, matching the casts
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_loading, 1);
    sViewsWithIds.put(R.id.tv_page_message, 2);
  }

  public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the count of bound views, root included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Reads mPageState at pull time, so a state set after construction still gets the call. With
    // none set, the pull only shows the spinner, and it stays until the next bind clears it.
    this.refreshLayout.setOnRefreshListener(() -> {
      PageState pageState = mPageState;
      if (pageState != null) {
        pageState.onRefresh();
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the initial flag. Because 0x6 below includes it, the first bind hides everything
      // even with no callback set.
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
    // Unknown ids return false so the caller can try other bindings.
    if (BR.pageState == variableId) {
      setPageState((PageState) variable);
    } else if (BR.pageCallback == variableId) {
      setPageCallback((ApiResult) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPageState(@Nullable PageState PageState) {
    // Only stored: pageState sets no dirty flag, so no rebind follows.
    this.mPageState = PageState;
  }

  @Override
  public void setPageCallback(@Nullable ApiResult PageCallback) {
    this.mPageCallback = PageCallback;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pageCallback);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    ApiResult pageCallback = mPageCallback;
    // 0x6 covers the callback and initial flags; a pageState change alone (0x1) binds nothing.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null callback counts as neither loading nor error. SUCCESS and EMPTY behave the same, so
      // the whole layout hides.
      Status status = pageCallback != null ? pageCallback.getStatus() : null;
      boolean loading = status == Status.LOADING;
      boolean error = status == Status.ERROR;
      this.refreshLayout.setVisibility(loading || error ? View.VISIBLE : View.GONE);
      // Every new callback stops a pull spinner, even a repeated LOADING.
      this.refreshLayout.setRefreshing(false);
      this.pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
      this.tvPageMessage.setVisibility(error ? View.VISIBLE : View.GONE);
      if (error) {
        String message = pageCallback.getMessage();
        // A null message becomes empty text in the error string.
        this.tvPageMessage.setText(getRoot().getResources().getString(R.string.default_page_error,
            message == null ? "" : message));
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pageState
      flag 1 (0x2L): pageCallback
      flag 2 (0x4L): null
  flag mapping end*/
}
