/*
 * Binds a user screen to a ToolUserViewModel and a ToolUserFragment.ClickHandler. Six LiveData
 * values from the view model fill the nickname, the user name, three tab labels and each tab's
 * selected look. Taps on the three tabs are sent back to the click handler. Each LiveData slot,
 * each of the two variables and a full invalidation owns one bit of mDirtyFlags. Setters and
 * change callbacks set bits, and executeBindings takes and clears them under the lock, then
 * updates only the views whose bits are set. Click listeners are built once in the constructor and
 * read mFragment only at click time.
 */
package com.garrilix.lswifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.R;

import unnamed.ClickHandler;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so no child bindings need to be created or
        // forwarded.
        sIncludes = null;
        // Views without expressions get slots 6 to 10 by id. Slots 0 to 5 are the root scroll view
        // and the five tagged text views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lswifi.R.id.flTranslucent, 6);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.top_bg, 7);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.ivHead, 8);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.tvUserTitle, 9);
        sViewsWithIds.put(com.garrilix.lswifi.R.id.rvUser, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTabOneClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTabThreeClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTabTwoClickListener;

    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array, one entry per index used in the static block and
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is one observable slot per LiveData. The casts follow the base constructor's
        // parameter order, so bindings[7] (top_bg) goes to topBg and bindings[9] goes to
        // tvUserTitle.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to locate views are cleared, and the root is tagged so
        // this binding can later be found from its root view.
        this.tvNickname.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabOne.setTag(null);
        this.tvTabThree.setTag(null);
        this.tvTabTwo.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mTabOneClickListener = new ClickHandler(this, 3);
        mTabThreeClickListener = new ClickHandler(this, 1);
        mTabTwoClickListener = new ClickHandler(this, 2);
        // Schedules the first full pass, which is also the pass that attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit, and every mask in executeBindings includes
                // it. Assigning it forces every view to be refreshed and the listeners to be
                // attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits are checked, since the layout has no contained bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModelId and BR.fragmentId; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setViewModel((com.garrilix.lswifi.viewmodel.ToolUserViewModel) variable);
        }
        else if (BR.fragmentId == variableId) {
            setClickHandler((com.garrilix.lswifi.ui.fragment.ToolUserFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every data mask, so a new view model rereads all six LiveData values and
     * re-observes them. A null view model leaves every value null, which blanks the texts and
     * shows all tabs as unselected.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.lswifi.viewmodel.ToolUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no view mask, so this setter updates no view. onClick reads mFragment
     * directly at tap time, which is enough for a new handler to take effect.
     */
    @Override
    public void setClickHandler(@Nullable com.garrilix.lswifi.ui.fragment.ToolUserFragment.ClickHandler Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragmentId);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 for DanWei, 1 for the user
     * id, 2 for unit-other, 3 for the user name, 4 for unit-default and 5 for unit-middle. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabThreeDanWei((androidx.lifecycle.MutableLiveData<com.garrilix.common.model.walk.ToolWalkUserModel.Result.DanWei>) object, fieldId);
            case 1 :
                return onChangeNicknameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTabOneSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUserNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTabThreeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTabTwoSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler sets bit 1 << slot, so slot 0 sets 0x1 and slot 4 sets 0x10. It does
     * this only when fieldId equals BR.onClickId; for other fieldIds it returns false and the
     * flags stay unchanged.
     */
    private boolean onChangeTabThreeDanWei(androidx.lifecycle.MutableLiveData<com.garrilix.common.model.walk.ToolWalkUserModel.Result.DanWei> TabThreeDanWei, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the nickname, through mask 0x142.
     */
    private boolean onChangeNicknameText(androidx.lifecycle.MutableLiveData<java.lang.String> NicknameText, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives tvTabOne's colour and background, through mask 0x144.
     */
    private boolean onChangeTabOneSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TabOneSelected, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives tvUserName, through mask 0x148.
     */
    private boolean onChangeUserNameText(androidx.lifecycle.MutableLiveData<java.lang.String> UserNameText, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives tvTabThree's look, through mask 0x150.
     */
    private boolean onChangeTabThreeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TabThreeSelected, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives tvTabTwo's look, through mask 0x160.
     */
    private boolean onChangeTabTwoSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TabTwoSelected, int fieldId) {
        if (fieldId == BR.onClickId) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a change arriving mid-pass sets
        // new bits and another rebind, rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTabThreeDanWeiGetValueGetM2 = null;
        java.lang.String viewModelTabThreeDanWeiGetValueGetM3 = null;
        java.lang.String viewModelTabThreeDanWeiGetValueGetM1 = null;
        com.garrilix.common.model.walk.ToolWalkUserModel.Result.DanWei viewModelTabThreeDanWeiGetValue = null;
        androidx.lifecycle.MutableLiveData<com.garrilix.common.model.walk.ToolWalkUserModel.Result.DanWei> viewModelTabThreeDanWei = null;
        java.lang.String viewModelNicknameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNicknameText = null;
        java.lang.String viewModelUserNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTabOneSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTabThreeSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTabTwoSelected = null;
        java.lang.Boolean viewModelTabOneSelectedGetValue = null;
        java.lang.Boolean viewModelTabThreeSelectedGetValue = null;
        java.lang.Boolean viewModelTabTwoSelectedGetValue = null;
        boolean tabOneSelected = false;
        boolean tabThreeSelected = false;
        boolean tabTwoSelected = false;
        android.graphics.drawable.Drawable tvTabOneBackground = null;
        android.graphics.drawable.Drawable tvTabThreeBackground = null;
        android.graphics.drawable.Drawable tvTabTwoBackground = null;
        int tvTabOneTextColor = 0;
        int tvTabThreeTextColor = 0;
        int tvTabTwoTextColor = 0;
        // Reading mViewModel once means one pass never mixes values from two different view
        // models.
        com.garrilix.lswifi.viewmodel.ToolUserViewModel viewModel = mViewModel;

        // 0x17f covers every bit except 0x80, so a pass triggered only by a new click handler
        // skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 is the DanWei bit plus the view-model and invalidation bits. A null at any
            // step (view model, LiveData or value) leaves all three label strings null.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDanWei()
                        viewModelTabThreeDanWei = viewModel.getDanWei();
                    }

                    // Re-registering slot 0 with the current LiveData replaces the earlier
                    // observation. When the view model is null, null is registered.
                    updateLiveDataRegistration(0, viewModelTabThreeDanWei);


                    if (viewModelTabThreeDanWei != null) {
                        // read viewModel.getDanWei().getValue()
                        viewModelTabThreeDanWeiGetValue = viewModelTabThreeDanWei.getValue();
                    }


                    if (viewModelTabThreeDanWeiGetValue != null) {
                        // read viewModel.getDanWei().getValue().getM2()
                        viewModelTabThreeDanWeiGetValueGetM2 = viewModelTabThreeDanWeiGetValue.getM2();
                        // read viewModel.getDanWei().getValue().getM1()
                        viewModelTabThreeDanWeiGetValueGetM1 = viewModelTabThreeDanWeiGetValue.getM1();
                        // read viewModel.getDanWei().getValue().getM3()
                        viewModelTabThreeDanWeiGetValueGetM3 = viewModelTabThreeDanWeiGetValue.getM3();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUserId()
                        viewModelNicknameText = viewModel.getUserId();
                    }

                    updateLiveDataRegistration(1, viewModelNicknameText);


                    if (viewModelNicknameText != null) {
                        // read viewModel.getUserId().getValue()
                        viewModelNicknameTextGetValue = viewModelNicknameText.getValue();
                    }
            }
            // The unit-other value decides tab one's look. A missing LiveData or a null value
            // unboxes to false.
            if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUnitOtherChecked()
                        viewModelTabOneSelected = viewModel.getUnitOtherChecked();
                    }

                    updateLiveDataRegistration(2, viewModelTabOneSelected);


                    if (viewModelTabOneSelected != null) {
                        // read viewModel.getUnitOtherChecked().getValue()
                        viewModelTabOneSelectedGetValue = viewModelTabOneSelected.getValue();
                    }


                    // read safeUnbox(viewModel.getTabOneSelected().getValue())
                    tabOneSelected = safeUnbox(viewModelTabOneSelectedGetValue);
                    if((dirtyFlags & 0x144L) != 0) {
                        if(tabOneSelected) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // For example, if getValue() returns null, safeUnbox gives false, so tab one
                    // gets shape_bg_transparent_15dp and color_ff333333. A value of true gives
                    // shape_bg_ff3882ff_15dp and white.
                    tvTabOneBackground = AppCompatResources.getDrawable(tvTabOne.getContext(), tabOneSelected ? R.drawable.shape_bg_ff3882ff_15dp : R.drawable.shape_bg_transparent_15dp);
                    // The colour is resolved through tvTabOne's own context.
                    tvTabOneTextColor = getColorFromResource(tvTabOne, tabOneSelected ? R.color.white : R.color.color_ff333333);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserNameText = viewModel.getUserName();
                    }

                    updateLiveDataRegistration(3, viewModelUserNameText);


                    if (viewModelUserNameText != null) {
                        // read viewModel.getUserName().getValue()
                        viewModelUserNameTextGetValue = viewModelUserNameText.getValue();
                    }
            }
            // The unit-default value drives tab three with the same true/false choice of drawable
            // and colour as tab one.
            if ((dirtyFlags & 0x150L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUnitDefaultChecked()
                        viewModelTabThreeSelected = viewModel.getUnitDefaultChecked();
                    }

                    updateLiveDataRegistration(4, viewModelTabThreeSelected);


                    if (viewModelTabThreeSelected != null) {
                        // read viewModel.getUnitDefaultChecked().getValue()
                        viewModelTabThreeSelectedGetValue = viewModelTabThreeSelected.getValue();
                    }


                    // read safeUnbox(viewModel.getTabThreeSelected().getValue())
                    tabThreeSelected = safeUnbox(viewModelTabThreeSelectedGetValue);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(tabThreeSelected) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    tvTabThreeBackground = AppCompatResources.getDrawable(tvTabThree.getContext(), tabThreeSelected ? R.drawable.shape_bg_ff3882ff_15dp : R.drawable.shape_bg_transparent_15dp);
                    tvTabThreeTextColor = getColorFromResource(tvTabThree, tabThreeSelected ? R.color.white : R.color.color_ff333333);
            }
            // The unit-middle value drives tab two in the same way.
            if ((dirtyFlags & 0x160L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getUnitMiddleChecked()
                        viewModelTabTwoSelected = viewModel.getUnitMiddleChecked();
                    }

                    updateLiveDataRegistration(5, viewModelTabTwoSelected);


                    if (viewModelTabTwoSelected != null) {
                        // read viewModel.getUnitMiddleChecked().getValue()
                        viewModelTabTwoSelectedGetValue = viewModelTabTwoSelected.getValue();
                    }


                    // read safeUnbox(viewModel.getTabTwoSelected().getValue())
                    tabTwoSelected = safeUnbox(viewModelTabTwoSelectedGetValue);
                    if((dirtyFlags & 0x160L) != 0) {
                        if(tabTwoSelected) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    tvTabTwoTextColor = getColorFromResource(tvTabTwo, tabTwoSelected ? R.color.white : R.color.color_ff333333);
                    tvTabTwoBackground = AppCompatResources.getDrawable(tvTabTwo.getContext(), tabTwoSelected ? R.drawable.shape_bg_ff3882ff_15dp : R.drawable.shape_bg_transparent_15dp);
            }
        }
        // Each view is written under the same mask used to compute its value. Writing outside that
        // mask would push the default nulls and zeros from the locals onto the view.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameTextGetValue);
        }
        // The listener objects are final, so they are attached only when the invalidation bit is
        // set, which happens on the first pass and on later full invalidations.
        if ((dirtyFlags & 0x100L) != 0) {

            this.tvTabOne.setOnClickListener(mTabOneClickListener);
            this.tvTabThree.setOnClickListener(mTabThreeClickListener);
            this.tvTabTwo.setOnClickListener(mTabTwoClickListener);
        }
        // The labels are crossed relative to the tab names: tvTabOne shows M3, tvTabThree shows M1
        // and tvTabTwo shows M2. All three are null when there is no DanWei value.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabOne, viewModelTabThreeDanWeiGetValueGetM3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabThree, viewModelTabThreeDanWeiGetValueGetM1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabTwo, viewModelTabThreeDanWeiGetValueGetM2);
        }
        // Text colour and background share one mask, so a selected tab never shows one without the
        // other.
        if ((dirtyFlags & 0x144L) != 0) {

            this.tvTabOne.setTextColor(tvTabOneTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTabOne, tvTabOneBackground);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.tvTabThree.setTextColor(tvTabThreeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTabThree, tvTabThreeBackground);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.tvTabTwo.setTextColor(tvTabTwoTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTabTwo, tvTabTwoBackground);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameTextGetValue);
        }
    }
    /**
     * mFragment is read once. If it is null, the tap is ignored, and an unknown sourceId also does
     * nothing. For example, tapping tvTabThree arrives here with sourceId 1 and calls
     * resetSpeedUnit.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrilix.lswifi.ui.fragment.ToolUserFragment.ClickHandler fragment = mFragment;


        switch(sourceId) {
            case 3: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.selectOtherSpeedUnit();
                }
                break;
            }
            case 1: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.resetSpeedUnit();
                }
                break;
            }
            case 2: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.noop();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
