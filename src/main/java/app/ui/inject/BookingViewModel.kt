/*
 * Contract exposing a single checkout-click action for the booking screen.
 */
package app.ui.inject

interface BookingViewModel {
    fun onCheckoutClick()
}
