package ad.log.core

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ReceiveFileDao {
    @Insert
    fun insert(file: ReceiveFile)

    @Query("SELECT * FROM receive_file")
    fun getAll(): List<ReceiveFile>

    @Delete
    fun delete(file: ReceiveFile)

    /** Newest first. */
    @Query("SELECT * FROM receive_file WHERE type = :type ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    fun queryByTypeOrdered(type: Int, limit: Int, offset: Int): List<ReceiveFile>
}
