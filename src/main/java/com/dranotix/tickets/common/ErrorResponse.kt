/*
 * Models a JSON error body holding a status code, a description and a list of per-field errors.
 * errorFromJson parses it with Gson and gives null instead of throwing on malformed JSON.
 */
package com.dranotix.tickets.common

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Suppress("unused")
data class ErrorResponse (

    @SerializedName("status_code")
    val statusCode: Double?,

    @SerializedName("description")
    val description: String?,

    @JvmField
    val errors: List<Error>?
){
    /***
     * Error object of Error response.
     * ERROR SCHEMA
     * {
     * "status_code": 400,
     * "description": "Invalid request types",
     * "errors": [{"error_code": 1001,
     * "description": "Invalid item property keys",
     * "fields": ["item_id","item_name"]}]
     * }
     */
    data class Error  (

        @SerializedName("fields")
        val fields: List<String>?,

        @SerializedName("error_code")
        @JvmField
        var errorCode: Double?,

        @SerializedName("description")
        @JvmField
        var description: String?
    )

    companion object {
        @JvmStatic
        fun errorFromJson(response : String?): ErrorResponse? {
            var tmErrorResponse: ErrorResponse? = null
            try {
                val gson = Gson()
                // A null or empty response makes fromJson return null rather than throw.
                tmErrorResponse = gson.fromJson(response, ErrorResponse::class.java)
            } catch (jse: JsonSyntaxException) {
                Log.e("ErrorResponse", "fromJson: ${jse.message}")
            }
            return tmErrorResponse
        }
    }

}
