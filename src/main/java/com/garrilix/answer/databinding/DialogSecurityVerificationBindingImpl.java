package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

/**
 * etPhone and etCode are two-way bound to viewModel.phone and viewModel.code; the send, submit
 * and close controls call clickHandler.
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 6 is the id-only countdown view; slots 0-5 are the root and the five bound views.
    sViewsWithIds.put(R.id.tvCountDownNum, 6);
  }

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

  /**
   * Runs on each text change; while viewModel is null, the typed text stays only in the field.
   */
  private final InverseBindingListener etPhoneAttrChanged = () -> {
    AnswerHomeViewModel viewModel = mViewModel;
    if (viewModel != null) {
      // Setting the LiveData leads to a rebind that writes the same text back;
      // TextViewBindingAdapter.setText skips text equal to the current one, which avoids a loop
      // and keeps the cursor.
      viewModel.getPhone().setValue(etPhone.getText().toString());
    }
  };

  private final InverseBindingListener etCodeAttrChanged = () -> {
    AnswerHomeViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.getCode().setValue(etCode.getText().toString());
    }
  };

  public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: root, the two fields, send, submit, close and the countdown view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: 0 viewModel.phone, 1 viewModel.code.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        , (android.widget.TextView) bindings[6]
    );
    ((View) bindings[0]).setTag(null);
    this.etPhone.setTag(null);
    this.etCode.setTag(null);
    this.stvGetCode.setTag(null);
    // submit and close have no id, so they are reachable only through these private fields.
    this.submitView = (View) bindings[4];
    this.submitView.setTag(null);
    this.closeView = (View) bindings[5];
    this.closeView.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      SecurityVerificationDialog.SecurityClickHandler handler = mClickHandler;
      if (handler != null) {
        handler.sendCode(v);
      }
    };
    mCallback2 = v -> {
      SecurityVerificationDialog.SecurityClickHandler handler = mClickHandler;
      if (handler != null) {
        handler.submit();
      }
    };
    mCallback3 = v -> {
      SecurityVerificationDialog.SecurityClickHandler handler = mClickHandler;
      if (handler != null) {
        handler.dismissDialog();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 installs watchers and listeners; the masks 0x15 and 0x16 include it, so both fields
      // are also filled on the first pass.
      mDirtyFlags = 0x10L;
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
      setClickHandler((SecurityVerificationDialog.SecurityClickHandler) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AnswerHomeViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setClickHandler(@Nullable SecurityVerificationDialog.SecurityClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
  }

  @Override
  public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 makes both fields re-read the new model's LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes (BR._all) from slot 0 (phone) or 1 (code) count; the flag is 1 <<
    // slot, e.g. code: 1 << 1 = 0x2.
    if (fieldId != BR._all || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AnswerHomeViewModel viewModel = mViewModel;
    // 0x15 = phone 0x1 | viewModel 0x4 | first pass 0x10.
    if ((dirtyFlags & 0x15L) != 0) {
      MutableLiveData<String> phone = viewModel != null ? viewModel.getPhone() : null;
      // Observes phone in slot 0 so its changes reach onFieldChange; passing null drops the
      // previous observation.
      updateLiveDataRegistration(0, phone);
      // With no viewModel or no phone LiveData, the field text is set to null.
      TextViewBindingAdapter.setText(this.etPhone, phone != null ? phone.getValue() : null);
    }
    // 0x16 = code 0x2 | viewModel 0x4 | first pass 0x10.
    if ((dirtyFlags & 0x16L) != 0) {
      MutableLiveData<String> code = viewModel != null ? viewModel.getCode() : null;
      updateLiveDataRegistration(1, code);
      TextViewBindingAdapter.setText(this.etCode, code != null ? code.getValue() : null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Installed once: the watchers read mViewModel when they fire, so swapping the model needs
      // no re-install.
      TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeAttrChanged);
      this.stvGetCode.setOnClickListener(mCallback1);
      this.submitView.setOnClickListener(mCallback2);
      this.closeView.setOnClickListener(mCallback3);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.phone
      flag 1 (0x2L): viewModel.code
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): clickHandler
      flag 4 (0x10L): null
  flag mapping end*/
}
