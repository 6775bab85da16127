/*
 * Groups three home-tray sections, each a nullable ResponseClass wrapping a list, so one absent
 * JSON key leaves the others usable.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class HomeTrayResponse(
    @SerializedName("parkingPass")
    val parkingPass: BaseGSWResponse.ResponseClass<List<ParkingGarageOrderResponse>>?,
    @SerializedName("foodBev")
    val foodBev: BaseGSWResponse.ResponseClass<List<FoodBevResponse>>?,
    @SerializedName("ticket")
    val ticket: BaseGSWResponse.ResponseClass<List<CalendarEventResponse>>?
)
