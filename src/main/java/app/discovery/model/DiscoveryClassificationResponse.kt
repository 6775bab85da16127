/*
 * Gson model of one classification: a primary flag and its segment-to-subtype levels.
 */
package app.discovery.model

data class DiscoveryClassificationResponse(
    val primary: Boolean,
    val segment: ClassificationItem,
    val genre: ClassificationGenre,
    val subGenre: ClassificationItem,
    val type: ClassificationType,
    val subType: ClassificationType,
)
