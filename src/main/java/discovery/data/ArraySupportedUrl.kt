package discovery.data

import com.google.gson.annotations.SerializedName

/** The supported URLs that the discovery page announces through its script bridge. */
class ArraySupportedUrl(
    @SerializedName("supportedUrls") private val supportedUrls: List<SupportedUrl>? = null
) {
    fun getSupportedUrls(): Array<SupportedUrl> = supportedUrls.orEmpty().toTypedArray()
}
