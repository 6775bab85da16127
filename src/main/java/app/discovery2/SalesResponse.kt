/*
 * Groups the public sale window with a list of presale windows, read from the JSON keys "public"
 * and "presales".
 */
package app.discovery2

import com.google.gson.annotations.SerializedName

data class SalesResponse(
    @SerializedName("public")
    val publicSales: PublicSalesResponse? = null,
    @SerializedName("presales")
    val preSalesDateRangeList: List<PublicSalesResponse>? = null,
)
