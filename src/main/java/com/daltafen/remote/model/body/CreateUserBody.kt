package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

/**
 * The request body that creates a user account.
 */
data class CreateUserBody(
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("email") private val email: String,
    @SerializedName("password") private val password: String,
    @SerializedName("phoneNumber") private val phoneNumber: String?,
    @SerializedName("zipCode") private val zipCode: String?,
    @SerializedName("countryCode") private val countryCode: String?,
    @SerializedName("wantsMarketingEmails") private val wantsMarketingEmails: Boolean
)
