package com.weldeza.home.health.viewmodel

import android.os.Looper
import backend.Backend
import com.garrilix.common.network.NetworkRequest2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolMainViewModelTest {
    /**
     * Fills the items before measuring, then waits up to 10 s for loaded; the final assert fails
     * if it never came.
     */
    private fun measure(name: String): ToolMainViewModel = ToolMainViewModel().apply {
        populateItems()
        getNetInfo(3, name)
        val end = System.currentTimeMillis() + 10000
        while (loaded.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, loaded.value)
    }

    @Test
    fun theDelayIsTheServersConnectTimeAndFailsWhenItIsDown() {
        val backend = Backend.start()
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
        val up = measure("Home")
        val delay = up.pingResult.value!!
        // The delay is kept as text and doubles as the assert message; a loopback connect should
        // take 0 to 2000 ms.
        assertTrue(delay, delay.toLong() in 0..2000)
        assertEquals(listOf("网络名称" to "Home", "网络延迟" to "${delay}ms"),
            up.items.filter { it.left_text in listOf("网络名称", "网络延迟") }.map { it.left_text to it.result_text })

        // The stored base URL still names the stopped port, so the next connect fails.
        backend.stop()
        val down = measure("Home")
        assertNull(down.pingResult.value)
        assertEquals("无法连接", down.items.single { it.left_text == "网络延迟" }.result_text)
    }
}
