package discovery.data

import com.google.gson.annotations.SerializedName

/** The event the discovery page asks to open. */
data class EventId(
    @SerializedName("eventId") val eventId: String = ""
)
