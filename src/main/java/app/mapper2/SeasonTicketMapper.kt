/*
 * Converts a FanProfileEntity into a UserObject by copying each field by name inside run, and
 * converts the nested ticket holder through a private helper. The class and its main method are
 * open, so they can be overridden.
 */
package app.mapper2

import app.model.UserObject
import app.model2.FanProfileEntity
import javax.inject.Inject

/**
 * Builds a UserObject from a FanProfileEntity. Several fields are renamed on the way: email
 * becomes emailAddress, mediaMember becomes isMediaMember, and melmeTixExistingUser becomes
 * isMelmeTixExistingUser.
 */
open class SeasonTicketMapper @Inject constructor() {

    /**
     * Every argument is read from the entity, which is the receiver of run. Only
     * seasonTicketHolder goes through a conversion; the rest are passed as they are.
     */
    open fun mapSeasonTicket(entity: FanProfileEntity): UserObject = entity.run {
        UserObject(
            id = id,
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber,
            zipCode = zipCode,
            seasonTicketHolder = mapSeasonHolder(seasonTicketHolder),
            mediaMember = mediaMember,
            country = country,
            tmArchticsId = tmArchticsId,
            tmEmailAddress = tmEmailAddress,
            tmTeamAccount = tmTeamAccount,
            tmLastSync = tmLastSync,
            carrier = carrier,
            deviceModel = deviceModel,
            ecid = ecid,
            createTime = createTime,
            updatedTime = updatedTime,
            melmeTixToken = melmeTixToken,
            melmeTixProfileId = melmeTixProfileId,
            melmeTixNickname = melmeTixNickname,
            melmeTixExistingUser = melmeTixExistingUser,
        )
    }

    /**
     * Copies the six holder fields one to one into UserObject.TicketHolder.
     */
    private fun mapSeasonHolder(
        seasonTicketHolder: FanProfileEntity.TicketHolder
    ) = UserObject.TicketHolder(
        accountManager = seasonTicketHolder.accountManager,
        accountNumber = seasonTicketHolder.accountNumber,
        audience = seasonTicketHolder.audience,
        email = seasonTicketHolder.email,
        firstName = seasonTicketHolder.firstName,
        lastName = seasonTicketHolder.lastName
    )
}
