/*
 * Implements ReadOnlyApi by turning each call into an RxJava Single or Completable from
 * userService, or from uberService for nearby venues. Most reading calls first ask mockEnabled
 * whether a switch of that name exists in MockClasses; if it does, the answer comes from a mock
 * resource read through mockFactory, and otherwise from the service. In most calls the response
 * then goes to a private map helper. The helper casts response.data to the expected type, throws
 * IllegalStateException with the nested error message when data is null, and otherwise calls the
 * matching injected mapper. Sending-only calls build a request body and return the service
 * Completable unchanged. The class keeps no state of its own beyond injected collaborators, so its
 * calls need no particular order.
 */
package com.daltafen.remote

import com.daltafen.remote.mapper.RestaurantDetailsMapper
import com.daltafen.remote.mapper.RetailStoreDetailsMapper
import com.daltafen.remote.model.*
import com.daltafen.remote.model.body.*
import com.daltafen.remote.service.UberService
import com.daltafen.remote.service.UserService
import com.daltafen.remote.utils.mockDevices
import com.daltafen.remote.utils.mockAppConfig
import com.daltafen.remote.utils.mockResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.ReadOnlyApi
import app.model2.AccountManagerEntity
import app.cache.entity.AppConfigEntity
import app.model2.AppSettingsEntity
import app.model2.ArenaMenuFieldsEntity
import app.model2.BeaconConfig
import app.model2.CalendarEventEntity
import app.model2.CheckoutEntity
import app.model2.FoodOrderQuoteEntity
import app.model2.ContentModule
import app.model2.CountryEntity
import app.model2.CreateUpdateUserEntity
import app.model2.DiscountHistory
import app.model2.DiscountInfo
import app.model2.DonateCauses
import app.model2.DonateStepsEntity
import app.model2.EventDetailsEntity
import app.model2.EventsEntity
import app.model2.ExploreThriveCityEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity2
import app.model2.FavoritePlayersEntity
import app.model2.FoodBevEntity
import app.model2.GeoCodeEntity
import app.model2.GuestServiceEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTrayEntity
import app.model2.InterestsEntity
import app.model2.InterestsEntity2
import app.model2.MelmeTixEventEntity
import app.model2.CityList
import app.model2.MarchCausesEntity
import app.model2.MediaCollectionEntity
import app.model2.MediaMemberContentEntity
import app.model2.ParkingGaragesEntity
import app.model2.ParkingPass
import app.model2.PrideDistanceEntity
import app.model2.PrideDonations
import app.model2.RestaurantDetailsEntity
import app.model2.RestaurantListing
import app.model2.RestaurantMenuEntity
import app.model2.RetailStoreDetailsEntity
import app.model2.ShopDistrict
import app.model2.StoredCardsEntity
import app.model2.StreamingToken
import app.model2.SupportContactInformationEntity
import app.model2.TicketDataEntity
import app.model2.TicketHolderContentEntity
import app.model2.ContentSection
import app.model2.TransportationEntity
import app.model2.UberProductList
import app.model2.VimeoVideoModuleEntity
import app.model2.VisitorGuideEntity
import mapper.AccountManagerMapper
import mapper.AdTracker
import app.mapper.AppConfigMapper
import app.mapper.AppSettingsMapper
import app.mapper.ArenaMenuMapper
import app.mapper.CalendarEventMapper
import app.mapper.CalendarEventsCarouselMapper
import app.mapper.CountryMapper
import mapper.DesignatedDriverMapper
import app.mapper.DiscountHistoryMapper
import app.mapper.DiscountMapper
import app.mapper.DonateStepsMapper
import app.mapper.EmptyMapper
import app.mapper.EventDetailsMapper
import app.mapper.ExploreThriveCityMapper
import app.mapper.FavoritePlayerMapper
import app.mapper.FavoritePlayersMapper
import app.mapper.FoodBevMapper
import app.mapper.FoodOrderQuoteMapper
import app.mapper.GeoCodeMapper
import app.mapper.GuestServiceMapper
import app.mapper.HomeMapper
import app.mapper.HomeTrayMapper
import app.mapper.InterestsBodyMapper
import app.mapper2.InterestsMapper
import app.mapper.MelmeTixEventMapper
import app.mapper.MarchByCityMapper
import app.mapper.MarchCauseMapper
import app.mapper.MediaMemberContentMapper
import app.mapper.MenuMapper
import app.mapper.ParkingGarageMapper
import mapper.ParkingGarageQuoteMapper
import mapper.PaymentResource
import app.mapper.PrideDistanceListMapper
import app.mapper.PrideDonationsMapper
import app.mapper.RestaurantMapper
import app.mapper.SearchResultMapper
import app.mapper.ShopDistrictMapper
import app.mapper.StoredCardMapper
import app.mapper.StreamingTokenMapper
import mapper.SubscriptionsMapper
import app.mapper.SupportContactMapper
import app.mapper.TicketDataMapper
import app.mapper.TicketHolderMapper
import mapper.TransitInformationMapper
import app.mapper.TransportationMapper
import app.mapper.UberProductsMapper
import app.mapper.UserProfileMapper
import app.mapper.VimeoVideoModuleMapper
import app.mapper.VisitorGuideMapper
import app.remote.ResourceReader
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every field is a constructor-injected collaborator fixed at construction, so one instance can
 * serve calls concurrently without shared mutable data. userService backs every endpoint except
 * getNearbyVenues, which uses uberService. mockFactory supplies the resource text for the mock
 * branches and for the device lookup in registerDevice.
 */
class RemoteRepository @Inject constructor(
    private val userService: UserService,
    private val uberService: UberService,
    private val userMapper: UserProfileMapper,
    private val countryMapper: CountryMapper,
    private val transportationMapper: TransportationMapper,
    private val interestsMapper: InterestsBodyMapper,
    private val getInterestsMapper: InterestsMapper,
    private val mockFactory: ResourceReader,
    private val categoriesMapper: PaymentResource,
    private val featuredEventsMapper: CalendarEventsCarouselMapper,
    private val restaurantsMapper: RestaurantMapper,
    private val geoCodeMapper: GeoCodeMapper,
    private val mediaMemberContentMapper: MediaMemberContentMapper,
    private val shopDistrictMapper: ShopDistrictMapper,
    private val calendarEventsMapper: CalendarEventMapper,
    private val parkingGaragesMapper: ParkingGarageMapper,
    private val ticketHolderContentMapper: TicketHolderMapper,
    private val supportContactInformationMapper: SupportContactMapper,
    private val eventDetailsMapper: EventDetailsMapper,
    private val homeMapper: HomeMapper,
    private val restaurantDetailsMapper: RestaurantDetailsMapper,
    private val retailStoreDetailsMapper: RetailStoreDetailsMapper,
    private val appSettingsMapper: AppSettingsMapper,
    private val searchMapper: SearchResultMapper,
    private val parkingGarageQuoteMapper: ParkingGarageQuoteMapper,
    private val parkingGarageOrderMapper: ParkingGarageOrderMapper,
    private val storedCardsMapper: StoredCardMapper,
    private val addedCardMapper: AdTracker,
    private val restaurantMenuMapper: MenuMapper,
    private val foodOrderQuoteMapper: FoodOrderQuoteMapper,
    private val foodBevMapper: FoodBevMapper,
    private val homeTrayMapper: HomeTrayMapper,
    private val discountMessageMapper: EmptyMapper,
    private val ticketDataMapper: TicketDataMapper,
    private val appConfigMapper: AppConfigMapper,
    private val uberProductMapper: UberProductsMapper,
    private val marchByCityMapper: MarchByCityMapper,
    private val marchCausesMapper: MarchCauseMapper,
    private val donateStepsMapper: DonateStepsMapper,
    private val prideDonationsMapper: PrideDonationsMapper,
    private val prideDistanceMapper: PrideDistanceListMapper,
    private val arenaMenuFieldsMapper: ArenaMenuMapper,
    private val exploreThriveCityMapper: ExploreThriveCityMapper,
    private val designatedDriverMapper: DesignatedDriverMapper,
    private val guestServiceMapper: GuestServiceMapper,
    private val visitorGuideMapper: VisitorGuideMapper,
    private val streamingTokenMapper: StreamingTokenMapper,
    private val vimeoVideoModuleMapper: VimeoVideoModuleMapper,
    private val melmeTixEventMapper: MelmeTixEventMapper,
    private val favoritePlayersMapper: FavoritePlayersMapper,
    private val getFavoritePlayersMapper: FavoritePlayerMapper,
    private val accountManagerMapper: AccountManagerMapper,
    private val transitInformationMapper: TransitInformationMapper,
    private val applyDiscount: DiscountMapper,
    private val getDiscountHistory: DiscountHistoryMapper,
    private val getSubscriptions: SubscriptionsMapper
) : ReadOnlyApi {
    /* ───────────────────────────────────
       True when MockClasses has a constant with the given name
       ─────────────────────────────────── */
    private fun mockEnabled(name: String) = MockClasses.values().any { it.name == name }

    // Produces an ExploreThriveCityEntity from the explore-thrive-city page, taken either from the
    // explore_thrive_city mock resource or from userService.getExploreThriveCityPage.
    override fun getAppConfig(): io.reactivex.Single<ExploreThriveCityEntity> {
        // The if/else is an expression: both branches yield a Single of the same response type, so
        // the single map call after the closing brace applies to mock and live data alike. The
        // same shape repeats in every mock-switched method below.
        return if (mockEnabled("EXPLORE_THRIVE_CITY")) {
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseGSWResponse<ExploreThriveCityResponse> at runtime, which an erased class literal
            // cannot carry. mockResponse receives it as a java.lang.reflect.Type.
            mockResponse(
                mockFactory,
                "explore_thrive_city",
                object : TypeToken<BaseGSWResponse<ExploreThriveCityResponse>>() {}.type
            )
        } else {
            // The live branch has no retry, so a single network failure ends the Single with that
            // error.
            userService.getExploreThriveCityPage()
        }.map { mapExploreThriveCity(it) }
    }

    // This is the shared unwrap pattern. response.data is cast to the expected type, and a null
    // result becomes an IllegalStateException whose message is the nested server error message,
    // which may itself be null. Because it is thrown inside the map operator, the exception
    // reaches subscribers as the Single's error instead of escaping to the caller.
    private fun mapExploreThriveCity(baseResponse: BaseGSWResponse<*>): ExploreThriveCityEntity {
        // An as-cast to a nullable type lets null through, but it throws ClassCastException when
        // data is present with another type. A response of the wrong shape therefore also ends the
        // Single with an error, just with a different exception.
        val response = baseResponse.response.data as ExploreThriveCityResponse?
        return response?.let(exploreThriveCityMapper::toExploreThriveCity)
            ?: throw IllegalStateException(baseResponse.error?.error?.message)
    }

    /* ───────────────────────────
   FEATURED EVENTS
   ─────────────────────────── */
    override fun getFeaturedEvent(): io.reactivex.Single<EventsEntity> {
        // The mock switch is looked up each time the method runs, not once per instance, so
        // changing MockClasses affects every later call.
        return if (mockEnabled("FEATURED_EVENTS")) {
            // The mock answer is the featured_events resource typed as an events carousel
            // response, and it is unwrapped by the same mapEventsCarousel as live data.
            mockResponse(mockFactory, "featured_events", object : TypeToken<BaseGSWResponse<EventsCarouselResponse>>() {}.type)
        } else {
            // retry(2) resubscribes to the service call after an error up to twice, so one request
            // can be attempted three times. Because it sits before map, a failure inside
            // mapEventsCarousel is not retried, and the mock branch gets no retry at all.
            userService.getFeaturedEvents().retry(2)
        }.map { mapEventsCarousel(it) }
    }

    // Places a parking garage order for locationId and returns the resulting ParkingPass.
    // finalPrice, orderId and wallet are copied into the body unchanged.
    override fun submitPurchase(
        locationId: Number,
        quoteId: String,
        addOns: Map<String, String>,
        cardId: String?,
        cardNonce: String?,
        zipCode: String?,
        licencePlate: String?,
        couponCode: String?,
        finalPrice: Number,
        orderId: String,
        wallet: String
    ): io.reactivex.Single<ParkingPass> {

        // The body is built before the mock check, so it is assembled even when the
        // PARKING_GARAGE_ORDER mock answers.
        val body = ParkingGarageOrderBody(
            quoteId = quoteId,
            addOns = addOns,
            cardId = cardId,
            cadNonce = cardNonce,
            billingAddress = zipCode?.let {
                // billingAddress is set only when a zip code is given. A null zipCode leaves the
                // field null instead of sending an address with an empty zip.
                ParkingGarageOrderBody.BillingAddress(it)
            },
            licencePlate = licencePlate,
            couponCode = couponCode,
            finalPrice = finalPrice,
            orderId = orderId,
            wallet = wallet
        )

        // The mock branch ignores locationId and the body and answers with the
        // parking_garage_order resource.
        return if (mockEnabled("PARKING_GARAGE_ORDER")) {
            mockResponse(
                mockFactory,
                "parking_garage_order",
                object : TypeToken<BaseGSWResponse<ParkingGarageOrderResponse>>() {}.type
            )
        } else {
            // locationId and the body go to the service as separate arguments. The result is
            // unwrapped by mapParkingGarageOrder, the same helper used for each element in
            // mapParkingOrders.
            userService.getParkingGarageOrder(locationId, body)
        }.map { mapParkingGarageOrder(it) }
    }

    override fun unregisterBeacon(
        subscription: String,
        beaconId: String,
        key: String?
    ): io.reactivex.Completable {

        // Same body as registerBeacon; only the endpoint differs. key may be null.
        val body = UpdateSubscriptionBody(
            subscription = subscription,
            beaconId = beaconId,
            key = key
        )

        // The service Completable is returned as is, so completion and errors reach the caller
        // unchanged.
        return userService.updateSubscription(body)
    }

    // Builds the same UpdateSubscriptionBody as unregisterBeacon, field for field, but sends it
    // through setSubscription.
    override fun registerBeacon(
        subscription: String,
        beaconId: String,
        key: String?
    ): io.reactivex.Completable {

        val body = UpdateSubscriptionBody(
            subscription = subscription,
            beaconId = beaconId,
            key = key
        )

        // Like its counterpart, nothing is mapped and no mock switch applies.
        return userService.setSubscription(body)
    }

    // Runs as a live call only, with no mock switch; mapSupportContact fails the Single when the
    // response carries no data.
    override fun getPromotions(): io.reactivex.Single<SupportContactInformationEntity> {
        return userService.getSupportContactInformation()
            .map { mapSupportContact(it) }
    }

    override fun saveInterests(interests: InterestsEntity2): io.reactivex.Completable {
        // interestsMapper.mapInterestsBody converts the InterestsEntity2 into the request body
        // before the update is sent. The Completable then completes or fails together with the
        // service call.
        return userService.updateInterests(interestsMapper.mapInterestsBody(interests))
    }

    override fun getPaymentMethods(): io.reactivex.Single<TransportationEntity> {
        // The raw service response goes straight to transportationMapper.mapResponse, with no data
        // unwrap or null check in this class.
        return userService.getTransportation()
            .map { transportationMapper.mapResponse(it) }
    }

    // Reads the pride distance list and reduces it to one PrideDistanceEntity through
    // mapPrideDistances.
    override fun getLocations() : io.reactivex.Single<PrideDistanceEntity> {
       return if (mockEnabled("PRIDE_DONATIONS")) {
            mockResponse(mockFactory, "pride_donations", object : TypeToken<BaseGSWResponse<List<PrideDistanceListResponse>>>() {}.type)
       } else {
            // The live list call takes no arguments, so the server decides which distances are
            // returned.
            userService.getPrideDistanceList()
        }.map { mapPrideDistances(it) }
    }

    // Loads the visitor guide content and maps it to a VisitorGuideEntity.
    override fun getSeatMap() : io.reactivex.Single<VisitorGuideEntity> {
        return if (mockEnabled("VISITOR_GUIDE")) {
            mockResponse(mockFactory, "visitor_guide", object : TypeToken<BaseGSWResponse<VisitorGuideResponse>>() {}.type)
        }  else {
            // There is no retry here, unlike the home, user, settings and featured-event calls.
            userService.getVisitorGuide()
        }.map { mapVisitorGuide(it) }
    }

    // remind true adds the reminder for eventID and false removes it. Each call is a single
    // service request with no local bookkeeping, so repeating a call simply repeats the request.
    override fun scheduleEventReminder(eventID: String, remind: Boolean): io.reactivex.Completable {
        return if (remind)
            userService.addRemindMe(eventID)
        else
            userService.removeRemindMe(eventID)
    }

    override fun uploadPhoto(photoPath: String) : io.reactivex.Completable {
        // An empty path is the signal to delete: the current profile picture is removed instead of
        // a new one being uploaded.
        return if (photoPath.isEmpty()) {
            userService.deleteProfilePictureUser()
        } else{
            // The file is not opened at this point. asRequestBody streams it when OkHttp writes
            // the request, so a missing or unreadable file fails only once the upload actually
            // runs.
            val file = File(photoPath)
            // The media type is fixed to image/jpeg whatever the file's actual format.
            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

            // Wraps the file as the form field photo under its own file name; for example, a path
            // ending in /p1.jpg is sent with filename p1.jpg.
            val body = MultipartBody.Part.createFormData(
                name = "photo",
                filename = file.name,
                body = requestFile
            )
            // The multipart part is the only argument; the service Completable is returned
            // unchanged.
            userService.updateProfilePicture(body)
        }

    }

    // Adds a payment card of the given type and returns the stored card the server reports back.
    override fun addPaymentCard(type:String, cardNonce: String?, cardholderName: String?, zipCode: String?, bin:String?,isSignUpFlow:Boolean?,isGameModeCard:Boolean): io.reactivex.Single<StoredCardsEntity.StoredCard> {
        return if (mockEnabled("STORED_CARDS")) {
            // The body is built only in the live branch, so the mock answer ignores every
            // argument.
            mockResponse(mockFactory, "stored_cards", object : TypeToken<BaseGSWResponse<AddedCardResponse>>() {}.type)
        } else {
            // A null zipCode sends no billing address. isGameModeCard goes into the body, while
            // isSignUpFlow is passed to the service call separately and may be null.
            val body = AddCardBody(cardNonce, cardholderName, zipCode?.let{ AddCardBody.BillingAddress(it) }, bin,isGameModeCard)
            userService.addCard(type,body,isSignUpFlow)
        }.map { mapAddedCard(it) }
    }

    // Fetches one event's details by id and maps them through mapEventDetails.
    override fun getEvent(eventId: String): io.reactivex.Single<EventDetailsEntity> {
        // The EVENTDETAILS mock ignores eventId and returns the event_details resource for every
        // id.
        return if (mockEnabled("EVENTDETAILS")) {
            mockResponse(mockFactory, "event_details", object : TypeToken<BaseGSWResponse<EventDetailsResponse>>() {}.type)
        }  else {
            userService.getEventDetails(eventId)
        }.map { mapEventDetails(it) }
    }

    // Sends the edited profile and returns the profile the server sends back, unwrapped by
    // mapUpdatedUserProfile.
    override fun updateUser(
        createUpdateUserEntity: CreateUpdateUserEntity
    ): io.reactivex.Single<FanProfileEntity> {

        // Copies each profile field; the country code and marketing choice go under the body's
        // names.
        val body = UpdateUserBody(
            email           = createUpdateUserEntity.email,
            firstName       = createUpdateUserEntity.firstName,
            lastName        = createUpdateUserEntity.lastName,
            phoneNumber     = createUpdateUserEntity.phoneNumber,
            zipCode         = createUpdateUserEntity.zipCode,
            country         = createUpdateUserEntity.countryCode,
            marketingEmails = createUpdateUserEntity.wantsMarketingEmails
        )

        // No mock switch applies, so the update always reaches the service.
        return userService.updateUser(body)
            .map { mapUpdatedUserProfile(it) }
    }

    // Returns the list of video modules, with one entity built per response element by
    // mapVimeoVideoModules.
    override fun getNotifications(): io.reactivex.Single<List<VimeoVideoModuleEntity>> {
        return if (mockEnabled("VIMEO_VIDEOS")) {
            mockResponse(mockFactory, "vimeo_videos", object : TypeToken<BaseGSWResponse<List<VimeoVideoModuleResponse>>>() {}.type)
        } else {
            // The service method is named getVimdeoVideos and is used exactly as declared.
            userService.getVimdeoVideos()
        }.map { mapVimeoVideoModules(it) }
    }

    // Builds the home feed; userArea and carrier may both be null and are forwarded unchanged.
    override fun getHomeData(
        userArea:String?,
        carrier: String?
    ): io.reactivex.Single<HomeFeedEntity> {
        return if (mockEnabled("HOME")) {
            // Single.defer postpones reading and parsing the home resource until subscription. Any
            // exception from the read or from Gson then becomes the Single's error instead of
            // being thrown out of getHomeData itself.
            io.reactivex.Single.defer { loadHomeFromMock() }
        } else {
            // Home comes back as a GSWResponse with its list in response, not as a BaseGSWResponse
            // with data, which is why the mock loader declares its own type token. Two retries
            // precede the map, so mapping is never repeated.
            userService.getHome(userArea, carrier)
                .retry(2)
        }.map {
            // The whole response field goes to homeMapper; a missing one maps as an empty feed.
            // This path has no error-message extraction.
            homeMapper.mapHome(it.response.orEmpty())
        }
    }

    // Asks for a parking garage quote. Guest fulfillment details are attached only when a complete
    // guest identity is supplied.
    override fun requestQuote(
        locationId: Number,
        quoteId: String,
        cardId: String?,
        addOns: Map<String, String>,
        couponCode: String?,
        name: String?,
        lastName: String?,
        email: String?,
        binNumber: String?
    ): io.reactivex.Single<CheckoutEntity> {
        // All three of email, name and lastName must be non-empty. For example, email and name set
        // with lastName empty gives null, so the quote is requested without guest details.
        val fulfillment =
            if (!email.isNullOrEmpty() && !name.isNullOrEmpty() && !lastName.isNullOrEmpty())
                // isNullOrEmpty carries a contract that lets the compiler treat the three strings
                // as non-null inside this branch, so they fit the constructor's parameters.
                ParkingGarageQuoteBody.FulfillmentGuest(
                    emailAddress = email,
                    firstName = name,
                    lastName = lastName
                )
            else null

        // binNumber is not part of the body; it is passed to the service call separately.
        val body = ParkingGarageQuoteBody(
            quoteId = quoteId,
            cardId = cardId,
            addOns = addOns,
            couponCode = couponCode,
            fulfillmentGuest = fulfillment
        )

        // The mock branch ignores locationId, the body and binNumber.
        return if (mockEnabled("PARKING_GARAGE_DETAILS")) {
            mockResponse(mockFactory, "parking_garage_quote", object : TypeToken<BaseGSWResponse<ParkingGarageQuoteResponse>>() {}.type)
        } else {
            // binNumber may be null and is forwarded as its own argument beside the body.
            userService.getParkingGarageQuote(locationId, body, binNumber)
        }.map { mapParkingGarageQuote(it) }
    }


    // Creates a full account from the given fields and maps the returned profile. The USER mock
    // answers with the user resource instead.
    override fun registerUser(firstName: String,
                              lastName: String,
                              email: String,
                              password: String,
                              phoneNumber: String?,
                              zipCode: String?,
                              countryCode: String?,
                              wantsMarketingEmails:Boolean): io.reactivex.Single<FanProfileEntity> {
        return if(mockEnabled("USER")){
            mockResponse(mockFactory, "user", object : TypeToken<BaseGSWResponse<UserProfileModel>>() {}.type)
        } else {
            // The arguments go positionally into CreateUserBody, so their order must match that
            // constructor's parameter order; swapping firstName and lastName here would not be
            // caught by the compiler.
            userService.createUser(CreateUserBody(firstName,lastName,email,password,phoneNumber, zipCode,
                countryCode,wantsMarketingEmails))
        }.map { mapUserProfileForCreate(it) }
    }

    override fun createAnonymousUser(): io.reactivex.Single<FanProfileEntity> {
        // Runs as a live call only and takes no input; the new profile is unwrapped by
        // mapUserProfileForGet.
        return userService.createAnonymousUser().map { mapUserProfileForGet(it) }
    }

    // Posts the chosen donation causes for a location and returns the resulting steps.
    override fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): io.reactivex.Single<DonateStepsEntity> {
        return  if (mockEnabled("DONATE_STEPS")) {
            mockResponse(mockFactory, "donate_steps", object : TypeToken<BaseGSWResponse<DonateStepsResponse>>() {}.type)
        } else {
            // donateStepsMapper builds the request body here and also maps the response list in
            // mapDonateSteps.
            val body = donateStepsMapper.toBody(donateCausesEntity)
            userService.donateSteps(locationID, body)
        }.map { mapDonateSteps(it) }

    }

    // Loads calendar events between from and to, narrowed by category filters and an optional home
    // flag.
    override fun getCalendarEvents(
        from: String,
        to: String,
        filters: List<String>,
        filterHome: Boolean?
    ): io.reactivex.Single<CalendarEventEntity> {
        return if (mockEnabled("EVENTS")) {
            mockResponse(mockFactory, "events", object : TypeToken<BaseGSWResponse<List<CalendarEventResponse>>>() {}.type)
        } else {
            // Flattens filters into a comma list by stripping brackets and spaces from the list's
            // toString. For example, a list of a and b c prints as [a, b c] and becomes a,bc, and
            // an empty list becomes an empty string. Spaces inside a single filter value are
            // removed too.
            val filterh = filters.toString().replace("[", "").replace("]", "").replace(" ", "")
            // filterHome may be null and is forwarded unchanged beside the flattened filter
            // string.
            userService.getCalendarHomeEvents(from, to,filterh,filterHome)
        }.map { mapCalendarEvents(it) }
    }

    // Loads ticket data for an event as a TicketDataEntity.
    override fun getEventDetails(eventId: String): io.reactivex.Single<TicketDataEntity> {
        return if (mockEnabled("TICKET_DATA")) {
            // Deferred like the home mock, so the ticket_data resource is read and parsed only on
            // subscription and any parse failure becomes an error signal.
            io.reactivex.Single.defer { loadTicketDataFromMock() }
        } else {
            // The map uses a function reference because mapTicketData takes the typed GSWResponse
            // directly.
            userService.getTicketData(eventId)
        }.map(::mapTicketData)
    }

    // Runs as a live call only; the ticket holder content is unwrapped by mapTicketHolderContent.
    override fun getHomeInfo(): io.reactivex.Single<TicketHolderContentEntity> {
        return userService.getTicketHolderContent()
            .map { mapTicketHolderContent(it) }
    }

    // Lists stored cards of the given type.
    override fun getStoredCards(type:String): io.reactivex.Single<StoredCardsEntity> {
        // STORED_CARDS is the same switch that addPaymentCard checks, so turning it on mocks both
        // calls at once.
        return if (mockEnabled("STORED_CARDS")) {
            mockResponse(mockFactory, "stored_cards", object : TypeToken<BaseGSWResponse<List<StoredCardResponse>>>() {}.type)
        } else {
            // type is forwarded unchanged; the whole list is mapped by mapStoredCards into one
            // StoredCardsEntity.
            userService.getStoredCards(type)
        }.map ( ::mapStoredCards )
    }

    // Sends the settings converted by appSettingsMapper.toResponse and returns the settings the
    // server sends back, mapped by the same appSettingsMapper in mapUserSettings.
    override fun saveSettings(settings: AppSettingsEntity): io.reactivex.Single<AppSettingsEntity> {
        // The mock branch skips the conversion, so the settings argument is not used at all.
        return if (mockEnabled("USER_SETTINGS")) {
            mockResponse(mockFactory, "user_settings", object : TypeToken<BaseGSWResponse<AppSettingsResponse>>() {}.type)
        } else {
            userService.updateUserSettings(appSettingsMapper.toResponse(settings))
        }.map { mapUserSettings(it)  }
    }

    // Loads one retail store's details by businessId.
    override fun getBusiness(businessId: String): io.reactivex.Single<RetailStoreDetailsEntity> {
        return if (mockEnabled("RETAIL_STORE_DETAILS")) {
            mockResponse(
                mockFactory,
                "retail_store_details",
                object : TypeToken<BaseGSWResponse<RetailStoreDetailsResponse>>() {}.type
            )
        } else {
            userService.getRetailStoreDetails(businessId)
        }.map {
            // mapRetailStore does no null check of its own, so the handling of an empty data field
            // is left to retailStoreDetailsMapper.
            mapRetailStore(it)
        }
    }

    // Uploads an access token for the given team and returns the updated profile.
    override fun linkAccount(
        accessToken: String,
        team: String
    ): io.reactivex.Single<FanProfileEntity> {
        return if (mockEnabled("UPLOAD_TICKETMASTER_TOKEN")) {
            // The mock reads the same user resource as the registerUser mock.
            mockResponse(mockFactory, "user", object : TypeToken<BaseGSWResponse<UserProfileModel>>() {}.type)
        } else {
            // The token and team travel together in one body.
            val body = UploadTicketMasterPayloadBody(accessToken, team)
            userService.uploadTicketMasterToken(body)
        }.map { mapUploadedUserProfile(it) }
    }

    // Returns past parking orders, with each element mapped separately into a ParkingPass.
    override fun getOrderHistory(): io.reactivex.Single<List<ParkingPass>> {
        return if (mockEnabled("PARKING_ORDERS")) {
            mockResponse(mockFactory, "parking_orders", object : TypeToken<BaseGSWResponse<List<ParkingGarageOrderResponse>>>() {}.type)
        } else {
            // An empty order list from the server maps to an empty list, not an error.
            userService.getParkingOrders()
        }.map { mapParkingOrders(it) }
    }

    override fun setEventSaved(eventID: String, save: Boolean): io.reactivex.Completable {
        // save true bookmarks eventID and false removes the bookmark.
        return if (save) {
            userService.addBookmark(eventID)
        } else {
            userService.removeBookmark(eventID)
        }
    }

    // Returns the app configuration. Both branches feed appConfigMapper.mapAppConfig directly,
    // with no data unwrap or null check in this class.
    override fun getCachedConfig(): io.reactivex.Single<AppConfigEntity> {
        return if (mockEnabled("APP_CONFIG")) {
            // This branch uses mockAppConfig rather than mockResponse and passes no type token.
            mockAppConfig(mockFactory, "app_config")
        } else {
            userService.getAppConfig()
        }.map { appConfigMapper.mapAppConfig(it) }
    }

    // Lists restaurants for area district and the given seat section. getSeatStatus makes the same
    // service call with area arena.
    override fun getSeatDetails(seatSection: String?): io.reactivex.Single<RestaurantListing> {
        return if (mockEnabled("RESTURENTS")) {
            mockResponse(mockFactory, "restaurants", object : TypeToken<BaseGSWResponse<RestaurantsResponse>>() {}.type)
        } else {
            // seatSection may be null and is forwarded unchanged.
            userService.getRestaurants("district", seatSection)
        }.map { mapRestaurantsByDistrict(it) }
    }

    // Fetches a streaming token and maps it through mapStreamingToken.
    override fun getEventList(): io.reactivex.Single<StreamingToken> {
        return if (mockEnabled("STREAMING_TOKEN")) {
            // straming_token is the resource name as it stands.
            mockResponse(mockFactory, "straming_token", object : TypeToken<BaseGSWResponse<StreamingTokenResponse>>() {}.type)
        } else {
            userService.getStreamingToken()
        }.map { mapStreamingToken(it) }
    }

    // Loads the home tray content as a HomeTrayEntity.
    override fun getHomeTray(): io.reactivex.Single<HomeTrayEntity> {
        return if (mockEnabled("HOME_TRAY")) {
            mockResponse(mockFactory, "home_tray", object : TypeToken<BaseGSWResponse<HomeTrayResponse>>() {}.type)
        } else {
            userService.getHomeTray()
        }.map {
            mapHomeTray(it)
        }
    }


    // Returns a list of FoodBevEntity built from userService.getOrderHistory or the order_history
    // resource.
    override fun getPromos(): io.reactivex.Single<List<FoodBevEntity>> {
        return if (mockEnabled("ORDER_HISTORY")) {
            mockResponse(mockFactory, "order_history", object : TypeToken<BaseGSWResponse<List<FoodBevResponse>>>() {}.type)
        } else {
            // Each element goes through foodBevMapper.map, the same mapper chargeCard uses for a
            // single order.
            userService.getOrderHistory()
        }.map { mapFoodBevList(it) }
    }

    // Loads the menu of the location with locationID; the mock ignores the id.
    override fun getLocation(locationID: String): io.reactivex.Single<RestaurantMenuEntity> {
        return if (mockEnabled("RESTAURANT_MENU")) {
            mockResponse(mockFactory, "restaurant_menu", object : TypeToken<BaseGSWResponse<RestaurantMenuResponse>>() {}.type)
        } else {
            userService.getRestaurantMenu(locationID)
        }.map { mapRestaurantMenu(it) }
    }

    // Returns the march causes list combined into one MarchCausesEntity.
    override fun getTermsOfService(): io.reactivex.Single<MarchCausesEntity> {
        return if (mockEnabled("MARCH_CAUSES")) {
            mockResponse(mockFactory, "march_causes", object : TypeToken<BaseGSWResponse<List<MarchCauseResponse>>>() {}.type)
        } else {
            userService.getMarchCauses()
        }.map { mapMarchCauses(it) }
    }

    // Always reaches the service, with two retries before mapping. A profile without data fails in
    // mapUserProfile, and that failure is not retried.
    override fun getUser(): io.reactivex.Single<FanProfileEntity> {
        return userService.getUser()
            .retry(2)
            .map { mapUserProfile(it) }

    }

    /* MELMETIX */
    override fun getMessages(): io.reactivex.Single<List<MelmeTixEventEntity>> {
        // Returns MelmeTix events, one entity per element. The switch and resource are the
        // LIVE_LIKE_EVENTS and live_like_events ones.
        return if (mockEnabled("LIVE_LIKE_EVENTS")) {
            mockResponse(mockFactory, "live_like_events", object : TypeToken<BaseGSWResponse<List<MelmeTixEventResponse>>>() {}.type)
        } else {
            userService.getMelmeTixEvents()
        }.map { mapMelmeTixEvents(it) }
    }

    // Lists parking garages for a time window; both bounds are passed on exactly as received, with
    // no parsing or validation here.
    override fun getScheduleRange(
        startDateTime: String,
        endDateTime: String
    ): io.reactivex.Single<ParkingGaragesEntity> {
        // The mock ignores both bounds.
        return if (mockEnabled("PARKING_GARAGES")) {
            mockResponse(mockFactory, "parking_garages", object : TypeToken<BaseGSWResponse<List<ParkingGaragesResponse>>>() {}.type)
        } else {
            userService.getParkingGarages(startDateTime, endDateTime)
        }.map { mapParkingGarages(it) }
    }

    // Loads media member content as a MediaMemberContentEntity.
    override fun getMediaMember(): io.reactivex.Single<MediaMemberContentEntity> {
        return if (mockEnabled("MEDIAMEMBER")) {
            mockResponse(mockFactory, "mediamember", object : TypeToken<BaseGSWResponse<MediaMemberContentResponse>>() {}.type)
        } else {
            userService.getMediaMemberContent()
        }.map { mapMediaMember(it) }
    }

    // Uses the same restaurant service call as getSeatDetails, but with area arena and the
    // RESTAURANTS switch. Both helpers end in restaurantsMapper.mapRestaurants.
    override fun getSeatStatus(seatSection: String?): io.reactivex.Single<RestaurantListing> {
        return if (mockEnabled("RESTAURANTS")) {
            mockResponse(mockFactory, "restaurants", object : TypeToken<BaseGSWResponse<RestaurantsResponse>>() {}.type)
        } else {
            userService.getRestaurants("arena", seatSection)
        }.map { mapRestaurants(it) }
    }

    // attending true adds eventID to the attending list and false removes it.
    override fun setEventAttending(eventID: String, attending: Boolean): io.reactivex.Completable {
        return if (attending) {
            userService.addAttending(eventID)
        } else {
            userService.removeAttending(eventID)
        }
    }

    // Resolves coordinates, passed as strings, into a GeoCodeEntity.
    override fun reverseGeocode(
        latitude: String,
        longitude: String
    ): io.reactivex.Single<GeoCodeEntity> {
        // The mock returns the same geocode resource for any coordinates.
        return if (mockEnabled("GEOCODE")) {
            mockResponse(mockFactory, "geocode", object : TypeToken<BaseGSWResponse<GeoCodeResponse>>() {}.type)
        } else {
            userService.getGeoCode(latitude, longitude)
        }.map { mapGeoCode(it) }
    }

    // Returns arena menu fields as one ArenaMenuFieldsEntity built from the response list.
    override fun getTeamRoster(): io.reactivex.Single<ArenaMenuFieldsEntity> {
        return if (mockEnabled("ARENA_MENU_FIELDS")) {
            mockResponse(mockFactory, "arena_menu", object : TypeToken<BaseGSWResponse<List<ArenaMenuFieldsResponse>>>() {}.type)
        } else {
            userService.getArenaMenuFields()
        }.map { mapArenaMenuFields(it) }
    }

    // Fetches the shop district result.
    override fun getStandings(): io.reactivex.Single<ShopDistrict> {
        return if (mockEnabled("SHOPDISTRICT")) {
            mockResponse(mockFactory, "shopdistrict", object : TypeToken<BaseGSWResponse<ShopDistrictResultResponse>>() {}.type)
        } else {
            // The area argument is fixed to district; no other area is requested through this
            // method.
            userService.getShopDistrict(area = "district")
        }.map { mapShopDistrictResult(it) }
    }


    // Searches content by text.
    override fun searchContent(
        searchText: String,
        numberOfResults: String
    ): io.reactivex.Single<MediaCollectionEntity> {
        return if (mockEnabled("SEARCH")) {
            mockResponse(mockFactory, "search", object : TypeToken<BaseGSWResponse<SearchResultResponse>>() {}.type)
        } else {
            // The content types are fixed to event, image, video and article in one comma string,
            // and numberOfResults is forwarded as a string without parsing.
            userService.getSearchResults(searchText, "event,image,video,article",numberOfResults)
        }.map { mapSearchResult(it) }
    }

    // Returns events of one category starting from beginDate.
    override fun getCalendarByCategory(categoryID: String, beginDate:String): io.reactivex.Single<CalendarEventEntity> {
        return if (mockEnabled("EVENTCATEGORIESDETAIL")) {
            mockResponse(mockFactory, "eventcategoriesdetails", object : TypeToken<BaseGSWResponse<CalendarEventResponse>>() {}.type)
        } else {
            // The response is mapped by calendarEventsMapper.mapEvents, the same mapper
            // getCalendarEvents uses.
            userService.getEventCategoryDetails(categoryID, beginDate)
        }.map { mapEventCategoryEvents(it) }
    }

    // Reads the user's settings.
    override fun getSettings(): io.reactivex.Single<AppSettingsEntity> {
        return if (mockEnabled("APP_SETTINGS")) {
            mockResponse(mockFactory, "app_settings", object : TypeToken<BaseGSWResponse<AppSettingsResponse>>() {}.type)
        } else {
            // Only the live call is retried twice; mapping happens after the retry and is not
            // repeated.
            userService.getUserSettings().retry(2)
        }.map { mapAppSettings(it) }
    }

    // Returns transit information as a ContentSection.
    override fun getRewards(): io.reactivex.Single<ContentSection> {
        return if (mockEnabled("TRANSIT_SERVICE")) {
            mockResponse(mockFactory, "transit_service", object : TypeToken<BaseGSWResponse<TransitInformationResponse>>() {}.type)
        } else {
            userService.getTransitInformation()
        }.map { mapTransitInformation(it) }
    }
    // Returns discount history; id may be null and is forwarded unchanged.
    override fun getAdItems(id: String?): io.reactivex.Single<List<DiscountHistory>> {
        return if (mockEnabled("GET_FAVORITE_PLAYERS")) {
            mockResponse(mockFactory, "get_favorite_players", object : TypeToken<BaseGSWResponse<List<GetDiscountHistoryResponse>>>() {}.type)
        } else {
            userService.getDiscountHistory(id)
        }.map { mapDiscountHistory(it) }
    }

    // Lists subscriptions, with each element mapped into a BeaconConfig.
    override fun getFollowedTeams(): io.reactivex.Single<List<BeaconConfig>> {
        return if (mockEnabled("GET_SUBSCRIPTIONS")) {
            mockResponse(mockFactory, "get_subscriptions", object : TypeToken<BaseGSWResponse<List<GetSubscriptionsResponse>>>() {}.type)
        } else {
            userService.getSubscriptions()
        }.map { mapSubscriptions(it) }
    }

    // Loads the guest service page.
    override fun getRecommendations(): io.reactivex.Single<GuestServiceEntity> {
        return if (mockEnabled("GUEST_SERVICE")) {
            mockResponse(mockFactory, "guest_service", object : TypeToken<BaseGSWResponse<GuestServiceResponse>>() {}.type)
        }  else {
            userService.getGuestServicePage()
        }.map { mapGuestService(it) }
    }

    // Requests a food order quote for a location and returns the quote entity.
    override fun createPayment(
        locationId: String,
        body: FoodOrderQuoteEntity,
        binNumber: String?
    ): io.reactivex.Single<FoodOrderQuoteEntity> {
        // The mock ignores locationId, the order entity and binNumber.
        return if (mockEnabled("FOOD_ORDER_QUOTE")) {
            mockResponse(mockFactory, "food_order_quote", object : TypeToken<BaseGSWResponse<FoodOrderQuoteResponse>>() {}.type)
        } else {
            // foodOrderQuoteMapper turns the entity into the request body, also receiving
            // locationId, and maps the response back in mapFoodOrderQuote. binNumber travels as
            // its own argument.
            userService.getFoodOrderQuote(
                locationId,
                foodOrderQuoteMapper.toBody(body, locationId),
                binNumber
            )
        }.map { mapFoodOrderQuote(it) }
    }

    // Sends the email to userService.isUserAvailable. The Completable carries only success or
    // failure, with no value.
    override fun sendEmailVerification(email: String): io.reactivex.Completable {
        // The body is a map with the single key email.
        val body = HashMap<String,String>()
        body["email"] = email
        return userService.isUserAvailable(body)
    }

    // Returns favorite players; isOnBoarding is a string flag forwarded unchanged.
    override fun getOnboardingSteps(isOnBoarding: String): io.reactivex.Single<FavoritePlayersEntity> {
        return if (mockEnabled("GET_FAVORITE_PLAYERS")) {
            mockResponse(mockFactory, "get_favorite_players", object : TypeToken<BaseGSWResponse<List<GetFavoritePlayersResponse>>>() {}.type)
        } else {
            userService.getFavoritePlayers(isOnBoarding)
        }.map { mapFavoritePlayers(it) }
    }

    override fun chargeCard(locationID: String,amount:Number,zipCode:String?,cardId:String?,cardNonce:String?,orderId:String,wallet:String): io.reactivex.Single<FoodBevEntity> {
        // Confirms a food order charge for a location and returns the resulting FoodBevEntity.
        return if (mockEnabled("CONFIRM_FOOD_ORDER")) {
            mockResponse(mockFactory, "confirm_food_order", object : TypeToken<BaseGSWResponse<FoodBevResponse>>() {}.type)
        } else {
            // The billing address exists only when zipCode is non-null, and the body is built only
            // on the live branch. Arguments go positionally into ConfirmFoodOrderBody, so their
            // order must match its constructor.
            val body = ConfirmFoodOrderBody(amount, zipCode?.let{ ConfirmFoodOrderBody.BillingAddress(it) }, cardId, cardNonce,orderId,wallet)
            userService.confirmFoodOrder(locationID, body)
        }.map { mapFoodBev(it) }
    }


    // Returns interests, forwarding the isOnBoarding string as is, just as getOnboardingSteps
    // does.
    override fun getOnboardingConfig(isOnBoarding: String): io.reactivex.Single<InterestsEntity> {
        return if (mockEnabled("GET_INTERESTS")) {
            mockResponse(mockFactory, "get_interests", object : TypeToken<BaseGSWResponse<List<GetInterestsResponse>>>() {}.type)
        } else {
            userService.getInterests(isOnBoarding)
        }.map { mapInterests(it) }
    }

    // Returns the march-by-city list as a CityList.
    override fun getOffers(): io.reactivex.Single<CityList> {
        return if (mockEnabled("MARCH_BY_CITY")) {
            mockResponse(mockFactory, "March_By_City", object : TypeToken<BaseGSWResponse<List<MarchByCityResponse>>>() {}.type)
        } else {
            userService.getMarchByCity()
        }.map { mapMarchByCity(it) }
    }

    // Runs as a live call only; the designated driver program content is mapped to a
    // ContentModule.
    override fun getBanners(): io.reactivex.Single<ContentModule> {
        return userService.getDesignatedDriverProgram()
            .map { mapDesignatedDriver(it) }
    }

    // Loads restaurant details for businessId, optionally narrowed by seat section.
    override fun getBusinessSeats(
        businessId: String,
        seatSection: String?
    ): io.reactivex.Single<RestaurantDetailsEntity> {
       // The mock ignores both arguments.
       return if (mockEnabled("RESTAURANT_DETAILS")) {
            mockResponse(mockFactory, "restaurant_details", object : TypeToken<BaseGSWResponse<RestaurantDetailsResponse>>() {}.type)
       } else {
            userService.getRestaurantDetails(businessId, seatSection)
       }.map { mapRestaurantDetails(it) }
    }

    // Applies a discount code either as a plain code or against a stored card.
    override fun redeemCode(
        cardId: String?,
        codeName: String?,
        code: String?
    ): io.reactivex.Single<DiscountInfo> {
        return if (mockEnabled("APPLY_DISCOUNT")) {
            mockResponse(mockFactory, "apply_discount", object : TypeToken<BaseGSWResponse<ApplyDiscountResponse>>() {}.type)
        } else {
            // Without a card, the code is sent as its own argument, with a null code becoming an
            // empty string, and codeName goes in the body. With a card, codeName and cardId go in
            // the body and code is not sent at all.
            if (cardId == null) {
                userService.getApplyDiscount(code.orEmpty(), ApplyDiscountBody(codeName))
            } else {
                userService.getApplyDiscount(ApplyDiscountCardBody(codeName, cardId))
            }
        }.map { mapApplyDiscount(it) }
    }

    // Returns the user's pride donations combined into one PrideDonations.
    override fun getMenuItems(): io.reactivex.Single<PrideDonations> {
        return if (mockEnabled("PRIDE_DONATIONS")) {
            mockResponse(mockFactory, "pride_donations", object : TypeToken<BaseGSWResponse<List<GetPrideDonationsResponse>>>() {}.type)
        } else {
            userService.getUserPrideDonations()
        }.map { mapPrideDonations(it) }
    }

    /** Unlinks the ticket account (the tickets screen's unlink, through AppDataRepository.acceptTerms). */
    override fun endSession(): io.reactivex.Completable {
        // The unlink Completable is returned as is.
        return userService.unlinkTicketMaster()
    }

    override fun clearUserData(): io.reactivex.Completable {
        // Only the service Completable is returned; nothing stored locally is cleared in this
        // class.
        return userService.deleteUser()
    }

    // eventId is the only argument, and the resulting Completable is returned without mapping.
    override fun unsaveEvent(eventId: String): io.reactivex.Completable {
        return userService.postTicketData(eventId)
    }

    // type and id are forwarded in that order; no mapping follows.
    override fun markFavorite(type: String, id: String): io.reactivex.Completable {
        return userService.deleteCard(type, id)
    }

    // Device model, carrier and ecid are sent together in one DeviceModelBody.
    override fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): io.reactivex.Completable {
        return userService.setDeviceModel(DeviceModelBody(deviceModel, carrier, ecid))
    }

    // deviceId is wrapped in NotificationsTokenBody and sent through setNotificationsToken.
    override fun unregisterDevice(deviceId: String): io.reactivex.Completable {
        return userService.setNotificationsToken(NotificationsTokenBody(deviceId))
    }

    // favoritePlayersMapper builds the update body from the entity before it is sent.
    override fun savePlayers(players: FavoritePlayersEntity2): io.reactivex.Completable {
        return userService.updateFavoritePlayers(favoritePlayersMapper.toBody(players))
    }

    // Saves the MelmeTix user token together with the optional nickname and profile id.
    override fun updateProfile(userToken: String, nickname: String?, profileId: String?): io.reactivex.Completable {
        return userService.saveMelmeTixInfo(SaveMelmeTixInfoBody(userToken, nickname, profileId))
    }

    override fun getDeals(): io.reactivex.Single<List<DiscountInfo>> {
        // Runs as a live call only; no mock switch applies.
        return userService.getDiscounts().map {
            mapApplyDiscounts(it) ?: throw IllegalStateException(it.error?.error?.message)
        }
    }

    // Runs as a live call only; the account manager data is unwrapped by mapAccountManager.
    override fun getAccountInfo(): io.reactivex.Single<AccountManagerEntity> {
        return userService.getAccountManager().map { mapAccountManager(it) }
    }

    // Runs as a live call only; the country list becomes one CountryEntity.
    override fun getCarousel(): io.reactivex.Single<CountryEntity> {
        return userService.getCountries().map { mapCountries(it) }
    }

    // Sends a default WidgetPoints body to addWidgetPoints. Push-token unregistration is
    // done separately in endSession.
    override fun logout(): io.reactivex.Completable {
        return userService.addWidgetPoints(widgetPoints = WidgetPoints())
    }

    // This is the only call served by uberService; latitude and longitude are strings passed on as
    // received.
    override fun getNearbyVenues(latitude: String, longitude: String)
    : io.reactivex.Single<UberProductList> {
        return uberService.getProducts(latitude, longitude).map { mapUberProduct(it) }
    }

    // The Uber response is not a BaseGSWResponse, so no data unwrap or null check happens here;
    // the whole response goes to uberProductMapper.
    private fun mapUberProduct(baseResponse: UberProductResponse): UberProductList {
        return uberProductMapper.map(baseResponse)
    }

    // The team name is the only argument; the sync result is the service Completable itself.
    override fun followTeam(team: String): io.reactivex.Completable {
        return userService.syncTickets(team)

    }

    // Never calls a service. The devices resource is read through mockDevices whatever the mock
    // switches say, and the matching entry's readable name is emitted.
    override fun registerDevice(deviceId: String): io.reactivex.Single<String> {
        return mockDevices(mockFactory, "devices").map { findDeviceName(deviceId, it) }
    }


    /* ───────────────────────────
       MOCK HELPERS
    ─────────────────────────── */

    private fun loadHomeFromMock(): io.reactivex.Single<GSWResponse<List<HomeResponse>>> {
        // Reads the raw home text through mockFactory.
        val json = mockFactory.readRawText("home")
        // The type token matches the live home response, so both branches of getHomeData share one
        // element type.
        val type = object : TypeToken<GSWResponse<List<HomeResponse>>>() {}.type
        // A new Gson instance parses the text on each call. Malformed text throws here, and the
        // caller's Single.defer turns that into an error signal.
        return io.reactivex.Single.just(Gson().fromJson(json, type))
    }


    // Follows the same approach as loadHomeFromMock, but for the ticket_data resource and
    // TicketDataResponse elements.
    private fun loadTicketDataFromMock(): io.reactivex.Single<GSWResponse<List<TicketDataResponse>>> {
        val json = mockFactory.readRawText("ticket_data")
        val type = object : TypeToken<GSWResponse<List<TicketDataResponse>>>() {}.type
        return io.reactivex.Single.just(Gson().fromJson(json, type))
    }

    // Uses the let-and-elvis form of the unwrap pattern for support contact data.
    private fun mapSupportContact(baseResponse: BaseGSWResponse<*>): SupportContactInformationEntity {
        val response = baseResponse.response.data as SupportContactInformationResponse?
        return response?.let(supportContactInformationMapper::map)
            ?: throw IllegalStateException(baseResponse.error?.error?.message)
    }

    // Unwraps search results for searchContent.
    private fun mapSearchResult(baseResponse: BaseGSWResponse<*>): MediaCollectionEntity {
        val response = baseResponse.response.data as SearchResultResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return searchMapper.mapSearchResult(response)
    }

    // Unwraps the shop district result for getStandings.
    private fun mapShopDistrictResult(baseResponse: BaseGSWResponse<*>): ShopDistrict {
        val response = baseResponse.response.data as ShopDistrictResultResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return shopDistrictMapper.mapShopDistrict(response)
    }

    // The whole list goes to toStoredCards, which returns one StoredCardsEntity; mapAddedCard is
    // the single-card counterpart.
    private fun mapStoredCards(baseResponse: BaseGSWResponse<*>): StoredCardsEntity {
        val response = baseResponse.response.data as List<StoredCardResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return storedCardsMapper.toStoredCards(response)
    }

    // Unwraps the streaming token for getEventList.
    private fun mapStreamingToken(baseResponse: BaseGSWResponse<*>): StreamingToken {
        val response = baseResponse.response.data as StreamingTokenResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return streamingTokenMapper.map(response)
    }

    // Maps element by element, so an empty data list yields an empty result, not an error; only
    // null data throws.
    private fun mapSubscriptions(baseResponse: BaseGSWResponse<*>): List<BeaconConfig> {
        val response = baseResponse.response.data as List<GetSubscriptionsResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { getSubscriptions.mapFromModel(it)}
    }

    // As with subscriptions, an empty history list maps to an empty list.
    private fun mapDiscountHistory(baseResponse: BaseGSWResponse<*>): List<DiscountHistory> {
        val response = baseResponse.response.data as List<GetDiscountHistoryResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { getDiscountHistory.mapDiscountHistory(it) }
    }

    // Missing data yields null instead of an exception. getDeals turns that null into an
    // IllegalStateException, as the other list endpoints do.
    private fun mapApplyDiscounts(baseResponse: BaseGSWResponse<*>): List<DiscountInfo>? {
        // An empty data list maps to an empty list, which getDeals passes on; only null data leads
        // to its exception.
        val response = baseResponse.response.data as List<ApplyDiscountResponse>?
        return response?.map { applyDiscount.mapDiscount(it) }
    }

    // Hands the whole list to getFavoritePlayersMapper, which builds one FavoritePlayersEntity.
    private fun mapFavoritePlayers(baseResponse: BaseGSWResponse<*>): FavoritePlayersEntity {
        val response = baseResponse.response.data as List<GetFavoritePlayersResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return getFavoritePlayersMapper.mapFavoritePlayers(response)
    }

    // Each event element is converted through melmeTixEventMapper.toEntity.
    private fun mapMelmeTixEvents(baseResponse: BaseGSWResponse<*>): List<MelmeTixEventEntity> {
        val response = baseResponse.response.data as List<MelmeTixEventResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { melmeTixEventMapper.toEntity(it) }
    }

    // Each module element is converted through vimeoVideoModuleMapper.map.
    private fun mapVimeoVideoModules(baseResponse: BaseGSWResponse<*>): List<VimeoVideoModuleEntity> {
        val response = baseResponse.response.data as List<VimeoVideoModuleResponse>?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { vimeoVideoModuleMapper.map(it) }
    }

    // Unwraps the visitor guide for getSeatMap.
    private fun mapVisitorGuide(baseResponse: BaseGSWResponse<*>): VisitorGuideEntity {
        val response = baseResponse.response.data as VisitorGuideResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return visitorGuideMapper.toEntity(response)
    }

    // Unwraps the guest service page for getRecommendations.
    private fun mapGuestService(baseResponse: BaseGSWResponse<*>): GuestServiceEntity {
        val response = baseResponse.response.data as GuestServiceResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return guestServiceMapper.mapGuestService(response)
    }

    // Unwraps the designated driver program for getBanners.
    private fun mapDesignatedDriver(baseResponse: BaseGSWResponse<*>): ContentModule {
        val response = baseResponse.response.data as DesignatedDriverProgramResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return designatedDriverMapper.mapFromModel(response)

    }

    // Takes a typed GSWResponse instead of BaseGSWResponse<*>, so no cast is needed.
    private fun mapTicketData(
        gswResponse: GSWResponse<List<TicketDataResponse>>
    ): TicketDataEntity {
        val response = gswResponse.response
        // A null response list throws with the nested error message; an empty list goes on to the
        // mapper.
        if (response == null)
            throw IllegalStateException(gswResponse.error?.error?.message)
        return ticketDataMapper.mapTickets(response)
    }

    // Unwraps ticket holder content for getHomeInfo.
    private fun mapTicketHolderContent(
        baseResponse: BaseGSWResponse<*>
    ): TicketHolderContentEntity {
        val response = baseResponse.response.data as TicketHolderContentResponse?
        if (response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return ticketHolderContentMapper.mapTicketHolder(response)
    }


    // Unwraps the single card returned after addPaymentCard.
    private fun mapAddedCard(baseResponse: BaseGSWResponse<*>): StoredCardsEntity.StoredCard {
        val response = baseResponse.response.data as AddedCardResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return addedCardMapper.mapFromModel(response)
    }

    // Unwraps transit information for getRewards.
    private fun mapTransitInformation(baseResponse: BaseGSWResponse<*>): ContentSection {
        val response = baseResponse.response.data as TransitInformationResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return transitInformationMapper.mapFromModel(response)
    }


    // Unwraps one confirmed food order for chargeCard.
    private fun mapFoodBev(baseResponse: BaseGSWResponse<*>): FoodBevEntity {
        val response = baseResponse.response.data as FoodBevResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return foodBevMapper.map(response)
    }

    // Unwraps the food order quote for createPayment.
    private fun mapFoodOrderQuote(baseResponse: BaseGSWResponse<*>): FoodOrderQuoteEntity {
        val response = baseResponse.response.data as FoodOrderQuoteResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return foodOrderQuoteMapper.toEntity(response)
    }

    // mapUserProfile, mapUserProfileForCreate, mapUserProfileForGet, mapUpdatedUserProfile and
    // mapUploadedUserProfile all perform the same unwrap and call userMapper.toUserProfile. Each
    // is a separate copy, so a change to one does not reach the others. This one serves getUser.
    private fun mapUserProfile(baseResponse: BaseGSWResponse<*>): FanProfileEntity {
        val response = baseResponse.response.data as UserProfileModel?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return userMapper.toUserProfile(response)
    }
    // Serves registerUser.
    private fun mapUserProfileForCreate(baseResponse: BaseGSWResponse<*>): FanProfileEntity {
        val response = baseResponse.response.data as UserProfileModel?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return userMapper.toUserProfile(response)
    }


    // Serves createAnonymousUser.
    private fun mapUserProfileForGet(baseResponse: BaseGSWResponse<*>): FanProfileEntity {
        val response = baseResponse.response.data as UserProfileModel?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return userMapper.toUserProfile(response)
    }

    // Unwraps the donation steps list for donateToCauses.
    private fun mapDonateSteps(baseResponse: BaseGSWResponse<*>): DonateStepsEntity {
        val response = baseResponse.response.data as List<DonateStepsResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return donateStepsMapper.mapSteps(response)
    }

    // Matches mapUserSettings line for line; this one serves getSettings.
    private fun mapAppSettings(baseResponse: BaseGSWResponse<*>): AppSettingsEntity {
        val response = baseResponse.response.data as AppSettingsResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return appSettingsMapper.mapToSettings(response)
    }

    // Unwraps account manager data for getAccountInfo.
    private fun mapAccountManager(baseResponse: BaseGSWResponse<*>): AccountManagerEntity {
        val response = baseResponse.response.data as AccountManagerResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return accountManagerMapper.mapFromModel(response)
    }

    // Unwraps a single applied discount for redeemCode; mapApplyDiscounts handles the list form.
    private fun mapApplyDiscount(baseResponse: BaseGSWResponse<*>): DiscountInfo {
        val response = baseResponse.response.data as ApplyDiscountResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return applyDiscount.mapDiscount(response)
    }

    // Serves updateUser.
    private fun mapUpdatedUserProfile(baseResponse: BaseGSWResponse<*>): FanProfileEntity {
        val response = baseResponse.response.data as UserProfileModel?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return userMapper.toUserProfile(response)
    }

    // Unwraps the arena menu field list for getTeamRoster.
    private fun mapArenaMenuFields(baseResponse: BaseGSWResponse<*>): ArenaMenuFieldsEntity{
        val response = baseResponse.response.data as List<ArenaMenuFieldsResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return arenaMenuFieldsMapper.mapArenaMenus(response)
    }

    // Serves saveSettings.
    private fun mapUserSettings(baseResponse: BaseGSWResponse<*>): AppSettingsEntity {
        val response = baseResponse.response.data as AppSettingsResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return appSettingsMapper.mapToSettings(response)
    }


    // Unwraps the calendar event list for getCalendarEvents.
    private fun mapCalendarEvents(baseResponse: BaseGSWResponse<*>): CalendarEventEntity{
        val response = baseResponse.response.data as List<CalendarEventResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return calendarEventsMapper.mapEvents(response)
    }


    // Serves linkAccount.
    private fun mapUploadedUserProfile(baseResponse: BaseGSWResponse<*>): FanProfileEntity {
        val response = baseResponse.response.data as UserProfileModel?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return userMapper.toUserProfile(response)
    }

    // Unwraps the country list for getCarousel.
    private fun mapCountries(baseResponse: BaseGSWResponse<*>): CountryEntity {
        val response = baseResponse.response.data as List<CountriesResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return countryMapper.mapCountries(response)
    }

    // Readable name of the device with the given id, or the id itself when it is not listed
    private fun findDeviceName(deviceId: String, response: List<DeviceResponse>) : String{
        // Starts as the id itself, so an unknown device falls back to it.
        var model = deviceId
        // Only the first entry whose device equals deviceId counts. The match is exact and
        // case-sensitive, and later duplicates are ignored.
        val device = response.firstOrNull { it.device == deviceId }
        if(device != null){
            // With retailBranding Brand, model M1 and an empty marketingName, the result is Brand
            // M1; with marketingName Phone X, it is Brand Phone X.
            model = if (device.marketingName.isEmpty()) {
                device.retailBranding + " " + device.model
            } else {
                device.retailBranding + " " + device.marketingName
            }
        }
        return model
    }

    // Hands the whole interests list to getInterestsMapper.
    private fun mapInterests(baseResponse: BaseGSWResponse<*>): InterestsEntity {
        val response = baseResponse.response.data as List<GetInterestsResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return getInterestsMapper.mapFromModel(response)
    }

    // Unwraps the march-by-city list for getOffers.
    private fun mapMarchByCity(baseResponse: BaseGSWResponse<*>): CityList {
        val response = baseResponse.response.data as List<MarchByCityResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return marchByCityMapper.toEntity(response)
    }

    // Unwraps the march causes list for getTermsOfService.
    private fun mapMarchCauses(baseResponse: BaseGSWResponse<*>): MarchCausesEntity {
        val response = baseResponse.response.data as List<MarchCauseResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return marchCausesMapper.mapMarchCauses(response)
    }

    // Has the same body as mapCalendarEvents; it serves getCalendarByCategory.
    private fun mapEventCategoryEvents(baseResponse: BaseGSWResponse<*>): CalendarEventEntity {
        val response = baseResponse.response.data as List<CalendarEventResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return calendarEventsMapper.mapEvents(response)
    }

    // Unwraps event details for getEvent.
    private fun mapEventDetails(baseResponse: BaseGSWResponse<*>): EventDetailsEntity {
        val response = baseResponse.response.data as EventDetailsResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return eventDetailsMapper.mapEventDetails(response)
    }

    // Unwraps the featured events carousel for getFeaturedEvent.
    private fun mapEventsCarousel(baseResponse: BaseGSWResponse<*>): EventsEntity {
        val response = baseResponse.response.data as EventsCarouselResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return featuredEventsMapper.map(response)
    }

    // Unwraps one order for submitPurchase.
    private fun mapParkingGarageOrder(baseResponse: BaseGSWResponse<*>): ParkingPass {
        val response = baseResponse.response.data as ParkingGarageOrderResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return parkingGarageOrderMapper.map(response)
    }

    // Maps every order with the same parkingGarageOrderMapper as submitPurchase.
    private fun mapParkingOrders(baseResponse: BaseGSWResponse<*>): List<ParkingPass> {
        val response = baseResponse.response.data as List<ParkingGarageOrderResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { parkingGarageOrderMapper.map(it) }
    }

    // Unwraps the garage quote for requestQuote.
    private fun mapParkingGarageQuote(baseResponse: BaseGSWResponse<*>): CheckoutEntity {
        val response = baseResponse.response.data as ParkingGarageQuoteResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return parkingGarageQuoteMapper.mapFromModel(response)
    }

    // Unwraps the pride donations list for getMenuItems.
    private fun mapPrideDonations(baseResponse: BaseGSWResponse<*>): PrideDonations {
        val response = baseResponse.response.data as List<GetPrideDonationsResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return prideDonationsMapper.toEntity(response)
    }

    // Maps each food and beverage order for getPromos.
    private fun mapFoodBevList(baseResponse: BaseGSWResponse<*>): List<FoodBevEntity> {
        val response = baseResponse.response.data as List<FoodBevResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return response.map { foodBevMapper.map(it) }
    }

    // Unwraps the garage list for getScheduleRange.
    private fun mapParkingGarages(baseResponse: BaseGSWResponse<*>): ParkingGaragesEntity {
        val response = baseResponse.response.data as List<ParkingGaragesResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return parkingGaragesMapper.mapParkingGarages(response)
    }

    private fun mapRestaurantDetails(baseResponse: BaseGSWResponse<*>): RestaurantDetailsEntity {
        // The mapper runs only when data is present; a null data leaves mapped null.
        val response = baseResponse.response.data as RestaurantDetailsResponse?
        val mapped = response?.let(restaurantDetailsMapper::mapFromModel)
        // A null mapped value becomes the usual IllegalStateException with the nested error
        // message.
        return mapped ?: throw IllegalStateException(baseResponse.error?.error?.message)
    }

    // Unwraps the menu for getLocation.
    private fun mapRestaurantMenu(baseResponse: BaseGSWResponse<*>): RestaurantMenuEntity {
        val response = baseResponse.response.data as RestaurantMenuResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return restaurantMenuMapper.mapMenu(response)
    }

    // Unwraps the distance list for getLocations.
    private fun mapPrideDistances(baseResponse: BaseGSWResponse<*>): PrideDistanceEntity {
        val response = baseResponse.response.data as List<PrideDistanceListResponse>?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return prideDistanceMapper.map(response)

    }

    // Unwraps home tray content for getHomeTray.
    private fun mapHomeTray(baseResponse: BaseGSWResponse<*>): HomeTrayEntity {
        val response = baseResponse.response.data as HomeTrayResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return homeTrayMapper.mapHomeTray(response)
    }

    // Unlike the other helpers, there is no null check here: the possibly null data goes straight
    // to retailStoreDetailsMapper.mapFromModel.
    private fun mapRetailStore(baseResponse: BaseGSWResponse<*>): RetailStoreDetailsEntity =
        retailStoreDetailsMapper.mapFromModel(
            baseResponse.response.data as RetailStoreDetailsResponse?
        )


    // Unwraps the geocode result for reverseGeocode.
    private fun mapGeoCode(baseResponse: BaseGSWResponse<*>): GeoCodeEntity {
        val response = baseResponse.response.data as GeoCodeResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return geoCodeMapper.mapGeoCode(response)
    }

    // Unwraps media member content for getMediaMember.
    private fun mapMediaMember(baseResponse: BaseGSWResponse<*>): MediaMemberContentEntity {
        val response = baseResponse.response.data as MediaMemberContentResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return mediaMemberContentMapper.mapMediaMemberContent(response)
    }

    // Serves getSeatStatus.
    private fun mapRestaurants(baseResponse: BaseGSWResponse<*>): RestaurantListing {
        val response = baseResponse.response.data as RestaurantsResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return restaurantsMapper.mapRestaurants(response)
    }

    // Has the same body as mapRestaurants; it serves getSeatDetails.
    private fun mapRestaurantsByDistrict(baseResponse: BaseGSWResponse<*>): RestaurantListing {
        val response = baseResponse.response.data as RestaurantsResponse?
        if(response == null)
            throw IllegalStateException(baseResponse.error?.error?.message)
        return restaurantsMapper.mapRestaurants(response)
    }
}
