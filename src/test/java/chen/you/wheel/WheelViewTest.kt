package chen.you.wheel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WheelViewTest {
    private fun wheel(items: Int) = WheelView(RuntimeEnvironment.getApplication(), null).apply {
        adapter = object : WheelView.WheelAdapter() {
            override fun getItemCount() = items
            override fun getItemText(position: Int) = "item $position"
        }
    }

    private fun WheelView.show() {
        // Measures, lays out and draws the wheel as on screen, at 300 × 452 px, before the
        // selection is read.
        measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(452, MeasureSpec.EXACTLY))
        layout(0, 0, 300, 452)
        draw(Canvas(Bitmap.createBitmap(300, 452, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theItemScrolledToIsTheCenteredSelection() {
        val wheel = wheel(5)
        // Set before the view has a size, so the selection must survive the first layout.
        wheel.setCurrentItem(3)
        wheel.show()
        assertEquals(3, wheel.currentItem)
    }

    @Test
    fun anEmptyWheelHasNoSelection() {
        val wheel = wheel(0)
        wheel.show()
        // With no items the selection is -1, not 0.
        assertEquals(-1, wheel.currentItem)
    }
}
