package com.garrilix.answer.mvvm.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.network.NetworkRequest2
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper

/** Opening the answer pages the way the app does, against the backend stand-in. */
internal object AnswerPages {
    fun backend(): Backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The answer screen as the wallet and the home page open it, once the server's stage is shown. */
    fun openAnswerScreen(): AnswerQYFragment {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AnswerQYActivity::class.java, Intent(app, AnswerQYActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.single() as AnswerQYFragment
        waitUntil { page.mViewModel.loading.value == false && page.mDatabind.btnThree.text.isNotEmpty() }
        return page
    }

    /** Taps [view] after the app's 800 ms double-tap guard has passed. */
    fun tap(view: View) {
        Thread.sleep(810)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] of the list row at [position]. */
    fun tapInRow(list: RecyclerView, position: Int, id: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
    }

    /** Presses the positive button of the latest system dialog (the captcha's and the one-key check's). */
    fun confirmLatestDialog() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowDialog.reset()
    }
}
