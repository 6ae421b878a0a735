/*
 * Room access to the throwables table: both reads return LiveData that emits again when the table
 * changes, and a suspending delete clears every row.
 */
package R

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple

@Dao
internal interface ThrowableDao {

    /**
     * Newest first; only five columns fill the lighter tuple type.
     */
    @Query("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC")
    fun getAllThrowables(): LiveData<List<RecordedThrowableTuple>>

    @Query("SELECT * FROM throwables WHERE id = :id")
    fun getThrowableById(id: Long): LiveData<RecordedThrowable?>

    @Query("DELETE FROM throwables")
    suspend fun deleteAll()
}
