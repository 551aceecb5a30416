/*
 * Concrete binding for the About Us layout. It unpacks the inflated views into the parent's
 * fields, shows the view model's appVersion and latestVersion LiveData in three text views, and
 * routes clicks on five rows to the ProxyClick. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The included title bar binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lswifi.BR;

import unnamed.ClickHandler;

public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the root in slot 0 includes title_bar_white, and that binding
        // lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {9},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        // These two views are found by resource id rather than by tag and land in slots 10 and 11;
        // the parent does not keep either one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.appCompatImageView4, 10);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.shapeLinearLayout2, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ToolAboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array indexed by those slot numbers, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching onFieldChange: 0 is the title
        // bar, 1 the appVersion LiveData and 2 the latestVersion LiveData. Slot order differs from
        // field order: firstLayout is slot 4, while fifthLayout is slot 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the views, now that each view is held in a
        // field.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 5);
        // Each ClickHandler, including mCallback6 above, gets this listener and a source id from 1
        // to 5, and onClick switches on that id. The number in a field name is not its id; for
        // example, mCallback6 carries 5 and mCallback7 carries 2.
        mCallback4 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 2);
        // Marks everything dirty with 0x20, so the first executeBindings installs the listeners
        // and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every mask that executeBindings tests
                // (0x2e, 0x2a, 0x2c, 0x20) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so callers see the two bindings as
        // one unit.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id BR.fragment selects setProxyClick. Any unknown id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolAboutUsViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setProxyClick((com.garrilix.lswifi.ui.fragment.ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolAboutUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 makes the next pass read both LiveData from the new model and move their
            // registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.lswifi.ui.fragment.ToolAboutUsFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Flag 0x10 is set, but no mask in executeBindings tests it. onClick reads the field
            // directly, so a new handler takes effect on the next click without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot. Returning true marks the change as relevant, so the
        // base class schedules a rebind; any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLatestVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. No mask in executeBindings tests 0x1,
        // because the title bar is executed on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        // A LiveData change is reported with BR._all and sets 0x2. The 0x2a mask then picks it up
        // and refreshes textTwo and textThree.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLatestVersion, int fieldId) {
        // Sets 0x4, which the 0x2c mask turns into a refresh of textOne.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar's observed data uses the same lifecycle owner as this
        // binding.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A flag set while the views are
        // being updated then stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLatestVersionGetValue = null;
        com.garrilix.lswifi.viewmodel.ToolAboutUsViewModel viewModel = this.viewModel;
        java.lang.String viewModelAppVersionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersion = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLatestVersion = null;

        // 0x2e combines invalidate-all, viewModel, latestVersion and appVersion. For example,
        // after setViewModel alone dirtyFlags is 0x8, which passes this test and both inner ones.
        if ((dirtyFlags & 0x2eL) != 0) {

            // 0x2a is 0x20|0x8|0x2, so appVersion is read again when everything, the model or that
            // LiveData has changed.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    // Runs even when viewModel is null and passes null, so slot 1 then observes
                    // nothing and textTwo and textThree are set to null.
                    updateLiveDataRegistration(1, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.getValue()
                        viewModelAppVersionGetValue = viewModelAppVersion.getValue();
                    }
            }
            // 0x2c is 0x20|0x8|0x4, the latestVersion counterpart of the check above.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestVersion
                        viewModelLatestVersion = viewModel.getLatestVersion();
                    }
                    updateLiveDataRegistration(2, viewModelLatestVersion);


                    if (viewModelLatestVersion != null) {
                        // read viewModel.latestVersion.getValue()
                        viewModelLatestVersionGetValue = viewModelLatestVersion.getValue();
                    }
            }
        }
        // Listeners are set only on the invalidate-all pass, which the constructor triggers. They
        // never need resetting, because onClick looks up proxyClick itself.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstLayout.setOnClickListener(mCallback7);
            this.fifthLayout.setOnClickListener(mCallback3);
            this.fourthLayout.setOnClickListener(mCallback4);
            this.secondLayout.setOnClickListener(mCallback5);
            this.thirdLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // textOne shows latestVersion, while textTwo and textThree below both show appVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelLatestVersionGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelAppVersionGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelAppVersionGetValue);
        }
        // Runs the title bar's pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(titleBarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // proxyClick
        com.garrilix.lswifi.ui.fragment.ToolAboutUsFragment.ProxyClick proxyClick = this.proxyClick;
        boolean proxyClickJavaLangObjectNull = false;



        // Source ids map to rows through the constructor: 1 is fifthLayout, 2 firstLayout, 3
        // fourthLayout, 4 secondLayout and 5 thirdLayout. With a null proxyClick every click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.openPermissionDescription();
                }
                break;
            }
            case 2: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.openThirdPartySdkList();
                }
                break;
            }
            case 3: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.checkUpdate();
                }
                break;
            }
            case 4: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.toBackUserAgreement();
                }
                break;
            }
            case 5: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.openLogOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.appVersion
        flag 2 (0x4L): viewModel.latestVersion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
