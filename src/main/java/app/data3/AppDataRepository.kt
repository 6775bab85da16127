/*
 * Implements the DaltaFenApi interface. Each call becomes an RxJava chain that gets a data store
 * from the injected UserRepository, calls one operation on it, and converts the returned entity
 * with one of the injected mappers. Many methods go straight to the remote store. A group of reads
 * (getCurrentUser, getEventsInRange, getSettings, getAppConfig, getBanner, fetchLiveFeed,
 * getAreaInfo, getTeamRoster) first zips two flags from AppCache, lets chooseDataStore pick a
 * store, and writes fetched data back through the cache store. Nothing runs until the returned
 * Single or Completable is subscribed, and andThen and defer fix the order of remote and cache
 * steps.
 */
package app.data3

import app.data.AppCache
import app.model2.AppSettings
import app.model2.GeoCodeEntity
import app.factory.RemoteUserRepository
import app.factory.UserRepository
import app.mapper2.*
import app.model.*
import app.venue.DaltaFenApi
import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.domain.model.SeatSectionObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every dependency is constructor-injected and held in a val, and the class declares no other
 * fields, so it keeps no state of its own between calls. Cached data lives behind AppCache and the
 * store returned by factory.getCacheDataStore(), and some methods write to one and read from the
 * other.
 */
class AppDataRepository @Inject constructor(
        private val mapper: SeasonTicketMapper,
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
        private val shopDistrictMapper: ShopDistrictEntityMapper,
        private val parkingGaragesMapper: ParkingGaragesMapper,
        private val supportContactInformationMapper: ModuleListMapper,
        private val eventDetailsMapper: PlayerProfileMapper,
        private val homeMapper: ImageMapper,
        private val restaurantDetailsMapper: RestaurantMapper,
        private val retailStoreDetailsMapper: ContentModuleMapper,
        private val appSettingsMapper: ScoreMapper,
        private val searchMapper: SearchResultsMapper,
        private val parkingGaragesQuoteMapper: PromoMapper,
        private val parkingGarageOrderMapper: EventMapper,
        private val storedCardsMapper: StoredCardsMapper,
        private val restaurantMenuMapper: SectionMapper,
        private val seatSectionMapper: SeatSectionMapper,
        private val foodOrderQuoteMapper: FoodOrderQuoteEntityMapper,
        private val foodBevMapper: FoodOrderMapper,
        private val homeTrayMapper: VenueOrdersMapper,
        private val discountMessageMapper: NoOpMapper,
        private val ticketDataMapper: SectionMapper2,
        private val appConfigMapper: GameMapper,
        private val uberProductMapper: UberProductMapper,
        private val marchByCityMapper: SeasonMapper,
        private val donateStepsMapper: StatsMapper,
        private val donateCausesMapper: ContentMapper,
        private val marchCausesMapper: CategoryListMapper,
        private val prideDonationsMapper: TierListMapper,
        private val prideDistanceMapper: AwardsMapper,
        private val arenaMenuFieldsMapper: HomeFeedMapper,
        private val exploreThriveCityMapper: ExploreThriveCityEntityMapper,
        private val designatedDriverMapper: ItemListMapper,
        private val guestServiceMapper: RosterMapper,
        private val visitorGuideMapper: VisitorGuideEntityMapper,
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
) : DaltaFenApi {
    // Reads from the remote store only, so each subscription makes a new request and nothing is
    // written to the cache.
    override fun getProfile(): Single<ExploreThriveCity> = factory.getRemoteDataStore().getAppConfig()
            .map { exploreThriveCityMapper.map(it) }

    // Every argument is forwarded to submitPurchase in the order declared, and null card, zip,
    // plate or coupon values pass through unchanged. The result goes through
    // parkingGarageOrderMapper, the same mapper getOrders applies to each history entry, so a new
    // order and past orders share the ParkingPass shape.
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
    ): Single<ParkingPass> = factory.getRemoteDataStore().submitPurchase(
            locationId, quoteId, addOns, cardId, cardNonce,
            zipCode, licencePlate, couponCode, finalPrice, orderId, wallet
    ).map { parkingGarageOrderMapper.map(it) }

    // toPair turns the domain object into the pair the cache store keeps. getSelectedSeat converts
    // it back with toSeatSection. markEventViewed reads the second element as a source tag and
    // writes its own Pair of an Int section and the tag FROM_TICKET into the same slot.
    override fun saveSeatSection(seatSection: SeatSectionObject) = factory.getCacheDataStore().saveSeatSection(
            seatSectionMapper.toPair(seatSection)
    )

    // Sends the converted interests to the remote store only, and the returned Completable carries
    // no data back.
    override fun saveInterests(interests: InterestsObject) = factory.getRemoteDataStore().saveInterests(
            updateInterestsMapper.toEntity(interests)
    )

    override fun getNotifications() = factory.getRemoteDataStore().getPromotions()
            .map { supportContactInformationMapper.toDomain(it) }

    // Steps run in a fixed order: remote updateUser, then saveUser, then registerEmail with the
    // email from the returned entity, and only then is the entity emitted and mapped. If either
    // cache write fails, the Single fails even though the remote update already happened.
    override fun createOrUpdateUser(
            createUpdateUserObject: CreateUpdateUserObject
    ): Single<UserObject> = factory.getRemoteDataStore().updateUser(
            createUpdateUserMapper.toEntity(createUpdateUserObject)
    ).flatMap { userEntity ->
        factory.getCacheDataStore().saveUser(userEntity)
                .andThen(factory.getCacheDataStore().registerEmail(userEntity.email))
                .andThen(Single.just(userEntity))
    }
            .map { mapper.mapSeasonTicket(it) }

    // The same mapper converts the request body to an entity and the response back to a domain
    // object, so both directions use one FoodOrderQuoteObject shape. binNumber may be null and is
    // passed on as is.
    override fun submitOrder(
            locationId: String,
            body: FoodOrderQuoteObject,
            binNumber: String?
    ): Single<FoodOrderQuoteObject> = factory.getRemoteDataStore().createPayment(
            locationId,
            foodOrderQuoteMapper.toEntity(body),
            binNumber
    ).map { foodOrderQuoteMapper.toDomain(it) }

    // Remote-only read converted with prideDistanceMapper, with nothing cached.
    override fun getLocations(): Single<PrideDistanceListObject> = factory.getRemoteDataStore().getLocations()
            .map { prideDistanceMapper.toDomain(it) }


    // The forceRefresh argument reaches only isUserCached. The second flag comes from
    // cache.isUserCacheExpired, and chooseDataStore decides from the two together.
    override fun getCurrentUser(forceRefresh: Boolean): Single<UserObject> = Single.zip(
            cache.isUserCached(forceRefresh),
            cache.isUserCacheExpired()
    ) { first, second -> Pair(first, second) }
            .flatMap { pair ->
                val dataStore = factory.chooseDataStore(pair.first, pair.second)

                // Any store other than RemoteUserRepository returns its user unchanged. On that
                // branch neither the user nor the team is saved.
                when (dataStore) {
                    // data from this store is written to the cache before it is returned
                    is RemoteUserRepository ->
                        dataStore.getUser().flatMap { userEntity ->

                            factory.getCacheDataStore().saveUser(userEntity)
                                    .andThen(setTeam(userEntity.tmTeamAccount))
                                    .andThen(Single.just(userEntity))
                        }

                    else -> dataStore.getUser()
                }
            }
            .map { mapper.mapSeasonTicket(it) }


    // The remote call runs first. Completable.defer builds the cache update only after the remote
    // Completable finishes, so a remote error leaves the local reminder flag untouched.
    override fun setEventReminder(eventID: String, remind: Boolean): Completable =
            factory.getRemoteDataStore().scheduleEventReminder(eventID, remind)
                    .andThen(Completable.defer { factory.getCacheDataStore().setEventReminder(eventID, remind) })


    // Unlike getCurrentUser, the result is saved through saveCalendarEvent whichever store
    // chooseDataStore returns, so data read from the cache is also written back to it. from, to,
    // filters and a possibly null filterHome reach getCalendarEvents unchanged.
    override fun getEventsInRange(
            forceRefresh: Boolean,
            from: String,
            to: String,
            filters: List<String>,
            filterHome: Boolean?
    ): Single<EventGroups> = Single.zip(
            cache.isCalendarEventsCached(forceRefresh),
            cache.isCalendarEventsCacheExpired()
    ) { first, second -> Pair(first, second) }
            .flatMap { pair ->
                factory.chooseDataStore(pair.first, pair.second)
                        .getCalendarEvents(from, to, filters, filterHome)
            }
            .flatMap { schedule2 ->
                factory.getCacheDataStore().saveCalendarEvent(schedule2)
                        .andThen(Single.just(schedule2))
            }
            .map { calenderEventsMapper.mapSchedule(it) }

    // Sends the converted favourites to the remote store only, with no cache update.
    override fun saveFavoritePlayers(players: FavoritePlayers): Completable = factory.getRemoteDataStore().savePlayers(
            updateFavoritePlayerMapper.toEntity(players)
    )

    // A single new card is converted with mapItem, while getStoredCards converts the full list
    // with mapVenue. bin and isSignUpFlow may be null and are forwarded unchanged.
    override fun addPaymentCard(
            type: String,
            cardNonce: String,
            cardholderName: String,
            zipCode: String,
            bin: String?,
            isSignUpFlow: Boolean?,
            isGameModeCard: Boolean
    ): Single<StoredCards.StoredCard> = factory.getRemoteDataStore().addPaymentCard(
            type, cardNonce, cardholderName, zipCode, bin,
            isSignUpFlow, isGameModeCard
    ).map { storedCardsMapper.mapItem(it) }

    // Arguments reach requestQuote in the order declared here, with cardId before addOns.
    // placeParkingOrder passes addOns before cardId, so the two parameter lists differ.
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
    ): Single<CheckoutOrder> = factory.getRemoteDataStore().requestQuote(
            locationId, quoteId, cardId, addOns, couponCode, name, lastName, email, binNumber
    ).map { parkingGaragesQuoteMapper.map(it) }

    // Always goes to the remote store without consulting the cache flags, saves the returned user
    // through the cache store, and then emits it. A failed save fails the whole Single.
    override fun getLoggedInUser(): Single<UserObject> = factory.getRemoteDataStore().getUserProfile()
            .flatMap { userEntity ->
                factory.getCacheDataStore().saveUser(userEntity)
                        .andThen(Single.just(userEntity))
            }
            .map { mapper.mapSeasonTicket(it) }

    // Remote-only read converted with ticketHolderContentObject, a mapper despite its name.
    override fun getHomeFeed(): Single<TicketHolderContentObject> = factory.getRemoteDataStore().getHomeInfo()
            .map { ticketHolderContentObject.map(it) }

    // Latitude and longitude stay strings all the way to getNearbyVenues, and the result is
    // converted with mapProducts.
    override fun getNearbyVenues(latitude: String, longitude: String): Single<UberProducts> = factory.getRemoteDataStore().getNearbyVenues(
            latitude,
            longitude
    ).map { uberProductMapper.mapProducts(it) }

    // After linkAccount succeeds, the team argument passed in here is saved through the cache
    // store, not a value taken from the response. The response entity is then emitted and mapped
    // like the other user results.
    override fun loginWithToken(accessToken: String, team: String): Single<UserObject> = factory.getRemoteDataStore().linkAccount(
            accessToken,
            team
    ).flatMap { t -> factory.getCacheDataStore().saveTeam(team).andThen(Single.just(t)) }
            .map { mapper.mapSeasonTicket(it) }

    // Follows the same order as setEventReminder: remote first, then a deferred cache update that
    // is skipped if the remote call fails.
    override fun setEventSaved(eventID: String, save: Boolean): Completable =
            factory.getRemoteDataStore().setEventSaved(eventID, save)
                    .andThen(Completable.defer { factory.getCacheDataStore().setEventSavedStatus(eventID, save) })


    // Event details are only requested when the cached seat source tag is exactly "UNKNOWN". For
    // any other tag no details are passed on and nothing is
    // saved.
    override fun markEventViewed(eventId: String): Completable =
            factory.getCacheDataStore().getSeatSection()
                    .flatMapMaybe { (_, seat) ->
                        if (seat == "UNKNOWN") {
                            // toMaybe gives both branches the same Maybe type. The empty branch
                            // completes without an item, so the flatMapCompletable lambda never
                            // runs for it. For example, a cached pair (12, "UNKNOWN") triggers the
                            // fetch, while (12, "FROM_TICKET") completes at once.
                            factory.getRemoteDataStore().getEventDetails(eventId).toMaybe()
                        } else Maybe.empty()
                    }
                    .flatMapCompletable(
                            { tickets ->
                                // save the seat section for the event come from ticket section
                                val seatSection = tickets?.tickets?.find { it.seatSection != null }?.seatSection

                                // find takes the first ticket whose seatSection is not null.
                                // Tickets whose sections are null then "104" lead to saving 104.
                                // If no ticket has a section, the Completable finishes without
                                // writing.
                                if (seatSection != null) {
                                    // toInt throws NumberFormatException on a non-numeric section,
                                    // and inside this lambda that surfaces as an error of the
                                    // returned Completable. The tag FROM_TICKET differs from the
                                    // UNKNOWN value that gates the fetch above.
                                    factory.getCacheDataStore().saveSeatSection(
                                            Pair(seatSection.toInt(), "FROM_TICKET")
                                    )
                                } else Completable.complete()
                            }
                    )

    // seatSection may be null and is handed to getSeatDetails unchanged, and the result is
    // converted with restaurantsDistrictsMapper.
    override fun getSeatDetails(seatSection: String?): Single<RestaurantsObject> = factory.getRemoteDataStore().getSeatDetails(
            seatSection
    ).map { restaurantsDistrictsMapper.map(it) }


    // The pair holds the result of hasStreamingToken first and isStreamingTokenCacheExpired
    // second. The lambda parameter names do not describe those values; only their positions matter
    // to chooseDataStore.
    override fun getSettings(): Single<StreamingTokenObject> = Single.zip(
            cache.hasStreamingToken(),
            cache.isStreamingTokenCacheExpired()
    ) { syncPending, notifications -> Pair(syncPending, notifications) }
            .flatMap { pair ->
                val dataStore = factory.chooseDataStore(pair.first, pair.second)

                // Only the remote branch saves the fetched entity through saveEventList before
                // emitting it. Data from any other store is mapped without being written.
                when (dataStore) {
                    is RemoteUserRepository ->
                        dataStore.getEventList().flatMap { streamingTokenEntity ->
                            factory
                                    .getCacheDataStore()
                                    .saveEventList(streamingTokenEntity)
                                    .andThen(Single.just(streamingTokenEntity))
                        }

                    else -> dataStore.getEventList()
                }

            }
            .map { streamingTokenMapper.toDomain(it) }


    // Pairs isAppSettingsCached with isUserSettingsCacheExpired, and saves through saveSettings
    // whichever store is chosen. The saved entity is the one emitted, and appSettingsMapper
    // converts it afterwards.
    override fun getAppConfig(forceRefresh: Boolean): Single<AppSettings> =
            Single.zip(
                    cache.isAppSettingsCached(forceRefresh),
                    cache.isUserSettingsCacheExpired()
            ) { syncPending, notifications -> Pair(syncPending, notifications) }
                    .flatMap { pair ->
                        factory.chooseDataStore(pair.first, pair.second)
                                .getSettings()
                    }
                    .flatMap { appSettingsEntity ->
                        factory.getCacheDataStore().saveSettings(appSettingsEntity).andThen(Single.just(appSettingsEntity))
                    }
                    .map { appSettingsMapper.toDomain(it) }

    // Remote-only read by location ID, converted with restaurantMenuMapper, with no cache
    // involvement.
    override fun getLocationDetails(locationID: String): Single<RestaurantMenu> = factory.getRemoteDataStore().getLocation(
            locationID
    ).map { restaurantMenuMapper.toDomain(it) }

    // Remote-only read converted with marchCausesMapper, with no cache involvement.
    override fun getSeatingChart(): Single<MarchCauses> = factory.getRemoteDataStore().getTermsOfService()
            .map { marchCausesMapper.toDomain(it) }

    // Both bounds are passed through as strings, and no parsing or ordering check is done here.
    override fun getScheduleBetween(startDateTime: String, endDateTime: String): Single<ParkingGaragesObject> = factory.getRemoteDataStore().getScheduleRange(
            startDateTime,
            endDateTime
    ).map { parkingGaragesMapper.map(it) }

    // Remote-only read converted with mediaMemberContentMapper.
    override fun getParkingInfo(): Single<MediaMemberContent> = factory.getRemoteDataStore().getDisplayConfig()
            .map { mediaMemberContentMapper.toDomain(it) }

    // seatSection may be null and reaches getSeatStatus unchanged. This method uses
    // restaurantsArenaMapper, while getSeatDetails uses restaurantsDistrictsMapper for the same
    // result type.
    override fun getSeatSection(seatSection: String?): Single<RestaurantsObject> = factory.getRemoteDataStore().getSeatStatus(
            seatSection
    ).map { restaurantsArenaMapper.map(it) }

    // Same pattern as setEventReminder: the cache's attendance flag is updated only after
    // setEventAttending completes.
    override fun setAttendance(eventID: String, attending: Boolean): Completable = factory.getRemoteDataStore().setEventAttending(
            eventID,
            attending
    ).andThen(Completable.defer { factory.getCacheDataStore().updateEventAttendance(eventID, attending) })

    // The reverse-geocode result is saved through AppCache, not through factory.getCacheDataStore(),
    // which is where getTickets reads its geocode from.
    override fun setLocation(latitude: String, longitude: String): Completable =
            factory.getRemoteDataStore().reverseGeocode(latitude, longitude)
                    .flatMapCompletable { geoCodeEntity ->
                        cache.saveGeoCode(geoCodeEntity)
                    }


    // Remote-only read converted with arenaMenuFieldsMapper.
    override fun getAlerts(): Single<ArenaMenuFields> = factory.getRemoteDataStore().getTeamRoster()
            .map { arenaMenuFieldsMapper.map(it) }

    // Remote-only read converted with shopDistrictMapper.mapSection.
    override fun getPromotions(): Single<ShopDistrict> = factory.getRemoteDataStore().getStandings()
            .map { shopDistrictMapper.mapSection(it) }

    // numberOfResults is a string and is forwarded without conversion or range check.
    override fun searchContent(searchText: String, numberOfResults: String): Single<SearchObject> = factory.getRemoteDataStore().searchContent(
            searchText,
            numberOfResults
    ).map { searchMapper.map(it) }

    // Shares mapSchedule with getEventsInRange but reads only from the remote store and caches
    // nothing.
    override fun getEventSchedule(eventID: String, beginDate: String): Single<EventGroups> = factory.getRemoteDataStore().getCalendarByCategory(
            eventID,
            beginDate
    ).map { calenderEventsMapper.mapSchedule(it) }

    // isOnBoarding is forwarded to the remote call, and the result is converted with
    // getFavoritePlayerMapper.
    override fun getOnboardingSteps(isOnBoarding: Boolean): Single<PlayersObject> = factory.getRemoteDataStore().getOnboardingSteps(
            isOnBoarding
    ).map { getFavoritePlayerMapper.toDomain(it) }

    // The lambda parameter forceRefresh shadows the function argument. Inside it, the name means
    // the first flag returned by cache.isHomeTrayCached, not the caller's value.
    override fun getBanner(forceRefresh: Boolean): Single<HomeTray> =
            Single.zip(
                    cache.isHomeTrayCached(forceRefresh),
                    cache.isHomeTrayCacheExpired()
            ) { forceRefresh, hasSeenOnboarding -> Pair(forceRefresh, hasSeenOnboarding) }
                    .flatMap { pair ->
                        val dataStore = factory.chooseDataStore(
                                pair.first,
                                pair.second
                        )

                        // Only the remote branch writes the tray through saveHomeTray. A tray from
                        // any other store is mapped without being written.
                        when (dataStore) {
                            is RemoteUserRepository ->
                                dataStore.getHomeTray().flatMap { homeTrayEntity ->
                                    factory.getCacheDataStore().saveHomeTray(homeTrayEntity)
                                            .andThen(Single.just(homeTrayEntity))
                                }

                            else -> dataStore.getHomeTray()
                        }
                    }
                    .map { homeTrayMapper.map(it) }

    // Remote-only read converted with transitInfoMapper.
    override fun getNotificationSettings(): Single<DataTransitContainer> = factory.getRemoteDataStore().getRewards()
            .map { transitInfoMapper.map(it) }

    // The remote call's user entity is saved through the cache store but not emitted, so callers
    // only learn of completion or error. If registration fails, nothing is saved.
    override fun registerUser(
            firstName: String,
            lastName: String,
            email: String,
            password: String,
            phoneNumber: String?,
            zipCode: String?,
            countryCode: String?,
            wantsMarketingEmails: Boolean
    ): Completable = factory.getRemoteDataStore().registerUser(
            firstName,
            lastName,
            email,
            password,
            phoneNumber,
            zipCode,
            countryCode,
            wantsMarketingEmails
    ).flatMapCompletable { user -> factory.getCacheDataStore().saveUser(user) }

    // onStart and onStop run only on the RemoteUserRepository branch, and on the other branch
    // neither is called. onStart runs while the store is being chosen; onStop runs inside the
    // handler that receives sampleResults, before they are saved.
    override fun fetchLiveFeed(forceRefresh: Boolean, onStart: () -> Unit, onStop: () -> Unit): Single<AppConfig> {
        // zip subscribes to both cache checks, and an error from either one fails the whole Single
        // before any store is chosen.
        return Single.zip(
                cache.isAppConfigCached(forceRefresh),
                cache.isAppConfigCacheExpired()
        ) { first, second -> Pair(first, second) }
                .flatMap { pair ->
                    val dataStore = factory.chooseDataStore(pair.first, pair.second)

                    // The branch is chosen by the runtime type of the store that chooseDataStore
                    // returns.
                    when (dataStore) {
                        is RemoteUserRepository -> {
                            // Runs synchronously inside flatMap, before getCachedConfig is
                            // subscribed. If getCachedConfig fails, onStop is never called.
                            onStart()

                            // The remote result is written with saveAppSettings, not the
                            // saveSettings call that getAppConfig and saveSettings use.
                            dataStore.getCachedConfig()
                                    .flatMap { sampleResults ->
                                        onStop()

                                        // The save runs after onStop, so a failed save still
                                        // leaves onStop called but fails the Single.
                                        factory.getCacheDataStore().saveAppSettings(sampleResults)
                                                .andThen(Single.just(sampleResults))
                                    }
                        }

                        else -> dataStore.getCachedConfig()
                    }
                }
                .map { appConfigMapper.toDomain(it) }
    }


    override fun saveSettings(settings: AppSettings): Single<AppSettings> =
            factory.getRemoteDataStore().updateSettings(
                    appSettingsMapper.toEntity(settings)
            ).flatMap { appSettingsEntity -> factory.getCacheDataStore().saveSettings(appSettingsEntity).andThen(Single.just(appSettingsMapper.toDomain(appSettingsEntity))) }


    // All arguments are forwarded to chargeCard unchanged. The result is converted with mapOrder,
    // the same mapper getFoodMenus applies to each list entry.
    override fun payForOrder(
            locationID: String,
            amount: Number,
            zipCode: String?,
            cardId: String?,
            cardNonce: String?,
            orderId: String,
            wallet: String
    ): Single<PurchaseOrder> =
            factory.getRemoteDataStore().chargeCard(
                    locationID,
                    amount,
                    zipCode,
                    cardId,
                    cardNonce,
                    orderId,
                    wallet
            ).map { foodBevMapper.mapOrder(it) }

    // As in getBanner, the lambda parameter forceRefresh shadows the argument and holds the result
    // of cache.isHomeFeedCached. userArea and carrier reach getHome unchanged on both branches.
    override fun getAreaInfo(forceRefresh: Boolean, userArea: String?, carrier: String?): Single<DesignatedDriverModules> =
            Single.zip(
                    cache.isHomeFeedCached(forceRefresh),
                    cache.isHomeFeedCacheExpired()
            ) { forceRefresh, hasCachedEvents -> Pair(forceRefresh, hasCachedEvents) }
                    .flatMap { pair ->
                        val dataStore = factory.chooseDataStore(pair.first, pair.second)

                        // Only the remote branch saves the entity through saveHome. Other stores
                        // return their data unchanged.
                        when (dataStore) {
                            is RemoteUserRepository ->
                                dataStore.getHomeData(userArea, carrier).flatMap { homeEntity ->
                                    factory.getCacheDataStore().saveHome(homeEntity)
                                            .andThen(Single.just(homeEntity))
                                }

                            else -> dataStore.getHomeData(userArea, carrier)
                        }
                    }
                    .map { homeMapper.map(it) }

    // Remote-only read converted with marchByCityMapper.
    override fun getProfileMenu(): Single<MarchByCityObject> = factory.getRemoteDataStore().getOffers()
            .map { marchByCityMapper.toDomain(it) }

    // Uses the featured-events flags and saves through saveFeaturedEvent whichever store is
    // chosen, so cached data is written back as well.
    override fun getTeamRoster(forceRefresh: Boolean): Single<UserData> =
            Single.zip(
                    cache.isFeaturedCalendarEventsCached(forceRefresh),
                    cache.isFeaturedCalendarEventsCacheExpired()
            ) { forceRefresh, isSignedIn -> Pair(forceRefresh, isSignedIn) }
                    .flatMap { pair ->
                        factory.chooseDataStore(pair.first, pair.second)
                                .getFeaturedEvent()
                    }
                    .flatMap { featuredCalendarEventEntity ->
                        factory.getCacheDataStore().saveFeaturedEvent(featuredCalendarEventEntity)
                                .andThen(Single.just(featuredCalendarEventEntity))
                    }
                    .map { featuredEventsMapper.map(it) }

    override fun getAccount(): Single<DesignatedDriverObject> =
            factory.getRemoteDataStore().getBanners()
                    .map(designatedDriverMapper::toDomain)

    // Remote-only read converted with visitorGuideMapper.
    override fun getRewards(): Single<ContentModule> = factory.getRemoteDataStore().getSeatMap()
            .map { visitorGuideMapper.map(it) }

    // businessId and a possibly null seatSection are forwarded together to getBusinessSeats.
    override fun getRestaurantDetails(businessId: String, seatSection: String?): Single<RestaurantDetailsObject> = factory.getRemoteDataStore().getBusinessSeats(
            businessId,
            seatSection
    ).map { restaurantDetailsMapper.toDomain(it) }

    // Remote-only read converted with guestServiceMapper.
    override fun getVenueInfo(): Single<ArticleObject> = factory.getRemoteDataStore().getRecommendations()
            .map { guestServiceMapper.map(it) }

    // The flag is forwarded to getOnboardingConfig, and the result is converted with
    // getInterestsMapper.
    override fun getStartupData(isOnBoarding: Boolean): Single<InterestsObject2> =
            factory.getRemoteDataStore().getOnboardingConfig(isOnBoarding)
                    .map { getInterestsMapper.toDomain(it) }

    // All three nullable arguments are forwarded unchanged. applyDiscountMapper is also used by
    // getCauses for each list entry.
    override fun redeemCode(cardId: String?, codeName: String?, type: String?): Single<Discount> =
            factory.getRemoteDataStore().redeemCode(cardId, codeName, type)
                    .map { applyDiscountMapper.toDomain(it) }

    // Writes to the cache store only. getCurrentUser calls it with the user's tmTeamAccount after
    // saving a remotely fetched user, while getUserTeam reads the team from AppCache.
    override fun setTeam(team: String): Completable = factory.getCacheDataStore().saveTeam(team)

    // Remote-only read converted with prideDonationsMapper.
    override fun getSurvey(): Single<PrideDonationsObject> = factory.getRemoteDataStore().getMenuItems()
            .map { prideDonationsMapper.toDomain(it) }

    // The params are converted to an entity on the way out, and a different mapper converts the
    // response.
    override fun donateToCause(
            locationID: String,
            donateCausesObject: DonateStepsParams
    ): Single<DonateStepsList> = factory.getRemoteDataStore().donateToCauses(
            locationID,
            donateCausesMapper.toEntity(donateCausesObject)
    ).map { donateStepsMapper.map(it) }


    // Forwards to the remote store, and key may be null.
    override fun subscribeBeacon(subscription: String, beaconId: String, key: String?): Completable {
        return factory.getRemoteDataStore().registerBeacon(subscription, beaconId, key)
    }

    // Writes a default-constructed GeoCodeEntity through the cache store, the store getTickets
    // reads from. No remote call is made.
    override fun logout(): Completable = factory.getCacheDataStore().saveGeoCode(GeoCodeEntity())
    // Clears the cache store's session. clearAllData, by contrast, calls clearCache on the remote
    // store.
    override fun clearCache(): Completable = factory.getCacheDataStore().clearSession()

    // Mirror of subscribeBeacon with the same three arguments.
    override fun unsubscribeBeacon(subscription: String, beaconId: String, key: String?): Completable =
            factory.getRemoteDataStore().unregisterBeacon(subscription, beaconId, key)

    // Remote-only read converted with transportationMapper.
    override fun getPaymentMethods(): Single<TransportationList> = factory.getRemoteDataStore().getPaymentMethods()
            .map { transportationMapper.map(it) }

    // Passes the path string to the remote store, and no file handling happens here.
    override fun uploadPhoto(photoPath: String): Completable = factory.getRemoteDataStore().uploadPhoto(photoPath)

    // Calls deleteAccount on the cache store, not the remote store.
    override fun setAccountDeletion(deleteUser: Boolean): Completable {
        return factory.getCacheDataStore().deleteAccount(deleteUser)
    }


    // Remote-only read converted with eventDetailsMapper.
    override fun getEventDetails(eventId: String): Single<EventDetails> = factory.getRemoteDataStore().getEvent(
            eventId
    ).map { eventDetailsMapper.map(it) }

    // The outer map acts on the Single, the inner one on the list. Three entities become three
    // domain objects in the same order, and an empty list stays empty.
    override fun getOffers(): Single<List<VimeoVideoModuleObject>> = factory.getRemoteDataStore().getNotifications()
            .map { it.map { vimeoVideoModuleMapper.toDomain(it) } }

    // Only calls the remote logout. No cache data is cleared by this method.
    override fun signOut(): Completable = factory.getRemoteDataStore().logout()

    // Remote-only read converted with accountManagerMapper.
    override fun getConfig(): Single<ContactScreen> = factory.getRemoteDataStore().getAccountInfo()
            .map { accountManagerMapper.toDomain(it) }

    // type is forwarded, and the whole response is converted with mapVenue.
    override fun getStoredCards(type: String): Single<StoredCards> = factory.getRemoteDataStore().getStoredCards(
            type
    ).map { storedCardsMapper.mapVenue(it) }

    // Remote call only, and the team saved by setTeam is not changed.
    override fun setFavoriteTeam(team: String): Completable = factory.getRemoteDataStore().followTeam(team)

    // Remote-only read converted with retailStoreDetailsMapper.
    override fun getBusinessInfo(businessId: String): Single<RetailStoreDetailsObject> =
            factory.getRemoteDataStore().getBusiness(businessId)
                    .map { retailStoreDetailsMapper.map(it) }

    // Reads the pair stored by saveSeatSection or markEventViewed and converts it back with
    // toSeatSection.
    override fun getSelectedSeat(): Single<SeatSectionObject> = factory.getCacheDataStore().getSeatSection()
            .map { seatSectionMapper.toSeatSection(it) }

    // Each history entry is converted with the same mapper placeParkingOrder uses, and order is
    // kept.
    override fun getOrders(): Single<List<ParkingPass>> = factory.getRemoteDataStore().getOrderHistory()
            .map { parkingQuoteResultList ->
                parkingQuoteResultList.map { parkingGarageOrderMapper.map(it) }
            }

    // The remote string is returned as is, with no mapping or caching.
    override fun getDeviceToken(deviceId: String): Single<String> = factory.getRemoteDataStore().registerDevice(
            deviceId
    )

    // Despite the local name, this calls clearCache on the remote store.
    override fun clearAllData(): Completable = factory.getRemoteDataStore().clearCache()

    // Reads the geocode from the cache store, where logout writes a default entity.
    override fun getTickets(): Single<GeoCode> = factory.getCacheDataStore().getGeoCode()
            .map { geoCodeMapper.toDomain(it) }

    // Remote call only, and the saved status held by the cache is not updated here.
    override fun cancelEventRsvp(eventID: String): Completable = factory.getRemoteDataStore().unsaveEvent(eventID)

    // type and id are forwarded to markFavorite unchanged.
    override fun trackEvent(type: String, id: String): Completable = factory.getRemoteDataStore().markFavorite(
            type,
            id
    )

    // Forwards all three strings to the remote store.
    override fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): Completable {
        return factory.getRemoteDataStore().registerDeviceInfo(deviceModel, carrier, ecid)
    }

    // Remote call only, and no cached device data is touched.
    override fun removeDevice(deviceId: String): Completable {
        return factory.getRemoteDataStore().unregisterDevice(deviceId)
    }

    // Each promo entity goes through mapOrder, keeping list order.
    override fun getFoodMenus(): Single<List<PurchaseOrder>> {
        return factory.getRemoteDataStore().getPromos().map { it.map { foodBevMapper.mapOrder(it) } }
    }

    override fun getCauses(): Single<List<Discount>> {
        return factory.getRemoteDataStore().getDeals().map { it.map { applyDiscountMapper.toDomain(it) } }
    }

    // Each message entity is converted with melmeTixEventMapper, keeping list order.
    override fun getAmenities(): Single<List<MelmeTixEventObject>> {
        return factory.getRemoteDataStore().getMessages().map { it.map { melmeTixEventMapper.toDomain(it) } }
    }

    // Calls endSession on the remote store only.
    override fun acceptTerms(): Completable {
        return factory.getRemoteDataStore().endSession()
    }

    // Writes to AppCache directly. saveCarrierCache, by contrast, writes through
    // factory.getCacheDataStore().
    fun saveEmailCache(email: String): Completable {
        return cache.saveEmail(email)
    }

    // Writes to AppCache, and getCachedUserName reads the same value back through
    // getEncryptedKeyCode.
    fun saveEncryptedKey(keyString: String): Completable {
        return cache.saveEncryptedKeyCode(keyString)
    }

    // Writes the IV value to AppCache, and getCachedLoginToken reads it back through
    // getEncryptedKeyCodeIV.
    fun saveUserKey(keyString: String): Completable {
        return cache.saveEncryptedKeyCodeIV(keyString)
    }

    // Writes to AppCache through saveKey, and no method here reads it back.
    fun saveFeatureKey(fKey: String): Completable {
        return cache.saveKey(fKey)
    }

    // Returns the cache store's getCacheVersion value as the count.
    override fun getCartCount(): Single<Int> {
        return factory.getCacheDataStore().getCacheVersion()
    }

    fun saveCarrierCache(phoneCarrier: String): Completable {
        return factory.getCacheDataStore().setPhoneCarrier(phoneCarrier)
    }

    // Reads the carrier value from the cache store, the store that saveCarrierCache writes to
    // through setPhoneCarrier.
    override fun getAuthToken(): Single<String> {
        return factory.getCacheDataStore().getCarrier()
    }

    // Reads from AppCache, not from the cache store that setTeam writes to.
    override fun getUserTeam(): Single<String> = cache.getUserTeam()

    // type may be null and is forwarded. Each entity is then converted with
    // getDiscountHistoryMapper.
    override fun getEventsByType(type: String?): Single<List<DiscountHistoryObject>> {
        return factory.getRemoteDataStore().getAdItems(type).map { it.map { getDiscountHistoryMapper.toDomain(it) } }
    }

    // Each followed-team entity is converted with the mapper held in getSubscriptions, keeping
    // list order.
    override fun getVenueMaps(): Single<List<BeaconMessage>> {
        return factory.getRemoteDataStore().getFollowedTeams().map { list -> list.map { getSubscriptions.toDomain(it) } }
    }

    // Stores the step count in the cache store only, without range checks.
    override fun setOnboardingProgress(steps: Int): Completable {
        return factory.getCacheDataStore().saveSteps(steps)
    }

    // Remote-only read converted with countriesMapper.
    override fun getSponsors(): Single<CountryList> {
        return factory.getRemoteDataStore().getCarousel().map { countriesMapper.toDomain(it) }
    }

    // Forwards the email to the remote store's verification call.
    override fun requestPasswordReset(email: String): Completable {
        return factory.getRemoteDataStore().sendEmailVerification(email)
    }

    // nickname and profileId may be null and are forwarded with the token.
    override fun linkProfile(userToken: String, nickname: String?, profileId: String?): Completable {
        return factory.getRemoteDataStore().updateProfile(userToken, nickname, profileId)
    }

    // Reads the token from the cache store.
    fun getCachedToken(): Single<String> {
        return factory.getCacheDataStore().getAuthToken()
    }

    // Reads the email from the cache store, whereas saveEmailCache writes through AppCache.
    fun getCachedEmail(): Single<String> {
        return factory.getCacheDataStore().getEmail()
    }

    // Returns the encrypted key code IV held in AppCache.
    fun getCachedLoginToken(): Single<String> {
        return cache.getEncryptedKeyCodeIV()
    }

    // Returns the encrypted key code held in AppCache.
    fun getCachedUserName(): Single<String> {
        return cache.getEncryptedKeyCode()
    }
}
