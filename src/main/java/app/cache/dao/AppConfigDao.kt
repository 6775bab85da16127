/*
 * Room access to the appconfig table, used as a single row: insertConfig replaces on primary key
 * conflict once subscribed, and getConfig reads the first row, erroring when the table is empty.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.AppConfigEntity
import io.reactivex.Single
import io.reactivex.Completable

@Dao
interface AppConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(config: AppConfigEntity): Completable

    @Query("SELECT * FROM appconfig LIMIT 1")
    fun getConfig(): Single<AppConfigEntity>

    @Query("SELECT COUNT(appconfig_id) FROM appconfig")
    fun countConfigs(): Int

    @Query("DELETE FROM appconfig")
    fun deleteAll()
}
