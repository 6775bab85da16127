package app.mapping

import app.discovery.model.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction

class AttractionMapper(
    private val discoveryClassificationMapper: ClassificationMapper2,
    private val discoveryImageMetadataMapper: ImageMetadataMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    /**
     * Each attraction is mapped for one market domain, and every attraction gets the same rating
     * value.
     */
    fun mapAttractions(
        marketDomain: TMMarketDomain,
        discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsResponse?>,
        rating: String?
    ): List<DiscoveryAttraction> {
        // The legacy ID depends on both the domain and the attraction's references.
        fun mapAttraction(
            domain: TMMarketDomain,
            attractionDetails: DiscoveryAttractionDetailsResponse,
            rating: String?
        ): DiscoveryAttraction {
            return DiscoveryAttraction(
                attractionID = attractionDetails.id,
                legacyID = legacyIDMapper.getLegacyId(
                    domain,
                    attractionDetails.references
                ),
                name = attractionDetails.name,
                isActive = attractionDetails.isActive,
                isDiscoverable = attractionDetails.isDiscoverable,
                isTest = attractionDetails.isTest,
                type = attractionDetails.type,
                locale = attractionDetails.locale,
                rating = rating,
                images = discoveryImageMetadataMapper.mapImageMetadataList(attractionDetails.images),
                classifications = discoveryClassificationMapper.mapClassifications(attractionDetails.classifications),
                url = attractionDetails.url
            )
        }


         // Null entries are dropped, so the result can be shorter than the input list. It is never
         // null.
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
