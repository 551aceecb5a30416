package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One day's charging: when the day's first connection was recorded and how many connections it had. */
@Entity
data class BatteryRecord(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val timestamp: Long,
    var chargingNum: Int
)
