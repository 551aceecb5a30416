package com.garrilix.lswifi.ui.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.FragmentHealthCalcWeightToolBinding
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToolHealthCalcWeightFragmentTest {
    private lateinit var binding: FragmentHealthCalcWeightToolBinding

    /** Opens the ideal-weight page the way the health tools tab does. */
    private fun open(): BaseReplaceFragmentActivity {
        val tab = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolHealthCalcWeightFragment(), tab)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        binding = (page.supportFragmentManager.fragments[0] as ToolHealthCalcWeightFragment).mDatabind
        return page
    }

    private fun result(): List<String> {
        // findViewsWithText matches any text that contains 计算, so only one view may contain it.
        val calculate = ArrayList<View>().also { binding.root.findViewsWithText(it, "计算", View.FIND_VIEWS_WITH_TEXT) }
        calculate.single().performClick()
        return listOf(binding.tvIdealWeight.text.toString(), binding.tvWeightRange.text.toString())
    }

    @Test
    fun aPicked170cmGivesEachGendersIdealWeightAndRange() {
        val page = open()
        binding.shapeView.performClick()
        ShadowLooper.idleMainLooper()
        val picker = page.window.decorView.findViewById<TextPickerView>(R.id.textPickerView)
        // The picker opens on 60, so 170 is 110 rows on.
        picker.scrollBy(0, (170 - 60) * picker.getChildAt(0).height)
        page.window.decorView.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("170", binding.tvHeight.text.toString())

        binding.maleView.performClick()
        // Male: (170 - 80) * 0.7 = 63, and 63 -/+ 6.3 gives 56 and 69. The range is the ideal -/+
        // 10%, cut to whole kg.
        assertEquals(listOf("63kg", "56kg-69kg"), result())
        binding.femaleView.performClick()
        // 60 -/+ 6 gives 54 and 66.
        assertEquals(listOf("60kg", "54kg-66kg"), result())
    }

    @Test
    fun withNothingChosenTheMaleRuleAppliesTo165cm() {
        open()
        // (165 - 80) * 0.7 = 59.5 -> 59; 59 -/+ 5.9 -> 53 and 64.
        assertEquals(listOf("59kg", "53kg-64kg"), result())
    }
}
