/*
 * Concrete binding for the Wi-Fi security check screen. It maps the inflated view tree into
 * fields, observes three LiveData values of the view model, and writes them into the views.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later swaps the flags out under the lock and refreshes only the views whose bits
 * are set. The action button's clicks pass through mCallback1 to onClick, which forwards them to
 * the click handler. The included title bar is a child binding that follows this one for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.R;

public class ToolFragmentWifiSecurityCheckBindingImpl extends ToolFragmentWifiSecurityCheckBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, one per entry of the bindings array. Slot 0 is the root, 1 to 4
        // are views found by layout tags, 5 is the included title bar, and 6 to 10 are views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title bar include sits under the root (slot 0), and its binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {5},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        // Maps view ids to their slot in the bindings array, so mapBindings can place the views
        // that carry an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.ivTop, 7);
        sViewsWithIds.put(R.id.lottieWifi, 8);
        sViewsWithIds.put(R.id.ivCheck, 9);
        sViewsWithIds.put(R.id.rvWifi, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor and attached only to the action button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentWifiSecurityCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 11-slot array that the private constructor
        // then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentWifiSecurityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching onFieldChange cases 0 to 3.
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
        // Links the included title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        // Clears the layout tags that were used to locate these views during mapping.
        this.btnAction.setTag(null);
        this.layoutStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickHandler(this, 1);
        // Starts with a full rebind, so the first executeBindings sets every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, leaving only 0x40. Every mask in executeBindings
     * (0x51, 0x54, 0x58, 0x40) contains 0x40, so that single bit redraws everything. The title bar
     * is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the title bar still has unapplied changes. mDirtyFlags is
     * read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for layout variables set by id; the variable named fragment is routed to
     * setClickHandler. An id this layout does not declare returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolWIfiSecurityCheckViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setClickHandler((com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment.ActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which all three view-model masks (0x51, 0x54, 0x58) include. A new model
     * therefore re-reads all three LiveData values and re-registers their observers on the next
     * pass.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolWIfiSecurityCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x20, which no mask in executeBindings tests, so a new handler redraws no
     * view. onClick picks up mClickHandler when the button is tapped.
     */
    @Override
    public void setClickHandler(@Nullable com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment.ActionClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the title bar, so LiveData used there follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0, 2 or 3), or 1 for the title
     * bar. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowResultLiveDataBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitleTextLiveDataString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActionTextLiveDataString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks showResult as changed (bit 0x1) only when fieldId equals BR.onClickId. Any other id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelShowResultLiveDataBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowResultLiveData, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. No mask in executeBindings tests this bit, so it only keeps
     * hasPendingBindings true until the next pass zeroes the flags.
     */
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x54, which rewrites the text of mboundView3.
     */
    private boolean onChangeViewModelTitleTextLiveDataString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextLiveData, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x58, which rewrites the action button's label.
     */
    private boolean onChangeViewModelActionTextLiveDataString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionTextLiveData, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock. A setter that runs during this pass sets
     * fresh bits, and those trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowResultLiveData = null;
        boolean viewModelShowResult = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextLiveData = null;
        java.lang.String viewModelTitleText = null;
        // The model is read once, so every branch works on the same instance even if setViewModel
        // runs meanwhile.
        com.garrilix.lswifi.viewmodel.ToolWIfiSecurityCheckViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActionTextLiveData = null;
        java.lang.String viewModelActionText = null;
        int viewModelShowResultViewVISIBLEViewGONE = 0;
        int viewModelShowResultViewGONEViewVISIBLE = 0;

        // 0x5d is the union of the three masks below. When none of those bits is set, the view
        // model is not read at all.
        if ((dirtyFlags & 0x5dL) != 0) {


            // 0x51 is 0x40 (full rebind), 0x10 (new model) and 0x1 (showResult changed) combined.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResult.liveData
                        viewModelShowResultLiveData = viewModel.getShowResult();
                    }
                    // Slot 0 observes the current LiveData. Passing null when there is no model
                    // drops the observer from the previous one.
                    updateLiveDataRegistration(0, viewModelShowResultLiveData);


                    // safeUnbox turns a null value into false, so an unset LiveData hides
                    // layoutStatus and shows mboundView2.
                    if (viewModelShowResultLiveData != null) {
                        // read viewModel.showResult.liveData.getValue()
                        viewModelShowResult = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowResultLiveData.getValue());
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowResult) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // For example, showResult true gives layoutStatus VISIBLE and mboundView2
                    // GONE, and false gives the reverse. Exactly one of the two views is shown.
                    viewModelShowResultViewVISIBLEViewGONE = viewModelShowResult ? android.view.View.VISIBLE : android.view.View.GONE;
                    viewModelShowResultViewGONEViewVISIBLE = viewModelShowResult ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x54 is full rebind, new model or bit 0x4.
            if ((dirtyFlags & 0x54L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.resultText.liveData
                            viewModelTitleTextLiveData = viewModel.getResultText();
                        }
                        // Slot 2 matches onFieldChange case 2. The value read here from
                        // getResultText is what mboundView3 displays.
                        updateLiveDataRegistration(2, viewModelTitleTextLiveData);


                        if (viewModelTitleTextLiveData != null) {
                            // read viewModel.titleText.liveData.getValue()
                            viewModelTitleText = viewModelTitleTextLiveData.getValue();
                        }
            }
            // 0x58 is full rebind, new model or bit 0x8.
            if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonText.liveData
                            viewModelActionTextLiveData = viewModel.getButtonText();
                        }
                        // Slot 3 matches case 3, and the button label comes from getButtonText.
                        updateLiveDataRegistration(3, viewModelActionTextLiveData);


                        if (viewModelActionTextLiveData != null) {
                            // read viewModel.actionText.liveData.getValue()
                            viewModelActionText = viewModelActionTextLiveData.getValue();
                        }
            }
        }
        // Views are written only after all reads, using the same masks. A view whose mask bits are
        // clear is not touched and keeps its current state.
        if ((dirtyFlags & 0x51L) != 0) {

            this.layoutStatus.setVisibility(viewModelShowResultViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowResultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Receives null when the model or its value is absent. TextViewBindingAdapter.setText
            // skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleText);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, viewModelActionText);
        }
        // The listener is attached only on a full rebind (0x40), which happens once after
        // construction; the listener object never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAction.setOnClickListener(mCallback1);
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's own views
        // are set.
        executeBindingsOn(this.titleBar);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment.ActionClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. If no handler is set,
        // the tap is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onActionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showResult.liveData
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.titleText.liveData
        flag 3 (0x8L): viewModel.actionText.liveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showResult.liveData.value is false
        flag 8 (0x100L): viewModel.showResult.liveData.value is true
        flag 9 (0x200L): viewModel.showResult.liveData.value is false
        flag 10 (0x400L): viewModel.showResult.liveData.value is true
    flag mapping end*/
}
