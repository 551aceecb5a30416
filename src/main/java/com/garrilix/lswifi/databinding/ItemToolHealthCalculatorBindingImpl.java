/*
 * Renders a ToolHealthCalculatorBean.ToolItem into the calculator item. The image value goes to
 * iconImage, text1 is parsed as compact HTML into titleText, and text2 goes to actionText in a
 * colour chosen by the item id. setToolItem and invalidateAll each set a dirty bit.
 * executeBindings clears those bits under the lock and rebuilds all three views together when
 * either bit is present.
 */
package com.garrilix.lswifi.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean;
import com.garrilix.lswifi.BR;
import com.garrilix.lswifi.R;

import unnamed.ImageBindingAdapter;

public class ItemToolHealthCalculatorBindingImpl extends ItemToolHealthCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings finds all four through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemToolHealthCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int itemId = 0;
        boolean itemIdIsOne = false;
        int otherIdColor = 0;
        String itemText2 = null;
        Spanned titleHtml = null;
        Integer itemIdBoxed = null;
        String itemImg = null;
        String itemText1 = null;
        ToolHealthCalculatorBean.ToolItem item = this.toolItem;
        // 0x3 covers bit 0x1 from setToolItem and bit 0x2 from invalidateAll. A null item leaves
        // the id at 0 and every string null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemIdBoxed = item.getId();
                itemImg = item.getImg();
                itemText1 = item.getText1();
                itemText2 = item.getText2();
            }
            // A null id unboxes to 0, which takes the not-1 colour path.
            itemId = ViewDataBinding.safeUnbox(itemIdBoxed);
            titleHtml = Html.fromHtml(itemText1, Html.FROM_HTML_MODE_COMPACT);
            // The branch below sets 0x8 for id 1 and 0x4 otherwise; only 0x4 is read later, to
            // gate the other-colour lookup.
            itemIdIsOne = itemId == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIdIsOne) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Only resolved when the id is not 1: id 2 is green, any other id is blue.
        if ((dirtyFlags & 0x4L) != 0) {
            boolean itemIdIsTwo = itemId == 2;
            if ((dirtyFlags & 0x4L) != 0) {
                if (itemIdIsTwo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, id 3 is not 1, so 0x4 is set; it is not 2 either, so color_2BB1EB is
            // used.
            otherIdColor = ViewDataBinding.getColorFromResource(this.actionText,
                    itemIdIsTwo ? R.color.color_41AC8F : R.color.color_2BB1EB);
        }
        // Id 1 resolves color_3882FF here, and any other id uses otherIdColor; outside the 0x3
        // case the 0 is never applied, because the apply step is gated the same way.
        int actionTextColor = (dirtyFlags & 0x3L) != 0
                ? itemIdIsOne ? ViewDataBinding.getColorFromResource(this.actionText, R.color.color_3882FF) : otherIdColor
                : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the item's image value with null as the third argument.
            ImageBindingAdapter.loadImage(this.iconImage, itemImg, null);
            TextViewBindingAdapter.setText(this.actionText, itemText2);
            // The colour is set on every item bind, so a reused binding never keeps the previous
            // item's colour.
            this.actionText.setTextColor(actionTextColor);
            TextViewBindingAdapter.setText(this.titleText, titleHtml);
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
            // Bit 0x2 lies in the 0x3 mask, so a full invalidation rebuilds every view from the
            // current item.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setToolItem((ToolHealthCalculatorBean.ToolItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolItem(@Nullable ToolHealthCalculatorBean.ToolItem toolItem) {
        this.toolItem = toolItem;
        synchronized (this) {
            // Bit 0x1 falls in the 0x3 mask, so a new item triggers the full rebuild in
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private ItemToolHealthCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the icon, title and action views; localFieldCount is 0 because the item
        // is not observed field by field.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ShapeTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Clears the binding tags once the views have been captured.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
