/*
 * Builds an AccountManagerEntity from the remote response in one expression. The profile, account
 * manager and card entities are always created, even when the response lacks those sections, so
 * callers never see a null section.
 */
package mapper

import app.model2.AccountManagerEntity
import com.daltafen.remote.model.AccountManagerResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

/**
 * Maps the season-ticket account manager response field by field. Missing texts become empty
 * strings and missing lists empty lists.
 */
class AccountManagerMapper @Inject constructor() {

    /**
     * Example: profile = null yields Profile with four empty strings, because stringOrEmpty runs
     * after the safe call and receives null. Each contact maps to exactly one entry, in the same
     * order, and a contact with null data gets an all-empty Data. Card options are carried over as
     * the response's list.
     */
    fun mapFromModel(model: AccountManagerResponse): AccountManagerEntity = AccountManagerEntity(
        sthTitle = model.sthTitle.stringOrEmpty(),
        sthButton = model.sthButton.stringOrEmpty(),
        sthLogo = model.sthLogo.stringOrEmpty(),
        profile = AccountManagerEntity.Profile(
            firstName = model.profile?.firstName.stringOrEmpty(),
            lastName = model.profile?.lastName.stringOrEmpty(),
            accountNumberText = model.profile?.accountNumberText.stringOrEmpty(),
            accountNumber = model.profile?.accountNumber.stringOrEmpty()
        ),
        accountManager = AccountManagerEntity.AccountManager(
            sthAccountManagerTitle = model.accountManager?.sthAccountManagerTitle.stringOrEmpty(),
            sthAccountManagerText = model.accountManager?.sthAccountManagerText.stringOrEmpty(),
            name = model.accountManager?.name.stringOrEmpty(),
            image = model.accountManager?.image.stringOrEmpty(),
            contactInformation = model.accountManager?.contactInformation.orEmpty().map { contact ->
                AccountManagerEntity.AccountManager.ContactInformation(
                    dataType = contact.dataType.stringOrEmpty(),
                    data = AccountManagerEntity.AccountManager.ContactInformation.Data(
                        type = contact.data?.type.stringOrEmpty(),
                        title = contact.data?.title.stringOrEmpty(),
                        phone = contact.data?.phone.stringOrEmpty(),
                        textMessage = contact.data?.textMessage.stringOrEmpty(),
                        email = contact.data?.email.stringOrEmpty(),
                        subjectLine = contact.data?.subjectLine.stringOrEmpty()
                    )
                )
            }
        ),
        card = AccountManagerEntity.Card(
            title = model.card?.title.stringOrEmpty(),
            options = model.card?.options.orEmpty()
        )
    )
}
