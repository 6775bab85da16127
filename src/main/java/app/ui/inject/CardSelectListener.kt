package app.ui.inject

interface CardSelectListener {
    fun onCardSelected(type: String, id: String)
}
