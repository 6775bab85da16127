package app.discovery.model

/** A classification level of the discovery API: its id and name. */
data class ClassificationType(
    val id: String?,
    val name: String?
)
