/*
 * Models a guest-service page that Gson decodes from JSON. It holds a title and body, then two
 * lists of typed entries: content items and contact methods. Each entry pairs a dataType string
 * with a data object, so a reader checks dataType before using data. Every field is nullable, so
 * any key missing from the JSON comes through as null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class GuestServiceResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("content")
    val content: List<GuestServiceContent>?,
    @SerializedName("contactInformation")
    val contactInformation: List<GuestServiceContact>?
): BaseClass {
    /**
     * One content entry, where dataType names the kind of item held in data.
     */
    data class GuestServiceContent(
        @SerializedName("dataType")
        val dataType: String?,
        @SerializedName("data")
        val data: GuestServiceInfo?
    ): BaseClass

    /**
     * One contact entry, shaped like GuestServiceContent but carrying contact details.
     */
    data class GuestServiceContact(
        @SerializedName("dataType")
        val dataType: String?,
        @SerializedName("data")
        val data: GuestServiceContactInfo?
    ): BaseClass

    /**
     * The JSON key subtitle is read into subTitle, and icon URLs are kept separately for each
     * platform.
     */
    data class GuestServiceInfo(
        @SerializedName("cmsTitle")
        val cmsTitle: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subTitle: String?,
        @SerializedName("body")
        val body: String?,
        @SerializedName("itemName")
        val itemName: String?,
        @SerializedName("iosIconUrl")
        val iosIconUrl: String?,
        @SerializedName("androidIconUrl")
        val androidIconUrl: String?
    ): BaseClass

    /**
     * Lists every channel a contact may offer, and any channel the JSON omits stays null.
     */
    data class GuestServiceContactInfo(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("textMessage")
        val textMessage: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("subjectLine")
        val subjectLine: String?
    ): BaseClass
}
