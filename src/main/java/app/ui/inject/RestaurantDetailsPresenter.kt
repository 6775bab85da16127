package app.ui.inject

interface RestaurantDetailsPresenter {
    fun cancel()
    fun onLoad()
    fun onRefresh()
}
