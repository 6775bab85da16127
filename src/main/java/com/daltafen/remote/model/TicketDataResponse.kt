/*
 * Maps a JSON "ticket" object to TicketData, whose seat fields are nullable Ints, so a missing or
 * null seat parses as null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class TicketDataResponse(
    @SerializedName("ticket")
    val ticket: TicketData
) {
    data class TicketData(
        @SerializedName("attending")
        val attending: Boolean,
        @SerializedName("seatNumber")
        val seatNumber: Int?,
        @SerializedName("seatRow")
        val seatRow: Int?,
        @SerializedName("seatSection")
        val seatSection: Int?
    )
}
