/*
 * Room row for the hometray table, shaped like HomeFeedEntity; event_id is the key, so each event
 * has one row.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hometray")
class HomeTrayEntity(
    @PrimaryKey
    @ColumnInfo(name = "event_id")
    val eventId: String,

    @ColumnInfo(name = "home_tray_module")
    val moduleEntity: String,

    @ColumnInfo(name = "module_type")
    val moduleType: Int
)
