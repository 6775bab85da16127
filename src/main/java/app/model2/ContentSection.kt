/*
 * Models a content section whose title, body and items are all nullable, so readers must handle
 * each being absent.
 */
package app.model2

class ContentSection(
    val title: String?,
    val body: String?,
    val content: List<Content>?
) {
    data class Content(
        val dataType: String?,
        val data: DataInfo?
    )

    data class DataInfo(
        val cmsTitle: String?,
        val title: String?,
        val body: String?,
        val itemName: String?,
        val iconUrl: String?
    )
}
