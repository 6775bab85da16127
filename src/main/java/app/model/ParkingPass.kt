/*
 * Carries one booked parking pass, keeping its times, status and URL as plain strings and its cost
 * in the nested Price, which alone has value equality.
 */
package app.model

/**
 * Passes an empty event id, startTime as the date and not bookmarked to Event. No equals is
 * declared here.
 */
class ParkingPass constructor(
        val authorizationCode:String,
        val cancellable:Boolean,
        val endTime: String,
        val parkingPassWebUrl: String,
        val price: Price,
        val purchaseTime:String,
        val startTime:String,
        val garageName: String,
        val garageAddress: String,
        val parkwhizBookingId: Int,
        val status: String
): Event("",startTime,false){

    /**
     * Compares paid and total as raw strings, so "5.00" and "5" are unequal; hashCode mixes the
     * same two fields as 31*hash(paid)+hash(total).
     */
    class Price constructor(val paid: String, val total: String){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            if (paid != other.paid) return false
            if (total != other.total) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paid.hashCode()
            result = 31 * result + total.hashCode()
            return result
        }

        override fun toString(): String {
            return "Price(paid=$paid, total=$total)"
        }

    }
}
