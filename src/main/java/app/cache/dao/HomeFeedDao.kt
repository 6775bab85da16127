/*
 * Room access to cached home feed modules: a replacing insert that returns the new row id, lookups
 * by event id, counts and wipes, with only getAllModules deferred until subscription.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.HomeFeedEntity
import io.reactivex.Single

@Dao
interface HomeFeedDao {

    @Query("DELETE FROM homefeed")
    fun deleteAll()

    @Query("SELECT COUNT(event_id) FROM homefeed")
    fun countModules(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertModule(moduleEntity: HomeFeedEntity): Long

    @Query("SELECT * FROM homefeed")
    fun getAllModules(): Single<List<HomeFeedEntity>>

    @Query("SELECT * FROM homefeed WHERE event_id = :id")
    fun getModuleByEventId(id: String): List<HomeFeedEntity>

    /**
     * Rewrites only the stored module column; rows whose event_id does not match are left
     * untouched.
     */
    @Query("UPDATE homefeed SET home_feed_module_entity = :data WHERE event_id = :id")
    fun updateModuleData(id : String, data : String)

}
