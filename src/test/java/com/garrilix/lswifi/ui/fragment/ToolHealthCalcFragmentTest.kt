package com.garrilix.lswifi.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.lswifi.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolHealthCalcFragmentTest {
    private val backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    private fun openThirdTab(): View {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        // Selecting the third item is what brings up ToolHealthCalcFragment; draining the looper
        // commits it.
        main.requireViewById<BottomNavigationView>(com.weldeza.home.R.id.bottom_navigation).selectedItemId = com.weldeza.home.R.id.navigation_third
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.single { it is ToolHealthCalcFragment }.requireView()
    }

    @Test
    fun theThirdTabListsTheServersToolsAndOpensOneByItsId() {
        val page = openThirdTab()
        val list = page.requireViewById<RecyclerView>(R.id.rv_list)
        // The list loads off the main thread, and the local backend serves three tools.
        UserPages.waitUntil { list.adapter!!.itemCount == 3 }
        // Without a measure and layout, the list holds no view holders to find.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Row 1 is the BMI tool, and its title is the row's second child.
        assertEquals("BMI计算", (row as android.view.ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })
        row.performClick()
        // The start is recorded on whichever context launched it, so both are checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(page.context as android.app.Activity).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, next.component!!.className)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup().get()
        // That row opens the BMI calculator inside the replace-fragment host.
        assertTrue(host.supportFragmentManager.fragments.single() is ToolBMICalculatorFragment)
    }

    @Test
    fun aServerErrorShowsTheErrorPageAndAPullReloads() {
        // Set before opening, so the first load fails.
        backend.failing = true
        val page = openThirdTab()
        val message = page.requireViewById<TextView>(com.garrilix.common.R.id.tv_page_message)
        UserPages.waitUntil { message.visibility == View.VISIBLE }

        backend.failing = false
        // The error message sits two levels inside the swipe-refresh layout.
        val refresh = message.parent.parent as SwipeRefreshLayout
        // A finished pull ends in the layout's refresh listener (its spinner animation does not run here).
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = page.requireViewById<RecyclerView>(R.id.rv_list)
        // Once reloaded, the list has three rows and the refresh layout holding the error is
        // hidden.
        UserPages.waitUntil { list.adapter!!.itemCount == 3 && refresh.visibility == View.GONE }
    }
}
