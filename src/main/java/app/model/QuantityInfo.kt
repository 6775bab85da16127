package app.model

/** What a summary row shows: a title, a description, a price or figure and a quantity. */
class QuantityInfo {
    data class Summary(
        val title: String,
        val description: String,
        val price: String,
        val quantity: String
    )
}
