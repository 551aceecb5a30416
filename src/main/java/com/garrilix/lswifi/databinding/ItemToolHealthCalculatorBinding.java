/*
 * Declares the binding for the item_tool_health_calculator layout: an icon, an action text and a
 * title text as final fields, plus a bindable toolItem that subclasses render through setToolItem.
 * The bind and inflate helpers all resolve to ViewDataBinding.bind or inflateInternal with that
 * layout id. When no component is passed, they use DataBindingUtil's default component.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean;
import com.garrilix.lswifi.R;

public abstract class ItemToolHealthCalculatorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected ToolHealthCalculatorBean.ToolItem toolItem;

    /**
     * The subclass passes views from its binding slots; actionTv is a ShapeTextView whose text
     * colour is later set per item.
     */
    protected ItemToolHealthCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatImageView iconIv, ShapeTextView actionTv, AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconIv;
        this.actionText = actionTv;
        this.titleText = titleTv;
    }

    public static ItemToolHealthCalculatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToolHealthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolHealthCalculatorBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        return (ItemToolHealthCalculatorBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_tool_health_calculator);
    }

    @Deprecated
    @NonNull
    public static ItemToolHealthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // Inflates into the given parent, attaching only when attachToRoot is true.
        return (ItemToolHealthCalculatorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_tool_health_calculator, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemToolHealthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // No parent and no attach, so the parent's layout parameters are not applied to the item
        // root.
        return (ItemToolHealthCalculatorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_tool_health_calculator, null, false, bindingComponent);
    }

    @NonNull
    public static ItemToolHealthCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setToolItem(@Nullable ToolHealthCalculatorBean.ToolItem item);
}
