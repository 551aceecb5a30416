/*
 * Builds the user page: a head image, a one-column list of items and a speed-unit choice, all
 * wired through data binding to ToolUserViewModel. createObserver links the view model's LiveData
 * to the image, the list adapter and the update check. initView binds the view model and a
 * ClickHandler, pads the top for the status bar, sets up the list and restores the speed unit.
 * initData then starts the settings request, whose results come back through those observers. The
 * speed unit is kept in SpHelper under "SPEED_UNIT" and mirrored by three checked flags in the
 * view model.
 */
package com.garrilix.lswifi.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.PopupUtils
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lswifi.databinding.ToolFragmentUserBinding
import com.garrilix.lswifi.ui.adapter.ToolUserAdapter
import com.garrilix.lswifi.viewmodel.ToolUserViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.ImageLoader
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.UpdateDialog
import unnamed.WindowInsetsHelper

/**
 * 我的
 */
class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {

    /**
     * Built on first use, so the aboutList observer and setupRecyclerView share this one instance.
     */
    private val toolUserAdapter by lazy {
        ToolUserAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        //头像
        mViewModel.userImg.observe(viewLifecycleOwner) {
            setHeadImage(it)
        }

        //item列表
        mViewModel.aboutList.observe(viewLifecycleOwner) {
            toolUserAdapter.setList(it)
        }

        //升级
        mViewModel.updateInfo.observe(viewLifecycleOwner) {
            // Null update info is reported the same way as an equal version: with the up-to-date
            // toast.
            if (it == null) {
                ToastUtil.showLongFormat("当前已是最新版本")
            }
            it?.let { bean ->
                if (bean.version != AppVersionUtils.getVersionCode()) {
                    UpdateDialog().showUpdate(this@ToolUserFragment, bean)
                } else {
                    //最新版本不更新
                    ToastUtil.showLongFormat("当前已是最新版本")
                }
            }
        }
    }

    /**
     * Only starts the request; the data lands through the observers set up in createObserver.
     */
    override fun initData() {
        mViewModel.requestToolSetting()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(ClickHandler())

        // Pads the translucent top area by the status bar height so content starts below the bar,
        // which onResume makes translucent.
        WindowInsetsHelper.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))

        setupRecyclerView()

        // Each time the view is created the saved speed unit (0 when none was chosen) is checked.
        if (SpHelper.getInt("SPEED_UNIT") == 1) ClickHandler().selectOtherSpeedUnit() else ClickHandler().resetSpeedUnit()
    }

    private fun setupRecyclerView() {
        // Resets the host window's alpha to fully opaque.
        PopupUtils.setWindowAlpha(mActivity, 1.0f)
        mDatabind.rvUser.init(
            layoutManager = GridLayoutManager(context, 1),
            adapter = toolUserAdapter,
            isScroll = false
        )

        toolUserAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ToolWalkUserModel.Result.About
            // Ids 2, 3 and 9 open built-in actions; any other id opens the item's url in a web
            // view, with its text passed along.
            when (item.id) {
                2/*版本更新*/ -> {
                    // Sends the installed version code as a string; the answer is handled by the
                    // updateInfo observer above.
                    mViewModel.requestNewVersion(AppVersionUtils.getVersionCode().toString())
                }

                3/*关于我们*/ -> {
                    BaseReplaceFragmentActivity.start(ToolAboutUsFragment(), mActivity)
                }

                9/*注销*/ -> {
                    ClickHandler().openLogOutPage()
                }

                else -> {
                    //跳转webView
                    WebViewActivity.start(
                        mActivity,
                        item.url,
                        item.text,
                        statusBar = true
                    )
                }

            }
        }
    }

    /**
     * Inner so it can reach mViewModel and mActivity; it holds no state, so the fresh instances
     * made in initView and the item clicks act like the bound one.
     */
    inner class ClickHandler {

        /**
         * Leaves exactly one flag true, the default one, and stores 0.
         */
        fun resetSpeedUnit() {
            mViewModel.unitDefaultChecked.value = true
            mViewModel.unitMiddleChecked.value = false
            mViewModel.unitOtherChecked.value = false
            SpHelper.putInt("SPEED_UNIT", 0)
        }

        /**
         * Stores 1, which initView reads back on the next view creation to select this option
         * again.
         */
        fun selectOtherSpeedUnit() {
            mViewModel.unitDefaultChecked.value = false
            mViewModel.unitMiddleChecked.value = false
            mViewModel.unitOtherChecked.value = true
            SpHelper.putInt("SPEED_UNIT", 1)
        }

        fun noop() {}

        fun openLogOutPage() {
            BaseReplaceFragmentActivity.start(LogOutFragment(), mActivity)
        }
    }

    /**
     * Loads the image at url into the head view.
     */
    private fun setHeadImage(url: String) {
        ImageLoader.load(mActivity, url, mDatabind.ivHead)
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only once in initView.
        StatusBarUtils.setTranslucent(mActivity)
    }
}
