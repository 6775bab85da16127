/*
 * Room access to cached home tray modules: a replacing insert returning the row id, event id
 * lookups, a full reactive listing, a count and a wipe. Only getAllModules waits for subscription.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.HomeTrayEntity
import io.reactivex.Single

@Dao
interface HomeTrayDao {

    @Query("DELETE FROM hometray")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertModule(moduleEntity: HomeTrayEntity): Long

    @Query("SELECT * FROM hometray WHERE event_id = :id")
    fun getModuleByEventId(id: String): List<HomeTrayEntity>

    @Query("SELECT * FROM hometray")
    fun getAllModules(): Single<List<HomeTrayEntity>>

    @Query("SELECT COUNT(event_id) FROM hometray")
    fun countModules(): Int

}
