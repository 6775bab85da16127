package app.ui.inject

interface RestaurantNavigator {
    fun onOpenRestaurant()
    fun onOpenDirections()
    fun goBack()
}
