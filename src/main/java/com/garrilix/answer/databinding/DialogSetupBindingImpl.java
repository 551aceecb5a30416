package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;

/** tvMusic says whether music is on and switches it; the rules link and close call clickHandler. */
public class DialogSetupBindingImpl extends DialogSetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final View rulesView;
  @NonNull
  private final View closeView;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;

  public DialogSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four bound views: root (0), tvMusic (1), the rules link (2) and close (3). None are looked
    // up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.tvMusic.setTag(null);
    this.rulesView = (View) bindings[2];
    this.rulesView.setTag(null);
    this.closeView = (View) bindings[3];
    this.closeView.setTag(null);
    setRootTag(root);
    // Each listener checks mClickHandler when clicked, so a click before a handler is set does
    // nothing, and a later handler needs no rebind.
    mCallback1 = v -> {
      if (mClickHandler != null) mClickHandler.toggleMusic();
    };
    mCallback2 = v -> {
      if (mClickHandler != null) mClickHandler.openRules();
    };
    mCallback3 = v -> {
      if (mClickHandler != null) mClickHandler.dismissDialog();
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set, and it stands for the listener wiring. executeBindings' 0x6 mask also
      // refreshes the music text on it.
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
      setClickHandler((SetupDialog.SetupClickHandler) variable);
    } else if (BR.musicOn == variableId) {
      setMusicOn((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setClickHandler(@Nullable SetupDialog.SetupClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
  }

  @Override
  public void setMusicOn(@Nullable Boolean MusicOn) {
    // Flag 0x2 is set before the rebind request, so the next executeBindings sees the music
    // change.
    this.mMusicOn = MusicOn;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.musicOn);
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
      // Flags are taken and cleared under the lock, so a change made during binding schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x6 = musicOn (0x2) | full invalidation (0x4): the text refreshes on a music change and on
    // first binding.
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null mMusicOn into false.
      boolean musicOn = safeUnbox(mMusicOn);
      this.tvMusic.setSelected(musicOn);
      this.tvMusic.setText(musicOn ? "背景音乐：开" : "背景音乐：关");
    }
    // Listeners are set only on a full invalidation, not on every music change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvMusic.setOnClickListener(mCallback1);
      this.rulesView.setOnClickListener(mCallback2);
      this.closeView.setOnClickListener(mCallback3);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): musicOn
      flag 2 (0x4L): null
  flag mapping end*/
}
