package app.ui.inject

interface CardSelectListener {
    fun onDeletePaymentMethod(type: String, id: String)

    /** A card row's tap, which the wallet answers by offering to delete it. */
    fun onCardSelected(type: String, id: String) = onDeletePaymentMethod(type, id)
}
