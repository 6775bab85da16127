/*
 * Immutable data classes nest a profile, an account manager and a card under one root value. The
 * manager holds a list of contact entries, and the card holds a list of string options. Beyond the
 * equality, hashing, toString and copy methods Kotlin generates for data classes, none of these
 * types has any behaviour.
 */
package app.model2

data class AccountManagerEntity(
    val sthTitle: String,
    val sthButton: String,
    val sthLogo: String,
    val profile: Profile,
    val accountManager: AccountManager,
    val card: Card
) {
    data class Profile(
        val firstName: String,
        val lastName: String,
        val accountNumberText: String,
        val accountNumber: String
    )

    data class AccountManager(
        val sthAccountManagerTitle: String,
        val sthAccountManagerText: String,
        val name: String,
        val image: String,
        val contactInformation: List<ContactInformation>
    ) {
        /**
         * Each contact entry pairs a dataType string with one Data record. Every Data field is a
         * non-null String, so each entry must supply all of them, whatever its type.
         */
        data class ContactInformation(
            val dataType: String,
            val data: Data
        ) {
            data class Data(
                val type: String,
                val title: String,
                val phone: String,
                val textMessage: String,
                val email: String,
                val subjectLine: String
            )
        }
    }

    data class Card(
        val title: String,
        val options: List<String>
    )
}
