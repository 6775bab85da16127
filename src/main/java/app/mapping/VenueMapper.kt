/*
 * Converts a discovery venue details response into a DiscoveryVenue by flattening nested address,
 * city, state, country, location, general-info and box-office fields into constructor arguments.
 * LegacyIdMapper supplies the legacy ID for the given market, and ImageMetadataMapper converts the
 * image list. mapVenues applies the same conversion to every item of a list, without a Prismic
 * image.
 */
package app.mapping

import app.discovery2.DiscoveryVenueDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryVenue

class VenueMapper(
    private val discoveryImageMetadataMapper: ImageMetadataMapper,
    private val legacyIDMapper: LegacyIdMapper
) {


    fun mapVenue(marketDomain: TMMarketDomain, venueResponse: DiscoveryVenueDetailsResponse?, prismicImage: String?): DiscoveryVenue {
        // with binds the nullable response to this, so every field is read through safe calls. A
        // null response still builds a venue, with an empty ID and null for the fields read
        // directly.
        return with(venueResponse) {
            // Markets and DMAs keep only entries whose ID is non-null and non-blank, and then
            // reduce those entries to their ID strings.
            DiscoveryVenue(
                this?.id ?: "",
                legacyIDMapper.getLegacyId(marketDomain, this?.references),
                this?.name,
                this?.active,
                this?.isDiscoverable,
                this?.test,

                this?.address?.line1,
                this?.address?.line2,

                this?.city?.name,
                this?.state?.stateCode,
                this?.postalCode,
                this?.country?.countryCode,
                this?.country?.name,

                this?.location?.latitude,
                this?.location?.longitude,

                this?.timezone,
                this?.distance,
                this?.type,
                this?.markets?.filter { !it?.id.isNullOrBlank() }?.map { it?.id ?: "" },
                this?.dmas?.filter { !it?.id.isNullOrBlank() }?.map { it?.id ?: "" },
                this?.generalInfo?.generalRule,
                this?.generalInfo?.childRule,

                this?.parkingDetail,
                this?.accessibleSeatingDetail,
                this?.boxOfficeInfo?.boxOfficeHours,
                this?.boxOfficeInfo?.boxOfficePhoneNumber,
                this?.boxOfficeInfo?.boxOfficePaymentDetails,
                this?.boxOfficeInfo?.boxOfficeWillCallDetails,

                prismicImage,
                discoveryImageMetadataMapper.mapImageMetadataList(this?.imageList),
                this?.url
            )
        }
    }

    fun mapVenues(marketDomain: TMMarketDomain, list: List<DiscoveryVenueDetailsResponse>?): List<DiscoveryVenue>? {
        // A null list gives null rather than an empty list, and each venue is mapped with a null
        // Prismic image.
        return list?.map { mapVenue(marketDomain, it,null) }
    }
}
