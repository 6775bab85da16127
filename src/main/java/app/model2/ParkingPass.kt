/*
 * Holds a purchased parking pass: identifiers, time window, garage details, status and price, all
 * non-null.
 */
package app.model2

class ParkingPass(
    val authorizationCode: String,
    val cancellable: Boolean,
    val endTime: String,
    val parkingPassWebUrl: String,
    val price: Price,
    val purchaseTime: String,
    val startTime: String,
    val garageName: String,
    val garageAddress:String,
    val parkwhizBookingId:Int,
    val status:String
) {
    /**
     * Paid and total are kept as strings, not numbers.
     */
    data class Price(
        val paid: String,
        val total: String,
        )
}
