package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CubicEaseInOutTest {
    @Test
    fun acceleratesOverTheFirstHalfAndDeceleratesOverTheSecond() {
        val ease = CubicEaseInOut(4f)
        // With duration 4, the halfway point t=2 gives begin + change/2 = 18, and t=3 mirrors t=1:
        // 26 − 1 = 25.
        assertEquals(10f, ease.calculate(0f, 10f, 16f, 4f), 1e-4f)
        assertEquals(11f, ease.calculate(1f, 10f, 16f, 4f), 1e-4f) // begin + change/16
        assertEquals(18f, ease.calculate(2f, 10f, 16f, 4f), 1e-4f)
        assertEquals(25f, ease.calculate(3f, 10f, 16f, 4f), 1e-4f)
        assertEquals(26f, ease.calculate(4f, 10f, 16f, 4f), 1e-4f)
    }
}
