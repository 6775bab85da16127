package app.data3

import app.data.AppCache
import app.model2.GeoCodeEntity
import app.factory.BuildingListStreamToken
import app.factory.UserRepository
import app.mapper2.*
import app.model.*
import app.venue.DataRepository
import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.domain.model.SeatSectionObject
import em.a_2
import em.w
import javax.inject.Inject

/**
 * Every method here either calls the remote store, calls the cache store, or passes two AppCache
 * flags to factory.chooseDataStore and uses whichever store comes back. Each method uses its
 * mapper by field name, and many field names do not match the mapper's type, so check the
 * constructor before swapping a mapper.
 */
class AppDataRepository @Inject constructor(
        private val mapper: UserMapper,
        private val cache: AppCache,
        private val factory: UserRepository,
        private val countriesMapper: CountryMapper,
        private val getInterestsMapper: CategoryMapper,
        private val transportationMapper: TransportMapper,
        private val updateInterestsMapper: InterestsMapper,
        private val createUpdateUserMapper: ConfigMapper,
        private val eventCategoriesMapper: DefaultMapper,
        private val calenderEventsMapper: EventFeedMapper,
        private val featuredEventsMapper: CalendarEventsListMapper,
        private val restaurantsArenaMapper: TicketOptionMapper,
        private val restaurantsDistrictsMapper: DetailMapper,
        private val geoCodeMapper: TeamStandingMapper,
        private val mediaMemberContentMapper: TagMapper,
        private val ticketHolderContentObject: TaggedItemMapper,
        private val shopDistrictMapper: SectionMapper3,
        private val parkingGaragesMapper: ScheduleMapper2,
        private val supportContactInformationMapper: ModuleListMapper,
        private val eventDetailsMapper: PlayerProfileMapper,
        private val homeMapper: ImageMapper,
        private val restaurantDetailsMapper: RestaurantMapper,
        private val retailStoreDetailsMapper: ContentModuleMapper,
        private val appSettingsMapper: ScoreMapper,
        private val searchMapper: SearchResultsMapper,
        private val parkingGaragesQuoteMapper: PromoMapper,
        private val parkingGarageOrderMapper: EventMapper,
        private val storedCardsMapper: VenueMapper2,
        private val restaurantMenuMapper: SectionMapper,
        private val seatSectionMapper: SeatSectionMapper,
        private val foodOrderQuoteMapper: DetailMapper2,
        private val foodBevMapper: FoodOrderMapper,
        private val homeTrayMapper: VenueOrdersMapper,
        private val discountMessageMapper: NoOpMapper,
        private val ticketDataMapper: SectionMapper2,
        private val appConfigMapper: GameMapper,
        private val uberProductMapper: ProductListMapper2,
        private val marchByCityMapper: SeasonMapper,
        private val donateStepsMapper: StatsMapper,
        private val donateCausesMapper: ContentMapper,
        private val marchCausesMapper: CategoryListMapper,
        private val prideDonationsMapper: TierListMapper,
        private val prideDistanceMapper: AwardsMapper,
        private val arenaMenuFieldsMapper: HomeFeedMapper,
        private val exploreThriveCityMapper: ItemListMapper2,
        private val designatedDriverMapper: ItemListMapper,
        private val guestServiceMapper: RosterMapper,
        private val visitorGuideMapper: ProfileMapper2,
        private val streamingTokenMapper: LinkMapper,
        private val vimeoVideoModuleMapper: VenueMapper,
        private val melmeTixEventMapper: TeamInfoMapper,
        private val getFavoritePlayerMapper: ProductListMapper,
        private val accountManagerMapper: ExperienceMapper,
        private val updateFavoritePlayerMapper: PlayerListMapper,
        private val transitInfoMapper: NestedListMapper,
        private val applyDiscountMapper: MediaMapper,
        private val getDiscountHistoryMapper: ProfileMapper,
        private val getSubscriptions: TeamMapper
) : DataRepository {
    override fun getProfile(): w<ExploreThriveCity> = factory.remoteDataStore.getAppConfig()
            .n { exploreThriveCityMapper.map(it) }

    override fun placeParkingOrder(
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
    ): w<ParkingOrder> = factory.remoteDataStore.submitPurchase(
            locationId, quoteId, addOns, cardId, cardNonce,
            zipCode, licencePlate, couponCode, finalPrice, orderId, wallet
    ).n { parkingGarageOrderMapper.toDomain(it) }

    // The cached seat section is kept as a pair whose second element is a source tag.
    // markEventViewed compares that tag with "UNKNOWN" and writes "FROM_TICKET", so toPair must
    // keep the tag in second position.
    override fun saveSeatSection(seatSection: SeatSectionObject) = factory.cacheDataStore.saveSeatSection(
            seatSectionMapper.toPair(seatSection)
    )

    override fun saveInterests(interests: InterestsObject) = factory.remoteDataStore.saveInterests(
            updateInterestsMapper.toEntity(interests)
    )

    override fun getNotifications() = factory.remoteDataStore.getPromotions()
            .n { supportContactInformationMapper.toDomain(it) }

    // The cache is filled from the server's reply, not from the request: the user first, then its
    // email. The same entity is then mapped, so the returned UserObject reflects what the server
    // sent back.
    override fun createOrUpdateUser(
            createUpdateUserObject: CreateUpdateUserObject
    ): w<UserObject> = factory.remoteDataStore.updateUser(
            createUpdateUserMapper.toEntity(createUpdateUserObject)
    ).i { userEntity ->
        factory.cacheDataStore.saveUser(userEntity)
                .c(factory.cacheDataStore.saveEmail(userEntity.email))
                .d(w.m(userEntity))
    }
            .n { mapper.toDomain(it) }

    override fun submitOrder(
            locationId: String,
            body: FoodOrderQuoteObject,
            binNumber: String?
    ): w<FoodOrderQuoteObject> = factory.remoteDataStore.createPayment(
            locationId,
            foodOrderQuoteMapper.toEntity(body),
            binNumber
    ).n { foodOrderQuoteMapper.toDomain(it) }

    override fun getLocations(): w<PrideDistanceListObject> = factory.remoteDataStore.getLocations()
            .n { prideDistanceMapper.toDomain(it) }


    // The forceRefresh argument reaches only isUserCached. The second flag comes from
    // cache.isCacheValid, and chooseDataStore decides from the two together.
    override fun getCurrentUser(forceRefresh: Boolean): w<UserObject> = w.A(
            cache.isUserCached(forceRefresh),
            cache.isCacheValid()
    ) { first, second -> Pair(first, second) }
            .i { pair ->
                val dataStore = factory.chooseDataStore(pair.first, pair.second)

                // Any store other than BuildingListStreamToken returns its user unchanged. On that
                // branch neither the user nor the team is saved.
                when (dataStore) {
                    // data from this store is written to the cache before it is returned
                    is BuildingListStreamToken ->
                        dataStore.user.i { userEntity ->

                            factory.cacheDataStore.saveUser(userEntity)
                                    .c(setTeam(userEntity.tmTeamAccount))
                                    .d(w.m(userEntity))
                        }

                    else -> dataStore.user
                }
            }
            .n { mapper.toDomain(it) }


    // The server request comes first. The local reminder flag is written afterwards with the same
    // eventID and value, so the cache mirrors what was sent.
    override fun setEventReminder(eventID: String, remind: Boolean): a_2 =
            factory.remoteDataStore.scheduleEventReminder(eventID, remind)
                    .h { factory.cacheDataStore.setEventReminder(eventID, remind) }


    // Unlike getCurrentUser, the calendar result is saved to the cache store whichever store
    // supplied it. A result read from the cache is therefore written back as well.
    override fun getEventsInRange(
            forceRefresh: Boolean,
            from: String,
            to: String,
            filters: List<String>,
            filterHome: Boolean?
    ): w<EventGroups> = w.A(
            cache.refreshEventCache(forceRefresh),
            cache.isPlayersCached()
    ) { first, second -> Pair(first, second) }
            .i { pair ->
                factory.chooseDataStore(pair.first, pair.second)
                        .getCalendarEvents(from, to, filters, filterHome)
            }
            .i { schedule2 ->
                factory.cacheDataStore.saveCalendarEvent(schedule2)
                        .d(w.m(schedule2))
            }
            .n { calenderEventsMapper.mapSchedule(it) }

    override fun saveFavoritePlayers(players: FavoritePlayers): a_2 = factory.remoteDataStore.savePlayers(
            updateFavoritePlayerMapper.toEntity(players)
    )

    override fun addPaymentCard(
            type: String,
            cardNonce: String,
            cardholderName: String,
            zipCode: String,
            bin: String?,
            isSignUpFlow: Boolean?,
            isGameModeCard: Boolean
    ): w<StoredCards.StoredCard> = factory.remoteDataStore.addPaymentCard(
            type, cardNonce, cardholderName, zipCode, bin,
            isSignUpFlow, isGameModeCard
    ).n { storedCardsMapper.mapItem(it) }

    override fun getQuote(
            locationId: Number,
            quoteId: String,
            cardId: String?,
            addOns: Map<String, String>,
            couponCode: String?,
            name: String?,
            lastName: String?,
            email: String?,
            binNumber: String?
    ): w<CheckoutOrder> = factory.remoteDataStore.requestQuote(
            locationId, quoteId, cardId, addOns, couponCode, name, lastName, email, binNumber
    ).n { parkingGaragesQuoteMapper.map(it) }

    override fun getLoggedInUser(): w<UserObject> = factory.remoteDataStore.getUserProfile()
            .i { userEntity ->
                factory.cacheDataStore.saveUser(userEntity)
                        .d(w.m(userEntity))
            }
            .n { mapper.toDomain(it) }

    override fun getHomeFeed(): w<TicketHolderContentObject> = factory.remoteDataStore.getHomeInfo()
            .n { ticketHolderContentObject.map(it) }

    override fun getNearbyVenues(latitude: String, longitude: String): w<UberProducts> = factory.remoteDataStore.getNearbyVenues(
            latitude,
            longitude
    ).n { uberProductMapper.mapProducts(it) }

    // The team written to the cache is the caller's argument, not a field of the response. The
    // response itself is passed on unchanged for mapping.
    override fun loginWithToken(accessToken: String, team: String): w<UserObject> = factory.remoteDataStore.linkAccount(
            accessToken,
            team
    ).i { t -> factory.cacheDataStore.saveTeam(team).d(w.m(t)) }
            .n { mapper.toDomain(it) }

    // Same order as setEventReminder: the server call first, then the local saved flag with the
    // same value.
    override fun setEventSaved(eventID: String, save: Boolean): a_2 =
            factory.remoteDataStore.setEventSaved(eventID, save)
                    .h { factory.cacheDataStore.cacheEventSaved(eventID, save) }


    // Event details are only requested when the cached seat source tag is exactly "UNKNOWN". For
    // any other tag a null value is passed on, the tickets lookup yields null, and nothing is
    // saved.
    override fun markEventViewed(eventId: String): a_2 =
            factory.cacheDataStore.getSeatSection()
                    .i { (_, seat) ->
                        if (seat == "UNKNOWN") {
                            factory.remoteDataStore.getEventDetails(eventId)
                        } else w.m(null)
                    }
                    .j(
                            { tickets ->
                                // save the seat section for the event come from ticket section
                                val seatSection = tickets?.tickets?.find { it.seatSection != null }?.seatSection

                                // seatSection.toInt() throws NumberFormatException if the section
                                // is not plain integer text, for example "A12". The "FROM_TICKET"
                                // tag records where the value came from, which keeps it apart from
                                // the "UNKNOWN" state checked above.
                                if (seatSection != null) {
                                    factory.cacheDataStore.saveSeatSection(
                                            Pair(seatSection.toInt(), "FROM_TICKET")
                                    )
                                } else null
                            }
                    )

    override fun getSeatDetails(seatSection: String?): w<RestaurantsObject> = factory.remoteDataStore.getSeatDetails(
            seatSection
    ).n { restaurantsDistrictsMapper.map(it) }


    // No forceRefresh argument exists here. The store choice depends only on the sync-pending and
    // notifications flags.
    override fun getSettings(): w<StreamingTokenObject> = w.A(
            cache.isSyncPending(),
            cache.isNotificationsEnabled()
    ) { syncPending, notifications -> Pair(syncPending, notifications) }
            .i { pair ->
                val dataStore = factory.chooseDataStore(pair.first, pair.second)

                when (dataStore) {
                    is BuildingListStreamToken ->
                        dataStore.getStreamingToken().i { streamingTokenEntity ->
                            factory
                                    .cacheDataStore
                                    .saveEventList(streamingTokenEntity)
                                    .d(w.m(streamingTokenEntity))
                        }

                    else -> dataStore.getStreamingToken()
                }

            }
            .n { streamingTokenMapper.toDomain(it) }


    // The settings entity is saved to the cache store on every path, including when it was read
    // from that cache.
    override fun getAppConfig(forceRefresh: Boolean): w<AppSettings> =
            w.A(
                    cache.refreshSettings(forceRefresh),
                    cache.isOnboardingComplete()
            ) { syncPending, notifications -> Pair(syncPending, notifications) }
                    .i { pair ->
                        factory.chooseDataStore(pair.first, pair.second)
                                .getAppSettings()
                    }
                    .i { appSettingsEntity ->
                        factory.cacheDataStore.saveSettings(appSettingsEntity).d(w.m(appSettingsEntity))
                    }
                    .n { appSettingsMapper.toDomain(it) }

    override fun getLocationDetails(locationID: String): w<RestaurantMenu> = factory.remoteDataStore.getLocation(
            locationID
    ).n { restaurantMenuMapper.toDomain(it) }

    override fun getSeatingChart(): w<MarchCauses> = factory.remoteDataStore.getTermsOfService()
            .n { marchCausesMapper.toDomain(it) }

    override fun getScheduleBetween(startDateTime: String, endDateTime: String): w<ParkingGaragesObject> = factory.remoteDataStore.getScheduleRange(
            startDateTime,
            endDateTime
    ).n { parkingGaragesMapper.map(it) }

    override fun getParkingInfo(): w<MediaMemberContent> = factory.remoteDataStore.getDisplayConfig()
            .n { mediaMemberContentMapper.toDomain(it) }

    override fun getSeatSection(seatSection: String?): w<RestaurantsObject> = factory.remoteDataStore.getSeatStatus(
            seatSection
    ).n { restaurantsArenaMapper.map(it) }

    override fun setAttendance(eventID: String, attending: Boolean): a_2 = factory.remoteDataStore.setEventAttending(
            eventID,
            attending
    ).h { factory.cacheDataStore.cacheEventAttending(eventID, attending) }

    // The reverse-geocode result is saved through AppCache, not through factory.cacheDataStore,
    // which is where getTickets reads its geocode from.
    override fun setLocation(latitude: String, longitude: String): a_2 =
            factory.remoteDataStore.reverseGeocode(latitude, longitude)
                    .j { geoCodeEntity ->
                        cache.saveGeoCode(geoCodeEntity)
                    }


    override fun getAlerts(): w<ArenaMenuFields> = factory.remoteDataStore.getTeamRoster()
            .n { arenaMenuFieldsMapper.map(it) }

    override fun getPromotions(): w<ShopDistrict> = factory.remoteDataStore.getStandings()
            .n { shopDistrictMapper.mapSection(it) }

    override fun searchContent(searchText: String, numberOfResults: String): w<SearchObject> = factory.remoteDataStore.searchContent(
            searchText,
            numberOfResults
    ).n { searchMapper.mapCalendar(it) }

    override fun getEventSchedule(eventID: String, beginDate: String): w<EventGroups> = factory.remoteDataStore.getCalendarByCategory(
            eventID,
            beginDate
    ).n { calenderEventsMapper.mapSchedule(it) }

    override fun getOnboardingSteps(isOnBoarding: Boolean): w<PlayersObject> = factory.remoteDataStore.getOnboardingSteps(
            isOnBoarding
    ).n { getFavoritePlayerMapper.toDomain(it) }

    // The lambda parameter forceRefresh shadows the function argument. Inside it, the name means
    // the first flag returned by cache.refreshCalendar, not the caller's value.
    override fun getBanner(forceRefresh: Boolean): w<HomeTray> =
            w.A(
                    cache.refreshCalendar(forceRefresh),
                    cache.hasSeenOnboarding()
            ) { forceRefresh, hasSeenOnboarding -> Pair(forceRefresh, hasSeenOnboarding) }
                    .i { pair ->
                        val dataStore = factory.chooseDataStore(
                                pair.first,
                                pair.second
                        )

                        when (dataStore) {
                            is BuildingListStreamToken ->
                                dataStore.getHomeTray().i { homeTrayEntity ->
                                    factory.cacheDataStore.saveHomeTray(homeTrayEntity)
                                            .d(w.m(homeTrayEntity))
                                }

                            else -> dataStore.getHomeTray()
                        }
                    }
                    .n { homeTrayMapper.map(it) }

    override fun getNotificationSettings(): w<DataTransitContainer> = factory.remoteDataStore.getRewards()
            .n { transitInfoMapper.map(it) }

    override fun registerUser(
            firstName: String,
            lastName: String,
            email: String,
            password: String,
            phoneNumber: String?,
            zipCode: String?,
            countryCode: String?,
            wantsMarketingEmails: Boolean
    ): a_2 = factory.remoteDataStore.registerUser(
            firstName,
            lastName,
            email,
            password,
            phoneNumber,
            zipCode,
            countryCode,
            wantsMarketingEmails
    ).j { user -> factory.cacheDataStore.saveUser(user) }

    // onStart and onStop run only on the BuildingListStreamToken branch, and on the other branch
    // neither is called. onStart runs while the store is being chosen; onStop runs inside the
    // handler that receives sampleResults, before they are saved.
    override fun fetchLiveFeed(forceRefresh: Boolean, onStart: () -> Unit, onStop: () -> Unit): w<AppConfig> {
        return w.A(
                cache.refreshHomeTray(forceRefresh),
                cache.isPushEnabled()
        ) { first, second -> Pair(first, second) }
                .i { pair ->
                    val dataStore = factory.chooseDataStore(pair.first, pair.second)

                    when (dataStore) {
                        is BuildingListStreamToken -> {
                            onStart()

                            dataStore.searchSamples()
                                    .i { sampleResults ->
                                        onStop()

                                        factory.cacheDataStore.saveAppSettings(sampleResults)
                                                .d(w.m(sampleResults))
                                    }
                        }

                        else -> dataStore.searchSamples()
                    }
                }
                .n { appConfigMapper.toDomain(it) }
    }


    // The value returned is mapped from the entity the server sent back and then cached. It is not
    // the settings object passed in.
    override fun saveSettings(settings: AppSettings): w<AppSettings> =
            factory.remoteDataStore.updateSettings(
                    appSettingsMapper.toEntity(settings)
            ).i { appSettingsEntity -> factory.cacheDataStore.saveSettings(appSettingsEntity).d(w.m(appSettingsMapper.toDomain(appSettingsEntity))) }


    override fun payForOrder(
            locationID: String,
            amount: Number,
            zipCode: String?,
            cardId: String?,
            cardNonce: String?,
            orderId: String,
            wallet: String
    ): w<PurchaseOrder> =
            factory.remoteDataStore.chargeCard(
                    locationID,
                    amount,
                    zipCode,
                    cardId,
                    cardNonce,
                    orderId,
                    wallet
            ).n { foodBevMapper.mapOrder(it) }

    // As in getBanner, the lambda parameter forceRefresh shadows the argument and holds the result
    // of cache.refreshHome. userArea and carrier reach getHome unchanged on both branches.
    override fun getAreaInfo(forceRefresh: Boolean, userArea: String?, carrier: String?): w<DesignatedDriverModules> =
            w.A(
                    cache.refreshHome(forceRefresh),
                    cache.hasCachedEvents()
            ) { forceRefresh, hasCachedEvents -> Pair(forceRefresh, hasCachedEvents) }
                    .i { pair ->
                        val dataStore = factory.chooseDataStore(pair.first, pair.second)

                        when (dataStore) {
                            is BuildingListStreamToken ->
                                dataStore.getHome(userArea, carrier).i { homeEntity ->
                                    factory.cacheDataStore.saveHomeFeed(homeEntity)
                                            .d(w.m(homeEntity))
                                }

                            else -> dataStore.getHome(userArea, carrier)
                        }
                    }
                    .n { homeMapper.map(it) }

    override fun getProfileMenu(): w<MarchByCityObject> = factory.remoteDataStore.getOffers()
            .n { marchByCityMapper.toDomain(it) }

    // The featured events are saved to the cache store whichever store supplied them.
    override fun getTeamRoster(forceRefresh: Boolean): w<UserData> =
            w.A(
                    cache.refreshInterests(forceRefresh),
                    cache.isSignedIn()
            ) { forceRefresh, isSignedIn -> Pair(forceRefresh, isSignedIn) }
                    .i { pair ->
                        factory.chooseDataStore(pair.first, pair.second)
                                .getFeaturedCalendarEvents()
                    }
                    .i { featuredCalendarEventEntity ->
                        factory.cacheDataStore.saveFeaturedEvent(featuredCalendarEventEntity)
                                .d(w.m(featuredCalendarEventEntity))
                    }
                    .n { featuredEventsMapper.map(it) }

    override fun getAccount(): w<DesignatedDriverObject> =
            factory.remoteDataStore.getBanners()
                    .n(designatedDriverMapper::toDomain)

    override fun getRewards(): w<ContentModule> = factory.remoteDataStore.getSeatMap()
            .n { visitorGuideMapper.map(it) }

    override fun getRestaurantDetails(businessId: String, seatSection: String?): w<RestaurantDetailsObject> = factory.remoteDataStore.getBusinessSeats(
            businessId,
            seatSection
    ).n { restaurantDetailsMapper.toDomain(it) }

    override fun getVenueInfo(): w<ArticleObject> = factory.remoteDataStore.getRecommendations()
            .n { guestServiceMapper.map(it) }

    override fun getStartupData(isOnBoarding: Boolean): w<InterestsObject2> =
            factory.remoteDataStore.getOnboardingConfig(isOnBoarding)
                    .n { getInterestsMapper.toDomain(it) }

    override fun redeemCode(cardId: String?, codeName: String?, type: String?): w<Discount> =
            factory.remoteDataStore.redeemCode(cardId, codeName, type)
                    .n { applyDiscountMapper.toDomain(it) }

    override fun setTeam(team: String): a_2 = factory.cacheDataStore.saveTeam(team)

    override fun getSurvey(): w<PrideDonationsObject> = factory.remoteDataStore.getMenuItems()
            .n { prideDonationsMapper.toDomain(it) }

    override fun donateToCause(
            locationID: String,
            donateCausesObject: DonateStepsParams
    ): w<DonateStepsList> = factory.remoteDataStore.donateToCauses(
            locationID,
            donateCausesMapper.toEntity(donateCausesObject)
    ).n { donateStepsMapper.map(it) }


    override fun subscribeBeacon(subscription: String, beaconId: String, key: String?): a_2 {
        return factory.remoteDataStore.registerBeacon(subscription, beaconId, key)
    }

    // Only local state changes here: the stored geocode is replaced with a default GeoCodeEntity.
    // The remote sign-out is signOut.
    override fun logout(): a_2 = factory.cacheDataStore.saveGeoCode(GeoCodeEntity())
    // Clears the session in the cache store only. clearAllData is the remote counterpart, despite
    // calling a method named clearCache.
    override fun clearCache(): a_2 = factory.cacheDataStore.clearSession()

    override fun unsubscribeBeacon(subscription: String, beaconId: String, key: String?): a_2 =
            factory.remoteDataStore.unregisterBeacon(subscription, beaconId, key)

    override fun getPaymentMethods(): w<TransportationList> = factory.remoteDataStore.getPaymentMethods()
            .n { transportationMapper.map(it) }

    override fun uploadProfilePhoto(photoPath: String): a_2 = factory.remoteDataStore.uploadPhoto(photoPath)

    override fun setAccountDeletion(deleteUser: Boolean): a_2 {
        return factory.cacheDataStore.deleteAccount(deleteUser)
    }


    override fun getEventDetails(eventId: String): w<EventDetails2> = factory.remoteDataStore.getEvent(
            eventId
    ).n { eventDetailsMapper.map(it) }

    // Each notification entity is mapped separately, so the output list keeps the order and size
    // of the input.
    override fun getOffers(): w<List<VimeoVideoModuleObject>> = factory.remoteDataStore.getNotifications()
            .n { it.map { vimeoVideoModuleMapper.toDomain(it) } }

    override fun signOut(): a_2 = factory.remoteDataStore.logout()

    override fun getConfig(): w<ContactScreen> = factory.remoteDataStore.getAccountInfo()
            .n { accountManagerMapper.toDomain(it) }

    override fun getStoredCards(type: String): w<StoredCards> = factory.remoteDataStore.getStoredCards(
            type
    ).n { storedCardsMapper.mapVenue(it) }

    override fun setFavoriteTeam(team: String): a_2 = factory.remoteDataStore.followTeam(team)

    override fun getBusinessInfo(businessId: String): w<RetailStoreDetailsObject> =
            factory.remoteDataStore.getBusiness(businessId)
                    .n { retailStoreDetailsMapper.map(it) }

    // Reads the pair written by saveSeatSection or markEventViewed and converts it back to a
    // SeatSectionObject.
    override fun getSelectedSeat(): w<SeatSectionObject> = factory.cacheDataStore.getSeatSection()
            .n { seatSectionMapper.toSeatSection(it) }

    // Each order in the history is mapped separately with the same mapper that placeParkingOrder
    // uses.
    override fun getOrders(): w<List<ParkingOrder>?> = factory.remoteDataStore.getOrderHistory()
            .n { parkingQuoteResultList ->
                parkingQuoteResultList.map { parkingGarageOrderMapper.toDomain(it) }
            }

    override fun getDeviceToken(deviceId: String): w<String> = factory.remoteDataStore.registerDevice(
            deviceId
    )

    override fun clearAllData(): a_2 = factory.remoteDataStore.clearCache()

    // Reads the geocode from the cache store, which logout overwrites with a default
    // GeoCodeEntity.
    override fun getTickets(): w<TeamStanding2> = factory.cacheDataStore.getGeoCode()
            .n { geoCodeMapper.toDomain(it) }

    override fun cancelEventRsvp(eventID: String): a_2 = factory.remoteDataStore.unsaveEvent(eventID)

    override fun trackEvent(type: String, id: String): a_2 = factory.remoteDataStore.markFavorite(
            type,
            id
    )

    override fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): a_2 {
        return factory.remoteDataStore.registerDeviceInfo(deviceModel, carrier, ecid)
    }

    override fun removeDevice(deviceId: String): a_2 {
        return factory.remoteDataStore.unregisterDevice(deviceId)
    }

    override fun getFoodMenus(): w<List<PurchaseOrder>?> {
        return factory.remoteDataStore.getPromos().n { it.map { foodBevMapper.mapOrder(it) } }
    }

    override fun getCauses(): w<List<Discount>?> {
        return factory.remoteDataStore.getDeals().n { it.map { applyDiscountMapper.toDomain(it) } }
    }

    override fun getAmenities(): w<List<MelmeTixEventObject>?> {
        return factory.remoteDataStore.getMessages().n { it.map { melmeTixEventMapper.toDomain(it) } }
    }

    // Calls endSession on the remote store; nothing is written locally.
    override fun acceptTerms(): a_2 {
        return factory.remoteDataStore.endSession()
    }

    // Writes to AppCache directly. saveCarrierCache, by contrast, writes through
    // factory.cacheDataStore.
    fun saveEmailCache(email: String): a_2 {
        return cache.saveEmail(email)
    }

    // saveEncryptedKey, saveUserKey and saveFeatureKey each call a different AppCache setter.
    // Their values are kept apart, so they are not interchangeable.
    fun saveEncryptedKey(keyString: String): a_2 {
        return cache.saveKeyString(keyString)
    }

    fun saveUserKey(keyString: String): a_2 {
        return cache.cacheKeyString(keyString)
    }

    fun saveFeatureKey(fKey: String): a_2 {
        return cache.saveKey(fKey)
    }

    override fun getCacheVersion(): w<Int> {
        return factory.cacheDataStore.getCacheVersion()
    }

    fun saveCarrierCache(phoneCarrier: String): a_2 {
        return factory.cacheDataStore.savePhoneCarrier(phoneCarrier)
    }

    override fun getCarrier(): w<String> {
        return factory.cacheDataStore.getCarrier()
    }

    override fun getEventsByTypeList(type: String?): w<List<Discount2>?> {
        return factory.remoteDataStore.getAdItems(type).n { it.map { getDiscountHistoryMapper.toDomain(it) } }
    }

    override fun getFollowedTeams(): w<List<BeaconMessage>?> {
        return factory.remoteDataStore.getFollowedTeams().n { list -> list.map { getSubscriptions.toDomain(it) } }
    }

    override fun setStepCount(steps: Int): a_2 {
        return factory.cacheDataStore.saveSteps(steps)
    }

    override fun getCarousel(): w<CountryList> {
        return factory.remoteDataStore.getCarousel().n { countriesMapper.toDomain(it) }
    }

    override fun sendEmailVerification(email: String): a_2 {
        return factory.remoteDataStore.sendEmailVerification(email)
    }

    override fun updateProfile(userToken: String, nickname: String?, profileId: String?): a_2 {
        return factory.remoteDataStore.updateProfile(userToken, nickname, profileId)
    }

    fun getCachedToken(): w<String> {
        return factory.cacheDataStore.getAuthToken()
    }

    fun getCachedEmail(): w<String> {
        return factory.cacheDataStore.getEmail()
    }

    // Returns the device id held in AppCache.
    fun getCachedLoginToken(): w<String> {
        return cache.getDeviceId()
    }

    // Returns the app version held in AppCache.
    fun getCachedUserName(): w<String> {
        return cache.getAppVersion()
    }
}
