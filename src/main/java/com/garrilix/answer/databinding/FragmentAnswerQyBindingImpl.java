/*
 * Binds the answer screen's views to the LiveData values of a view model and sends clicks on nine
 * of its views to a fragment. The constructor takes views out of the inflated hierarchy by slot,
 * clears their tags, builds one numbered click listener per clickable view, and then invalidates
 * everything. Setting the view model, or a change in any of its fourteen observed LiveData, sets a
 * bit in a shared dirty mask and asks for a rebind. executeBindings later takes and clears that
 * mask, re-reads only the values whose bits are set, and pushes their text and visibility into the
 * views. Clicks come back through onClick, which calls the fragment that is held at the moment of
 * the click.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.ClickHandler;

/**
 * Each bit of mDirtyFlags stands for one input: 0x1 through 0x2000 for the LiveData registered
 * under local ids 0 to 13, 0x4000 for the view model, 0x8000 for the fragment and 0x10000 for a
 * full rebind. So each value's update mask in executeBindings is that value's own bit ORed with
 * 0x4000 and 0x10000; for example, loading (id 0) uses 0x10000 | 0x4000 | 0x1 = 0x14001.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding implements ClickHandler.Listener {

    /**
     * Null means the layout has no included layouts with bindings of their own for mapBindings to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views that have an id but no binding expression get fixed slots 21 to 34 in the bindings
        // array. The tagged, bound views fill slots 0 to 20, so the array needs 35 entries, which
        // matches the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadErrorLay, 21);
        sViewsWithIds.put(R.id.flTranslucent, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.answerEnergyBg, 24);
        sViewsWithIds.put(R.id.lav_time_acceleration, 25);
        sViewsWithIds.put(R.id.passNumTv, 26);
        sViewsWithIds.put(R.id.answerLevelRv, 27);
        sViewsWithIds.put(R.id.idiomRv, 28);
        sViewsWithIds.put(R.id.luckyPackTipsIv, 29);
        sViewsWithIds.put(R.id.answerLLy, 30);
        sViewsWithIds.put(R.id.txProgressBg, 31);
        sViewsWithIds.put(R.id.txProgress, 32);
        sViewsWithIds.put(R.id.addGoldAnimLay, 33);
        sViewsWithIds.put(R.id.txRedPacketIv, 34);
    }

    /**
     * Starts at -1 (every bit set), so hasPendingBindings already answers true before the
     * constructor's invalidateAll narrows the mask to 0x10000. Every read and write of this mask
     * happens while holding this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView shapeTextView;
    @NonNull
    private final android.widget.ImageView topImage;
    @NonNull
    private final TextView htmlTextView;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final com.garrilix.common.widget.StrokeTextView strokeTextView;
    @NonNull
    private final TextView valueTextView;
    /**
     * One click listener per clickable view. The digit after mCallback is the source id the
     * listener was built with, and executeBindings attaches these listeners only during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root's hierarchy and fills a 35-slot array: tagged views go to their
     * tag's index, and views whose ids appear in sViewsWithIds go to the mapped slot.
     */
    public FragmentAnswerQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The 14 is the number of local field ids this binding observes, which matches cases 0 to 13
     * in onFieldChange. The casts assume each slot holds the view type declared here, so a layout
     * change that moves a view to another slot would fail with a ClassCastException.
     */
    private FragmentAnswerQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[18]
                , (com.hjq.shape.view.ShapeTextView) bindings[19]
                , (android.widget.FrameLayout) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (android.widget.ImageView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (com.airbnb.lottie.LottieAnimationView) bindings[25]
                , (android.view.View) bindings[21]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[3]
                , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[12]
                , (android.widget.TextView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[34]
        );
        // Each bound view's tag is cleared after it has been mapped, so the tags the layout used
        // for slot lookup don't stay on the views.
        this.btnSix.setTag(null);
        this.btnFour.setTag(null);
        this.subtitleTextView.setTag(null);
        this.btnThree.setTag(null);
        this.btnTwo.setTag(null);
        this.btnEight.setTag(null);
        this.panelTextView.setTag(null);
        this.btnSeven.setTag(null);
        this.btnFive.setTag(null);
        this.energyView.setTag(null);
        // Views that are bound here but not exposed by the superclass are kept in this class's
        // private final fields, which are assigned in the same pass as their tags are cleared.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.shapeTextView = (com.hjq.shape.view.ShapeTextView) bindings[13];
        this.shapeTextView.setTag(null);
        this.topImage = (android.widget.ImageView) bindings[2];
        this.topImage.setTag(null);
        this.htmlTextView = (android.widget.TextView) bindings[20];
        this.htmlTextView.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[4];
        this.backImage.setTag(null);
        this.strokeTextView = (com.garrilix.common.widget.StrokeTextView) bindings[7];
        this.strokeTextView.setTag(null);
        this.valueTextView = (android.widget.TextView) bindings[8];
        this.valueTextView.setTag(null);
        this.tipTextView.setTag(null);
        this.answerLayoutTwo.setTag(null);
        this.passLayout.setTag(null);
        this.bottomView.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The second argument is the source id that onClick switches on. Going by the views
        // executeBindings attaches them to, 1 is the top image and 2 to 9 are the buttons with the
        // matching number words.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 7);
        mCallback6 = new ClickHandler(this, 6);
        mCallback8 = new ClickHandler(this, 8);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // The listeners must exist before this point, because the full rebind scheduled here is
        // the only pass that attaches them to the views.
        mCallback9 = new ClickHandler(this, 9);
        // invalidate all bindings
        invalidateAll();
    }

    /**
     * Replaces the mask instead of ORing into it. 0x10000 is contained in every update mask, so
     * the next executeBindings re-reads every value and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * True while any input bit is set and still waiting to be handled by executeBindings, which
     * clears the mask at the start of its pass.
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
     * Routes the variable by its BR id. For any other id it returns false, so the caller can see
     * that the variable doesn't belong to this layout. A value of the wrong type fails with a
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 is part of every LiveData mask, so the next pass fetches all fourteen LiveData
     * from the new view model and moves the registrations to them. With a null view model every
     * value reads as missing: booleans become false and strings become null.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 lies outside the 0x17fff check in executeBindings, so a new fragment causes no
     * view values to be re-read. The fragment is only used in onClick, where mFragment is read
     * when the click happens.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration, so each
     * case casts to the type registered under that index. An index outside 0 to 13 marks nothing
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFlagOneChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onHintTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPanelVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onEnergyVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onTipTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onBadgeTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onNoticeTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onProgressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onFlagTwoChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onCountTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onHtmlTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * These handlers all follow the same pattern: only BR._all, the id that LiveData changes are
     * reported with, sets the value's bit and returns true, which makes the base class schedule a
     * rebind. Any other field id is ignored.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagOneChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPanelVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPanelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnergyVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnergyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBadgeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoticeTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoticeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag two is local id 11 and owns bit 0x800, while progress text (id 10) owns 0x400. Each bit
     * follows the id order in onFieldChange, not the order in which these methods are written.
     */
    private boolean onFlagTwoChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHtmlTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHtmlText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock before doing any work. A LiveData change that
     * arrives during the pass sets a fresh bit and triggers another pass, instead of being wiped
     * out when this pass ends.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works with the same object even
        // if setViewModel runs on another thread.
        com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelFlagOneViewVISIBLEViewGONE = 0;
        int viewModelFlagOneViewINVISIBLEViewVISIBLE = 0;
        android.text.Spanned viewModelHintTextFromHtml = null;
        int viewModelPanelVisibleViewVISIBLEViewGONE = 0;
        int viewModelEnergyVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleTextValue = null;
        android.text.Spanned viewModelTipTextFromHtml = null;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelBadgeTextValue = null;
        java.lang.String viewModelNoticeTextValue = null;
        java.lang.String viewModelProgressTextValue = null;
        int viewModelFlagTwoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountTextValue = null;
        java.lang.String viewModelHtmlTextValue = null;

        // 0x17fff covers every input bit except the fragment's 0x8000. A pass triggered only by
        // setFragment therefore skips all reads, and because its mask matches no setter block
        // below, it touches no view.
        if ((dirtyFlags & 0x17fffL) != 0) {

            // Example: if only loading changes, the mask is 0x1. 0x1 & 0x14001 is not zero, so
            // this block runs, while every other block's mask lacks 0x1, so those blocks and their
            // views are left untouched.
            if ((dirtyFlags & 0x14001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Index 0 must match case 0 in onFieldChange. Registering again under the same
                    // index moves the observer to whichever LiveData the view model returns now.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // safeUnbox turns a missing LiveData or a null value into false. So without a
                    // view model, or before a value has been posted, shapeTextView is GONE.
                    boolean viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x14001L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagOne = null;
                    if (viewModel != null) {
                        // read viewModel.getFlagOne()
                        viewModelFlagOne = viewModel.getFlagOne();
                    }
                    updateLiveDataRegistration(1, viewModelFlagOne);

                    boolean viewModelFlagOneValue = safeUnbox(viewModelFlagOne != null ? viewModelFlagOne.getValue() : null);
                if((dirtyFlags & 0x14002L) != 0) {
                    if(viewModelFlagOneValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                    // One flag drives two opposite visibilities. For true, backImage and
                    // answerLayoutTwo become VISIBLE while btnTwo, tipTextView and passLayout
                    // become INVISIBLE and keep their space. For false, the first two become GONE
                    // and the other three VISIBLE.
                    viewModelFlagOneViewVISIBLEViewGONE = ((viewModelFlagOneValue) ? (View.VISIBLE) : (View.GONE));
                    viewModelFlagOneViewINVISIBLEViewVISIBLE = ((viewModelFlagOneValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelHintText = null;
                    if (viewModel != null) {
                        // read viewModel.getHintText()
                        viewModelHintText = viewModel.getHintText();
                    }
                    updateLiveDataRegistration(2, viewModelHintText);

                    // The hint text is parsed as HTML with compact mode, so block elements are
                    // separated by single line breaks. No view model or no value parses as "".
                    viewModelHintTextFromHtml = android.text.Html.fromHtml(
                            java.util.Objects.toString(viewModelHintText != null ? viewModelHintText.getValue() : null, ""),
                            android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            // A missing panel value unboxes to false, so valueTextView is GONE until the view
            // model posts true.
            if ((dirtyFlags & 0x14008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPanelVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getPanelVisible()
                        viewModelPanelVisible = viewModel.getPanelVisible();
                    }
                    updateLiveDataRegistration(3, viewModelPanelVisible);

                    boolean viewModelPanelVisibleValue = safeUnbox(viewModelPanelVisible != null ? viewModelPanelVisible.getValue() : null);
                if((dirtyFlags & 0x14008L) != 0) {
                    if(viewModelPanelVisibleValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    viewModelPanelVisibleViewVISIBLEViewGONE = ((viewModelPanelVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The energy flag uses the same unboxing as the others, so a null value hides both
            // btnFive and energyView.
            if ((dirtyFlags & 0x14010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnergyVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getEnergyVisible()
                        viewModelEnergyVisible = viewModel.getEnergyVisible();
                    }
                    updateLiveDataRegistration(4, viewModelEnergyVisible);

                    boolean viewModelEnergyVisibleValue = safeUnbox(viewModelEnergyVisible != null ? viewModelEnergyVisible.getValue() : null);
                if((dirtyFlags & 0x14010L) != 0) {
                    if(viewModelEnergyVisibleValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    viewModelEnergyVisibleViewVISIBLEViewGONE = ((viewModelEnergyVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x14020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.getTitleText()
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(5, viewModelTitleText);

                    // Plain string values stay null when there is no view model or no value.
                    // Passing null to setText leaves the target view showing no text.
                    if (viewModelTitleText != null) {
                        viewModelTitleTextValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTipText = null;
                    if (viewModel != null) {
                        // read viewModel.getTipText()
                        viewModelTipText = viewModel.getTipText();
                    }
                    updateLiveDataRegistration(6, viewModelTipText);

                    // The tip text goes through the same HTML parsing as the hint text, and its
                    // result later becomes the text of shapeTextView.
                    viewModelTipTextFromHtml = android.text.Html.fromHtml(
                            java.util.Objects.toString(viewModelTipText != null ? viewModelTipText.getValue() : null, ""),
                            android.text.Html.FROM_HTML_MODE_COMPACT);
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(7, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeText = null;
                    if (viewModel != null) {
                        // read viewModel.getBadgeText()
                        viewModelBadgeText = viewModel.getBadgeText();
                    }
                    updateLiveDataRegistration(8, viewModelBadgeText);

                    if (viewModelBadgeText != null) {
                        viewModelBadgeTextValue = viewModelBadgeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNoticeText = null;
                    if (viewModel != null) {
                        // read viewModel.getNoticeText()
                        viewModelNoticeText = viewModel.getNoticeText();
                    }
                    updateLiveDataRegistration(9, viewModelNoticeText);

                    if (viewModelNoticeText != null) {
                        viewModelNoticeTextValue = viewModelNoticeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelProgressText = null;
                    if (viewModel != null) {
                        // read viewModel.getProgressText()
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(10, viewModelProgressText);

                    if (viewModelProgressText != null) {
                        viewModelProgressTextValue = viewModelProgressText.getValue();
                    }
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagTwo = null;
                    if (viewModel != null) {
                        // read viewModel.getFlagTwo()
                        viewModelFlagTwo = viewModel.getFlagTwo();
                    }
                    updateLiveDataRegistration(11, viewModelFlagTwo);

                    boolean viewModelFlagTwoValue = safeUnbox(viewModelFlagTwo != null ? viewModelFlagTwo.getValue() : null);
                if((dirtyFlags & 0x14800L) != 0) {
                    if(viewModelFlagTwoValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    viewModelFlagTwoViewVISIBLEViewGONE = ((viewModelFlagTwoValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Count text is local id 12, so its mask is 0x10000 | 0x4000 | 0x1000 = 0x15000.
            if ((dirtyFlags & 0x15000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCountText = null;
                    if (viewModel != null) {
                        // read viewModel.getCountText()
                        viewModelCountText = viewModel.getCountText();
                    }
                    updateLiveDataRegistration(12, viewModelCountText);

                    if (viewModelCountText != null) {
                        viewModelCountTextValue = viewModelCountText.getValue();
                    }
            }
            // The value is read as a plain string and shown as is. Unlike the hint and tip texts,
            // it is not parsed through Html, so any markup in it appears as literal characters.
            if ((dirtyFlags & 0x16000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelHtmlText = null;
                    if (viewModel != null) {
                        // read viewModel.getHtmlText()
                        viewModelHtmlText = viewModel.getHtmlText();
                    }
                    updateLiveDataRegistration(13, viewModelHtmlText);

                    if (viewModelHtmlText != null) {
                        viewModelHtmlTextValue = viewModelHtmlText.getValue();
                    }
            }
        }
        // Only a full rebind sets 0x10000, so the listeners are attached once after construction
        // and again on each later invalidateAll. setViewModel and LiveData changes don't reattach
        // them.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.btnSix.setOnClickListener(mCallback6);
            this.btnFour.setOnClickListener(mCallback4);
            this.btnThree.setOnClickListener(mCallback3);
            this.btnTwo.setOnClickListener(mCallback2);
            this.btnEight.setOnClickListener(mCallback8);
            this.btnSeven.setOnClickListener(mCallback7);
            this.btnNine.setOnClickListener(mCallback9);
            this.btnFive.setOnClickListener(mCallback5);
            this.topImage.setOnClickListener(mCallback1);
        }
        // Each setter block uses the same mask as the block that read its value. A view is written
        // only when its input was read in this pass, so the zero or null defaults of skipped
        // values never reach the views.
        if ((dirtyFlags & 0x15000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFour, viewModelCountTextValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelNoticeTextValue);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnThree, viewModelBadgeTextValue);
        }
        // The two values computed from flag one are split across five views, so these views always
        // switch together in opposite pairs.
        if ((dirtyFlags & 0x14002L) != 0) {
            this.btnTwo.setVisibility(viewModelFlagOneViewINVISIBLEViewVISIBLE);
            this.backImage.setVisibility(viewModelFlagOneViewVISIBLEViewGONE);
            this.tipTextView.setVisibility(viewModelFlagOneViewINVISIBLEViewVISIBLE);
            this.answerLayoutTwo.setVisibility(viewModelFlagOneViewVISIBLEViewGONE);
            this.passLayout.setVisibility(viewModelFlagOneViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            this.btnEight.setVisibility(viewModelFlagTwoViewVISIBLEViewGONE);
            this.panelTextView.setVisibility(viewModelFlagTwoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelTextView, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            this.btnFive.setVisibility(viewModelEnergyVisibleViewVISIBLEViewGONE);
            this.energyView.setVisibility(viewModelEnergyVisibleViewVISIBLEViewGONE);
        }
        // shapeTextView takes its visibility from loading (below) and its text from the tip (next
        // block). Each of those can update without the other.
        if ((dirtyFlags & 0x14001L) != 0) {
            this.shapeTextView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shapeTextView, viewModelTipTextFromHtml);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.htmlTextView, viewModelHintTextFromHtml);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokeTextView, viewModelProgressTextValue);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, viewModelHtmlTextValue);
        }
        // valueTextView likewise has two inputs: its text comes from the html text value and its
        // visibility from the panel flag.
        if ((dirtyFlags & 0x14008L) != 0) {
            this.valueTextView.setVisibility(viewModelPanelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTextView, viewModelSubtitleValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // The fragment is copied once into a local before the check. A null fragment makes every
        // case do nothing, so clicks before setFragment, or after setting null, are dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        boolean fragmentNotNull = (((fragmentJavaLangObjectNull) ? (true) : (false))) ? (true) : (false);
        // The source id is the one given to the view's ClickHandler in the constructor. An id that
        // matches no case does nothing.
        switch (sourceId) {
            case 2: {
                if (fragmentNotNull) {
                    fragment.onBtnTwoClick();
                }
                break;
            }
            case 5: {
                if (fragmentNotNull) {
                    fragment.onBtnFiveClick();
                }
                break;
            }
            case 3: {
                if (fragmentNotNull) {
                    fragment.onBtnThreeClick();
                }
                break;
            }
            case 7: {
                if (fragmentNotNull) {
                    fragment.onBtnSevenClick();
                }
                break;
            }
            case 6: {
                if (fragmentNotNull) {
                    fragment.onBtnSixClick();
                }
                break;
            }
            case 8: {
                if (fragmentNotNull) {
                    fragment.onBtnEightClick();
                }
                break;
            }
            case 4: {
                if (fragmentNotNull) {
                    fragment.onBtnFourClick();
                }
                break;
            }
            case 1: {
                if (fragmentNotNull) {
                    fragment.onTopImageClick();
                }
                break;
            }
            case 9: {
                if (fragmentNotNull) {
                    fragment.onBtnNineClick();
                }
                break;
            }
        }
    }
}
