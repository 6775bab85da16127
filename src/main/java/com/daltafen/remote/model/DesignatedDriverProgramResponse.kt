/*
 * A program screen read from JSON: a title, subtitle, body text, an optional sub-body, loosely
 * typed content, a sponsor logo, and call-to-action entries.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only subBody and content default to null. Each cta item is a CTA wrapped in
 * BaseGSWResponse.ResponseClass.
 */
data class DesignatedDriverProgramResponse(
        @SerializedName("title")
        var title: String,
        @SerializedName("subtitle")
        var subtitle: String,
        @SerializedName("body")
        var body: String,
        @SerializedName("subBody")
        var subBody: String? = null,
        @SerializedName("content")
        var content: List<Any>? = null,
        @SerializedName("sponsorLogoImage")
        var sponsorLogoImage: String,
        @SerializedName("cta")
        var cta: List<BaseGSWResponse.ResponseClass<CTA>>
) {
    /**
     * One call to action, with a title, separate Android and iOS action strings, and an optional
     * image.
     */
    data class CTA(
            @SerializedName("title")
            var title: String,
            @SerializedName("ctaAndroid")
            var ctaAndroid: String,
            @SerializedName("ctaIos")
            var ctaIos: String,
            @SerializedName("ctaImage")
            var ctaImage: String? = null
    )
}
