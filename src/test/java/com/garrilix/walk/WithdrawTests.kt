package com.garrilix.walk

import android.os.Looper
import backend.Backend
import com.garrilix.common.network.NetworkRequest2
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper

/** The backend and the wait the withdraw tests share. */
internal object WithdrawTests {
    fun startBackend(): Backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    /** Runs the main looper until [condition] holds (answers come back through it), at most 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
