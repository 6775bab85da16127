/*
 * Models a shopping page: one hero image plus a list of shop entries, each with texts, images and
 * ids. Both classes define value equality over every constructor value, private ones included, so
 * whether two ShopDistrict objects are equal depends on the order of their lists and on each
 * item's equals. toString exposes the private values as well.
 */
package app.model

class ShopDistrict(
    private val shoppingHeroImage: String,
    val shops: List<ShopDistrictItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDistrict) return false

        if (shoppingHeroImage != other.shoppingHeroImage) return false
        if (shops != other.shops) return false

        return true
    }

    /**
     * Uses the list's own hashCode, which depends on element order and on
     * ShopDistrictItem.hashCode.
     */
    override fun hashCode(): Int {
        var result = shoppingHeroImage.hashCode()
        result = 31 * result + shops.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopDistrictObject(shoppingHeroImage=$shoppingHeroImage, shops=$shops)"
    }

    /**
     * A single shop entry; its private description, subtitle, location text, content id and hero
     * image are read only by equals, hashCode and toString.
     */
    class ShopDistrictItem(
        val category: String,
        private val description: String,
        val id: String,
        private val locationDescription: String,
        val logo: String,
        private val subtitle: String,
        val title: String,
        private val contentId: String,
        private val shoppingHeroImage: String,
        val webHomePreviewText: String,
        val heroImage: String
    ) {

        /**
         * Evaluated once at construction; only an empty logo counts as missing, so a string of
         * spaces still yields true.
         */
        val hasLogo = logo.isNotEmpty()

        /**
         * Checks all eleven constructor values; hasLogo is left out because it follows from logo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopDistrictItem) return false

            if (category != other.category) return false
            if (description != other.description) return false
            if (id != other.id) return false
            if (locationDescription != other.locationDescription) return false
            if (logo != other.logo) return false
            if (subtitle != other.subtitle) return false
            if (title != other.title) return false
            if (contentId != other.contentId) return false
            if (shoppingHeroImage != other.shoppingHeroImage) return false
            if (webHomePreviewText != other.webHomePreviewText) return false
            if (heroImage != other.heroImage) return false

            return true
        }

        /**
         * Combines the same eleven values in equals order, 31 times the running result plus the
         * next hash, so equal items hash alike.
         */
        override fun hashCode(): Int {
            var result = category.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + locationDescription.hashCode()
            result = 31 * result + logo.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + contentId.hashCode()
            result = 31 * result + shoppingHeroImage.hashCode()
            result = 31 * result + webHomePreviewText.hashCode()
            result = 31 * result + heroImage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShopDistrictObjectItem(category=$category, description=$description, id=$id, " +
                "locationDescription=$locationDescription, logo=$logo, subtitle=$subtitle, " +
                "title=$title, contentId=$contentId, shoppingHeroImage=$shoppingHeroImage, " +
                "webHomePreviewText=$webHomePreviewText, heroImage=$heroImage)"
        }
    }
}
