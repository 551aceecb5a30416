package com.garrilix.walk.home.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewHomeStepFragmentTest {

    @Test
    fun stepTabShowsTheErrorViewWhileTheServerFailsAndItsTapLoadsThePage() {
        // The backend is stopped in finally, so a failed wait or assert still leaves no server
        // running for later tests.
        val backend = AnswerPages.backend()
        try {
            // Failing is set before the activity starts, so the first page load fails and the
            // empty view shows.
            backend.failing = true
            val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val home = controller.get()
            val emptyView = { home.findViewById<View>(R.id.empty_view) }
            AnswerPages.waitUntil { emptyView()?.visibility == View.VISIBLE }

            // The server recovers before the tap, so the reload the tap starts can succeed.
            backend.failing = false
            emptyView().performClick()
            AnswerPages.waitUntil { home.findViewById<TextView>(R.id.userGoldTv)?.text?.toString() == "1200" }
            assertTrue(home.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 1)
            assertTrue(emptyView().visibility != View.VISIBLE)
            controller.destroy()
        } finally {
            backend.stop()
        }
    }
}
