/*
 * Binds the scan result screen's text to a fragment's result LiveData. setFragment and LiveData
 * callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-reads getResultText when the fragment, the text or a full refresh is flagged, and writes the
 * Spanned value into textResult. The included white title bar shares the lifecycle owner and is
 * invalidated and rebound with this binding.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lswifi.BR;

public class ToolFragmentRubNetResultBindingImpl extends ToolFragmentRubNetResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 textResult, 2 included title bar, 3 flTranslucent, 4 resultRv.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.flTranslucent, 3);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.resultRv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ToolFragmentRubNetResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentRubNetResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 is the result text LiveData and 1 is the title bar, as handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textResult.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets 0x8, so the first pass reads and writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of mask 0xd, so a full refresh rewrites textResult even when no
                // fragment is set; the text then becomes null.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModelId is accepted, and its value is stored as the fragment; any other id
        // returns false.
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setFragment((com.garrilix.lswifi.ui.fragment.ToolNetScanResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.lswifi.ui.fragment.ToolNetScanResultFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x4 is inside 0xd; a null fragment clears the text and drops the old LiveData
            // observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onFragmentTextChanged((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onTitleBarChanged((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFragmentTextChanged(androidx.lifecycle.MutableLiveData<android.text.Spanned> FragmentText, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarChanged(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBarBinding, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                // 0x2 lies outside 0xd, so a title bar change leaves textResult alone and rebinds
                // only the title bar.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.lswifi.ui.fragment.ToolNetScanResultFragment fragment = this.fragment;
        androidx.lifecycle.LiveData<android.text.Spanned> fragmentText = null;
        android.text.Spanned fragmentTextGetValue = null;

        // Example: a new result text sets 0x1, and 0x1 & 0xd is nonzero, so the text is re-read; a
        // title bar change alone gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (fragment != null) {
                    // read fragment.getResultText()
                    fragmentText = fragment.getResultText();
                }
                // Re-registering before the read makes later values reach onFragmentTextChanged; a
                // null LiveData removes any earlier observer.
                updateLiveDataRegistration(0, fragmentText);


                if (fragmentText != null) {
                    // read fragment.getResultText().getValue()
                    fragmentTextGetValue = fragmentText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the Spanned value as is, so its styling is kept; a null value empties the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textResult, fragmentTextGetValue);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.resultText
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
