/*
 * Holds a titled section with body text and a list of items, each with text, an icon URL and a
 * showDivider flag that can change after construction.
 */
package app.model

data class ExploreThriveCity(
        val title: String,
        val subtitle: String,
        val body: String,
        val subBody: String,
        val fields: List<ExploreThriveCityField>

) {
    data class ExploreThriveCityField(
        val cmsTitle: String,
        val title: String,
        val body: String,
        val itemName: String,
        val iconUrl: String,
        var showDivider: Boolean

    )
}
