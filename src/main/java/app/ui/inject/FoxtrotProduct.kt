package app.ui.inject

interface FoxtrotProduct {
    fun onSelected()
}
