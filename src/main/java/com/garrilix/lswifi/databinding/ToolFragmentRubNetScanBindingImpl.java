/*
 * Connects a scan screen layout to a ToolRubNetViewModel: the view model's status-text LiveData is
 * observed, and its Spanned value is shown in tvStatus. An included title-bar binding is carried
 * along as a child binding. Setters and LiveData callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and pushes values
 * to the views on that pass. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to the title bar, so both bindings refresh together.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.lswifi.BR;

public class ToolFragmentRubNetScanBindingImpl extends ToolFragmentRubNetScanBinding  {

    /**
     * Describes one included layout, title_bar_transparent_white, placed inside the view at index
     * 0 (the root); its binding is stored at index 2 of the 6-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        // Views with no binding expressions are found by id and given fixed slots 3 to 5. Slots 0
        // to 2 hold the root, the tagged tvStatus and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.flTranslucent, 3);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.fcwIconIv, 4);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.scanHintTv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 6-element array by tag and id, so every cast in
     * the private constructor depends on the indices chosen in the static block.
     */
    public ToolFragmentRubNetScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolFragmentRubNetScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the status LiveData and slot 1 is the
        // title bar. These are the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the title bar as a child of this binding, so its lifecycle and rebinds follow
        // this one.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        // Clearing the view tags and then tagging the root lets this binding be looked up from its
        // root view later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x8 is the full-invalidation bit and is inside the 0xd
     * mask. The next pass therefore rereads everything no matter which other bits were set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if either this binding's bits or the included title bar still have work
     * pending.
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
     * Returns false for any id other than BR.viewModelId, so a caller can tell that the variable
     * is not used by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolRubNetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolRubNetViewModel ViewModel) {
        // Bit 0x4 marks a new view model. It is inside mask 0xd, so the status LiveData is looked
        // up again and re-observed. A null view model ends up clearing tvStatus.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    /**
     * Passing the same owner to the title bar lets its LiveData bindings observe with the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number used at registration: 0 for the status LiveData and 1 for
     * the title bar. Any other slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId equals BR.onClickId. For other fieldIds it returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData<android.text.Spanned> TextLiveData, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 under the same BR.onClickId condition. That bit is outside mask 0xd, so it
     * causes no rereads here.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelStatusTextGetValue = null;
        // localize variables for thread safety
        // viewModel.getStatusText()
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelStatusText = null;
        // viewModel
        com.garrilix.lswifi.viewmodel.ToolRubNetViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: the status LiveData, the view model or a full invalidation. For
        // example, with only 0x2 set, this block and the setText below are both skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.getStatusText()
                viewModelStatusText = viewModel.getStatusText();
            }

            // Re-registers slot 0 with the current LiveData, which replaces any earlier
            // observation. With a null view model, null is passed and the text ends up null.
            updateLiveDataRegistration(0, viewModelStatusText);


            if (viewModelStatusText != null) {
                // read viewModel.getStatusText().getValue()
                viewModelStatusTextGetValue = viewModelStatusText.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusTextGetValue);
        }
        // Runs the title bar's own pending bindings in the same pass, after this layout's views
        // are updated.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
