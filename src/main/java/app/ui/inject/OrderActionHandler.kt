/*
 * Single required callback fired once an order has been placed.
 */
package app.ui.inject

interface OrderActionHandler {
    fun onOrderPlaced()
}
