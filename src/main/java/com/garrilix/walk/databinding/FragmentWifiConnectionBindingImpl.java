/*
 * Concrete binding for fragment_wifi_connection. The static table maps each view id to a slot,
 * mapBindings fills an 18-element array from the inflated tree, and the private constructor hands
 * those slots to the abstract parent. No expressions are bound and no LiveData is observed, since
 * the local field count is 0. As a result, the dirty-flag cycle only sets and clears one value:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class FragmentWifiConnectionBindingImpl extends FragmentWifiConnectionBinding {

    /**
     * No layout is included, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids take slots 1 to 17, and the count of 18
        // passed to mapBindings covers slots 0 through 17. The view at slot 11,
        // R.id.networkCheckListRv, is the one that arrives as networkCheckList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.networkStateBg, 2);
        sViewsWithIds.put(R.id.networkIv, 3);
        sViewsWithIds.put(R.id.networkTv, 4);
        sViewsWithIds.put(R.id.networkDetailLay, 5);
        sViewsWithIds.put(R.id.networkDetailTv1, 6);
        sViewsWithIds.put(R.id.networkDetailTv2, 7);
        sViewsWithIds.put(R.id.networkDetailTv3, 8);
        sViewsWithIds.put(R.id.networkDetailTv4, 9);
        sViewsWithIds.put(R.id.checkLay, 10);
        sViewsWithIds.put(R.id.networkCheckListRv, 11);
        sViewsWithIds.put(R.id.subTitleTv, 12);
        sViewsWithIds.put(R.id.wifiListLay, 13);
        sViewsWithIds.put(R.id.wifiListRv, 14);
        sViewsWithIds.put(R.id.positionView, 15);
        sViewsWithIds.put(R.id.wifiHintView, 16);
        sViewsWithIds.put(R.id.touch_outside, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWifiConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be mapped into an array before super can be called, so this constructor
        // builds the array and chains to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds. For example, networkIv comes
     * from bindings[3] because R.id.networkIv was put at 3.
     */
    private FragmentWifiConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with 0x4, so the first pass has pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the viewModel and clickProxy ids after passing the value to the matching
     * setter. Any other id returns false, which tells the caller that this layout does not declare
     * that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel ViewModel) {
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.walk.wifixld.ui.fragment.WifiConnectionFragment.ClickProxy ClickProxy) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this clear from racing with invalidateAll or hasPendingBindings on
        // another thread.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Overwritten by the constructor's invalidateAll before any binding pass can read it.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
