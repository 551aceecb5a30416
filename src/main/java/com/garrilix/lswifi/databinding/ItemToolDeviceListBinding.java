/*
 * Declares the binding for the item_tool_device_list layout, exposing its baseline, IP, icon and
 * name views as final fields that a subclass fills from its binding slots. Every bind and inflate
 * helper ends in ViewDataBinding.bind or inflateInternal with that layout id. The overloads
 * without a component use DataBindingUtil's default component, and the deprecated ones take the
 * component explicitly.
 */
package com.garrilix.lswifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lswifi.R;

public abstract class ItemToolDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final View baseline;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    protected ItemToolDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View baseline, TextView descText, ImageView iconIv, TextView nameTv) {
        // The parameter descText becomes tvIp, iconIv becomes ivIcon and nameTv becomes tvName.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseline = baseline;
        this.tvIp = descText;
        this.ivIcon = iconIv;
        this.tvName = nameTv;
    }

    public static ItemToolDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemToolDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolDeviceListBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated, and expects it to come from the
        // item_tool_device_list layout.
        return (ItemToolDeviceListBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_tool_device_list);
    }

    @Deprecated
    @NonNull
    public static ItemToolDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        return (ItemToolDeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tool_device_list, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemToolDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the parent's layout parameters are not
        // applied to the root.
        return (ItemToolDeviceListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_tool_device_list, null, false, bindingComponent);
    }

    @NonNull
    public static ItemToolDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
