/*
 * Serves the AppApi contract from the local AppCache. Writes store a value and, for most data
 * kinds, then record a last-cache time for that kind. Reads return whatever the cache holds. Every
 * write that records a time chains it with andThen, so the time is written only after the payload
 * write completes, and it is skipped if that write errors. Reads that take query arguments ignore
 * them and return the single cached value. Operations with no cached counterpart throw
 * UnsupportedOperationException as soon as they are called, before any Single or Completable
 * exists, so callers see a thrown exception rather than an onError signal.
 */
package app.factory

import app.data.AppApi
import app.data.AppCache
import app.model2.AccountManagerEntity
import app.model2.ArenaMenuFieldsEntity
import app.cache.entity.AppConfigEntity
import app.model2.AppSettingsEntity
import app.model2.BeaconConfig
import app.model2.CalendarEventEntity
import app.model2.CheckoutEntity
import app.model2.CityList
import app.model2.ContentModule
import app.model2.ContentSection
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
import app.model2.FavoritePlayersEntity
import app.model2.FavoritePlayersEntity2
import app.model2.FoodBevEntity
import app.model2.GeoCodeEntity
import app.model2.GuestServiceEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTrayEntity
import app.model2.InterestsEntity
import app.model2.InterestsEntity2
import app.model2.MelmeTixEventEntity
import app.model2.MarchCausesEntity
import app.model2.MediaCollectionEntity
import app.model2.MediaMemberContentEntity
import app.model2.FoodOrderQuoteEntity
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
import app.model2.TransportationEntity
import app.model2.UberProductList
import app.model2.VimeoVideoModuleEntity
import app.model2.VisitorGuideEntity
import io.reactivex.Single
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Has no state besides userCache, and every supported method forwards to it, so the data lives
 * wherever AppCache keeps it.
 */
class UserCacheDataStore @Inject constructor(private val userCache: AppCache) : AppApi {


    /**
     * Interests, the fan profile and favorite players all write the same setLastCacheTime value,
     * so saving any one of them refreshes the shared time even if the other two are old. The
     * milliseconds are read when this method is called, not when the Completable is subscribed, so
     * a delayed subscription stores the earlier time.
     */
    override fun saveInterests(interests: InterestsEntity2): Completable {
        return userCache.saveInterests(interests).andThen(userCache.setLastCacheTime(
            System.currentTimeMillis()))
    }

    /**
     * Featured events get their own setLastFeaturedCalendarEventsCacheTime value, separate from
     * the one saveCalendarEvent writes, so the two lists age independently. getFeaturedEvent reads
     * this entity back.
     */
    override fun saveFeaturedEvent(entity: EventsEntity): Completable {
        return userCache.saveFeaturedEvent(entity).andThen(
                userCache.setLastFeaturedCalendarEventsCacheTime(System.currentTimeMillis()))
    }

    /**
     * Clears in a fixed order: home feed, home tray, user, and then app config only when
     * deleteUser is true. With false the app config survives, so getCachedConfig can still return
     * it afterwards. Because each step is chained with andThen, a failing clear stops the
     * remaining ones and its error reaches the subscriber.
     */
    override fun deleteAccount(deleteUser: Boolean): Completable {
        return if (deleteUser) {
            userCache.clearHomeFeed().andThen(userCache.clearHomeTray()).andThen(userCache.clearUser()).andThen(userCache.clearAppConfig())
        } else {
            userCache.clearHomeFeed().andThen(userCache.clearHomeTray()).andThen(userCache.clearUser())
        }
    }


    /**
     * The old feed is cleared before the new one is saved, so two feeds are never stored together.
     * If saveHome then fails, the cache is left with no feed, and the previous home-feed time
     * stays unchanged because the timestamp step never runs.
     */
    override fun saveHome(homeEntity: HomeFeedEntity): Completable {
        return userCache.clearHomeFeed().andThen(
                userCache.saveHome(homeEntity)).andThen(
                        userCache.setLastHomeFeedCacheTime(System.currentTimeMillis())
        )
    }

    /**
     * getUser reads this profile back. updateUser and getUserProfile, which also return
     * FanProfileEntity, throw instead of touching the cache.
     */
    override fun saveUser(entity: FanProfileEntity): Completable {
        return userCache.saveUser(entity).andThen(userCache.setLastCacheTime(System.currentTimeMillis()))
    }

    /**
     * Stored under the calendar-events time. getCalendarEvents later returns this one entity for
     * any date range or filter it is asked for.
     */
    override fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): Completable {
        return userCache.saveCalendarEvents(calendarEventEntity).andThen(userCache.setLastCalendarEventsCacheTime(System.currentTimeMillis()))
    }


    /**
     * Unlike saveHome, no clear runs before the write, so how an existing tray gets replaced is
     * left to userCache.saveHomeTray.
     */
    override fun saveHomeTray(homeTrayEntity: HomeTrayEntity): Completable {
        return userCache.saveHomeTray(homeTrayEntity).andThen(
            userCache.setLastHomeTrayCacheTime(System.currentTimeMillis())
        )
    }

    /**
     * Writes the config that getCachedConfig reads back. getAppConfig, despite the similar name,
     * returns a different type and throws.
     */
    override fun saveAppSettings(entity: AppConfigEntity): Completable {
        return userCache.saveAppConfig(entity).andThen(userCache.setLastAppConfigCacheTime(System.currentTimeMillis()))
    }


    /**
     * Despite the method name, the parameter is a StreamingToken and it is written with
     * saveStreamingToken. getEventList, also typed StreamingToken, reads it through
     * userCache.getStreamingToken().
     */
    override fun saveEventList(entity: StreamingToken): Completable {
        return userCache.saveStreamingToken(entity).andThen(userCache.setLastStreamingTokenCacheTime(
            System.currentTimeMillis()))
    }

    /**
     * Settings written here are returned by getSettings. updateSettings takes the same type but
     * throws instead of writing to the cache.
     */
    override fun saveSettings(entity: AppSettingsEntity): Completable {
        return userCache.saveAppSettings(entity).andThen(userCache.setLastUserSettingsCacheTime(System.currentTimeMillis()))
    }

    /**
     * No method in this class reads these players back. getOnboardingSteps returns the other type,
     * FavoritePlayersEntity, and throws.
     */
    override fun savePlayers(players: FavoritePlayersEntity2): Completable {
        return userCache.savePlayers(players).andThen(
                userCache.setLastCacheTime(System.currentTimeMillis())
        )
    }

    /**
     * The throw escapes the call itself, so onError handlers attached to a returned Completable
     * never see it; the caller must catch it around the call. The same holds for every other
     * method here that throws.
     */
    override fun registerBeacon(subscription: String, beaconId: String, key: String?): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Updates only the cached reminder flag. scheduleEventReminder, with the same parameters,
     * throws here.
     */
    override fun setEventReminder(eventID: String, remind: Boolean): Completable {
        return userCache.setEventReminder(eventID, remind)
    }

    override fun getAppConfig(): Single<ExploreThriveCityEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Returns the entity stored by saveFeaturedEvent.
     */
    override fun getFeaturedEvent(): Single<EventsEntity> {
        return userCache.getFeaturedCalendarEvents()
    }

    override fun submitPurchase(locationId: Number, quoteId: String, addOns: Map<String, String>, cardId: String?, cadNonce: String?, zipCode: String?, licencePlate: String?, couponCode: String?, finalPrice: Number, orderId: String, wallet: String): Single<ParkingPass> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * The token is the cache's encrypted key code, returned as a Single<String>. No method in this
     * class writes that value.
     */
    override fun getAuthToken(): Single<String> {
        return userCache.getEncryptedKeyCode()
    }

    override fun unregisterBeacon(subscription: String, beaconId: String, key: String?): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Only stores the address through saveEmail, which getEmail reads back. Nothing is sent here,
     * and sendEmailVerification throws.
     */
    override fun registerEmail(email: String): Completable {
        return userCache.saveEmail(email)
    }

    override fun getPromotions(): Single<SupportContactInformationEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getPaymentMethods(): Single<TransportationEntity> {
        throw UnsupportedOperationException("Cannot get Countries via Cache....")
    }

    /**
     * The Int and the String are stored together and come back as one pair from getSeatSection.
     */
    override fun saveSeatSection(seatSection: Pair<Int, String>): Completable {
        return userCache.saveSeatSection(seatSection)
    }

    override fun getLocations(): Single<PrideDistanceEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatMap(): Single<VisitorGuideEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun scheduleEventReminder(eventID: String, remind: Boolean): Completable {
        throw UnsupportedOperationException("Cannot set reminder via Cache....")
    }

    override fun uploadPhoto(photoPath: String): Completable {
        throw UnsupportedOperationException("Cannot Update Pic via Cache....")
    }

    /**
     * Stores the team name through saveUserTeam. followTeam, given the same String, throws
     * instead.
     */
    override fun saveTeam(team: String): Completable {
        return userCache.saveUserTeam(team)
    }

    override fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String?, isSignUpFlow: Boolean?, isGameModeCard: Boolean): Single<StoredCardsEntity.StoredCard> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getEvent(eventId: String): Single<EventDetailsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun updateUser(createUpdateUserEntity: CreateUpdateUserEntity): Single<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot update User via Cache....")
    }

    override fun getNotifications(): Single<List<VimeoVideoModuleEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }


    /**
     * Both arguments are ignored: the feed last written by saveHome is returned whatever area or
     * carrier is asked for.
     */
    override fun getHomeData(userArea: String?, carrier: String?): Single<HomeFeedEntity> {
        return userCache.getHome()
    }

    override fun requestQuote(locationId: Number, quoteId: String, cardId: String?, addOns: Map<String, String>, couponCode: String?, name: String?, lastName: String?, email: String?, binNumber: String?): Single<CheckoutEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String?, zipCode: String?, countryCode: String?, wantsMarketingEmails: Boolean): Single<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun getUserProfile(): Single<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): Single<DonateStepsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun logout(): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * from, to, filters and filterHome are all ignored. For example, asking for a single day still
     * yields the whole entity last stored by saveCalendarEvent.
     */
    override fun getCalendarEvents(from: String, to: String, filters: List<String>, filterHome: Boolean?): Single<CalendarEventEntity> {
        return userCache.getCalendarEvents()
    }

    override fun getAccountInfo(): Single<AccountManagerEntity> {
        throw UnsupportedOperationException("Cannot getAccountManager via Cache....")
    }

    override fun getEventDetails(eventId: String): Single<TicketDataEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getHomeInfo(): Single<TicketHolderContentEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun updateSettings(appSettings: AppSettingsEntity): Single<AppSettingsEntity> {
        throw UnsupportedOperationException("Cannot save settings Cache....")
    }

    override fun getNearbyVenues(latitude: String, longitude: String): Single<UberProductList> {
        throw UnsupportedOperationException("Cannot get Uber Products via Cache....")
    }

    override fun followTeam(team: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getBusiness(businessId: String): Single<RetailStoreDetailsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun linkAccount(accessToken: String, team: String): Single<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot unlink to cache....")
    }

    override fun getRewards(): Single<ContentSection> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOrderHistory(): Single<List<ParkingPass>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getFollowedTeams(): Single<List<BeaconConfig>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * The cache-backed bookmark write is setEventSavedStatus, not this method.
     */
    override fun setEventSaved(eventID: String, save: Boolean): Completable {
        throw UnsupportedOperationException("Cannot Bookmark via Cache....")
    }

    override fun getSeatSection(): Single<Pair<Int, String>> {
        return userCache.getSeatSection()
    }

    override fun registerDevice(deviceId: String): Single<String> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Throws, even though deleteAccount and clearSession can clear parts of the cache.
     */
    override fun clearCache(): Completable {
        throw UnsupportedOperationException("Cannot get Delete via Cache....")
    }

    /**
     * Returns what saveGeoCode stored. reverseGeocode, which takes coordinates, throws.
     */
    override fun getGeoCode(): Single<GeoCodeEntity> {
        return userCache.getGeoCode()
    }

    /**
     * Returns the config written by saveAppSettings and removed by deleteAccount(true).
     */
    override fun getCachedConfig(): Single<AppConfigEntity> {
        return userCache.getAppConfig()
    }

    override fun unsaveEvent(eventId: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun markFavorite(type: String, id: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatDetails(seatSection: String?): Single<RestaurantListing> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Reads the StreamingToken written by saveEventList.
     */
    override fun getEventList(): Single<StreamingToken> {
        return userCache.getStreamingToken()
    }

    override fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    /**
     * Returns the tray written by saveHomeTray. deleteAccount clears it in both of its branches.
     */
    override fun getHomeTray(): Single<HomeTrayEntity> {
        return userCache.getHomeTray()
    }

    override fun unregisterDevice(deviceId: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")  }

    override fun getPromos(): Single<List<FoodBevEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    override fun getDeals(): Single<List<DiscountInfo>> {
        throw UnsupportedOperationException("Cannot get from cache....")   }

    override fun getLocation(locationID: String): Single<RestaurantMenuEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun getTermsOfService(): Single<MarchCausesEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    override fun getMessages(): Single<List<MelmeTixEventEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")  }

    override fun getScheduleRange(startDateTime: String, endDateTime: String): Single<ParkingGaragesEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun endSession(): Completable {
        throw UnsupportedOperationException("Cannot unlink to cache....")
    }

    override fun getDisplayConfig(): Single<MediaMemberContentEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatStatus(seatSection: String?): Single<RestaurantListing> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * The cache-backed attending write is updateEventAttendance.
     */
    override fun setEventAttending(eventID: String, attending: Boolean): Completable {
        throw UnsupportedOperationException("Cannot set attending via Cache....")
    }

    override fun reverseGeocode(latitude: String, longitude: String): Single<GeoCodeEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getTeamRoster(): Single<ArenaMenuFieldsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getStandings(): Single<ShopDistrict> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun searchContent(searchText: String, numberOfResults: String): Single<MediaCollectionEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getCalendarByCategory(categoryId: String, beginDate: String): Single<CalendarEventEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * The Int is the step count stored by saveSteps through saveUserStepsTaken, so the two methods
     * share one cached value.
     */
    override fun getCacheVersion(): Single<Int> {
        return userCache.getUserStepsTaken()
    }

    /**
     * Reads the carrier stored by setPhoneCarrier.
     */
    override fun getCarrier(): Single<String> {
        return userCache.getPhoneCarrier()
    }

    override fun getOnboardingSteps(isOnBoarding: Boolean): Single<FavoritePlayersEntity> {
        throw UnsupportedOperationException("Cannot getFavoritePlayers via Cache....")
    }

    /**
     * Returns what saveSettings wrote through saveAppSettings.
     */
    override fun getSettings(): Single<AppSettingsEntity> {
        return userCache.getAppSettings()
    }

    /**
     * Like the email, team, seat section, steps, carrier and event-flag writes, this stores the
     * value without recording any last-cache time.
     */
    override fun saveGeoCode(geoCodeEntity: GeoCodeEntity): Completable {
        return userCache.saveGeoCode(geoCodeEntity)
    }

    override fun getAdItems(type: String?): Single<List<DiscountHistory>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun saveSteps(steps: Int): Completable {
        return userCache.saveUserStepsTaken(steps)
    }

    override fun getRecommendations(): Single<GuestServiceEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getCarousel(): Single<CountryEntity> {
        throw UnsupportedOperationException("Cannot get Countries via Cache....")
    }

    override fun createPayment(locationId: String, body: FoodOrderQuoteEntity, binNumber: String?): Single<FoodOrderQuoteEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun sendEmailVerification(email: String): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Delegates entirely to AppCache.clearSession. Unlike deleteAccount, it does not chain clears
     * of the home feed, tray or user itself.
     */
    override fun clearSession(): Completable {
        return userCache.clearSession()
    }

    override fun chargeCard(locationID: String, amount: Number, zipCode: String?, cardId: String?, cardNonce: String?, orderId: String, wallet: String): Single<FoodBevEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOffers(): Single<CityList> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Writes the saved flag to the cache, while setEventSaved with the same parameters throws.
     * unsaveEvent also throws, so removing a bookmark locally goes through this method with save
     * false.
     */
    override fun setEventSavedStatus(eventID: String, save: Boolean): Completable {
        return userCache.setEventSaved(eventID, save)
    }

    override fun getBanners(): Single<ContentModule> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getBusinessSeats(businessId: String, seatSection: String?): Single<RestaurantDetailsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun updateProfile(userToken: String, nickname: String?, profileId: String?): Completable {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOnboardingConfig(isOnBoarding: Boolean): Single<InterestsEntity> {
        throw UnsupportedOperationException("Cannot getInterests via Cache....")
    }

    override fun redeemCode(cardId: String?, codeName: String?, type: String?): Single<DiscountInfo> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Writes the attending flag to the cache through setEventAttending. This class's own
     * setEventAttending throws.
     */
    override fun updateEventAttendance(eventID: String, attending: Boolean): Completable {
        return userCache.setEventAttending(eventID, attending)
    }

    override fun getMenuItems(): Single<PrideDonations> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun setPhoneCarrier(phoneCarrier: String): Completable {
        return userCache.savePhoneCarrier(phoneCarrier)
    }

    override fun getStoredCards(type: String): Single<StoredCardsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Reads the address stored by registerEmail.
     */
    override fun getEmail(): Single<String> {
        return userCache.getEmail()
    }

    /**
     * Returns the profile written by saveUser. deleteAccount clears it in both of its branches.
     */
    override fun getUser(): Single<FanProfileEntity> {
        return userCache.getUser()
    }

}
