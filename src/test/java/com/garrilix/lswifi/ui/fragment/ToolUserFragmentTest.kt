package com.garrilix.lswifi.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import backend.Backend
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lswifi.R
import com.garrilix.lswifi.ui.adapter.ToolUserAdapter
import com.garrilix.lswifi.ui.fragment.UserPages.clickRow
import com.garrilix.lswifi.ui.fragment.UserPages.idle
import com.garrilix.lswifi.ui.fragment.UserPages.nextStarted
import com.garrilix.lswifi.ui.fragment.UserPages.openTabFour
import com.garrilix.lswifi.ui.fragment.UserPages.openedPage
import com.garrilix.lswifi.ui.fragment.UserPages.waitUntil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ApkDownloader
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolUserFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend. Its base URL is
     * saved before any page opens so that requests reach it.
     */
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    /**
     * singleOrNull gives null both when no update dialog is attached and when more than one is.
     */
    private fun updateDialog(page: ToolUserFragment) =
        page.childFragmentManager.fragments.filterIsInstance<Update1DialogFragment>().singleOrNull()

    @Test
    fun tabFourShowsTheServersUserDataAndOpensItsRows() {
        // The saved user id is what the page shows as "ID:10086".
        SpHelper.putString("USER_ID", "10086")
        val page = openTabFour()
        val db = page.mDatabind
        assertEquals(listOf("用户协议", "隐私政策", "检查更新", "关于我们", "账号注销"),
            (db.rvUser.adapter as ToolUserAdapter).data.map { it.text })
        assertEquals(listOf("游客", "ID:10086"), listOf(db.tvUserName, db.tvNickname).map { it.text.toString() })
        assertEquals(listOf("KB/s", "Mbps", "MB/s"), listOf(db.tvTabOne, db.tvTabTwo, db.tvTabThree).map { it.text.toString() })
        assertEquals(backend.baseUrl + "files/head.png", page.mViewModel.userImg.value)
        // the hidden rows' links are kept for the about and log-out pages
        assertEquals(backend.baseUrl + "files/logout.html", SpHelper.getString("注销"))
        assertEquals(backend.baseUrl + "files/sdk.html", SpHelper.getString("第三方SDK列表"))

        clickRow(page, "用户协议")
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(backend.baseUrl + "files/agreement.html", web.getStringExtra("Url"))
        clickRow(page, "关于我们")
        openedPage<ToolAboutUsFragment>()
        clickRow(page, "账号注销")
        openedPage<LogOutFragment>()
    }

    @Test
    fun theUnitTabsSetTheSpeedUnitTheSpeedTestReads() {
        // The page opens on the saved unit (KB/s).
        SpHelper.putInt("SPEED_UNIT", 1)
        val db = openTabFour().mDatabind
        // Pending bindings are run first so the tab colours read below reflect the saved unit.
        db.executePendingBindings()
        assertEquals(1, SpHelper.getInt("SPEED_UNIT"))
        // The selected tab has white text and the others 0xFF333333.
        assertEquals(listOf(Color.WHITE, 0xFF333333.toInt()), listOf(db.tvTabOne, db.tvTabThree).map { it.currentTextColor })
        db.tvTabThree.performClick()
        db.executePendingBindings()
        assertEquals(0, SpHelper.getInt("SPEED_UNIT"))
        assertEquals(listOf(0xFF333333.toInt(), Color.WHITE), listOf(db.tvTabOne, db.tvTabThree).map { it.currentTextColor })
        // The middle tab (Mbps) leaves the saved unit as it was, still 0.
        db.tvTabTwo.performClick()
        assertEquals(0, SpHelper.getInt("SPEED_UNIT"))
        db.tvTabOne.performClick()
        db.executePendingBindings()
        assertEquals(1, SpHelper.getInt("SPEED_UNIT"))
        assertEquals(listOf(Color.WHITE, 0xFF333333.toInt()), listOf(db.tvTabOne, db.tvTabThree).map { it.currentTextColor })
    }

    @Test
    fun checkForUpdateOffersTheServersNewerVersionAndDownloadsItsFile() {
        val page = openTabFour()
        clickRow(page, "检查更新")
        // The dialog is added only after the server answers, so wait until its view exists.
        waitUntil { updateDialog(page)?.view != null }
        val dialog = updateDialog(page)!!.requireView()
        assertEquals("WiFi工具新版1.1", dialog.requireViewById<TextView>(R.id.exit_app_str).text.toString())
        dialog.requireViewById<View>(R.id.ok_btn_layout).performClick()
        val downloader = ApkDownloader.getInstance(page.requireContext())
        // The download runs off the main thread; wait until it has stopped and the file is there.
        waitUntil { !downloader.isDownloading() && downloader.getApkFile().exists() }
        assertEquals("WiFi工具 1.1 安装包（后端替身提供的小文件）", downloader.getApkFile().readText())
    }

    @Test
    fun onlyAnotherVersionIsOfferedAndAForcedOneCannotBeClosed() {
        val page = openTabFour()
        // Sets the update info directly, without the server. idle() lets the observer react before
        // the dialog is looked up.
        fun offer(json: String?): Update1DialogFragment? {
            page.mViewModel.updateInfo.value = json?.let { Gson().fromJson(it, UpdateInfoBean::class.java) }
            idle()
            return updateDialog(page)
        }
        // No info, or the same version (1), gives the up-to-date toast and no dialog.
        assertNull(offer(null))
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        // Cleared so the next assertion cannot pass on the previous toast.
        ShadowToast.reset()
        assertNull(offer("""{"version": 1, "versionname": "1.0"}"""))
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        val forced = offer("""{"version": 2, "versionname": "1.1", "message": "必须更新", "is_force": 1}""")!!
        assertEquals(View.GONE, forced.requireView().requireViewById<View>(R.id.closeIv).visibility)
        // The forced dialog hides its close button, so it is dismissed in code. It must go before
        // the next offer so that updateDialog finds only one.
        forced.dismissDialog()
        idle()
        val optional = offer("""{"version": 2, "versionname": "1.1", "message": "可以稍后", "is_force": 0}""")!!
        val close = optional.requireView().requireViewById<View>(R.id.closeIv)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        idle()
        assertFalse(optional.isShowing)
    }
}
