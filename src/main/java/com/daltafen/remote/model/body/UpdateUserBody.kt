package com.daltafen.remote.model.body

/*
 * Class for setting user properties
 */
@Suppress("ConstructorParameterNaming")
class UpdateUserBody(
    email: String,
    firstName: String,
    lastName: String,
    phoneNumber: String?,
    zipCode: String?,
    country: String,
    marketingEmails: Boolean,
) {
    /**
     * User's email address
     */
    private val email: String?

    /**
     * User's first name
     */
    private val firstName: String?

    /**
     * User's last name
     */
    private val lastName: String?

    /**
     * User's phone number
     */
    private val phone: String?

    /**
     * User's zip code
     */
    private val zipCode: String?

    /**
     * User's country
     */
    private val countryCode: String?

    /**
     * Has the user opted in for marketing emails
     */
    private val wantsMarketingEmails: Boolean

    /**
     * Constructor
     */
    init {
        // Empty email, first name, last name and country become null instead of empty strings,
        // which is why these fields are nullable.
        this.email = if (email.isNotEmpty()) email else null
        this.firstName = if (firstName.isNotEmpty()) firstName else null
        this.lastName = if (lastName.isNotEmpty()) lastName else null
        // Phone and zip code pass through unchanged, so an empty string is kept as is.
        this.phone = phoneNumber
        this.zipCode = zipCode
        this.countryCode = if (country.isNotEmpty()) country else null
        this.wantsMarketingEmails = marketingEmails
    }
}
