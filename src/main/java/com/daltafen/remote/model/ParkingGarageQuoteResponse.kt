/*
 * Models a parking garage quote as read from JSON through Gson: quote, card and order ids, an
 * add-ons map, a hold, a location id and a numeric price breakdown. Every field is nullable,
 * nested ones included.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class ParkingGarageQuoteResponse(
    @SerializedName("quoteId")
    val quoteId: String?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("addOns")
    val addOns: Map<String, String>?,
    @SerializedName("hold")
    val hold: Hold?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("squareLocationId")
    val squareLocationID: String?,
    @SerializedName("orderId")
    val orderId: String?
) {
    /**
     * Pairs a hold id with an until string, and this class does not interpret that time.
     */
    data class Hold(
        @SerializedName("id")
        val id: String?,
        @SerializedName("until")
        val until: String?
    )

    /**
     * Amounts are typed Number rather than String as in ParkingGarageOrderResponse.Price, so
     * callers must convert them before doing arithmetic or display.
     */
    data class Price(
        @SerializedName("base")
        val base: Number?,
        @SerializedName("discount")
        val discount: Number?,
        @SerializedName("subtotal")
        val subtotal: Number?,
        @SerializedName("total")
        val total: Number?
    )
}
