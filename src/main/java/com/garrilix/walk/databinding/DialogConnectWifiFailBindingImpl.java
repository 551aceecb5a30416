/*
 * Implements the failure dialog binding. Two setters record variables and set dirty bits,
 * executeBindings turns those bits into view updates, and onClick routes button clicks to the
 * current click proxy. The confirm button's start drawable follows videoAdVisible, and the two
 * click listeners are attached on any pass that follows invalidateAll. Setters, invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock. The listeners hold no proxy; onClick
 * reads mClickProxy when a click arrives.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.dialog.ConnectWifiFailDialog;

import unnamed.ClickHandler;

/**
 * The ClickHandler listeners call back into onClick with the id they were
 * built with.
 */
public class DialogConnectWifiFailBindingImpl extends DialogConnectWifiFailBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps three view ids to slots 3 to 5. Slot 0 is the root, and slots 1 and 2 hold the confirm
    // and cancel buttons, which the constructor reads even though they have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg_top, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
  }

  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

  /**
   * Attached to cancelButton in executeBindings; its id 2 makes onClick call onCloseClick, while
   * mCallback1 goes on confirmButton with id 1 for onGoConnectClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public DialogConnectWifiFailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogConnectWifiFailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrilix.common.widget.DrawableCenterTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.confirmButton.setTag(null);
    this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelButton.setTag(null);
    // Once the root's layout tag is cleared, setRootTag records this binding on root so later
    // lookups return it.
    setRootTag(root);
    // Built after super returns and before invalidateAll, so the first executeBindings pass finds
    // both callbacks non-null when it wires the buttons.
    mCallback2 = new ClickHandler(this, 2);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, yet executeBindings still recomputes the drawable because it tests
        // the mask 0x5, which covers both 0x1 and 0x4.
        mDirtyFlags = 0x4L;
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
    // Dispatches on BR ids. An unknown id returns false, and a value of the wrong type makes the
    // cast throw ClassCastException.
    if (BR.videoAdVisible == variableId) {
      setVideoAdVisible((Boolean) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((ConnectWifiFailDialog.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoAdVisible(@Nullable Boolean VideoAdVisible) {
    this.mVideoAdVisible = VideoAdVisible;
    synchronized(this) {
      // Bit 0x1 alone reaches only the drawable branch of executeBindings and leaves the click
      // listeners as they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoAdVisible);
    super.requestRebind();
  }
  @Override
  public void setClickProxy(@Nullable ConnectWifiFailDialog.ClickHandler ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      // Bit 0x2 matches no test in executeBindings, so the rebind changes no view; the new proxy
      // still takes effect because onClick reads mClickProxy at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during the pass sets its bit
    // for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean videoAdVisible = mVideoAdVisible;
    Drawable confirmButtonStartDrawable = null;

    // Worked case: after invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero, so the
    // drawable is set. After setClickProxy alone they are 0x2, and 0x2 & 0x5 is 0, so this branch
    // is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
                // read videoAdVisible, null counts as false
                boolean videoAdVisibleBoolean = ViewDataBinding.safeUnbox(videoAdVisible);
                if((dirtyFlags & 0x5L) != 0) {
                    if(videoAdVisibleBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read videoAdVisible ? @drawable/ic_wifi_video_ad : @drawable/bg_transparent
                    confirmButtonStartDrawable = videoAdVisibleBoolean ? AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.ic_wifi_video_ad) : AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.bg_transparent);
    }
    // A false or null videoAdVisible gives bg_transparent, so a drawable is set in either case.
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.confirmButton, confirmButtonStartDrawable);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
    }
  }

  /**
   * sourceId is the id the ClickHandler was built with: 1 for the confirm button, 2 for cancel.
   * Any other id matches no case and does nothing.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;
    // clickProxy
    ConnectWifiFailDialog.ClickHandler clickProxy = mClickProxy;

    switch(sourceId) {
        case 1: {
            // clickProxy != null
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            // A click that comes before setClickProxy, or after the proxy was set to null, is
            // ignored.
            if (clickProxyJavaLangObjectNull) {
                clickProxy.onGoConnectClick();
            }
            break;
        }
        case 2: {
            // clickProxy != null
            clickProxyJavaLangObjectNull = (clickProxy) != (null);
            if (clickProxyJavaLangObjectNull) {
                clickProxy.onCloseClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): videoAdVisible
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
        flag 3 (0x8L): videoAdVisible is false
        flag 4 (0x10L): videoAdVisible is true
    flag mapping end*/
}
