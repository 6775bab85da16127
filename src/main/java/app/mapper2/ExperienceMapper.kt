/*
 * Converts an AccountManagerEntity into the ContactScreen domain model in one expression,
 * rebuilding each nested part (profile, account manager, card) as its domain counterpart. The
 * nested entity objects are read with plain dots and no null checks, which Kotlin only compiles
 * when those properties are non-null.
 */
package app.mapper2

import app.model.ContactScreen
import app.model2.AccountManagerEntity
import javax.inject.Inject

class ExperienceMapper @Inject constructor(
) {
    /**
     * Builds the contact screen field by field; every field keeps its name.
     */
    fun toDomain(entity: AccountManagerEntity): ContactScreen = ContactScreen(
        sthButton = entity.sthButton,
        sthLogo = entity.sthLogo,
        profile = ContactScreen.Profile(
            firstName = entity.profile.firstName,
            lastName = entity.profile.lastName,
            accountNumberText = entity.profile.accountNumberText,
            accountNumber = entity.profile.accountNumber
        ),
        accountManager = ContactScreen.AccountManager(
            sthAccountManagerTitle = entity.accountManager.sthAccountManagerTitle,
            sthAccountManagerText = entity.accountManager.sthAccountManagerText,
            name = entity.accountManager.name,
            image = entity.accountManager.image,
            contactInformation = entity.accountManager.contactInformation.map {
                // Each contact entry becomes a ContactInformation with a nested Data object, and
                // the list keeps input order; the card options list, by contrast, is passed
                // through as is.
                ContactScreen.AccountManager.ContactInformation(
                    dataType = it.dataType,
                    data = ContactScreen.AccountManager.ContactInformation.Data(
                        type = it.data.type,
                        title = it.data.title,
                        phone = it.data.phone,
                        textMessage = it.data.textMessage,
                        email = it.data.email,
                        subjectLine = it.data.subjectLine
                    )
                )
            }
        ),
        card = ContactScreen.Card(
            title = entity.card.title,
            options = entity.card.options
        ),
        sthTitle = entity.sthTitle,
    )
}
