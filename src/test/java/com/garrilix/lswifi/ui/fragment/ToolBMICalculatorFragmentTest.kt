package com.garrilix.lswifi.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ToolFragmentBmiCalculatorBinding
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class ToolBMICalculatorFragmentTest {
    private lateinit var page: BaseReplaceFragmentActivity
    private lateinit var binding: ToolFragmentBmiCalculatorBinding

    /** Opens the calculator the way the health tools tab does. */
    private fun open() {
        // Any activity can launch the page, because start() records the intent on the activity it
        // is given.
        val tab = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(ToolBMICalculatorFragment(), tab)
        // The page is built from the intent that start() left on the launcher.
        page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        binding = (page.supportFragmentManager.fragments[0] as ToolBMICalculatorFragment).mDatabind
    }

    /** Opens a picker dialog, scrolls its wheel [rows] rows on from where it opens and confirms; the row in its middle. */
    private fun pick(opener: View, rows: Int): String {
        opener.performClick()
        ShadowLooper.idleMainLooper()
        val picker = page.window.decorView.findViewById<TextPickerView>(R.id.textPickerView)
        // Moves by whole rows, assuming every row has the first row's height; for example, 5 rows
        // of 100 px scroll 500 px.
        picker.scrollBy(0, rows * picker.getChildAt(0).height)
        // The middle row is the child whose centre is nearest the picker's centre. |top + bottom -
        // height| is twice that distance.
        val middle = (0 until picker.childCount).map { picker.getChildAt(it) as TextView }
            .minBy { Math.abs(it.top + it.bottom - picker.height) }
        page.window.decorView.findViewById<View>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // The picker row's text, unit included, as read before confirming.
        return middle.text.toString()
    }

    /** The pickers open on 165 cm and 45 kg. */
    private fun calculate(heightCm: Int, weightKg: Int): String {
        // Rows are counted from the opening values: 170 cm scrolls 5 rows and 65 kg scrolls 20.
        pick(binding.shapeFrameOne, heightCm - 165)
        pick(binding.shapeFrameTwo, weightKg - 45)
        binding.shapeTextView.performClick()
        ShadowLooper.idleMainLooper()
        return binding.textOne.text.toString()
    }

    private fun shown(frame: ViewGroup) = (frame.getChildAt(0) as TextView).text.toString()

    @Test
    fun picking170cmAnd65kgShowsANormalBmiAndMoreOpensTheSavedPage() {
        open()
        assertEquals("体重正常", calculate(170, 65))
        // 65 / 1.7² = 22.49..., shown to one decimal as 22.5.
        assertEquals(listOf("170", "65", "22.5"), listOf(shown(binding.shapeFrameOne), shown(binding.shapeFrameTwo), binding.textTwo.text.toString()))

        // This is set after the page has opened, so the link must be read when it is clicked.
        SpHelper.putString("BMI_MORE_URL", "http://127.0.0.1/bmi.html")
        // The link is found by its content description.
        val more = ArrayList<View>().also { binding.root.findViewsWithText(it, "了解更多", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        more.single().performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/bmi.html", web.getStringExtra("Url"))
    }

    @Test
    fun thePickersOpenOnTheValueAConfirmWithoutScrollingKeeps() {
        open()
        // Picker rows carry a unit, while the frames show the bare number.
        assertEquals(listOf("165厘米", "45公斤"), listOf(pick(binding.shapeFrameOne, 0), pick(binding.shapeFrameTwo, 0)))
        binding.executePendingBindings()
        assertEquals(listOf("165", "45"), listOf(shown(binding.shapeFrameOne), shown(binding.shapeFrameTwo)))
    }

    @Test
    fun eachCategoryStartsAtItsBoundary() {
        open()
        // At 200 cm, BMI = kg / 4: 73 -> 18.25, 74 -> 18.5, 95 -> 23.75, 96 -> 24, 111 -> 27.75, 112 -> 28.
        val categories = listOf(73, 74, 95, 96, 111, 112).map { calculate(200, it) }
        // Each boundary value falls in the higher category.
        assertEquals(
            listOf("体重过轻，建议增重", "体重正常", "体重正常", "超重，建议减重", "超重，建议减重", "肥胖，建议减重"),
            categories
        )
    }
}
