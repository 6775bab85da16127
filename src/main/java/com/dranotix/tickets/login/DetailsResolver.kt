/*
 * Parses a raw response body into a typed details object, and the SportXR resolver maps JSON onto
 * a member record. Parse failures are swallowed and reported as null, so callers must treat null
 * as no usable details.
 */
package com.dranotix.tickets.login

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

interface DetailsResolver<T> {
    fun resolve(responseBody: String): T?

    class SportXRDetailsResolver : DetailsResolver<SportXRDetailsResolver.SportXRDetails?> {
        // A fresh Gson is built on each call, and any exception from malformed JSON is caught and
        // returned as null.
        override fun resolve(responseBody: String): SportXRDetails? {
            return try {
                val gson: Gson = GsonBuilder().create()
                gson.fromJson(responseBody, SportXRDetails::class.java)
            } catch (e: Exception) {
                null
            }
        }

        // Member fields are read only from inside a "sportXrMember" object.
        data class SportXRDetails(@SerializedName("sportXrMember") val sportXrMember: SportXRMember)
        // Each SerializedName pins the JSON key, so renaming a property keeps the key unchanged.
        data class SportXRMember(
            @SerializedName("id") val id: String,
            @SerializedName("firstName") val firstName: String,
            @SerializedName("lastName") val lastName: String,
            @SerializedName("email") val email: String,
            @SerializedName("postalCode") val postalCode: String,
            @SerializedName("country") val country: String
        )
    }
}
