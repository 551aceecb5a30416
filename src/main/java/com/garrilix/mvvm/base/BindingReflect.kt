package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

/** The type arguments <VM, DB> the first generic superclass of a screen names. */
private fun typeArguments(screen: Any): Array<java.lang.reflect.Type> {
    var type = screen.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments
}

@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(screen: ViewModelStoreOwner): VM =
    ViewModelProvider(screen)[typeArguments(screen)[0] as Class<VM>]

/** Inflates the screen's layout: layoutId() when given, else the binding class's own layout. */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(screen: Any, layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): DB =
    if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, parent, false)
    else (typeArguments(screen)[1] as Class<DB>)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as DB
