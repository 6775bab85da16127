/*
 * Room row for the user table that holds one person's profile and account fields, keyed by the
 * integer user_id column.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
class UserEntity(
        @PrimaryKey
        @ColumnInfo(name = "user_id")
        val databaseID: Int,
        val id: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phoneNumber: String,
        val zipCode: String,
        val mediaMember: String,
        val country: String,
        val tmArchticsId: String,
        val tmEmailAddress: String,
        val tmTeamAccount: String,
        val tmLastSync: String,
        val accountNumber: String,
        val accountRepName: String,
        val accountRepPhone: String,
        val accountRepEmail: String,
        val carrier: String,
        val deviceModel: String,
        val ecid: String,
        val createTime: String,
        val updatedTime: String,
        val melmeTixToken: String,
        val melmeTixProfileId: String,
        val melmeTixNickname: String,
        val melmeTixExistingUser: Boolean?,
        val accountManagerNumber: String?,
        val accountManager: String?,
        val accountEmail: String?,
        val accountAudience: String?,
        val accountManagerFirstName: String?,
        val accountManagerLastName: String?
)
