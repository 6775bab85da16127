/*
 * One way to reach contact, read from JSON: a type and title plus a phone number, text message, or
 * email with subject line.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

        /**
         * Every field is nullable and defaults to null, so an entry can fill just the channels it
         * offers.
         */
        data class ContactInfoResponse(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("textMessage")
        var textMessage: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("subjectLine")
        var subjectLine: String? = null) :
        BaseClass
