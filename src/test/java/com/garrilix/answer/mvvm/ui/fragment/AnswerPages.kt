package com.garrilix.answer.mvvm.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.walk.home.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper

/** Opening the answer pages the way the app does, against the backend stand-in. */
internal object AnswerPages {
    /**
     * Saves the backend's URL under the key NetworkRequest2 reads its base URL from, so the app
     * talks to it.
     */
    fun backend(): Backend = Backend.start().also { SpHelper.putString(NetworkRequest2.KEY_BASE_URL, it.baseUrl) }

    fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 10 s, running the main looper between checks so posted callbacks and
        // LiveData updates land.
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more, so a timeout fails the test here.
        assertTrue(condition())
    }

    fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The new-user red packet the walk app [home] starts with: its video puts 0.3 yuan on the balance. */
    fun openRedPacket(home: HomeActivity, backend: Backend) {
        waitUntil { home.window.decorView.findViewById<View>(com.garrilix.walk.R.id.watch_video) != null }
        home.window.decorView.findViewById<View>(com.garrilix.walk.R.id.watch_video).performClick()
        // An exact compare, so the backend must return exactly 0.3 as a double.
        waitUntil { backend.balance() == 0.3 }
    }

    /** The wallet tab of the walk app [home], once it shows the server's tiers. */
    fun openWallet(home: HomeActivity): UserWalletFragment {
        home.requireViewById<BottomNavigationView>(com.garrilix.walk.R.id.bottom_navigation).selectedItemId = com.garrilix.walk.R.id.walk_tab_me
        waitUntil { home.supportFragmentManager.fragments.any { it is UserWalletFragment } }
        val wallet = home.supportFragmentManager.fragments.single { it is UserWalletFragment } as UserWalletFragment
        // The server sends three tiers, and the rows exist only once they have loaded.
        waitUntil { wallet.mDatabind.rvWithdraw.adapter!!.itemCount == 3 }
        return wallet
    }

    /** The answer screen as a new user reaches it: the wallet's 去闯关, then 立即报名 in the limited activity; once the server's stage is shown. */
    fun openAnswerScreen(home: HomeActivity): AnswerQYFragment {
        tapInRow(openWallet(home).mDatabind.rvWithdraw, 2, R.id.stv_status_btn)
        // The limited activity dialog is added straight to the decor view, so it is found among
        // its children.
        tap((home.window.decorView as ViewGroup).children.filterIsInstance<LimitedActivityDialog>().single().findViewById(R.id.tv_confirm))
        // Robolectric only records the intent here, so the answer activity is built from it below.
        waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == AnswerQYActivity::class.java.name }
        val host = Robolectric.buildActivity(AnswerQYActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.single() as AnswerQYFragment
        // The page is ready once loading ends and the stage's numbers are bound.
        waitUntil { page.mViewModel.loading.value == false && page.mDatabind.btnThree.text.isNotEmpty() }
        return page
    }

    /** Taps [view] after the app's 800 ms double-tap guard has passed. */
    fun tap(view: View) {
        // Just over 800 ms, so taps in a row aren't dropped as double taps.
        Thread.sleep(810)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] of the list row at [position]. */
    fun tapInRow(list: RecyclerView, position: Int, id: Int) {
        // Laid out by hand so the row's view holder exists. A height spec of 0 is UNSPECIFIED, so
        // all rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
    }

    /** Presses the positive button of the latest system dialog (the captcha's and the one-key check's). */
    fun confirmLatestDialog() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Reset so the next wait sees only a dialog opened after this one.
        ShadowDialog.reset()
    }
}
