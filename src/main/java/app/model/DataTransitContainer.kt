/*
 * Carries a title, body and list of entries, all nullable; within each entry only title can be
 * reassigned after construction.
 */
package app.model

class DataTransitContainer(val title: String?, val body: String?, val content: List<DataTransit>?) {
    data class DataTransit(
        val dataType: String?,
        val cmsTitle: String?,
        var title: String?,
        val body: String?,
        val itemName: String?,
        val iconUrl: String?
    )
}
