/*
 * Drives the About Us screen. initData fills the view model with the app's version name and the
 * channel from ChannelUtils, and ProxyClick handles the layout's taps. Those taps open web pages
 * whose addresses come from SpHelper, start LogOutFragment in BaseReplaceFragmentActivity, offer a
 * dialog leading to the system app-details settings, or ask the view model for a newer version.
 * The version check answers through updateInfo, which createObserver turns into either an update
 * dialog or a toast.
 */
package com.garrilix.lswifi.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lswifi.databinding.ToolAboutUsFragmentBinding
import com.garrilix.lswifi.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.lswifi.viewmodel.ToolAboutUsViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.ChannelUtils
import unnamed.SpHelper
import unnamed.UpdateDialog

/**
 * 关于我们
 */
class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolAboutUsFragmentBinding>() {


    override fun createObserver() {
        super.createObserver()
        // A null bean and a bean whose version equals the installed version code both show the
        // same up-to-date toast. Any different version shows UpdateDialog, including one lower
        // than the installed code.
        mViewModel.updateInfo.observe(viewLifecycleOwner) { it: UpdateInfoBean? ->
            if (it == null) {
                ToastUtil.showLongFormat("当前已是最新版本")
            }
            it?.let { bean ->//判断版本号展示dialog
                if (bean.version != AppVersionUtils.getVersionCode()) {
                    UpdateDialog().showUpdate(this, it)
                } else {
                    ToastUtil.showLongFormat("当前已是最新版本")
                }
            }
        }
    }


    override fun initData() {
        activity?.let { mActivity ->
            mViewModel.appVersion.value = "v${AppVersionUtils.getVersionName(mActivity)}"
            // latestVersion is filled with the channel name, not with a version number.
            mViewModel.latestVersion.value = ChannelUtils.getChannel(context)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.titleBarBinding.titleBar.setTitle("关于我们")
        // 设置标题栏点击按钮监听
        mDatabind.titleBarBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }


    /**
     * 代理点击
     */
    inner class ProxyClick {
        /**
         * 应用权限说明
         */
        fun openPermissionDescription() {
            // Opens the permission-description address stored in SpHelper in WebViewActivity,
            // using the same text as the page title.
            WebViewActivity.start(
                mActivity,
                SpHelper.getString("应用权限说明"),
                "应用权限说明",
                true
            )
        }

        /**
         * 【检测新版本】
         */
        fun checkUpdate() {
            // Sends the installed version code as a string. The answer arrives in updateInfo,
            // which is observed in createObserver.
            mViewModel.requestNewVersion(AppVersionUtils.getVersionCode().toString())
        }

        /**
         * 撤回用户协议和隐私政策
         */
        fun toBackUserAgreement() {
            // Returns early when ClickUtil.enableClick reports false, so no dialog is built for
            // that tap.
            if (!ClickUtil.enableClick()) {
                return
            }

            val popupView =
                WithdrawPrivacyDialog(mActivity) {
                    // On confirmation, opens the system application-details settings screen. The
                    // package: URI tells that screen which app to show, here this app's own
                    // package.
                    mActivity.startActivity(Intent().apply {
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        data = Uri.parse("package:" + mActivity.getPackageName());//包名
                    })

                }
            // The XPopup builder wraps the custom dialog, and show is then called on the popup
            // view itself.
            XPopup.Builder(activity).asCustom(popupView).apply {
                popupView.show()
            }
        }

        /**
         * 【注销页面】
         */
        fun openLogOut() {
            // Shows LogOutFragment inside BaseReplaceFragmentActivity. That fragment's back arrow
            // finishes this host activity.
            BaseReplaceFragmentActivity.start(
                LogOutFragment(), mActivity
            )
        }

        /**
         * 第三方SDK列表
         */
        fun openThirdPartySdkList() {
            WebViewActivity.start(
                mActivity,
                SpHelper.getString("第三方SDK列表"),
                "第三方SDK列表",
                true
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
