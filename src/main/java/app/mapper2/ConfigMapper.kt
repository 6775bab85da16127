/*
 * Goes from domain to entity, the reverse of most mappers here: the seven fields of a
 * CreateUpdateUserObject are copied one to one into a CreateUpdateUserEntity, with no checks or
 * defaults.
 */
package app.mapper2

import app.model.CreateUpdateUserObject
import app.model2.CreateUpdateUserEntity
import javax.inject.Inject

class ConfigMapper @Inject constructor(
) {
    fun toEntity(domain: CreateUpdateUserObject): CreateUpdateUserEntity = CreateUpdateUserEntity(
        firstName = domain.firstName,
        lastName = domain.lastName,
        email = domain.email,
        phoneNumber = domain.phoneNumber,
        zipCode = domain.zipCode,
        countryCode = domain.countryCode,
        wantsMarketingEmails = domain.wantsMarketingEmails,
    )
}
