/*
 * Concrete binding for the device-list item. It maps the layout's four id-bearing views into slots
 * and binds no variables, so a binding pass does nothing but clear the dirty flags.
 */
package com.garrilix.lswifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lswifi.R;

public class ItemToolDeviceListBindingImpl extends ItemToolDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 by id are the icon, name, descTv and baseline; mapBindings fills slot 0
        // with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconIv, 1);
        sViewsWithIds.put(R.id.nameTv, 2);
        sViewsWithIds.put(R.id.descTv, 3);
        sViewsWithIds.put(R.id.baseline, 4);
    }

    public ItemToolDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * With no expressions to evaluate, a pass only resets the flags, which turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps the binding pending until the next pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private ItemToolDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the descTv view, becomes the base class's tvIp field; localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
