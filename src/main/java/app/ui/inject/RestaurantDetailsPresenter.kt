/*
 * Restaurant detail callbacks: cancel, refresh cart items, request next step.
 */
package app.ui.inject

interface RestaurantDetailsPresenter {
    fun cancel()
    fun refreshCartItems()
    fun onStepRequested()
}
