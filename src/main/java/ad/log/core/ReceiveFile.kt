package ad.log.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A file received over the transfer, as stored in the receive records. type: 1 image, 2 video, 3 contact. */
@Entity(tableName = "receive_file")
data class ReceiveFile(
    var type: Int,
    var name: String?,
    var path: String?,
    var size: Long?,
    var duration: Long?,
    var contactName: String?,
    var phone: String?,
    var createTime: Long,
    var updateTime: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
