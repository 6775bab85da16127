/*
 * Holds the content of a contact screen as a tree of values: screen title, button and logo text, a
 * profile, an account manager with contact entries, and a card of option strings. Every field has
 * an empty default, so each level can be built with no arguments and holds no nulls.
 */
package app.model

class ContactScreen(
    val sthTitle: String = "",
    val sthButton: String = "",
    val sthLogo: String = "",
    val profile: Profile = Profile(),
    val accountManager: AccountManager = AccountManager(),
    val card: Card = Card()
) {
    data class Profile(
        val firstName: String = "",
        val lastName: String = "",
        val accountNumberText: String = "",
        val accountNumber: String = ""
    )

    data class AccountManager(
        val sthAccountManagerTitle: String = "",
        val sthAccountManagerText: String = "",
        val name: String = "",
        val image: String = "",
        val contactInformation: List<ContactInformation> = emptyList()
    ) {
        /**
         * Each contact entry pairs a dataType with one Data record, and any Data fields left unset
         * stay empty strings.
         */
        data class ContactInformation(val dataType: String = "", val data: Data = Data()) {
            data class Data(
                val type: String = "",
                val title: String = "",
                val phone: String = "",
                val textMessage: String = "",
                val email: String = "",
                val subjectLine: String = ""
            )
        }
    }

    data class Card(val title: String = "", val options: List<String> = emptyList())
}
