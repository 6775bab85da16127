/*
 * A country's name, code and phone prefix as read from JSON; any of the three may be null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class CountriesResponse(

    @SerializedName("countryName")
    var countryName: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("phonePrefix")
    var phonePrefix: String? = null
)
