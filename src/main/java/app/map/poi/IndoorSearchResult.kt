/*
 * Plain value for one indoor text-search hit, with a nullable building, floor name, type and
 * description.
 */
package app.map.poi

data class IndoorSearchResult(
    val name: String,
    val id: String,
    val categories: List<String>,
    val building: String?,
    val floor: Int,
    val floorName: String?,
    val type: String?,
    val description: String?
)
