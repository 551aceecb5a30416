package com.garrilix.walk.auth.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.backend as startBackend
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageAuthActivityTest {
    /**
     * The shared backend from AnswerPages, stopped after each test.
     */
    private val backend = startBackend()
    private val events = ArrayList<UserVerityEvent>()

    @Subscribe
    fun onVerified(event: UserVerityEvent) {
        events.add(event)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    @Test
    fun wrongPhoneOrCodeChecksNothing() {
        // Registered before the page is built so that any verification event is caught.
        EventBus.getDefault().register(this)
        val page = Robolectric.buildActivity(MessageAuthActivity::class.java,
            Intent().putExtra("position", "NewHomeStepFragment")).setup().get()
        val phone = page.findViewById<EditText>(R.id.phoneEt)

        // A three-digit number is rejected before any code is sent.
        phone.setText("123")
        page.findViewById<TextView>(R.id.sendTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "手机号不正确" }

        phone.setText("13800000000")
        page.findViewById<TextView>(R.id.sendTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // Wrong code: no UserVerityEvent may be posted and the page must stay open.
        page.findViewById<EditText>(R.id.codeEt).setText("000000")
        page.findViewById<TextView>(R.id.confirmTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(events.isEmpty())
        assertFalse(page.isFinishing)
    }
}
