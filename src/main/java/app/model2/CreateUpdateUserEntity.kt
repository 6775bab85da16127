/*
 * Carries a user's name, email, phone, zip, country and marketing-email choice.
 */
package app.model2

/**
 * Every property has a default, so an instance can be built with no arguments; phone and zip may
 * also be null.
 */
data class CreateUpdateUserEntity(
    val firstName : String = "",
    val lastName : String = "",
    val email : String = "",
    val phoneNumber : String? = "",
    val zipCode : String? = "",
    val countryCode : String = "",
    val wantsMarketingEmails : Boolean = false
)
