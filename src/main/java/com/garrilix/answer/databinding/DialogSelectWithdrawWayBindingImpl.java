package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;

/**
 * The row of selectedWay (0 WeChat, 1 Alipay) is selected; the rows, the withdraw button and
 * close call clickHandler.
 */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id-only views: every slot is bound.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final View submitView;
  @NonNull
  private final View closeView;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;

  public DialogSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, the two rows, submit and close.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    this.tvWechat.setTag(null);
    this.tvAlipay.setTag(null);
    this.submitView = (View) bindings[3];
    this.submitView.setTag(null);
    this.closeView = (View) bindings[4];
    this.closeView.setTag(null);
    setRootTag(root);
    // Each listener reads mClickHandler when tapped, so a handler change needs no rebind.
    mCallback1 = v -> {
      if (mClickHandler != null) mClickHandler.selectWechat();
    };
    mCallback2 = v -> {
      if (mClickHandler != null) mClickHandler.selectAlipay();
    };
    mCallback3 = v -> {
      if (mClickHandler != null) mClickHandler.submit();
    };
    mCallback4 = v -> {
      if (mClickHandler != null) mClickHandler.dismissDialog();
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sets the listeners; the selection mask 0x6 includes it, so the first pass also applies
      // the selection.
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
    if (BR.clickHandler == variableId) {
      setClickHandler((SelectWithdrawWayDialog.WithdrawClickHandler) variable);
    } else if (BR.selectedWay == variableId) {
      setSelectedWay((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setClickHandler(@Nullable SelectWithdrawWayDialog.WithdrawClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
  }

  @Override
  public void setSelectedWay(@Nullable Integer SelectedWay) {
    this.mSelectedWay = SelectedWay;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectedWay);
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
    // 0x6 = selectedWay 0x2 | first pass 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
      // null becomes 0, which selects WeChat; 1 selects Alipay, and any other value selects
      // neither row.
      int way = safeUnbox(mSelectedWay);
      this.tvWechat.setSelected(way == 0);
      this.tvAlipay.setSelected(way == 1);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvWechat.setOnClickListener(mCallback1);
      this.tvAlipay.setOnClickListener(mCallback2);
      this.submitView.setOnClickListener(mCallback3);
      this.closeView.setOnClickListener(mCallback4);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): selectedWay
      flag 2 (0x4L): null
  flag mapping end*/
}
