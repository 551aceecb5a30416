/*
 * Shows the account-cancellation page. A WebView loads a URL read from SpHelper, and the
 * data-bound layout drives an agreement toggle and a cancel action through ProxyClick. Confirming
 * in LogOutTipsDialog calls requestClearUser on the view model. When userResult then emits,
 * LogOutSuccessDialog is shown, and its callback clears the stored user and navigates to login. Of
 * the page-loading callbacks, only onPageFinished changes state, by setting loadingState.
 */
package com.garrilix.lswifi.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppNavigator
import com.garrilix.lswifi.databinding.FragmentLogOutBinding
import com.garrilix.lswifi.ui.dialog.LogOutSuccessDialog
import com.garrilix.lswifi.ui.dialog.LogOutTipsDialog
import com.garrilix.lswifi.viewmodel.LogOutViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.util.LogUtils
import unnamed.AccountManager
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(),
    WebLoadingListener {

    override fun createObserver() {
        super.createObserver()
        // Any emission, whatever its value, is treated as success. Because it is observed with
        // viewLifecycleOwner, delivery stops once the view is destroyed.
        mViewModel.userResult.observe(viewLifecycleOwner) {
            activity?.let { mActivity ->
                LogOutSuccessDialog(mActivity) {
                    // Clearing the account and navigating happen only when the success dialog
                    // invokes its callback, not as soon as the result arrives.
                    AccountManager.getInstance().clearUser()
                    AppNavigator.getInstance().navigateToLogin()
                }.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The page address is read from SpHelper under a fixed key, with the given default used
        // when nothing is stored there.
        val url = SpHelper.getString("注销", "")
        LogUtils.debugInfo("----->Constant.WebViewzx.strViewzx url=$url")
        mDatabind.webView.loadUrl(url)
        // Registers this fragment for the WebLoadingListener callbacks below.
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        // Exposes ProxyClick to the data-binding layout as its click handler.
        mDatabind.setProxyClick(ProxyClick())
        activity?.let { mActivity ->
            mActivity.window.statusBarColor = Color.parseColor("#FFFFFF")
            StatusBarUtils.setTranslucent(mActivity)
        }
        // 设置标题栏标题
        mDatabind.titleBar.titleBar.setTitle("注销提醒")
        // 设置标题栏点击按钮监听
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The back arrow finishes the hosting activity, not only this fragment.
                activity?.finish()
            }
        })
    }


    /**
     * 代理点击
     */
    inner class ProxyClick {

        /**
         * 显示注销条件弹窗
         */
        fun toClearUser() {
            activity?.let { mActivity ->
                LogOutTipsDialog(mActivity) {
                    // The cancel request is sent only after the user confirms in the tips dialog.
                    // Its outcome comes back through userResult in createObserver.
                    mViewModel.requestClearUser()
                }.show()
            }
        }

        /**
         * 切换协议状态
         */
        fun toggleAgreement() {
            // A null state counts as not accepted, so the first toggle sets it to true and each
            // later toggle flips it.
            mViewModel.logOutState.value = mViewModel.logOutState.value != true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        // Set on every finished load. No callback here ever sets it back to false.
        mViewModel.loadingState.value = true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
