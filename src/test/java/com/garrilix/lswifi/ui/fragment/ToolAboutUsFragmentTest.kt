package com.garrilix.lswifi.ui.fragment

import android.net.Uri
import android.provider.Settings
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolAboutUsFragmentTest {
    /**
     * The base URL points at the local backend before any page opens.
     */
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    private fun openAboutUs() = openTabFour().let { clickRow(it, "关于我们"); openedPage<ToolAboutUsFragment>() }

    @Test
    fun aboutUsShowsTheVersionAndChannelAndOpensItsPages() {
        val db = openAboutUs().second.mDatabind
        assertEquals(listOf("v1.0", "v1.0", "official"), listOf(db.textThree, db.textTwo, db.textOne).map { it.text.toString() })
        db.fifthLayout.performClick()
        // Both pages are built from the base URL and handed over in the "Url" extra.
        assertEquals(backend.baseUrl + "files/permissions.html", nextStarted().getStringExtra("Url"))
        db.firstLayout.performClick()
        assertEquals(backend.baseUrl + "files/sdk.html", nextStarted().getStringExtra("Url"))
        db.thirdLayout.performClick()
        // The third row leads on to the log-out page.
        openedPage<LogOutFragment>()
    }

    @Test
    fun withdrawingPrivacyNamesTheAppAndOpensItsSystemDetailsPage() {
        val (host, page) = openAboutUs()
        page.mDatabind.secondLayout.performClick()
        // Lets the withdrawal dialog appear.
        idle()
        assertTrue(host.requireViewById<TextView>(R.id.tv_sub_title).text.contains("WiFi工具"))
        // The button with id tvCancel is the one that opens the system details page.
        host.requireViewById<View>(R.id.tvCancel).performClick()
        val settings = nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The details page is for this app's own package.
        assertEquals(Uri.parse("package:com.garrilix.lswifi"), settings.data)
    }
}
