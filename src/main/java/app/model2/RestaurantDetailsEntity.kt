/*
 * Holds a read-only record describing a business. It has one Location2 for districtLocation, an
 * ordered list of Location2 values for arenaLocations, and a CarouselModuleEntity for content. The
 * record and Location2 both get value equality by hand. The outer equals, hashCode and toString
 * walk the same twenty-four properties in constructor order and reach into Location2 for the
 * nested locations, so Location2 must stay value-based for the outer record to be. A new property
 * must be added to all three methods.
 */
package app.model2

class RestaurantDetailsEntity constructor(
    val businessId: String,
    val title: String,
    val description: String,
    val category: String,
    val website: String,
    val hours_0: String,
    val hours_1: String,
    val hours_2: String,
    val hours_3: String,
    val hours_4: String,
    val hours_5: String,
    val hours_6: String,
    val heroImage: String,
    val nutritionFactsFile: String,
    val mapImage: String,
    val location: String,
    val locationType: String,
    val content: CarouselModuleEntity,
    val shareUrl: String,
    val districtLocation: Location2,
    val arenaLocations: List<Location2>,
    val webHomePreviewText: String,
    val websiteUrl: String,
    val logo: String

)
{
    /**
     * Returns false at the first mismatch, so the nested content and location comparisons run only
     * after every earlier String matches.
     */
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is RestaurantDetailsEntity)
        {
            return false
        }

        if (businessId != other.businessId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (website != other.website) return false
        // The seven hours_ fields are separate properties, not a collection, so each must be
        // listed individually in every method.
        if (hours_0 != other.hours_0) return false
        if (hours_1 != other.hours_1) return false
        if (hours_2 != other.hours_2) return false
        if (hours_3 != other.hours_3) return false
        if (hours_4 != other.hours_4) return false
        if (hours_5 != other.hours_5) return false
        if (hours_6 != other.hours_6) return false
        if (heroImage != other.heroImage) return false
        if (nutritionFactsFile != other.nutritionFactsFile) return false
        if (mapImage != other.mapImage) return false
        if (location != other.location) return false
        if (locationType != other.locationType) return false
        // This check is only as strict as CarouselModuleEntity's own equals.
        if (content != other.content) return false
        if (shareUrl != other.shareUrl) return false
        if (districtLocation != other.districtLocation) return false
        // List equality is ordered and element-wise through Location2.equals. The same two
        // locations in swapped order make the records unequal, while two empty lists are equal.
        if (arenaLocations != other.arenaLocations) return false
        if (webHomePreviewText != other.webHomePreviewText) return false
        if (websiteUrl != other.websiteUrl) return false
        if (logo != other.logo) return false

        return true
    }

    /**
     * Every field is non-null, and the same type serves districtLocation and each entry of
     * arenaLocations.
     */
    class Location2
    constructor(
        val locationDescription: String,
        val reservationUrl: String,
        val phone: String,
        val id: String,
        val status: String,
        val locationName: String,
        val mapImage: String,
        val supportsMobileOrders: Boolean
    )
    {
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is Location2)
            {
                return false
            }

            if (locationDescription != other.locationDescription) return false
            if (reservationUrl != other.reservationUrl) return false
            if (phone != other.phone) return false
            if (id != other.id) return false
            if (status != other.status) return false
            if (locationName != other.locationName) return false
            if (mapImage != other.mapImage) return false
            if (supportsMobileOrders != other.supportsMobileOrders) return false

            return true
        }

        override fun hashCode(): Int
        {
            // Uses the same multiply-by-31 fold as the outer hashCode, over the eight fields in
            // equals order.
            var result = locationDescription.hashCode()
            result = 31 * result + reservationUrl.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + locationName.hashCode()
            result = 31 * result + mapImage.hashCode()
            // The flag counts as 1 when set and 0 otherwise
            result = 31 * result + (if (supportsMobileOrders) 1 else 0)
            // The flag adds 1 or 0 instead of Boolean.hashCode's 1231 or 1237. Two locations that
            // differ only in the flag therefore hash exactly 1 apart.
            return result
        }

        override fun toString(): String
        {
            // The outer toString embeds this text for districtLocation and for each arena list
            // entry.
            return "Location(locationDescription=$locationDescription, reservationUrl=$reservationUrl, phone=$phone, id=$id" +
                ", status=$status, locationName=$locationName, mapImage=$mapImage, supportsMobileOrders=$supportsMobileOrders)"
        }
    }

    override fun hashCode(): Int
    {
        // Folds all twenty-four properties in equals order. The list combines its element hashes
        // in order. Equal records hash equal as long as Location2 and CarouselModuleEntity keep
        // their equals and hashCode consistent.
        var result = businessId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + website.hashCode()
        result = 31 * result + hours_0.hashCode()
        result = 31 * result + hours_1.hashCode()
        result = 31 * result + hours_2.hashCode()
        result = 31 * result + hours_3.hashCode()
        result = 31 * result + hours_4.hashCode()
        result = 31 * result + hours_5.hashCode()
        result = 31 * result + hours_6.hashCode()
        result = 31 * result + heroImage.hashCode()
        result = 31 * result + nutritionFactsFile.hashCode()
        result = 31 * result + mapImage.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + locationType.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + districtLocation.hashCode()
        result = 31 * result + arenaLocations.hashCode()
        result = 31 * result + webHomePreviewText.hashCode()
        result = 31 * result + websiteUrl.hashCode()
        result = 31 * result + logo.hashCode()
        return result
    }

    override fun toString(): String
    {
        // Shows content, districtLocation and each arena location through their own toString
        // calls.
        return "RestaurantDetailsEntity(businessId=$businessId, title=$title, description=$description, category=$category" +
            ", website=$website, hours_0=$hours_0, hours_1=$hours_1, hours_2=$hours_2, hours_3=$hours_3" +
            ", hours_4=$hours_4, hours_5=$hours_5, hours_6=$hours_6, heroImage=$heroImage, nutritionFactsFile=" +
            "$nutritionFactsFile, mapImage=$mapImage, location=$location, locationType=$locationType, content=$content, shareUrl=" +
            "$shareUrl, districtLocation=$districtLocation, arenaLocations=$arenaLocations, webHomePreviewText=$webHomePreviewText" +
            ", websiteUrl=$websiteUrl, logo=$logo)"
    }
}
