package discovery.data

import com.google.gson.annotations.SerializedName

/** A group of URL paths that the discovery page handles itself. */
data class SupportedUrl(
    @SerializedName("paths") val paths: List<String> = emptyList()
)
