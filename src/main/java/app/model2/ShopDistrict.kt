package app.model2

/**
 * The district's shops as the data layer passes them on, before ShopDistrictEntityMapper turns them into
 * app.model.ShopDistrict.
 */
data class ShopDistrict(
    val shoppingHeroImage: String,
    val shops: List<Shop>
) {
    data class Shop(
        val category: String,
        val description: String,
        val id: String,
        val locationDescription: String,
        val logo: String,
        val subtitle: String,
        val title: String,
        val contentId: String,
        val webHomePreviewText: String,
        val heroImage: String
    )
}
