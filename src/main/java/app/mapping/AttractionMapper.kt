/*
 * Converts a list of attraction detail responses into DiscoveryAttraction models and drops null
 * entries. Scalar fields are copied directly. The legacy host id, the image metadata and the
 * classifications are handed to the injected LegacyIdMapper, ImageMetadataMapper and
 * DiscoveryClassificationMapper.
 */
package app.mapping

import app.discovery.model.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction

class AttractionMapper(
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryImageMetadataMapper: ImageMetadataMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    fun mapAttractions(
        marketDomain: TMMarketDomain,
        discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsResponse?>,
        rating: String?
    ): List<DiscoveryAttraction> {
        // This local helper uses the mapper's injected collaborators. The same rating value is
        // written to prismicImage on every attraction in the list, and EventMapper passes null for
        // it.
        fun mapAttraction(
            domain: TMMarketDomain,
            attractionDetails: DiscoveryAttractionDetailsResponse,
            rating: String?
        ): DiscoveryAttraction {
            return DiscoveryAttraction(
                discoveryID = attractionDetails.id,
                hostID = legacyIDMapper.getLegacyId(
                    domain,
                    attractionDetails.references
                ),
                name = attractionDetails.name,
                isActive = attractionDetails.active,
                isDiscoverable = attractionDetails.isDiscoverable,
                isTestAttraction = attractionDetails.test,
                type = attractionDetails.type,
                locale = attractionDetails.locale,
                prismicImage = rating,
                imageMetadataList = discoveryImageMetadataMapper.mapImageMetadataList(attractionDetails.images),
                classificationList = discoveryClassificationMapper.mapClassifications(attractionDetails.classifications),
                shareURL = attractionDetails.url
            )
        }


         // mapNotNull combined with let skips null responses, so an input of [a, null, b] yields
         // two attractions in their original order. An empty input gives an empty list.
         return discoveryAttractionDetailsDataList.mapNotNull { attractionDetails ->
                attractionDetails?.let {
                    mapAttraction(
                        marketDomain,
                        it,
                        rating
                    )
                }
            }
    }
}
