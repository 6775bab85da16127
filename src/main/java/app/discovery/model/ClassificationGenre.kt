package app.discovery.model

/** A classification level of the discovery API: its id and name. */
data class ClassificationGenre(
    val id: String?,
    val name: String?
)
