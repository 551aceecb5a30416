package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key only; an id of 0 makes Room assign a new one on insert.
 */
@Entity
data class SettingRecord(@PrimaryKey(autoGenerate = true) val id: Int)
