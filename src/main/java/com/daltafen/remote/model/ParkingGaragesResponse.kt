/*
 * Describes one parking location as Gson reads it from JSON, with each key bound by
 * @SerializedName. All top-level fields are nullable, so a missing key leaves null. Photos and
 * add-ons arrive as nested objects, which the inner classes below mirror one JSON level at a time.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class ParkingGaragesResponse(
    @SerializedName("locationId") val id: String?,
    @SerializedName("quoteId") val quoteId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("coordinates") val coordinates: List<Double>?,
    @SerializedName("price") val price: Number?,
    @SerializedName("availability") val availability: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("photos") val photos: PhotosContainer?,
    @SerializedName("amenities") val amenities: List<String>?,
    @SerializedName("disclaimers") val disclaimers: String?,
    @SerializedName("purchaseLink") val purchaseLink: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("addOns") val addOns: List<AddOn>?,
    @SerializedName("licensePlateRequired") val licensePlateRequired: Boolean?) {

    /**
     * A photo URL is reached as photos.data.content[i].data.src, with one wrapper class for each
     * JSON level.
     */
    data class PhotosContainer(
        @SerializedName("data") val data: PhotosList
    )

    data class PhotosList(
        @SerializedName("content") val content: List<PhotoContainer>
    )

    data class PhotoContainer(
        @SerializedName("data") val data: Photo
    )

    data class Photo(
        @SerializedName("src") val src: String
    )

    /**
     * The options list of an add-on may be null, while its other fields are declared non-null.
     */
    data class AddOn(
        @SerializedName("key") val key: String,
        @SerializedName("name") val name: String,
        @SerializedName("required") val required: Boolean,
        @SerializedName("options") val options: List<Option>?
    ) {
        data class Option(
            @SerializedName("id") val id: String,
            @SerializedName("name") val name: String,
            @SerializedName("price") val price: Number
        )
    }
}
