/*
 * Maps a UserProfileModel to FanProfileEntity, copying the contact, ticket holder, media and
 * account fields. The class and toUserProfile are open, so a subclass can replace the mapping.
 */
package app.mapper

import app.model2.FanProfileEntity
import com.daltafen.remote.model.UserProfileModel
import com.daltafen.remote.utils.orFalse
import javax.inject.Inject

open class UserProfileMapper @Inject constructor() {
    /**
     * A missing season ticket holder still yields a TicketHolder whose six fields are all empty.
     */
    private fun toTicketHolder(seasonTicketHolder: UserProfileModel.TicketHolder?): FanProfileEntity.TicketHolder {
        return FanProfileEntity.TicketHolder(
            accountManager = seasonTicketHolder?.accountManager.orEmpty(),
            accountNumber = seasonTicketHolder?.accountNumber.orEmpty(),
            audience = seasonTicketHolder?.audience.orEmpty(),
            email = seasonTicketHolder?.email.orEmpty(),
            firstName = seasonTicketHolder?.firstName.orEmpty(),
            lastName = seasonTicketHolder?.lastName.orEmpty()
        )
    }

    /**
     * The user id is passed through as-is with no default. Every other string falls back to empty, and
     * melmeTixExistingUser to false.
     */
    open fun toUserProfile(model: UserProfileModel): FanProfileEntity {
        // Some fields come from sources with other names: phoneNumber from phone, country from
        // countryCode. mediaMember keeps only the media member's outlet and is empty when either
        // is missing. seasonTicketHolder is never null, because toTicketHolder always returns an
        // object.
        return FanProfileEntity(
            id = model.userId,
            firstName = model.firstName.orEmpty(),
            lastName = model.lastName.orEmpty(),
            email = model.email.orEmpty(),
            phoneNumber = model.phone.orEmpty(),
            zipCode = model.zipCode.orEmpty(),
            seasonTicketHolder = toTicketHolder(model.seasonTicketHolder),
            mediaMember = model.mediaMember?.mediaOutlet.orEmpty(),
            country = model.countryCode.orEmpty(),
            tmArchticsId = model.tmArchticsId.orEmpty(),
            tmEmailAddress = model.tmEmailAddress.orEmpty(),
            tmTeamAccount = model.tmTeamAccount.orEmpty(),
            tmLastSync = model.tmLastSync.orEmpty(),
            carrier = model.carrier.orEmpty(),
            deviceModel = model.deviceModel.orEmpty(),
            ecid = model.ecid.orEmpty(),
            createTime = model.createTime.orEmpty(),
            updatedTime = model.updatedTime.orEmpty(),
            melmeTixToken = model.melmeTixToken.orEmpty(),
            melmeTixProfileId = model.melmeTixProfileId.orEmpty(),
            melmeTixNickname = model.melmeTixNickname.orEmpty(),
            melmeTixExistingUser = model.melmeTixExistingUser.orFalse()
        )
    }
}
