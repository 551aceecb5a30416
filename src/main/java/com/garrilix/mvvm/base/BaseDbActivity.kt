package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * An activity with a view model and a data-bound layout, both taken from its type arguments:
 * initView, then createObserver, then initData run once the layout is shown.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = inflateBinding(this, layoutId(), layoutInflater, null)
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
