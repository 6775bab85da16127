package app.cache.mapper

import app.cache.entity.UserEntity
import app.model2.FanProfileEntity
import javax.inject.Inject

class ScoreboardMapper @Inject constructor() {

    /**
     * The profile id comes from the id column, not from the row's databaseID. The season ticket
     * holder is rebuilt from the flat account manager columns, and the account number and account
     * rep columns are not read.
     */
    fun toDomain(cacheEntity: UserEntity): FanProfileEntity = with(cacheEntity) {
        // Column names differ from the nested ones. accountManagerNumber becomes accountNumber,
        // accountAudience becomes audience, accountEmail becomes email, and the two accountManager
        // name columns become firstName and lastName. toCache uses the reverse pairs, so keep both
        // in step.
        FanProfileEntity(
            id = id,

            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber,
            zipCode = zipCode,
            seasonTicketHolder = FanProfileEntity.TicketHolder(


                accountManager = accountManager,
                accountNumber = accountManagerNumber,
                audience = accountAudience,
                email = accountEmail,
                firstName = accountManagerFirstName,
                lastName = accountManagerLastName
            ),
            mediaMember = mediaMember,
            country = country,

            createTime = createTime,
            updatedTime = updatedTime,
            melmeTixToken = melmeTixToken,
            melmeTixProfileId = melmeTixProfileId,
            melmeTixNickname = melmeTixNickname,
            melmeTixExistingUser = melmeTixExistingUser,
            carrier = carrier,
            deviceModel = deviceModel,
            ecid = ecid,

            tmArchticsId = tmArchticsId,
            tmEmailAddress = tmEmailAddress,
            tmTeamAccount = tmTeamAccount,
            tmLastSync = tmLastSync,
        )
    }

    fun toCache(entity: FanProfileEntity): UserEntity = with(entity) {
        UserEntity(
            databaseID = 9000,
            id = id,
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber,
            zipCode = zipCode,
            mediaMember = mediaMember,
            country = country,
            tmArchticsId = tmArchticsId,
            tmEmailAddress = tmEmailAddress,
            tmTeamAccount = tmTeamAccount,
            tmLastSync = tmLastSync,
            // fields the profile does not carry are stored empty
            accountNumber = "",
            accountRepName = "",
            accountRepPhone = "",
            accountRepEmail = "",
            carrier = carrier,
            deviceModel = deviceModel,
            ecid = ecid,
            createTime = createTime,
            updatedTime = updatedTime,
            melmeTixToken = melmeTixToken,
            melmeTixProfileId = melmeTixProfileId,
            melmeTixNickname = melmeTixNickname,
            melmeTixExistingUser = melmeTixExistingUser,
            accountManagerNumber = seasonTicketHolder.accountNumber,
            accountManager = seasonTicketHolder.accountManager,
            accountEmail = seasonTicketHolder.email,
            accountAudience = seasonTicketHolder.audience,
            accountManagerFirstName = seasonTicketHolder.firstName,
            accountManagerLastName = seasonTicketHolder.lastName,
        )
    }

}
