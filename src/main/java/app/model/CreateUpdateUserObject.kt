/*
 * Holds a user's profile fields for create or update. Every field has a default, and phone and zip
 * may be null or empty.
 */
package app.model

data class CreateUpdateUserObject(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phoneNumber: String? = "",
    val zipCode: String? = "",
    val countryCode: String = "",
    val wantsMarketingEmails: Boolean = false,
)
