/*
 * Keeps one cached user: insertUser replaces on primary key conflict once subscribed, and getUser
 * returns the first row, erroring when the table is empty.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.UserEntity
import io.reactivex.Single
import io.reactivex.Completable

/**
 * Database access object for User entity
 */
@Dao
interface UserDao {

    @Query("DELETE FROM user")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity) : Completable

    @Query("SELECT COUNT(user_id) FROM user")
    fun countUsers(): Int

    @Query("SELECT * FROM user LIMIT 1")
    fun getUser(): Single<UserEntity>

}
