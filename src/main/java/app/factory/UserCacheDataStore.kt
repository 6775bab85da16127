package app.factory

import app.data.AppApi
import app.data.AppCache
import app.model2.AccountManagerEntity
import app.model2.ArenaMenuFieldsEntity
import app.model2.AppConfigEntity
import app.model2.AppSettings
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
import app.model2.Event2
import app.model2.EventsEntity
import app.model2.ExploreEntity
import app.model2.FanProfileEntity
import app.model2.FavoritePlayersEntity
import app.model2.FavoritePlayersEntity2
import app.model2.FoodBevEntity
import app.model2.GeoCodeEntity
import app.model2.GuestServiceEntity
import app.model2.HomeFeedEntity
import app.model2.HomeTray
import app.model2.InterestsEntity
import app.model2.InterestsEntity2
import app.model2.MelmeTixEventEntity
import app.model2.MarchCausesEntity
import app.model2.MediaCollectionEntity
import app.model2.MediaMemberContentEntity
import app.model2.Order2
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
import em.w
import em.a_2
import javax.inject.Inject

/**
 * Cache-backed AppApi. Only the methods that read or write local state go to userCache; every
 * other method throws UnsupportedOperationException as soon as it is called, before any value is
 * returned. Any code that can be handed this store must send those calls to the remote store
 * instead.
 */
class UserCacheDataStore @Inject constructor(private val userCache: AppCache) : AppApi {


    /**
     * Each save pairs the write with a last-cache-time setter. The setter is called while this
     * method runs, as an argument, so System.currentTimeMillis() is read at call time. The write
     * and the timestamp are both requested even if the returned value is never used.
     */
    override fun saveInterests(interests: InterestsEntity2): a_2 {
        return userCache.saveInterests(interests).c(userCache.setLastCacheTime(
            System.currentTimeMillis()))
    }

    override fun saveFeaturedEvent(entity: EventsEntity): a_2 {
        return userCache.saveFeaturedCalendarEvent(entity).c(
                userCache.setLastInterestsCacheTime(System.currentTimeMillis()))
    }

    /**
     * Both branches remove the home feed, then the cached data, then the user, in that order. Only
     * deleteUser = true also removes the app config; with false the stored config is kept.
     */
    override fun deleteAccount(deleteUser: Boolean): a_2 {
        return if (deleteUser) {
            userCache.deleteHomeFeed().c(userCache.clearAll()).c(userCache.deleteUser()).c(userCache.deleteAppConfig())
        } else {
            userCache.deleteHomeFeed().c(userCache.clearAll()).c(userCache.deleteUser())
        }
    }


    /**
     * The delete is chained ahead of the save. Swapping the two would delete the feed that was
     * just written.
     */
    override fun saveHome(homeEntity: HomeFeedEntity): a_2 {
        return userCache.deleteHomeFeed().c(
                userCache.saveHome(homeEntity)).c(
                        userCache.setLastUserCacheTime(System.currentTimeMillis())
        )
    }

    override fun saveUser(entity: FanProfileEntity): a_2 {
        return userCache.saveUser(entity).c(userCache.setLastCacheTime(System.currentTimeMillis()))
    }

    override fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): a_2 {
        return userCache.saveCalendarEvent(calendarEventEntity).c(userCache.setLastSettingsCacheTime(System.currentTimeMillis()))
    }


    override fun saveHomeTray(homeTrayEntity: HomeTray): a_2 {
        return userCache.saveHomeTray(homeTrayEntity).c(
            userCache.setLastEventCacheTime(System.currentTimeMillis())
        )
    }

    override fun saveAppSettings(entity: AppConfigEntity): a_2 {
        return userCache.saveAppConfig(entity).c(userCache.setLastPlayersCacheTime(System.currentTimeMillis()))
    }


    /**
     * Despite the method name, the parameter is a StreamingToken and it is written with
     * saveStreamingToken. getEventList, also typed StreamingToken, reads it through
     * userCache.getEventList().
     */
    override fun saveEventList(entity: StreamingToken): a_2 {
        return userCache.saveStreamingToken(entity).c(userCache.setLastTrayCacheTime(
            System.currentTimeMillis()))
    }

    override fun persistSettings(entity: AppSettings): a_2 {
        return userCache.saveUserSettings(entity).c(userCache.setLastHomeCacheTime(System.currentTimeMillis()))
    }

    override fun savePlayers(players: FavoritePlayersEntity2): a_2 {
        return userCache.saveFavoritePlayers(players).c(
                userCache.setLastCacheTime(System.currentTimeMillis())
        )
    }

    override fun registerBeacon(subscription: String, beaconId: String, key: String?): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Writes the reminder flag to the cache only. scheduleEventReminder takes the same arguments
     * but throws in this store.
     */
    override fun setEventReminder(eventID: String, remind: Boolean): a_2 {
        return userCache.setEventReminder(eventID, remind)
    }

    override fun getAppConfig(): w<ExploreEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getFeaturedEvent(): w<EventsEntity> {
        return userCache.getFeaturedCalendarEvent()
    }

    override fun submitPurchase(locationId: Number, quoteId: String, addOns: Map<String, String>, cardId: String?, cadNonce: String?, zipCode: String?, licencePlate: String?, couponCode: String?, finalPrice: Number, orderId: String, wallet: String): w<ParkingPass> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getAuthToken(): w<String> {
        return userCache.getAuthToken()
    }

    override fun unregisterBeacon(subscription: String, beaconId: String, key: String?): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun registerEmail(email: String): a_2 {
        return userCache.saveEmail(email)
    }

    override fun getPromotions(): w<SupportContactInformationEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getPaymentMethods(): w<TransportationEntity> {
        throw UnsupportedOperationException("Cannot get Countries via Cache....")
    }

    override fun saveSeatSection(seatSection: Pair<Int, String>): a_2 {
        return userCache.saveSeatSection(seatSection)
    }

    override fun getLocations(): w<PrideDistanceEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatMap(): w<VisitorGuideEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun scheduleEventReminder(eventID: String, remind: Boolean): a_2 {
        throw UnsupportedOperationException("Cannot set reminder via Cache....")
    }

    override fun uploadPhoto(photoPath: String): a_2 {
        throw UnsupportedOperationException("Cannot Update Pic via Cache....")
    }

    override fun saveTeam(team: String): a_2 {
        return userCache.saveTeam(team)
    }

    override fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String?, isSignUpFlow: Boolean?, isGameModeCard: Boolean): w<StoredCardsEntity.StoredCard> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getEvent(eventId: String): w<Event2> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun updateUser(createUpdateUserEntity: CreateUpdateUserEntity): w<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot update User via Cache....")
    }

    override fun getNotifications(): w<List<VimeoVideoModuleEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }


    /**
     * userArea and carrier are ignored. The same cached feed is returned for any arguments,
     * including null.
     */
    override fun getHomeData(userArea: String?, carrier: String?): w<HomeFeedEntity> {
        return userCache.getHome()
    }

    override fun requestQuote(locationId: Number, quoteId: String, cardId: String?, addOns: Map<String, String>, couponCode: String?, name: String?, lastName: String?, email: String?, binNumber: String?): w<CheckoutEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String?, zipCode: String?, countryCode: String?, wantsMarketingEmails: Boolean): w<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun getUserProfile(): w<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): w<DonateStepsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun logout(): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * from, to, filters and filterHome are ignored. Whatever userCache.getCalendarEvents() holds
     * is returned for any range or filter.
     */
    override fun getCalendarEvents(from: String, to: String, filters: List<String>, filterHome: Boolean?): w<CalendarEventEntity> {
        return userCache.getCalendarEvents()
    }

    override fun getAccountInfo(): w<AccountManagerEntity> {
        throw UnsupportedOperationException("Cannot getAccountManager via Cache....")
    }

    override fun getEventDetails(eventId: String): w<TicketDataEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getHomeInfo(): w<TicketHolderContentEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun saveSettings(appSettings: AppSettings): w<AppSettings> {
        throw UnsupportedOperationException("Cannot save settings Cache....")
    }

    override fun getNearbyVenues(latitude: String, longitude: String): w<UberProductList> {
        throw UnsupportedOperationException("Cannot get Uber Products via Cache....")
    }

    override fun followTeam(team: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getBusiness(businessId: String): w<RetailStoreDetailsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun linkAccount(accessToken: String, team: String): w<FanProfileEntity> {
        throw UnsupportedOperationException("Cannot unlink to cache....")
    }

    override fun getRewards(): w<ContentSection> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOrderHistory(): w<MutableList<ParkingPass>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getFollowedTeams(): w<List<BeaconConfig>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * This method throws here. setEventSavedStatus is the cache-backed write for the same flag.
     */
    override fun setEventSaved(eventID: String, save: Boolean): a_2 {
        throw UnsupportedOperationException("Cannot Bookmark via Cache....")
    }

    override fun getSeatSection(): w<Pair<Int, String>> {
        return userCache.getSeatSection()
    }

    override fun registerDevice(deviceId: String): w<String> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Throws in this store. Local data is removed through deleteAccount or clearSession instead.
     */
    override fun clearCache(): a_2 {
        throw UnsupportedOperationException("Cannot get Delete via Cache....")
    }

    override fun getGeoCode(): w<GeoCodeEntity> {
        return userCache.getGeoCode()
    }

    /**
     * getAppConfig throws in this store, so the cached app config is read here.
     */
    override fun getCachedConfig(): w<AppConfigEntity> {
        return userCache.getAppSettings()
    }

    override fun unsaveEvent(eventId: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun markFavorite(type: String, id: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatDetails(seatSection: String?): w<RestaurantListing> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getEventList(): w<StreamingToken> {
        return userCache.getEventList()
    }

    override fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    override fun getHomeTray(): w<HomeTray> {
        return userCache.getHomeTray()
    }

    override fun unregisterDevice(deviceId: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")  }

    override fun getPromos(): w<List<FoodBevEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    override fun getDeals(): w<List<DiscountInfo>> {
        throw UnsupportedOperationException("Cannot get from cache....")   }

    override fun getLocation(locationID: String): w<RestaurantMenuEntity> {
        throw UnsupportedOperationException("Cannot get Create User via Cache....")
    }

    override fun getTermsOfService(): w<MarchCausesEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")    }

    override fun getMessages(): w<List<MelmeTixEventEntity>> {
        throw UnsupportedOperationException("Cannot get from cache....")  }

    override fun getScheduleRange(startDateTime: String, endDateTime: String): w<ParkingGaragesEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun endSession(): a_2 {
        throw UnsupportedOperationException("Cannot unlink to cache....")
    }

    override fun getDisplayConfig(): w<MediaMemberContentEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getSeatStatus(seatSection: String?): w<RestaurantListing> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun setEventAttending(eventID: String, attending: Boolean): a_2 {
        throw UnsupportedOperationException("Cannot set attending via Cache....")
    }

    override fun reverseGeocode(latitude: String, longitude: String): w<GeoCodeEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getTeamRoster(): w<ArenaMenuFieldsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getStandings(): w<ShopDistrict> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun searchContent(searchText: String, numberOfResults: String): w<MediaCollectionEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getCalendarByCategory(categoryId: String, beginDate: String): w<CalendarEventEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getCacheVersion(): w<Int> {
        return userCache.getCacheVersion()
    }

    override fun getCarrier(): w<String> {
        return userCache.getCarrier()
    }

    override fun getOnboardingSteps(isOnBoarding: Boolean): w<FavoritePlayersEntity> {
        throw UnsupportedOperationException("Cannot getFavoritePlayers via Cache....")
    }

    override fun getSettings(): w<AppSettings> {
        return userCache.getSettings()
    }

    override fun saveGeoCode(geoCodeEntity: GeoCodeEntity): a_2 {
        return userCache.saveGeoCode(geoCodeEntity)
    }

    override fun getAdItems(type: String?): w<List<DiscountHistory>> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun saveSteps(steps: Int): a_2 {
        return userCache.saveSteps(steps)
    }

    override fun getRecommendations(): w<GuestServiceEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getCarousel(): w<CountryEntity> {
        throw UnsupportedOperationException("Cannot get Countries via Cache....")
    }

    override fun createPayment(locationId: String, body: Order2, binNumber: String?): w<Order2> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun sendEmailVerification(email: String): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Goes to the cache, while logout and endSession both throw in this store.
     */
    override fun clearSession(): a_2 {
        return userCache.clearSession()
    }

    override fun chargeCard(locationID: String, amount: Number, zipCode: String?, cardId: String?, cardNonce: String?, orderId: String, wallet: String): w<FoodBevEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOffers(): w<CityList> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Cache-backed counterpart of setEventSaved, which throws here.
     */
    override fun setEventSavedStatus(eventID: String, save: Boolean): a_2 {
        return userCache.setEventSaved(eventID, save)
    }

    override fun getBanners(): w<ContentModule> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getBusinessSeats(businessId: String, seatSection: String?): w<RestaurantDetailsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun updateProfile(userToken: String, nickname: String?, profileId: String?): a_2 {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getOnboardingConfig(isOnBoarding: Boolean): w<InterestsEntity> {
        throw UnsupportedOperationException("Cannot getInterests via Cache....")
    }

    override fun redeemCode(cardId: String?, codeName: String?, type: String?): w<DiscountInfo> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    /**
     * Cache-backed counterpart of setEventAttending, which throws here.
     */
    override fun updateEventAttendance(eventID: String, attending: Boolean): a_2 {
        return userCache.setEventAttending(eventID, attending)
    }

    override fun getMenuItems(): w<PrideDonations> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun setPhoneCarrier(phoneCarrier: String): a_2 {
        return userCache.savePhoneCarrier(phoneCarrier)
    }

    override fun getStoredCards(type: String): w<StoredCardsEntity> {
        throw UnsupportedOperationException("Cannot get from cache....")
    }

    override fun getEmail(): w<String> {
        return userCache.getEmail()
    }

    override fun getUser(): w<FanProfileEntity> {
        return userCache.getUser()
    }

}
