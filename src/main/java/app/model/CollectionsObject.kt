/*
 * Holds one content collection with sponsor details, a weight and tags; content may be null.
 */
package app.model

data class CollectionsObject(
    val contentId: String,
    val content: List<Any?>?,
    val sponsorLogoImage: String,
    val sponsorName: String,
    val weight: Number,
    val homeFeedFilter: String,
    val tags: List<String>
)
