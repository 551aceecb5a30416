package com.garrilix.lswifi.ui.fragment

import android.view.View
import android.widget.TextView
import backend.Backend
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.lswifi.R
import com.garrilix.lswifi.ui.fragment.UserPages.clickRow
import com.garrilix.lswifi.ui.fragment.UserPages.idle
import com.garrilix.lswifi.ui.fragment.UserPages.nextStarted
import com.garrilix.lswifi.ui.fragment.UserPages.openTabFour
import com.garrilix.lswifi.ui.fragment.UserPages.openedPage
import com.garrilix.lswifi.ui.fragment.UserPages.waitUntil
import com.weldeza.home.health.activity.HomeSplashActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class LogOutFragmentTest {
    /**
     * The local backend's address is stored as the base URL before any page opens, so every
     * request in the test goes to it.
     */
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    /** The log-out page opened from the user page, its web page loaded. */
    private fun openLoadedLogOut() = openTabFour().let { clickRow(it, "账号注销"); openedPage<LogOutFragment>() }.also { (_, page) ->
        val web = page.mDatabind.webView
        // The page loads from the base URL, and the apply area stays hidden until loading ends.
        assertEquals(backend.baseUrl + "files/logout.html", shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, page.mDatabind.layoutRoot.visibility)
        // No real page load happens here, so the finish callback is fired by hand.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // Applies the binding changes made by that callback.
        page.mDatabind.executePendingBindings()
    }

    /**
     * Reads user_img from the server's settings reply by cutting the text between the key and the
     * next quote.
     */
    private fun serverUserImage(): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + "tool/setting").post(FormBody.Builder().build()).build()
    ).execute().use { it.body!!.string() }.substringAfter("\"user_img\":\"").substringBefore("\"")

    @Test
    fun loggingOutClearsTheUserOnTheServerAndReturnsToTheStart() {
        // A logged-in user id, so there is someone to log out.
        SpHelper.putString("USER_ID", "10086")
        val (host, page) = openLoadedLogOut()
        // The agreement tick must be set first, because the apply button is enabled only while it
        // is ticked.
        page.mDatabind.layoutRoot.getChildAt(0).performClick()
        page.mDatabind.textView.performClick()
        // Lets the confirmation dialog appear.
        idle()
        host.requireViewById<View>(R.id.tv_confirm).performClick()
        // The request completes off the main thread, so the test waits for the success title.
        waitUntil { host.findViewById<TextView>(R.id.tv_title)?.text == "注销成功" }
        assertEquals("", serverUserImage())
        host.requireViewById<View>(R.id.tv_confirm).performClick()
        // Confirming the success dialog clears the local user id and goes back to the splash page.
        assertEquals("", AccountManager.getInstance().userId)
        assertEquals(HomeSplashActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theApplyButtonShowsOnceThePageLoadedAndFollowsTheAgreementTick() {
        val db = openLoadedLogOut().second.mDatabind
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(db.layoutRoot, db.textView).map { it.visibility })
        assertFalse(db.textView.isEnabled)
        val tick = db.layoutRoot.getChildAt(0)
        tick.performClick()
        db.executePendingBindings()
        assertTrue(db.textView.isEnabled)
        tick.performClick()
        db.executePendingBindings()
        assertFalse(db.textView.isEnabled)
    }
}
