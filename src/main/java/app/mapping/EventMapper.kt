package app.mapping

import app.discovery2.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent

class EventMapper(
    private val attractionMapper: AttractionMapper,
    private val venueMapper: VenueMapper,
    private val imageMetadataMapper: ImageMetadataMapper,
    private val discoveryClassificationMapper: ClassificationMapper2,
    private val discoveryDateRangeMapper: DateRangeMapper,
    private val priceRangeMapper: PriceRangeMapper,
    private val promoterMapper: PromoterMapper,
    private val legacyIDMapper: LegacyIdMapper
) {
    /**
     * A null eventDetails still produces an event. Its id and name become empty strings. Other
     * fields become null or whatever the sub-mappers return for null input.
     */
    fun mapEvent(
        marketDomain: TMMarketDomain,
        eventDetails: DiscoveryEventDetailsResponse?
    ): DiscoveryEvent {
        // Each nested level is read once through safe calls, so a missing level leaves its fields
        // null instead of throwing.
        val eventDates= eventDetails?.eventDates
        val eventDatesStart = eventDates?.start
        val eventDatesEnd = eventDates?.end
        val sales = eventDetails?.sales
        val eventExtensions = eventDetails?.eventExtensions
        val eventExtensionsTicketMasterExtension = eventExtensions?.ticketMasterExtension
        val ticketMasterExtensionHostSettings = eventExtensionsTicketMasterExtension?.hostSettings
        val ticketMasterExtensionDisplaySettings=eventExtensionsTicketMasterExtension?.displaySettings
        // The images and classifications follow the same rules as for attractions: more than one
        // image is filtered to the 3_2 ratio and sorted largest first, and null classifications
        // stay null.
        return DiscoveryEvent(
            eventId = eventDetails?.id.orEmpty(),
            name = eventDetails?.name.orEmpty(),
            legacyID = legacyIDMapper.getLegacyId(marketDomain, eventDetails?.references),
            startDateTime = eventDatesStart?.dateTime,
            startLocalDate = eventDatesStart?.localDate,
            startLocalTime = eventDatesStart?.localTime,
            endDateTime = eventDatesEnd?.dateTime,
            endLocalDate = eventDatesEnd?.localDate,
            eventTimezone = eventDates?.timezone,
            isSpanMultipleDays = eventDates?.isSpanMultipleDays,
            isDateTBA = eventDatesStart?.dateTBA,
            isDateTBD = eventDatesStart?.dateTBD,
            isTimeTBA = eventDatesStart?.timeTBA,
            isNoSpecificTime = eventDatesStart?.noSpecificTime,
            isActive = eventDetails?.isActive,
            isVisible = eventDetails?.isVisible,
            isDiscoverable =eventDetails?.isDiscoverable,
            isTest = eventDetails?.test,
            onSaleStatusCode = eventDetails?.onSaleStatusCode,
            eventType = eventDetails?.type,
            hostSettingsEventType = ticketMasterExtensionHostSettings?.eventType,
            isSeriesMaster = ticketMasterExtensionHostSettings?.isSeriesMaster,
            domain = eventDetails?.domain,
            locale = eventDetails?.locale,
            info = eventDetails?.info,
            pleaseNote = eventDetails?.pleaseNote,
            url = eventDetails?.url,
            isResaleSoftLanding = ticketMasterExtensionDisplaySettings?.isResaleSoftLanding,
            distance = eventDetails?.distance,
            visibilityDateRange = discoveryDateRangeMapper.toDateRange(eventDetails?.visibilityDateRange),
            publicSalesDateRange = discoveryDateRangeMapper.toDateRange(sales?.publicSales),
            preSalesDateRanges = discoveryDateRangeMapper.toDateRanges(sales?.preSalesDateRangeList),
            priceRangeList = priceRangeMapper.toPriceRanges(eventDetails?.priceRanges),
            promoter = promoterMapper.toPromoter(eventDetails?.promoter),
            classificationList = discoveryClassificationMapper.mapClassifications(eventDetails?.classifications),
            images = imageMetadataMapper.mapImageMetadataList(eventDetails?.images),
            attractionList = eventDetails?.embeddedContainer?.attractions?.let {
                // Embedded attractions get a null rating here. With no embedded attractions the
                // list stays null rather than empty. Venues, by contrast, are always passed to
                // mapVenues, even when null.
                attractionMapper.mapAttractions(
                    marketDomain,
                    it,null
                )
            },
            venueList = venueMapper.mapVenues(marketDomain, eventDetails?.embeddedContainer?.venues)
        )
    }
}
