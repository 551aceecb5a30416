/*
 * Connects the BMI calculator screen's views to a view model and a click proxy. The constructor
 * sorts the inflated view tree into fixed slots, creates four click handlers and marks everything
 * dirty. After that, setters and LiveData callbacks set bits in mDirtyFlags. executeBindings takes
 * and clears those bits in one locked step, re-reads only the LiveData values whose bits are set,
 * and writes them to text views. Clicks arrive in onClick with a numeric source id and are
 * forwarded to the current ProxyClick. The included title bar binding is invalidated, rebound and
 * given the lifecycle owner together with this one.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lswifi.BR;

import unnamed.ClickHandler;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor calls back
 * into onClick with its own id; only ids 1 to 4 are handled.
 */
public class ToolFragmentBmiCalculatorBindingImpl extends ToolFragmentBmiCalculatorBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 matches the slot count passed to mapBindings; slot 0, the root, includes the title
        // bar layout, which lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {9},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        // Views found by id fill slots 10 to 22; each of them is passed to the parent constructor
        // and none is a target in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.flTranslucent, 10);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.imageView14, 11);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.view5, 12);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.sclHeight, 13);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.imageView11, 14);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView37, 15);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView27, 16);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView40, 17);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView45, 18);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView46, 19);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.sclWeight, 20);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView47, 21);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.textView48, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView tvValue3;
    @NonNull
    private final android.widget.TextView tvValue;
    @NonNull
    private final android.widget.ImageView imageViewAction;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public ToolFragmentBmiCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-entry array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBmiCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[20]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.shapeFrameOne.setTag(null);
        this.shapeFrameTwo.setTag(null);
        this.shapeTextView.setTag("binding_1");
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        // tvValue3 (slot 2), tvValue (slot 4) and imageViewAction (slot 8) are kept only in this
        // class; executeBindings writes the height text, the weight text and the fourth click
        // listener to them.
        this.tvValue3 = (android.widget.TextView) bindings[2];
        this.tvValue3.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[4];
        this.tvValue.setTag(null);
        this.imageViewAction = (android.widget.ImageView) bindings[8];
        this.imageViewAction.setTag(null);
        // Registers the title bar as a child binding; its changes come back through onFieldChange
        // slot 0.
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        // listeners
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        // Replaces the all-ones starting flags with 0x80, so the first pass runs every branch,
        // including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is in every mask executeBindings tests,
                // so each view is rewritten on the next pass.
                mDirtyFlags = 0x80L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the title bar answers for its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModelId and fragmentId; a value of the wrong
        // type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolBMICalculatorViewModel) variable);
        }
        else if (BR.fragmentId == variableId) {
            setProxyClick((com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolBMICalculatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all four value masks (0xa2, 0xa4, 0xa8, 0xb0), so a new view model makes
            // every LiveData be re-read and re-registered; a null view model clears all four
            // texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x40 is in no mask in executeBindings, so no view is rewritten; the ClickHandlers
            // read mProxyClick when a click happens, so the new proxy takes effect from the next
            // click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragmentId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the title bar's LiveData observing the same owner as this binding.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so 3 is getBmiCategory and
        // 4 is getHeight here.
        switch (localFieldId) {
            // Each accepted change sets one bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets
            // 0x8 and 4 sets 0x10; an unknown slot returns false and schedules nothing.
            case 0 :
                return onTitleBarChanged((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
            case 1 :
                return onValue1Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onValue2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onValue3Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onValue4Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBarBinding, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                // 0x1 appears in no mask in executeBindings; the title bar is refreshed only by
                // executeBindingsOn at the end of the pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue1Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value1, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value2, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue3Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value3, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                // 0x8 is inside 0xa8, so a category change rewrites textOne only.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onValue4Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Value4, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                // 0x10 is inside 0xb0, so a height change rewrites tvValue3 only.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: a new weight value sets 0x2; 0x2 passes 0xbe and 0xa2 but fails 0xa4, 0xa8 and
        // 0xb0, so only tvValue is re-read and rewritten.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any bit set by another thread during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.lswifi.viewmodel.ToolBMICalculatorViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValue1 = null;
        java.lang.String viewModelValue1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValue2 = null;
        java.lang.String viewModelValue2GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValue4 = null;
        java.lang.String viewModelValue4GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValue3 = null;
        java.lang.String viewModelValue3GetValue = null;

        // 0xbe is the union of the four value masks; flags such as 0x1 or 0x40 alone skip all
        // reads.
        if ((dirtyFlags & 0xbeL) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWeight()
                    viewModelValue1 = viewModel.getWeight();
                }
                // Registration happens even when the LiveData is null, which drops the observer
                // left by an earlier view model so that it no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelValue1);

                if (viewModelValue1 != null) {
                    // read viewModel.getWeight().getValue()
                    viewModelValue1GetValue = viewModelValue1.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBmiResult()
                    viewModelValue2 = viewModel.getBmiResult();
                }
                updateLiveDataRegistration(2, viewModelValue2);

                if (viewModelValue2 != null) {
                    // read viewModel.getBmiResult().getValue()
                    viewModelValue2GetValue = viewModelValue2.getValue();
                }
            }
            // getBmiCategory goes in slot 3 and sets textOne; getHeight goes in slot 4 and sets
            // tvValue3.
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBmiCategory()
                    viewModelValue4 = viewModel.getBmiCategory();
                }
                updateLiveDataRegistration(3, viewModelValue4);

                if (viewModelValue4 != null) {
                    // read viewModel.getBmiCategory().getValue()
                    viewModelValue4GetValue = viewModelValue4.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeight()
                    viewModelValue3 = viewModel.getHeight();
                }
                updateLiveDataRegistration(4, viewModelValue3);

                if (viewModelValue3 != null) {
                    // read viewModel.getHeight().getValue()
                    viewModelValue3GetValue = viewModelValue3.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue3, viewModelValue3GetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, viewModelValue1GetValue);
        }
        // Listeners depend on neither the view model nor the proxy, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageViewAction.setOnClickListener(clickListener4);
            this.shapeFrameOne.setOnClickListener(clickListener1);
            this.shapeFrameTwo.setOnClickListener(clickListener2);
            this.shapeTextView.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelValue4GetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelValue2GetValue);
        }
        // Runs the title bar's own pending bindings after this layout's views are updated.
        executeBindingsOn(titleBarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown ids fall through with no effect, and a click while no proxy is set is ignored;
        // for example, id 3 from shapeTextView calls calculateBmi.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean fragmentProxyClickJavaLangObjectNull = false;
                com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick fragmentProxyClick = mProxyClick;

                fragmentProxyClickJavaLangObjectNull = (fragmentProxyClick) != (null);
                if (fragmentProxyClickJavaLangObjectNull) {
                    fragmentProxyClick.showHeightDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean fragmentProxyClickJavaLangObjectNull = false;
                com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick fragmentProxyClick = mProxyClick;

                fragmentProxyClickJavaLangObjectNull = (fragmentProxyClick) != (null);
                if (fragmentProxyClickJavaLangObjectNull) {
                    fragmentProxyClick.showWeightDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean fragmentProxyClickJavaLangObjectNull = false;
                com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick fragmentProxyClick = mProxyClick;

                fragmentProxyClickJavaLangObjectNull = (fragmentProxyClick) != (null);
                if (fragmentProxyClickJavaLangObjectNull) {
                    fragmentProxyClick.calculateBmi();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean fragmentProxyClickJavaLangObjectNull = false;
                com.garrilix.lswifi.ui.fragment.ToolBMICalculatorFragment.ProxyClick fragmentProxyClick = mProxyClick;

                fragmentProxyClickJavaLangObjectNull = (fragmentProxyClick) != (null);
                if (fragmentProxyClickJavaLangObjectNull) {
                    fragmentProxyClick.openBmiMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
