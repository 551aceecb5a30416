/*
 * Concrete binding for the health weight layout: it locates the layout's views, wires three click
 * listeners once, and routes each click to the current fragment. The constructor maps views into a
 * 24-slot array, hands them to the base class, clears their binding tags and calls invalidateAll.
 * That schedules executeBindings with the one flag that attaches the listeners. setFragment stores
 * the fragment that onClick reads at click time, so clicks before a fragment is set are dropped.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.R;

public class FragmentHealthCalcWeightToolBindingImpl extends FragmentHealthCalcWeightToolBinding implements unnamed.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are not listed because
        // they hold the root and the three clickable views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.usersetting_top, 5);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 6);
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.iv_boy, 8);
        sViewsWithIds.put(R.id.iv_girle, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
        sViewsWithIds.put(R.id.textView29, 11);
        sViewsWithIds.put(R.id.textView30, 12);
        sViewsWithIds.put(R.id.tvTargetRun, 13);
        sViewsWithIds.put(R.id.imageView13, 14);
        sViewsWithIds.put(R.id.textView34, 15);
        sViewsWithIds.put(R.id.layout2, 16);
        sViewsWithIds.put(R.id.textView32, 17);
        sViewsWithIds.put(R.id.textView33, 18);
        sViewsWithIds.put(R.id.guideline7, 19);
        sViewsWithIds.put(R.id.tvStandardWeight, 20);
        sViewsWithIds.put(R.id.tvRange, 21);
        sViewsWithIds.put(R.id.shapeConstraintLayout22, 22);
        sViewsWithIds.put(R.id.imageView17, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentHealthCalcWeightToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots is one more than the highest index used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHealthCalcWeightToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields is why onFieldChange has nothing to handle; slot 1 becomes
        // backImage and slot 3 becomes shapeView, two of the clickable views kept public in the
        // base class.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shapeView.setTag(null);
        // Marks the root as owned by this binding so a later lookup on the root view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.ClickHandler(this, 3);
        mCallback2 = new unnamed.ClickHandler(this, 2);
        mCallback1 = new unnamed.ClickHandler(this, 1);
        // Replaces the initial -1 flags with 0x4 and requests a rebind, so the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, since 0x4 is the only flag executeBindings acts on.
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
        // BR.vm is 15 and BR.click is 2; any other id returns false, telling the caller this
        // binding has no such variable.
        if (BR.vm == variableId) {
            setQaModel((com.garrilix.lswifi.viewmodel.ToolHealthQAModel) variable);
        }
        else if (BR.click == variableId) {
            setFragment((com.garrilix.lswifi.ui.fragment.ToolHealthCalcWeightFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps nothing, though setVariable still returns true for the vm id.
     */
    @Override
    public void setQaModel(@Nullable com.garrilix.lswifi.viewmodel.ToolHealthQAModel QaModel) {
    }
    @Override
    public void setFragment(@Nullable com.garrilix.lswifi.ui.fragment.ToolHealthCalcWeightFragment Fragment) {
        // onClick reads this field directly at click time, so a new fragment takes effect without
        // waiting for executeBindings.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under BR.click, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means setters that run during binding mark
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 flag from invalidateAll passes this test, so the 0x2 set by setFragment
        // never reattaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.shapeView.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.lswifi.ui.fragment.ToolHealthCalcWeightFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click that arrives while no fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // Ids come from the handlers built in the constructor: 1 from backImage calls
            // finishActivity, 2 from mboundView2 calls calculateWeightRange, and 3 from shapeView
            // calls onHeightClick.
            switch(viewId) {
                case 1: {
                    fragment.finishActivity();
                    break;
                }
                case 3: {
                    fragment.onHeightClick();
                    break;
                }
                case 2: {
                    fragment.calculateWeightRange();
                    break;
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
