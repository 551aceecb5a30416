/*
 * Concrete binding for the health-calc layout. It maps the view tree into fields, forwards the
 * page state and page callback to the included default page, and sends back-button clicks to the
 * fragment. Each setter ORs one bit into mDirtyFlags and requests a rebind; executeBindings swaps
 * the flags out under a lock, applies only the parts whose bits are set, then runs the child
 * binding. The included page follows this binding for invalidation, pending checks and lifecycle
 * owner.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.PageState;
import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.R;

public class ToolHealthCalcLayoutBindingImpl extends ToolHealthCalcLayoutBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0 is the root, 1 is the back button found by tag, 2 is the
        // included default page, and 3 to 6 are views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolHealthCalcLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array that the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolHealthCalcLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included page, which matches onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        setContainedBinding(this.layoutDefaultPage);
        // Clears the layout tag used to find the back button during mapping.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x20 alone. All three checks in executeBindings contain that bit, so it
     * re-applies the page state, the callback and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included page still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolHealthResportViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.lswifi.ui.fragment.ToolHealthCalcFragment) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.PageState) variable);
        }
        else if (BR.pageCallback == variableId) {
            setPageCallback((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolHealthResportViewModel ViewModel) {
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings tests, because the fragment is read only when
     * the back button is clicked.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.lswifi.ui.fragment.ToolHealthCalcFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x8 triggers mask 0x28, which hands the state to the included page.
     */
    @Override
    public void setPageState(@Nullable PageState PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }
    /**
     * Bit 0x10 triggers mask 0x30, which hands the callback to the included page.
     */
    @Override
    public void setPageCallback(@Nullable com.garrilix.common.network.ApiResult PageCallback) {
        this.mPageCallback = PageCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageCallback);
        super.requestRebind();
    }

    /**
     * The included page observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR.onClickId. No mask in executeBindings tests that bit, so it keeps
     * hasPendingBindings true until the next pass zeroes the flags.
     */
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during the pass triggers a
     * new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.PageState pageState = mPageState;
        com.garrilix.common.network.ApiResult pageCallback = mPageCallback;

        // 0x28 is 0x20 (full rebind) and 0x8 (pageState set) combined. A null state is passed on
        // as is.
        if ((dirtyFlags & 0x28L) != 0) {

            this.layoutDefaultPage.setPageState(pageState);
        }
        // 0x30 is 0x20 and 0x10 (pageCallback set) combined.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutDefaultPage.setPageCallback(pageCallback);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full rebind, so once after construction.
            this.ivBack.setOnClickListener(mCallback1);
        }
        // The child applies its new state and callback in this same pass.
        executeBindingsOn(this.layoutDefaultPage);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrilix.lswifi.ui.fragment.ToolHealthCalcFragment fragment = mFragment;



        // finishActivity runs only when a fragment was set. A tap before setFragment is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 2 (0x4L): fragment
        flag 3 (0x8L): pageState
        flag 4 (0x10L): pageCallback
        flag 5 (0x20L): null
    flag mapping end*/
}
