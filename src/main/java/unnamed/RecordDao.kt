/*
 * Room DAO that updates or deletes any number of RecordEntity rows, matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update

@Dao
interface RecordDao {
    @Update
    fun update(vararg record: RecordEntity)

    @Delete
    fun delete(vararg record: RecordEntity)
}
