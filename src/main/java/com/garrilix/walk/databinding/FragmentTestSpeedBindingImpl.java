/*
 * Implements the fragment_test_speed binding, which has no expressions. A static table gives each
 * of twenty-five view ids a slot, and the layout is scanned into a 26-element array. The
 * constructor then passes those slots to the parent in its parameter order. The dirty flag has a
 * single bit, and a binding pass just clears it because no variables or observable fields exist.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.NoiseboardView;
import com.garrilix.common.widget.SpeedDashboardView;
import com.garrilix.walk.R;

public class FragmentTestSpeedBindingImpl extends FragmentTestSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 through 25.
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.backIv, 3);
        sViewsWithIds.put(R.id.testing_layout, 4);
        sViewsWithIds.put(R.id.download_speed_tv, 5);
        sViewsWithIds.put(R.id.download_speed_num_tv, 6);
        sViewsWithIds.put(R.id.delay_tv, 7);
        sViewsWithIds.put(R.id.delay_num_tv, 8);
        sViewsWithIds.put(R.id.delay_unit_tv, 9);
        sViewsWithIds.put(R.id.upload_speed_tv, 10);
        sViewsWithIds.put(R.id.upload_speed_num_tv, 11);
        sViewsWithIds.put(R.id.ruler_view, 12);
        sViewsWithIds.put(R.id.progress_view, 13);
        sViewsWithIds.put(R.id.type_tv, 14);
        sViewsWithIds.put(R.id.net_name_tv, 15);
        sViewsWithIds.put(R.id.test_type_tv, 16);
        sViewsWithIds.put(R.id.result_layout, 17);
        sViewsWithIds.put(R.id.top_iv, 18);
        sViewsWithIds.put(R.id.top_tv, 19);
        sViewsWithIds.put(R.id.net_speed_text_tv, 20);
        sViewsWithIds.put(R.id.speed_num_tv, 21);
        sViewsWithIds.put(R.id.speed_num_unit_tv, 22);
        sViewsWithIds.put(R.id.calculate_result_tv, 23);
        sViewsWithIds.put(R.id.test_again_tv, 24);
        sViewsWithIds.put(R.id.tt_ad_container, 25);
    }

    public FragmentTestSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 26 is the root plus the 25 ids above. It must be one more than the highest
        // slot number used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentTestSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 3 (backIv) becomes backIcon, slot 13 (progress_view) becomes
        // speedDashboard, and slot 25 (tt_ad_container) becomes adContainer. Each cast must match
        // the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[23], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[5], (FrameLayout)bindings[1], (TextView)bindings[15], (TextView)bindings[20], (SpeedDashboardView)bindings[13], (ConstraintLayout)bindings[17], (NoiseboardView)bindings[12], (TextView)bindings[21], (TextView)bindings[22], (ShapeTextView)bindings[24], (TextView)bindings[16], (ConstraintLayout)bindings[4], (TextView)bindings[2], (ImageView)bindings[18], (TextView)bindings[19], (FrameLayout)bindings[25], (TextView)bindings[14], (TextView)bindings[11], (TextView)bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is located by its tag, which is cleared once it is mapped. The other views are
        // matched by id from the table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the -1 start value to bit 1, leaving one pending pass that only clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is answered with true and nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does. After this, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
