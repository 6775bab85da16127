/*
 * Room row for the homefeed table, keyed by event_id, holding one module as a String plus an
 * integer type.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "homefeed")
class HomeFeedEntity(
    @PrimaryKey
    @ColumnInfo(name = "event_id")
    val eventId: String,

    @ColumnInfo(name = "home_feed_module_entity")
    val moduleEntity: String,

    @ColumnInfo(name = "module_type")
    val moduleType: Int
)
