package unnamed

import java.util.Locale

/** Speeds as the pages show them. */
object SpeedFormatter {
    /**
     * A speed in bytes per second as [number with two decimals, unit]: KB/s below 1 MB/s, MB/s
     * from there (1 KB = 1000 bytes), such as 2 500 000 -> ["2.50", "MB/s"].
     */
    @JvmStatic
    fun format(bytesPerSecond: Long): Array<String> =
        if (bytesPerSecond < 1_000_000) arrayOf(String.format(Locale.US, "%.2f", bytesPerSecond / 1e3), "KB/s")
        else arrayOf(String.format(Locale.US, "%.2f", bytesPerSecond / 1e6), "MB/s")
}
