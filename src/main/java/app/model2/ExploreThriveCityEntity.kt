/*
 * A data class holds text fields plus a list of field entries, each with its own titles, body,
 * item name and icon URL.
 */
package app.model2

data class ExploreThriveCityEntity(
    val title: String,
    val subtitle: String,
    val body: String,
    val subBody: String,
    val fields: List<ExploreThriveCityFieldEntity>
) {
    data class ExploreThriveCityFieldEntity(
        val cmsTitle: String,
        val title: String,
        val body: String,
        val itemName: String,
        val iconUrl: String
    )
}
