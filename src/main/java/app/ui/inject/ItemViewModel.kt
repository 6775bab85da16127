package app.ui.inject

interface ItemViewModel {
    fun cancel()
    fun onItemSelected()
    fun onItemLoaded()
}
