package com.garrilix.walk.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.backend as startBackend
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    private val backend = startBackend()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val said = ArrayList<String>()

    @After
    fun stop() = backend.stop()

    @Test
    fun rtaGrantIsPaidOnceAfterTheVideo() {
        HomeRtaWithdrawDialog.show(host, true, { said.add("paid $it") }, { said.add("closed") })
        // The dialog lives in the window, not in the fragment manager, so it is found through the
        // decor view. The amount arrives from the server.
        waitUntil { host.window.decorView.findViewById<TextView>(R.id.moneyTv)?.text == "0.3" }
        host.window.decorView.findViewById<TextView>(R.id.submitTv).performClick()
        waitUntil { said.isNotEmpty() }
        // Nothing is left to grant: the target dialog closes at once.
        TargetWithdrawDialog.show(host, { said.add("paid $it") }, { said.add("closed") })
        waitUntil { said.size == 2 }
        // The grant is paid exactly once, before the target dialog closes.
        assertEquals(listOf("paid 0.3", "closed"), said)
    }
}
