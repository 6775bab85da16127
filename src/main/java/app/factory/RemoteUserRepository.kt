/*
 * Implements AppApi by handing each call to the injected ReadOnlyApi and returning its RxJava
 * Single or Completable unchanged. No mapping, retry, scheduling or caching is added on the way.
 * The only state is userRemote, so calls need no particular order and share nothing here. A set of
 * members, mostly save operations plus a few getters, throws UnsupportedOperationException instead
 * of forwarding. Several members forward to a differently named ReadOnlyApi method or convert an
 * argument first, so the AppApi name alone does not tell which remote call runs.
 */
package app.factory

import app.data.AppApi
import app.data.ReadOnlyApi
import app.model2.AccountManagerEntity
import app.cache.entity.AppConfigEntity
import app.model2.AppSettingsEntity
import app.model2.ArenaMenuFieldsEntity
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
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Remote-backed data source: network operations are delegated to [userRemote],
 * cache-only operations are not supported here.
 */
open class RemoteUserRepository @Inject constructor(private val userRemote: ReadOnlyApi) : AppApi {
    /**
     * Like every forwarding member here, this returns the stream from userRemote as is, so when it
     * runs, on which thread, and how its errors surface are decided by ReadOnlyApi and by the
     * subscriber, not by this class.
     */
    override fun markFavorite(type: String, id: String): Completable {
        return userRemote.markFavorite(type,id)
    }

    override fun getStandings(): Single<ShopDistrict> {
        return userRemote.getStandings()
    }

    /**
     * The result type is ExploreThriveCityEntity, while getCachedConfig emits AppConfigEntity; the
     * two types are not converted into each other here.
     */
    override fun getAppConfig(): Single<ExploreThriveCityEntity> {

        return userRemote.getAppConfig()
    }

    /**
     * The exception is thrown synchronously when the method is called, before any Single exists,
     * so a subscriber's onError never receives it; a caller that can reach this must catch it
     * around the call itself.
     */
    override fun getAuthToken(): Single<String> {
        throw UnsupportedOperationException("Cannot get Phone Carrier here")
    }

    override fun registerBeacon(
        subscription: String,
        beaconId: String,
        key: String?
    ): Completable {
        return userRemote.registerBeacon(subscription, beaconId, key)
    }

    override fun scheduleEventReminder(eventID: String, remind: Boolean): Completable {
        return userRemote.scheduleEventReminder(eventID, remind)
    }


    /**
     * This is forwarded to userRemote even though saveAppSettings, which takes the same
     * AppConfigEntity type, throws.
     */
    override fun getCachedConfig(): Single<AppConfigEntity> {
        return userRemote.getCachedConfig()
    }

    override fun linkAccount(accessToken: String, team: String):  Single<FanProfileEntity> {
        return userRemote.linkAccount(accessToken,team)
    }

    override fun getCacheVersion(): Single<Int> {
        throw UnsupportedOperationException("Cannot save steps")
    }

    override fun getCarrier(): Single<String> {
        throw UnsupportedOperationException("Cannot save steps")
    }

    /**
     * steps is never read; like every throwing member, nothing reaches userRemote and no state
     * changes before the exception.
     */
    override fun saveSteps(steps: Int): Completable {
        throw UnsupportedOperationException("Cannot save steps")
    }

    override fun getSeatMap(): Single<VisitorGuideEntity> {
        return userRemote.getSeatMap()
    }

    override fun getUser(): Single<FanProfileEntity> {
        return userRemote.getUser()
    }

    override fun getEmail(): Single<String> {
        throw UnsupportedOperationException("Cannot get email here")
    }

    override fun saveAppSettings(entity: AppConfigEntity): Completable {
        throw UnsupportedOperationException("Cannot save app configuration")
    }

    override fun saveGeoCode(geoCodeEntity: GeoCodeEntity): Completable {
        throw UnsupportedOperationException("Cannot Save Itineraries")
    }

    override fun saveFeaturedEvent(entity: EventsEntity): Completable {
        throw UnsupportedOperationException("Cannot Save Calendar Events")
    }

    /**
     * Reading a GeoCodeEntity without coordinates is unsupported here; reverseGeocode is the
     * member that obtains one from userRemote, given a latitude and longitude pair.
     */
    override fun getGeoCode(): Single<GeoCodeEntity> {
        throw UnsupportedOperationException("Cannot get from Remote Remote")
    }

    override fun saveEventList(entity: StreamingToken):Completable {
        throw UnsupportedOperationException("Cannot save streaming token")
    }

    /**
     * saveEventList(StreamingToken) throws while this returns a StreamingToken from userRemote, so
     * a token read here cannot be written back through this class.
     */
    override fun getEventList():Single<StreamingToken> {
        return userRemote.getEventList()
    }



    /**
     * All eleven arguments are passed positionally in declaration order; cardId, cadNonce,
     * zipCode, licencePlate and couponCode are adjacent nullable Strings, so reordering parameters
     * on either side without updating the call would still compile and swap values.
     */
    override fun submitPurchase(
        locationId: Number,
        quoteId: String,
        addOns: Map<String, String>,
        cardId: String?,
        cadNonce: String?,
        zipCode: String?,
        licencePlate: String?,
        couponCode: String?,
        finalPrice: Number,
        orderId: String,
        wallet:String
    ): Single<ParkingPass> {
        return userRemote.submitPurchase(locationId,quoteId,addOns,cardId,cadNonce,zipCode,licencePlate,couponCode,finalPrice,orderId,wallet)
    }

    override fun getTeamRoster(): Single<ArenaMenuFieldsEntity> {
        return userRemote.getTeamRoster()
    }

    override fun getLocations(): Single<PrideDistanceEntity> {

        return userRemote.getLocations()
    }

    /**
     * Only this session clear throws; clearCache, logout and endSession all reach userRemote, each
     * through its own remote call.
     */
    override fun clearSession(): Completable {
        throw UnsupportedOperationException("Cannot clear Key here")
    }

    override fun getHomeTray(): Single<HomeTrayEntity> {
        return userRemote.getHomeTray()
    }

    override fun saveHomeTray(homeTrayEntity: HomeTrayEntity): Completable {
        throw UnsupportedOperationException("Cannot Save Calendar Events")
    }

    override fun unregisterBeacon(
        subscription: String,
        beaconId: String,
        key: String?
    ): Completable {
        return userRemote.unregisterBeacon(subscription, beaconId, key)
    }

    override fun registerEmail(email: String): Completable {
        throw UnsupportedOperationException("Cannot save email")
    }

    override fun getSettings(): Single<AppSettingsEntity> {
        return userRemote.getSettings()
    }

    /**
     * This forwards to userRemote.saveSettings and returns whatever AppSettingsEntity the remote
     * emits rather than echoing appSettings; this class's own saveSettings(AppSettingsEntity)
     * returns Completable and throws instead.
     */
    override fun updateSettings(appSettings: AppSettingsEntity): Single<AppSettingsEntity> {
      return   userRemote.saveSettings(appSettings)
    }

    override fun getPaymentMethods():Single<TransportationEntity> {
        return userRemote.getPaymentMethods()
    }

    /**
     * from and to are forwarded as raw strings with no parsing or range check, and a null
     * filterHome stays null rather than defaulting to false, so any format rule lives in
     * ReadOnlyApi.
     */
    override fun getCalendarEvents(
        from: String,
        to: String,
        filters: List<String>,
        filterHome: Boolean?
    ): Single<CalendarEventEntity> {
        return userRemote.getCalendarEvents(from,to,filters,filterHome)
    }

    override fun saveInterests(interests:InterestsEntity2):Completable {
        return userRemote.saveInterests(interests)
    }

    /**
     * This calls createAnonymousUser rather than a profile read, while getUser forwards to
     * userRemote.getUser; both emit FanProfileEntity, so they match by type but not by the remote
     * call they make.
     */
    override fun getUserProfile(): Single<FanProfileEntity> {
        return userRemote.createAnonymousUser()
    }

    override fun getNearbyVenues(latitude: String, longitude: String): Single<UberProductList> {
        return userRemote.getNearbyVenues(latitude, longitude)
    }

    override fun searchContent(
        searchText: String,
        numberOfResults: String
    ): Single<MediaCollectionEntity> {
        return userRemote.searchContent(searchText, numberOfResults)
    }

    override fun getDeals(): Single<List<DiscountInfo>> {
        return userRemote.getDeals()
    }

    override fun getSeatDetails(seatSection: String?): Single<RestaurantListing> {
        return userRemote.getSeatDetails(seatSection)
    }

    /**
     * The same FoodOrderQuoteEntity type goes in as body and comes back as the result; the emitted
     * value is the remote's, not body itself.
     */
    override fun createPayment(
        locationId: String,
        body: FoodOrderQuoteEntity,
        binNumber: String?
    ): Single<FoodOrderQuoteEntity> {
        return userRemote.createPayment(locationId, body, binNumber)
    }

    /**
     * All three arguments may be null and are forwarded without checks, so a call with every
     * argument null still reaches userRemote.
     */
    override fun redeemCode(
        cardId: String?,
        codeName: String?,
        type: String?
    ): Single<DiscountInfo> {
        return userRemote.redeemCode(cardId, codeName,type)
    }

    override fun getPromos(): Single<List<FoodBevEntity>> {

        return userRemote.getPromos()
    }

    override fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity) : Completable {
        throw UnsupportedOperationException("Cannot Save Calendar Events")
    }

    override fun getMessages(): Single<List<MelmeTixEventEntity>> {
        return userRemote.getMessages()
    }

    /**
     * saveSeatSection and getSeatSection both throw, so a Pair<Int, String> seat section is never
     * stored or read through this class; getSeatDetails and getSeatStatus instead take a plain
     * nullable seatSection String and forward it.
     */
    override fun saveSeatSection(seatSection: Pair<Int, String>): Completable {
        throw UnsupportedOperationException("Cannot save user's seat section")
    }

    override fun getSeatSection(): Single<Pair<Int, String>> {
        throw UnsupportedOperationException("Cannot get user's seat section")
    }

    /**
     * The Boolean is sent in its toString form, so true becomes "true" and false becomes "false";
     * ReadOnlyApi takes a String here, so changing that parameter type means changing this
     * conversion.
     */
    override fun getOnboardingConfig(isOnBoarding: Boolean): Single<InterestsEntity> {
        return userRemote.getOnboardingConfig(isOnBoarding.toString())
    }

    /**
     * This uses the same Boolean-to-String conversion as getOnboardingConfig, so isOnBoarding =
     * false reaches userRemote as "false".
     */
    override fun getOnboardingSteps(isOnBoarding: Boolean): Single<FavoritePlayersEntity> {
        return userRemote.getOnboardingSteps(isOnBoarding.toString())
    }

    override fun getPromotions(): Single<SupportContactInformationEntity> {
        return userRemote.getPromotions()
    }

    override fun getFollowedTeams(): Single<List<BeaconConfig>> {
        return userRemote.getFollowedTeams()
    }

    override fun getEventDetails(eventId: String): Single<TicketDataEntity> {
        return userRemote.getEventDetails(eventId)
    }

    override fun getLocation(locationID: String): Single<RestaurantMenuEntity> {
        return userRemote.getLocation(locationID)
    }

    override fun saveHome(homeEntity: HomeFeedEntity): Completable {
        throw UnsupportedOperationException("Cannot save home feed here")
    }

    override fun getTermsOfService(): Single<MarchCausesEntity> {
        return userRemote.getTermsOfService()
    }

    override fun getRecommendations(): Single<GuestServiceEntity> {
       return   userRemote.getRecommendations()
    }

    /**
     * This reaches userRemote.getMediaMember, and the MediaMemberContentEntity it emits is passed
     * through unchanged.
     */
    override fun getDisplayConfig(): Single<MediaMemberContentEntity> {
   return   userRemote.getMediaMember()
    }

    /**
     * carrier arrives as a parameter and cannot be obtained from this class, since getCarrier and
     * setPhoneCarrier both throw; a null userArea or carrier is forwarded as null.
     */
    override fun getHomeData(userArea: String?, carrier: String?): Single<HomeFeedEntity> {

        return userRemote.getHomeData(userArea, carrier)
    }

    override fun getEvent(eventId: String): Single<EventDetailsEntity> {
        return userRemote.getEvent(eventId)
    }

    override fun uploadPhoto(photoPath: String): Completable {
        return userRemote.uploadPhoto(photoPath)
    }

    override fun getAccountInfo(): Single<AccountManagerEntity> {
        return userRemote.getAccountInfo()
    }

    override fun getSeatStatus(seatSection: String?): Single<RestaurantListing> {
        return userRemote.getSeatStatus(seatSection)
    }

    override fun sendEmailVerification(email: String):Completable {
        return userRemote.sendEmailVerification(email)
    }


    override fun getHomeInfo(): Single<TicketHolderContentEntity> {
      return  userRemote.getHomeInfo()
    }

    override fun getRewards(): Single<ContentSection> {
       return   userRemote.getRewards()
    }

    override fun getOffers(): Single<CityList> {
        return userRemote.getOffers()
    }

    override fun getBusinessSeats(
        businessId: String,
        seatSection: String?
    ): Single<RestaurantDetailsEntity> {
        return userRemote.getBusinessSeats(businessId, seatSection)
    }

    override fun getBusiness(businessId: String): Single<RetailStoreDetailsEntity> {
        return userRemote.getBusiness(businessId)
    }

    override fun getCarousel(): Single<CountryEntity> {
        return userRemote.getCarousel()
    }

    override fun getBanners(): Single<ContentModule> {
        return userRemote.getBanners()
    }

    /**
     * This forwards to userRemote.clearUserData, a remote call, rather than clearing anything held
     * in this class.
     */
    override fun clearCache(): Completable {
        return userRemote.clearUserData()
    }

    override fun getAdItems(type: String?): Single<List<DiscountHistory>> {
        return userRemote.getAdItems(type)
    }

    override fun getNotifications(): Single<List<VimeoVideoModuleEntity>> {
        return userRemote.getNotifications()
    }

    override fun logout(): Completable {
        return userRemote.logout()
    }

    override fun getStoredCards(type: String): Single<StoredCardsEntity> {
       return userRemote.getStoredCards(type)
    }

    /**
     * This emits a single StoredCardsEntity.StoredCard rather than the whole StoredCardsEntity
     * that getStoredCards emits, so a caller holding a card list has to add the new card itself or
     * call getStoredCards again.
     */
    override fun addPaymentCard(
        type: String,
        cardNonce: String,
        cardholderName: String,
        zipCode: String,
        bin: String?,
        isSignUpFlow: Boolean?,
        isGameModeCard: Boolean
    ): Single<StoredCardsEntity.StoredCard> {
        return userRemote.addPaymentCard(type, cardNonce, cardholderName, zipCode, bin, isSignUpFlow, isGameModeCard)
    }

    /**
     * amount is a Number passed without rounding or conversion to a concrete numeric type; cardId
     * and cardNonce are both nullable and neither is checked, so a call with both null still
     * reaches userRemote.
     */
    override fun chargeCard(
        locationID: String,
        amount: Number,
        zipCode: String?,
        cardId: String?,
        cardNonce: String?,
        orderId: String,
        wallet:String
    ): Single<FoodBevEntity> {
        return userRemote.chargeCard(locationID, amount, zipCode, cardId, cardNonce, orderId, wallet)
    }

    /**
     * The parameter order differs from submitPurchase: here cardId comes before addOns, so
     * argument lists copied between the two calls need reordering.
     */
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
    ): Single<CheckoutEntity> {
        return userRemote.requestQuote(locationId, quoteId, cardId, addOns, couponCode, name, lastName, email, binNumber)
    }

    override fun saveTeam(team: String): Completable {
        throw UnsupportedOperationException("Cannot save steps")
    }

    /**
     * deleteUser is never read; the call throws whether it is true or false.
     */
    override fun deleteAccount(deleteUser: Boolean): Completable {
        throw UnsupportedOperationException("Cannot delete cache here")
    }

    /**
     * Unlike saveUser, which throws, this sends the CreateUpdateUserEntity to userRemote and emits
     * the FanProfileEntity the remote returns.
     */
    override fun updateUser(createUpdateUserEntity: CreateUpdateUserEntity): Single<FanProfileEntity> {
        return userRemote.updateUser(createUpdateUserEntity)
    }

    override fun saveUser(entity: FanProfileEntity): Completable {
        throw UnsupportedOperationException("Cannot save user")
    }

    override fun getFeaturedEvent(): Single<EventsEntity> {
        return  userRemote.getFeaturedEvent()
    }

    /**
     * A null nickname or profileId is forwarded as null, and userToken is passed through without
     * any check.
     */
    override fun updateProfile(
        userToken: String,
        nickname: String?,
        profileId: String?
    ): Completable {
       return userRemote.updateProfile(userToken,nickname, profileId)
    }

    override fun endSession(): Completable {
        return userRemote.endSession()
    }

    override fun getOrderHistory(): Single<List<ParkingPass>> {
        return userRemote.getOrderHistory()
    }

    /**
     * This has the same signature as setEventAttending below, which forwards; calling this one
     * throws instead, so the two are not interchangeable.
     */
    override fun updateEventAttendance(eventID: String, attending: Boolean): Completable {
        throw UnsupportedOperationException("Cannot Update attending here")
    }

    override fun setEventAttending(eventID: String, attending: Boolean): Completable {
        return userRemote.setEventAttending(eventID, attending)
    }

    override fun unregisterDevice(deviceId: String): Completable {
        return userRemote.unregisterDevice(deviceId)
    }

    /**
     * startDateTime and endDateTime are forwarded as raw strings, with no parsing or check that
     * start precedes end.
     */
    override fun getScheduleRange(
        startDateTime: String,
        endDateTime: String
    ): Single<ParkingGaragesEntity> {
        return userRemote.getScheduleRange(startDateTime, endDateTime)
    }

    override fun getMenuItems(): Single<PrideDonations> {
       return   userRemote.getMenuItems()
    }

    override fun getCalendarByCategory(
        categoryId: String,
        beginDate: String
    ): Single<CalendarEventEntity> {
        return userRemote.getCalendarByCategory(categoryId, beginDate)
    }

    override fun savePlayers(players: FavoritePlayersEntity2): Completable {
        return userRemote.savePlayers(players)
    }

    /**
     * carrier must be supplied by the caller here for the same reason as in getHomeData, since
     * this class cannot read it.
     */
    override fun registerDeviceInfo(
        deviceModel: String,
        carrier: String,
        ecid: String
    ): Completable {
      return userRemote.registerDeviceInfo(deviceModel, carrier, ecid)
    }

    /**
     * The registration emits a String from userRemote, while unregisterDevice below only
     * completes, so the emitted value is the sole result a caller receives from registering.
     */
    override fun registerDevice(deviceId: String): Single<String> {
        return userRemote.registerDevice(deviceId)
    }

    override fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): Single<DonateStepsEntity> {
      return userRemote.donateToCauses(locationID, donateCausesEntity)
    }

    override fun saveSettings(entity: AppSettingsEntity): Completable {
        throw UnsupportedOperationException("Cannot save user settings")
    }

    override fun reverseGeocode(latitude: String, longitude: String): Single<GeoCodeEntity> {
       return userRemote.reverseGeocode(latitude, longitude)
    }
    /**
     * This forwards, while setEventSavedStatus, which takes the same eventID and Boolean, throws.
     */
    override fun setEventSaved(eventID: String, save: Boolean): Completable {
      return userRemote.setEventSaved(eventID, save)

    }

    override fun setEventSavedStatus(eventID: String, save: Boolean): Completable {
        throw UnsupportedOperationException("Cannot Update bookmark in cache here")
    }

    /**
     * For a reminder toggle, scheduleEventReminder forwards with the same eventID and Boolean
     * arguments; this member throws.
     */
    override fun setEventReminder(eventID: String, remind: Boolean): Completable {
        throw UnsupportedOperationException("Cannot Update bookmark in cache here")
    }

    override fun setPhoneCarrier(phoneCarrier: String): Completable {
        throw UnsupportedOperationException("Cannot save Phone Carrier here")
    }

    override fun followTeam(team: String): Completable {
       return userRemote.followTeam(team)
    }

    /**
     * This reaches a separate unsaveEvent call on userRemote rather than routing through
     * setEventSaved(eventId, false).
     */
    override fun unsaveEvent(eventId: String): Completable {
       return userRemote.unsaveEvent(eventId)
    }

    /**
     * The eight arguments are passed positionally; password goes to userRemote unchanged, and a
     * null phoneNumber, zipCode or countryCode stays null.
     */
    override fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phoneNumber: String?,
        zipCode: String?,
        countryCode: String?,
        wantsMarketingEmails: Boolean
    ): Single<FanProfileEntity> {
       return userRemote.registerUser(firstName,lastName, email,password, phoneNumber,zipCode, countryCode,wantsMarketingEmails)
    }

}
