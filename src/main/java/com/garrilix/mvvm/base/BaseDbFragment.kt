package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A fragment with a view model and a data-bound layout, both taken from its type arguments:
 * initView, then createObserver, then initData run once the view exists.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    /** True once the page can no longer be updated: it is detached or its view is gone. */
    val isStateInvalid: Boolean
        get() = !isAdded || view == null

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = requireActivity() as AppCompatActivity
        mDatabind = inflateBinding(this, layoutId(), inflater, container)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
