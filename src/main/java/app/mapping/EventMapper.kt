/*
 * Builds one DiscoveryEvent from an event details response and tolerates a null response or any
 * null nested block. The nested date, sales and extension blocks are first read into locals and
 * then flattened into the model. Ids, date ranges, price ranges, the promoter, classifications,
 * images, attractions and venues are handed to the injected mappers. Attractions are mapped
 * through AttractionMapper with no rating.
 */
package app.mapping

import app.discovery2.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent

class EventMapper(
    private val attractionMapper: AttractionMapper,
    private val venueMapper: VenueMapper,
    private val imageMetadataMapper: ImageMetadataMapper,
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryDateRangeMapper: DateRangeMapper,
    private val priceRangeMapper: PriceRangeMapper,
    private val promoterMapper: PromoterMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    /**
     * A null eventDetails still yields an event. discoveryId and name become empty strings, and
     * every other field comes from null inputs, so the result then depends on how each delegate
     * treats null.
     */
    fun mapEvent(
        marketDomain: TMMarketDomain,
        eventDetails: DiscoveryEventDetailsResponse?
    ): DiscoveryEvent {
        // The start block supplies the date, local date and time, the TBA and TBD flags and
        // noSpecificTime. Only dateTime and localDate are read from the end block. timezone and
        // spanMultipleDays sit on the dates block itself.
        val eventDates= eventDetails?.eventDatesResponse
        val eventDatesStart = eventDates?.start
        val eventDatesEnd = eventDates?.end
        val sales = eventDetails?.sales
        val eventExtensions = eventDetails?.eventExtensions
        // Host settings supply hostEventType and seriesMaster, and display settings supply
        // resaleSoftLanding. A missing level anywhere in this chain leaves those fields null.
        val eventExtensionsTicketMasterExtension = eventExtensions?.discoveryTicketMasterExtension
        val ticketMasterExtensionHostSettings = eventExtensionsTicketMasterExtension?.hostSettings
        val ticketMasterExtensionDisplaySettings=eventExtensionsTicketMasterExtension?.displaySettings
        // LegacyIdMapper resolves hostId from the references for the market domain. Public sales
        // become a single range through toDateRange, while presales go through toDateRanges.
        // venueMapper is called even when the embedded container is absent, and then receives
        // null.
        return DiscoveryEvent(
            discoveryId = eventDetails?.id.orEmpty(),
            name = eventDetails?.name.orEmpty(),
            hostId = legacyIDMapper.getLegacyId(marketDomain, eventDetails?.references),
            startDate = eventDatesStart?.dateTime,
            localStartDate = eventDatesStart?.localDate,
            localStartTime = eventDatesStart?.localTime,
            endDate = eventDatesEnd?.dateTime,
            localEndDate = eventDatesEnd?.localDate,
            timeZone = eventDates?.timezone,
            spanMultipleDays = eventDates?.spanMultipleDays,
            dateTBA = eventDatesStart?.dateTBA,
            dateTBD = eventDatesStart?.dateTBD,
            timeTBA = eventDatesStart?.timeTBA,
            noSpecificTime = eventDatesStart?.noSpecificTime,
            isActive = eventDetails?.isActive,
            isVisible = eventDetails?.isVisible,
            isDiscoverable =eventDetails?.isDiscoverable,
            isTestEvent = eventDetails?.test,
            onSaleStatusCode = eventDetails?.onSaleStatusCode,
            type = eventDetails?.type,
            hostEventType = ticketMasterExtensionHostSettings?.eventType,
            seriesMaster = ticketMasterExtensionHostSettings?.seriesMaster,
            domain = eventDetails?.domain,
            locale = eventDetails?.locale,
            info = eventDetails?.info,
            notes = eventDetails?.pleaseNote,
            externalURL = eventDetails?.url,
            resaleSoftLanding = ticketMasterExtensionDisplaySettings?.isResaleSoftLanding,
            distance = eventDetails?.distance,
            visibilityDateRange = discoveryDateRangeMapper.toDateRange(eventDetails?.visibilityDateRange),
            publicOnSaleDateRange = discoveryDateRangeMapper.toDateRange(sales?.publicSales),
            presaleDateRangeArray = discoveryDateRangeMapper.toDateRanges(sales?.preSalesDateRangeList),
            priceRangeList = priceRangeMapper.toPriceRanges(eventDetails?.priceRanges),
            promoter = promoterMapper.toPromoter(eventDetails?.promoter),
            classificationList = discoveryClassificationMapper.mapClassifications(eventDetails?.classifications),
            imageMetadataList = imageMetadataMapper.mapImageMetadataList(eventDetails?.images),
            attractions = eventDetails?.embeddedContainer?.discoveryAttractionItemList?.let {
                // This runs only when the embedded attraction list is non-null, so attractions
                // stays null rather than empty when the list is absent. Passing null as the rating
                // leaves prismicImage null on each attraction.
                attractionMapper.mapAttractions(
                    marketDomain,
                    it,null
                )
            },
            venues = venueMapper.mapVenues(marketDomain, eventDetails?.embeddedContainer?.discoveryVenueItemList)
        )
    }
}
