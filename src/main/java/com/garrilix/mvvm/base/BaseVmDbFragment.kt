package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The same base as BaseDbFragment, under the name some screens use. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    /** A popup builder on this page's activity. */
    fun xPopupBuilder(): XPopup.Builder = XPopup.Builder(requireActivity())
}
