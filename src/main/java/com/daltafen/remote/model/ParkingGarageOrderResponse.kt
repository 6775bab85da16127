/*
 * Models a parking garage order as read from JSON through Gson: booking times, garage name and
 * address, a web link, a cancellable flag and a nested price. ParkingGarageOrderMapper turns it
 * into a ParkingPass, and only parkwhizBookingId and status are declared nullable.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class ParkingGarageOrderResponse(
    @SerializedName("authorizationCode")
    val authorizationCode: String,
    @SerializedName("cancellable")
    val cancellable: Boolean,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("parkingPassWebUrl")
    val parkingPassWebUrl: String,
    @SerializedName("price")
    val price: Price,
    @SerializedName("purchaseTime")
    val purchaseTime: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("garageName")
    val garageName: String,
    @SerializedName("garageAddress")
    val garageAddress: String,
    @SerializedName("parkwhizBookingId")
    val parkwhizBookingId: Int?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Paid and total are kept as strings and passed as they are into ParkingPass.Price.
     */
    data class Price(
        @SerializedName("paid")
        val paid: String,
        @SerializedName("total")
        val total: String
    )
}
