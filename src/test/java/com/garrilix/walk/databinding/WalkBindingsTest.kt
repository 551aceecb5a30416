package com.garrilix.walk.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkBindingsTest {
    @Test
    fun loginAndDrawVideoLayoutsInflateIntoTheirBindings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, just to check that the generated bindings match the layouts.
        val login = ActivityLoginBinding.inflate(inflater)
        assertEquals(activity.getString(R.string.login_jump), login.jumpButton.text.toString())
        // The binding field name differs from the view id it is bound to.
        assertEquals(R.id.gp_agree_protocol, login.agreeProtocolGroup.id)
        assertTrue(FragmentNewDrawVideoBinding.inflate(inflater).root.findViewById<FrameLayout>(R.id.flDpWidget) != null)
    }
}
