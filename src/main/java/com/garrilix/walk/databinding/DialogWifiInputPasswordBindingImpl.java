/*
 * Implements the password dialog binding. It keeps a bit set of pending changes, turns the
 * passwordVisible value into the eye icon drawable, and routes the three clickable views to the
 * handler through numbered callbacks. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and touches only the
 * views those bits affect. Clicks go through onClick, which picks the handler method by callback
 * number and skips the call when no handler is set.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.dialog.InputWifiPasswordDialog;

import unnamed.ClickHandler;

public class DialogWifiInputPasswordBindingImpl extends DialogWifiInputPasswordBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ShapeConstraintLayout mboundView0;
    // bit 0: handler, bit 1: passwordVisible, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Two views that have ids but no expressions go to slots 4 and 5. Slots 1 to 3 are the
        // views whose tags are cleared in the constructor, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_password, 5);
    }

    public DialogWifiInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus five views. The array order fixes which view lands in
        // which field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogWifiInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes passwordEdit, 1 eyeIcon, 2 confirmButton, 3 cancelButton and 4 titleView.
        // A localFieldCount of 0 means no observable objects are watched.
        super(bindingComponent, root, 0, (AppCompatEditText)bindings[5], (AppCompatImageView)bindings[1], (ShapeTextView)bindings[2], (ShapeTextView)bindings[3], (AppCompatTextView)bindings[4]);
        // The tags used to locate these views are cleared once they are mapped.
        this.eyeIcon.setTag(null);
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 are the sourceId values onClick switches on: 1 for the eye icon,
        // 2 for confirm and 3 for cancel, as executeBindings attaches them.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass sets the icon
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because bit 2 alone already refreshes both the icon and
            // the listeners, which covers the per-variable bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false.
        if (BR.handler == variableId) {
            setHandler((InputWifiPasswordDialog.InputPasswordClickHandler) variable);
        }
        else if (BR.passwordVisible == variableId) {
            setPasswordVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasswordVisible(@Nullable Boolean PasswordVisible) {
        this.passwordVisible = PasswordVisible;
        synchronized(this) {
            // Example: flags 0 become 2. On the next executeBindings, 2 & 6 is non-zero, so the
            // icon is swapped. Since 2 & 4 is zero, the listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordVisible);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable InputWifiPasswordDialog.InputPasswordClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0 lies outside both masks in executeBindings, so a handler change alone updates
            // no view. The new handler takes effect because onClick reads this field when a click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A setter that runs during the pass
        // therefore sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean passwordVisible = this.passwordVisible;
        Drawable eyeDrawable = null;
        boolean passwordVisibleBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // Null unboxes to false, so an unset value shows the closed-eye drawable.
            passwordVisibleBoolean = ViewDataBinding.safeUnbox(passwordVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(passwordVisibleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // True loads R.drawable.ic_eye and false loads R.drawable.ic_no_eye, each through
            // AppCompatResources with the eye icon's own context.
            eyeDrawable = ((passwordVisibleBoolean) ? (AppCompatResources.getDrawable(eyeIcon.getContext(), R.drawable.ic_eye)) : (AppCompatResources.getDrawable(eyeIcon.getContext(), R.drawable.ic_no_eye)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applies only for a passwordVisible change or a full rebind. With neither bit set,
            // eyeDrawable stays null and is not applied.
            ImageViewBindingAdapter.setImageDrawable(this.eyeIcon, eyeDrawable);
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are the ClickHandler callbacks rather than the handler itself, which
            // is why replacing the handler needs no reattachment.
            this.eyeIcon.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Copied to a local once, so the null check and the call use the same handler even if
        // setHandler runs meanwhile.
        InputWifiPasswordDialog.InputPasswordClickHandler handler = this.handler;
        boolean handlerNotNull = false;

        handlerNotNull = (handler) != (null);
        // A source id without a case does nothing, and a null handler makes every click a no-op.
        switch(sourceId) {
            case 1: {
                if (handlerNotNull) {
                    handler.onEyeClick();
                }
                break;
            }
            case 2: {
                if (handlerNotNull) {
                    handler.onConfirmClick();
                }
                break;
            }
            case 3: {
                if (handlerNotNull) {
                    handler.onCancelClick();
                }
                break;
            }
        }
    }
}
