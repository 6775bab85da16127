/*
 * Date block of an event as Gson maps it, where each nested part is nullable and spanMultipleDays
 * defaults to false when absent.
 */
package app.discovery2

import com.google.gson.annotations.SerializedName

data class EventDatesResponse(
    val id: String? = null,
    @SerializedName("access") val access: AccessResponse? = null,
    val start: EventStartResponse? = null,
    val end: EventEndResponse? = null,
    val timezone: String? = null,
    val status: EventStatusResponse? = null,
    val spanMultipleDays: Boolean = false
)
