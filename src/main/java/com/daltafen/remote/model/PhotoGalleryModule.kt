/*
 * Holds a photo gallery module that Gson reads from JSON, with keys bound by @SerializedName and
 * every field nullable. The class also implements BaseClass. Each gallery entry wraps its picture
 * in a data object, so an image URL is read as content[i].data.src.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class PhotoGalleryModule(
    @SerializedName("title") val title : String?,
    @SerializedName("subtitle") val subtitle : String?,
    @SerializedName("eventId") val eventId : String?,
    @SerializedName("shareUrl") val shareUrl : String?,
    @SerializedName("content") val content : List<ImageItem>?,
    @SerializedName("tags") val tags : List<String>?,
    @SerializedName("sponsorLogoImage") val sponsorLogoImage : String?,
    @SerializedName("homeFeedFilter") val homeFeedFilter : String?,
    @SerializedName("weight") val weight : Number?
) : BaseClass {

    /**
     * Wrapper that matches the JSON data object around each image.
     */
    data class ImageItem(
        @SerializedName("data") val data: ImageGalleryItem?
    )

    data class ImageGalleryItem(
        @SerializedName("src") val src : String?,
        @SerializedName("caption") val caption : String?,
        @SerializedName("date") val date : String?,
        @SerializedName("photoCredit") val photoCredit : String?
    )

}
