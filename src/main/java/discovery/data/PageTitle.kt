package discovery.data

import com.google.gson.annotations.SerializedName

/** The page title that the discovery page reports. */
data class PageTitle(
    @SerializedName("localizedTitle") val localizedTitle: String = ""
)
