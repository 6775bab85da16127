/*
 * A titled, colored guide section whose content is an ordered list of entries.
 */
package app.model2

data class VisitorGuideEntity(
    val cmsTitle: String,
    val title: String,
    val backgroundColor: String,
    val content: List<Content>,
    val type: String
) {

    /**
     * Each entry pairs a dataType label with one key-value pair.
     */
    data class Content(
        val dataType: String,
        val data: DataInfo
    )

    data class DataInfo(
        val key: String,
        val value: String
    )
}
