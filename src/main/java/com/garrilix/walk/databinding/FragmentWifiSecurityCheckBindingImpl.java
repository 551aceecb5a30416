/*
 * Binds the security check screen. mapBindings locates the root, four tagged views, the included
 * title bar and five views with ids, and the constructor wires them up. executeBindings then
 * pushes three LiveData values from the view model into the views. Setters and LiveData change
 * callbacks only OR bits into dirtyFlags under the lock and request a rebind. executeBindings
 * snapshots and clears those bits, then updates only the views whose mask overlaps them. The
 * loading state chooses which of two layouts is visible, the status text fills the action button,
 * and the error message fills statusTv. The title bar binding is invalidated, checked and executed
 * together with this one.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.library_mvvm.R;
import com.garrilix.walk.BR;

/**
 * Concrete binding for the security check screen. It implements ClickCallback so that clicks on
 * btnAction arrive at onClick.
 */
public class FragmentWifiSecurityCheckBindingImpl extends FragmentWifiSecurityCheckBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 slots. The include at slot 5 uses title_bar_transparent_white,
        // resolved through the library R imported here; view ids below use com.garrilix.walk.R
        // explicitly.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Index 0 places the include directly under the root view, and its binding is delivered in
        // slot 5 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {5},
            new int[] {R.layout.title_bar_transparent_white});
        // Slots 1 to 4 have no entry here. mapBindings still locates those views, and the
        // constructor casts them as statusLayout, resultLayout, statusTv and btnAction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.flTranslucent, 6);
        sViewsWithIds.put(com.garrilix.walk.R.id.ivTop, 7);
        sViewsWithIds.put(com.garrilix.walk.R.id.lottieWifi, 8);
        sViewsWithIds.put(com.garrilix.walk.R.id.ivCheck, 9);
        sViewsWithIds.put(com.garrilix.walk.R.id.rvWifi, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept private because only executeBindings changes this view's visibility.
     */
    @NonNull
    private final android.widget.LinearLayout resultLayout;
    @NonNull
    private final android.widget.TextView statusTv;
    /**
     * Built once in the constructor. It is attached to btnAction only on a pass that includes the
     * full-rebind bit.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public FragmentWifiSecurityCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWifiSecurityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the slots handled in onFieldChange: 0 loading state,
        // 1 title bar, 2 error message and 3 status text.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            );
        // Links the included binding to this one so it takes part in this binding's lifecycle.
        setContainedBinding(this.titleBar);
        // Clears the tags these views carried in the layout, now that mapBindings has located
        // them.
        this.btnAction.setTag(null);
        this.statusLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultLayout = (android.widget.LinearLayout) bindings[2];
        this.resultLayout.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[3];
        this.statusTv.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick, which does not branch on it.
        clickCallback = new unnamed.ClickHandler(this, 1);
        // Replaces the all-ones start value with the full-rebind bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass refreshes
                // every view and reattaches the click listener. The title bar is invalidated as
                // well, so its views rebind in the same pass.
                dirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while either this binding or the included title bar still has bits
        // set.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the viewModel and clickProxy ids. Any other id returns false, so the
     * caller knows this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.wifixld.viewmodel.WIfiSecurityCheckViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.walk.wifixld.ui.fragment.WIfiSecurityCheckFragment.ActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.wifixld.viewmodel.WIfiSecurityCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x51, 0x54 and 0x58. A new view model therefore re-reads
            // all three LiveData values and re-registers their observers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.walk.wifixld.ui.fragment.WIfiSecurityCheckFragment.ActionClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x20 appears in no mask that executeBindings tests, so a new handler updates no
            // view. It still takes effect, because onClick reads mClickProxy at the moment of the
            // click.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included binding so both use one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0, 2 or 3), or 1 for the
        // title bar. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only BR._all marks this slot dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        // Bit 0x2 is set for the title bar, but none of the view updates in executeBindings test
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Bit 0x4 falls inside mask 0x54, so an error message change refreshes only statusTv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Bit 0x8 falls inside mask 0x58, so a status text change refreshes only the button text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. Bits that a setter sets during this pass
        // are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelGetLoadingState = false;
        int viewModelGetLoadingStateResultLayoutAViewGoneViewVisibleViewGone = 0;
        int viewModelGetLoadingStateViewGoneViewVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        com.garrilix.walk.wifixld.viewmodel.WIfiSecurityCheckViewModel viewModel = mViewModel;
        java.lang.String viewModelGetStatusTextGetValue = null;

        // 0x5d is the union of the three masks below: 0x40 for a full rebind, 0x10 for a new view
        // model, and 0x1, 0x4 and 0x8 for the three LiveData slots.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLoadingState()
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Runs even when the view model is null, so that slot 0 always tracks the
                    // LiveData just read, or none at all.
                    updateLiveDataRegistration(0, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.getLoadingState().getValue()
                        viewModelGetLoadingState = safeUnbox(viewModelLoadingState.getValue());
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelGetLoadingState) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.getLoadingState().getValue() ? View.GONE : View.VISIBLE
                viewModelGetLoadingStateViewGoneViewVisible = ((viewModelGetLoadingState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.getLoadingState().getValue() ? View.VISIBLE : View.GONE
                viewModelGetLoadingStateResultLayoutAViewGoneViewVisibleViewGone = ((viewModelGetLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getErrorMessage()
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Updates slot 2 the same way, so error message changes reach
                    // onChangeViewModelErrorMessage.
                    updateLiveDataRegistration(2, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.getErrorMessage().getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getStatusText()
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    // Updates slot 3 the same way, so status text changes reach
                    // onChangeViewModelStatusText.
                    updateLiveDataRegistration(3, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.getStatusText().getValue()
                        viewModelGetStatusTextGetValue = viewModelStatusText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The text is null when the view model or its value is null, which leaves the button
            // without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, viewModelGetStatusTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on full rebinds, which happen once after construction and again after
            // each invalidateAll.
            this.btnAction.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Example: a loading value of true makes statusLayout VISIBLE and resultLayout GONE. A
            // value of false or null gives the reverse.
            this.statusLayout.setVisibility(viewModelGetLoadingStateResultLayoutAViewGoneViewVisibleViewGone);
            this.resultLayout.setVisibility(viewModelGetLoadingStateViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, viewModelErrorMessageGetValue);
        }
        // Runs the title bar's pending bindings after this binding's own views have been updated.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickProxyJavaLangObjectNull = false;
        // Reads the handler at click time. If it is null the click is ignored, and sourceId is
        // never consulted.
        com.garrilix.walk.wifixld.ui.fragment.WIfiSecurityCheckFragment.ActionClickHandler clickProxy = mClickProxy;


        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.onActionClick();
        }
    }
    /**
     * Overwritten with 0x40 by the constructor's invalidateAll before any binding pass reads it.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
