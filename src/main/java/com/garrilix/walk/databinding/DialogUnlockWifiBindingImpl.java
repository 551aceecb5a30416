package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog;

import unnamed.ClickHandler;

/**
 * Binds the unlock dialog: the ad mark follows adEnabled, and the three clicks (1 free unlock,
 * 2 input password, 3 close) go to the click handler.
 */
public class DialogUnlockWifiBindingImpl extends DialogUnlockWifiBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogUnlockWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUnlockWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.adIcon.setTag(null);
        this.tvUnlock.setTag(null);
        this.tvInput.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.clickHandler == variableId) {
            setClickHandler((UnlockWifiDialog.UnlockClickHandler) variable);
        }
        else if (BR.adEnabled == variableId) {
            setAdEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable UnlockWifiDialog.UnlockClickHandler ClickHandler) {
        // Read at click time, so no view needs rebinding.
        this.mClickHandler = ClickHandler;
    }
    @Override
    public void setAdEnabled(@Nullable java.lang.Boolean AdEnabled) {
        this.mAdEnabled = AdEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean adEnabled = mAdEnabled;
        int adEnabledViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // read adEnabled ? View.VISIBLE : View.GONE
            adEnabledViewVisibleViewGone = ViewDataBinding.safeUnbox(adEnabled) ? View.VISIBLE : View.GONE;
            this.adIcon.setVisibility(adEnabledViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvUnlock.setOnClickListener(mCallback1);
            this.tvInput.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        UnlockWifiDialog.UnlockClickHandler clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                clickHandler.onFreeUnlockClick();
                break;
            }
            case 2: {
                clickHandler.onInputClick();
                break;
            }
            case 3: {
                clickHandler.onDismissClick();
                break;
            }
        }
    }
    // bit 0: clickHandler, bit 1: adEnabled, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
