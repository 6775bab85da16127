/*
 * Declares three actions: going back, making a call and making a reservation.
 */
package app.ui.inject

interface RestaurantActions {
    fun goBack()
    fun makeCall()
    fun makeReservation()
}
