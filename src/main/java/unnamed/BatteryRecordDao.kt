package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BatteryRecordDao {
    /** Oldest first, so the last is the newest day. */
    @Query("SELECT * FROM BatteryRecord ORDER BY id")
    fun getRecords(): List<BatteryRecord>

    @Insert
    fun insert(record: BatteryRecord)

    /**
     * Update finds the row by its primary key, so the record needs the id it was read with.
     */
    @Update
    fun update(record: BatteryRecord)
}
