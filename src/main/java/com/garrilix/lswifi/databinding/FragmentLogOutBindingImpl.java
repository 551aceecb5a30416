/*
 * Binds a log-out screen to a LogOutViewModel and a LogOutFragment.ProxyClick. The view model's
 * loading-state LiveData sets the visibility of layoutRoot and textView, and its log-out-state
 * LiveData sets both text views' backgrounds and whether textView is enabled. Each setter or
 * LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose masks the bits hit. Clicks
 * on the two text views come back through ClickHandler instances into onClick, which calls
 * whatever ProxyClick is current. The included title bar is kept in step through lifecycle owner,
 * invalidation, pending-binding checks and each binding pass.
 */
package com.garrilix.lswifi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.ui.fragment.LogOutFragment;
import com.garrilix.lswifi.viewmodel.LogOutViewModel;

import unnamed.ClickHandler;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView logOutText;
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six binding slots; slot 0, the root, includes the title_bar layout, and that layout's
        // binding lands in slot 4.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{4}, new int[]{R.layout.title_bar});
        // Only the web view is found by id, into slot 5; slots 1 to 3 are found through binding
        // tags on the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.webview_id, 5);
    }

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the loading-state LiveData registered in executeBindings. Its change sets
     * bit 0x1, which falls only in the 0x29 mask, so only visibility is refreshed; other field ids
     * return false and are ignored.
     */
    private boolean onStateLiveDataChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the included title bar, recorded as bit 0x2.
     */
    private boolean onTitleBarChanged(TitleBarBinding viewGroup, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the log-out-state LiveData. Bit 0x4 falls only in the 0x2c mask, so only
     * the backgrounds and the enabled state are refreshed.
     */
    private boolean onEnabledLiveDataChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags together so that bits set by changes arriving during this pass
        // stay for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelStateMode1 = 0;
        int viewModelLogOutStateViewDrawableLogOutTextAndroidDra = 0;
        Drawable logOutTextViewDrawableTextViewAndroidDrawableO = null;
        Drawable textViewAndroidDrawableOffR = null;
        Boolean viewModelStateGet0 = false;
        LogOutViewModel viewModel = this.mViewModel;
        // 0x20 comes from invalidateAll, 0x8 from setViewModel, 0x1 from the loading state and 0x4
        // from the log-out state; 0x29 guards visibility and 0x2c the log-out visuals. For
        // example, setViewModel alone gives 0x8, which hits both masks, while a loading-state
        // change (0x1) hits only 0x29.
        if ((0x2dL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Boolean> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getLoadingState();
                }
                // Registering slot 0 on every pass points observation at whatever LiveData the
                // current view model returns, or at null when there is no view model, so later
                // changes reach onStateLiveDataChanged.
                this.updateLiveDataRegistration(0, viewModelState);
                Boolean viewModelStateGet = null;
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.getValue();
                }
                // A null view model, a null LiveData and a null value all unbox to false, which
                // gives GONE below.
                boolean viewModelStateGet0Safe = ViewDataBinding.safeUnbox(viewModelStateGet);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelStateGet0Safe) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // GONE removes both views from layout rather than just hiding them.
                viewModelStateMode1 = viewModelStateGet0Safe ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Boolean> viewModelLogOutState = null;
                if (viewModel != null) {
                    viewModelLogOutState = viewModel.getLogOutState();
                }
                // The same registration for slot 2, whose changes reach onEnabledLiveDataChanged.
                this.updateLiveDataRegistration(2, viewModelLogOutState);
                if (viewModelLogOutState != null) {
                    viewModelStateGet0 = viewModelLogOutState.getValue();
                }
                // A null value unboxes to false, so with no view model textView ends up disabled
                // with the unselected backgrounds.
                viewModelStateGet0 = ViewDataBinding.safeUnbox(viewModelStateGet0);
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelStateGet0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // true picks the selected log-out drawable and the ff2222 shape; false picks the
                // normal drawable and the e0e0e0 shape. Each drawable is resolved with its own
                // view's context.
                viewModelLogOutStateViewDrawableLogOutTextAndroidDra = viewModelStateGet0
                        ? com.garrilix.lswifi.R.drawable.ic_log_out_select
                        : com.garrilix.lswifi.R.drawable.ic_log_out_normal;
                logOutTextViewDrawableTextViewAndroidDrawableO = AppCompatResources.getDrawable(this.logOutText.getContext(), viewModelLogOutStateViewDrawableLogOutTextAndroidDra);
                int textViewBackgroundRes = viewModelStateGet0
                        ? com.garrilix.lswifi.R.drawable.shape_bg_btn_ff2222
                        : com.garrilix.lswifi.R.drawable.shape_bg_btn_e0e0e0;
                textViewAndroidDrawableOffR = AppCompatResources.getDrawable(this.textView.getContext(), textViewBackgroundRes);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.layoutRoot.setVisibility(viewModelStateMode1);
            this.textView.setVisibility(viewModelStateMode1);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // textView is enabled, and so able to fire its click, only while the log-out state is
            // true.
            ViewBindingAdapter.setBackground(this.logOutText, logOutTextViewDrawableTextViewAndroidDrawableO);
            ViewBindingAdapter.setBackground(this.textView, textViewAndroidDrawableOffR);
            this.textView.setEnabled(viewModelStateGet0);
        }
        // The callbacks are final, so they are attached only on a full invalidation (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            this.logOutText.setOnClickListener(this.mCallback1);
            this.textView.setOnClickListener(this.mCallback0);
        }
        // Runs the included title bar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the included title bar has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x20 lies in every mask executeBindings checks, so one
            // pass refreshes every view and reattaches the listeners.
            this.mDirtyFlags = 32L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, or 1 for the title bar;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onStateLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 2:
                return onEnabledLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the title bar's LiveData bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than vm and click, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((LogOutViewModel) variable);
        } else if (BR.click == variableId) {
            setProxyClick((LogOutFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches slots 0 to 2 in onFieldChange, and the casts depend on the
        // slot layout built in the static block.
        super(bindingComponent, root, 3, (TitleBarBinding) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[1], (JLWebView) bindings[5]);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags once the views have been captured.
        this.mboundView0.setTag(null);
        this.layoutRoot.setTag(null);
        this.logOutText = (TextView) bindings[3];
        this.logOutText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the which values onClick switches on: textView gets id 1 and
        // logOutText gets id 2.
        this.mCallback0 = new ClickHandler(this, 1);
        this.mCallback1 = new ClickHandler(this, 2);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final void onClick(int which, View view) {
        LogOutFragment.ProxyClick proxyClick;
        switch (which) {
            case 1: {
                proxyClick = this.mProxyClick;
                boolean proxyClickJavaLangObjectNull = false;
                if (proxyClick != null) {
                    proxyClickJavaLangObjectNull = true;
                }
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.toClearUser();
                }
                break;
            }
            case 2: {
                proxyClick = this.mProxyClick;
                boolean proxyClickJavaLangObjectNull = false;
                if (proxyClick != null) {
                    proxyClickJavaLangObjectNull = true;
                }
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.toggleAgreement();
                }
                break;
            }
        }
    }

    @Override
    public void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick) {
        // Bit 0x10 lies in no mask executeBindings checks, because onClick reads this field
        // directly.
        this.mProxyClick = proxyClick;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel viewModel) {
        // Bit 0x8 lies in both 0x29 and 0x2c, so the next pass re-reads and re-registers both
        // LiveData objects from the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
