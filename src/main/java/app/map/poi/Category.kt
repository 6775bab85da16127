package app.map.poi

/** In-memory category parsed from the MI SDK. */
data class Category(
    val name: String,
    val id: String,
    val iconUrl: String?
)
