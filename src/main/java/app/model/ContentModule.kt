/*
 * Wraps a content block whose only readable part is its list of key and value items; every other
 * constructor value is private.
 */
package app.model

class ContentModule(
    private val cmsTitle: String,
    private val title: String,
    private val backgroundColor: String,
    val content: List<ContentItem>,
    private val type: String
) {
    data class ContentItem(
        private val dataType: String,
        val key: String,
        val value: String
    )
}
