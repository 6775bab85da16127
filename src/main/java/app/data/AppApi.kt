package app.data

import io.reactivex.Single
import io.reactivex.Completable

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

/**
 * This interface defines the contract for API calls to an 'AppApi'.
 */
interface AppApi {

  /**
   * Fetches the following teams the user is tracking
   */
  fun getFollowedTeams(): Single<List<BeaconConfig>>

  /**
   * Fetches the team the user follows.
   */
  fun getAuthToken(): Single<String>


  /**
   * Fetches promos.
   */
  fun getPromos(): Single<List<FoodBevEntity>>

  /**
   * Register a device with the API.
   * @param deviceId the device id
   */
  fun registerDevice(deviceId: String): Single<String>

  /**
   * Register a device with the API with more details.
   */
  fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String ): Completable

  /**
   * Unregister device from the API.
   */
  fun unregisterDevice(deviceId: String): Completable

  /**
   * Logout the current user
   */
  fun logout(): Completable

  /**
   * Links a third-party account, ie a Single Sign On
   * @param accessToken the plain-text access token from a third-party provider such as Google or Facebook.
   * @param team the team
   */
  fun linkAccount(accessToken: String, team: String): Single<FanProfileEntity>

  /**
   * Get the global app config
   */
  fun getAppConfig(): Single<ExploreThriveCityEntity>

  fun getMessages(): Single<List<MelmeTixEventEntity>>

  /**
   * Uses the same EventsEntity type that saveFeaturedEvent takes.
   */
  fun getFeaturedEvent(): Single<EventsEntity>

  fun getPaymentMethods(): Single<TransportationEntity>

  /**
   * Eight parameters are plain Strings, so swapping two of them at a call site still compiles.
   * locationId and finalPrice are typed Number, which accepts Int, Long or Double alike.
   */
  fun submitPurchase(locationId : Number, quoteId: String, addOns: Map<String, String>, cardId: String?, cadNonce: String?, zipCode: String?, licencePlate: String?, couponCode: String?, finalPrice: Number, orderId: String, wallet: String): Single<ParkingPass>

  /**
   * Uses the same AppConfigEntity type that saveAppSettings takes.
   */
  fun getCachedConfig(): Single<AppConfigEntity>

  /**
   * Fetches the geocode for the given location.
   */
  fun reverseGeocode(latitude: String, longitude: String) : Single<GeoCodeEntity>

  /**
   * Register device to receive beacons
   */
  fun registerBeacon(subscription: String, beaconId: String, key: String?): Completable

  /**
   * Unregister device to receive beacons
   */
  fun unregisterBeacon(subscription: String, beaconId: String, key: String?): Completable

  fun getLocations(): Single<PrideDistanceEntity>

  fun getSeatMap(): Single<VisitorGuideEntity>
  /**
   * Fetch the current seat section deetails
   * @param seatSection the seat section to fetch from
   */
  fun getSeatStatus(seatSection: String?): Single<RestaurantListing>

  /**
   * Store the number of steps taken by a user.
   */
  fun saveSteps(steps: Int): Completable

  /**
   * Holds an Int first and a String second, the same shape that saveSeatSection takes.
   */
  fun getSeatSection(): Single<Pair<Int,String>>
  /**
   * AppCache names the matching method savePhoneCarrier.
   */
  fun setPhoneCarrier(phoneCarrier: String): Completable
  /**
   * Fetch the current seat section deetails
   * @param seatSection the seat section to fetch from
   */
  fun getSeatDetails(seatSection: String?): Single<RestaurantListing>
  /**
   * Saves the seat section
   * @param seatSection the section and seat
   */
  fun saveSeatSection(seatSection: Pair<Int,String>): Completable

  /**
   * Fetch the calendar items for the date range
   * @param from the start date
   * @param to the end date
   * @param filters the filters used to filter the list
   * @param filterHome the home filter flag
   */
  fun getCalendarEvents(from: String, to: String, filters: List<String>, filterHome: Boolean?): Single<CalendarEventEntity>

  fun getTermsOfService(): Single<MarchCausesEntity>
  /**
   * Unsave an event
   *
   * @param eventId - The ID of the event
   * */
  fun unsaveEvent(eventId: String): Completable


  /**
   * Mark an item as a favorite
   * @param type: the type of item
   * @param id : the item id
   */
  fun markFavorite(type: String, id: String): Completable

  /**
   * End the current session
   */
  fun endSession(): Completable

  /**
   * Fetch the content id's associated in one calendar date range
   * @param startDateTime the start date
   * @param endDateTime the end date
   */
  fun getScheduleRange(startDateTime: String, endDateTime: String): Single<ParkingGaragesEntity>

  /**
   * Save an event as a Reminder
   * @param eventID: the event id
   * @param remind a flag to set the event reminder
   */
  fun scheduleEventReminder(eventID: String, remind: Boolean): Completable

  /**
   * Redeem a code
   * @param cardId the card id
   * @param codeName the code name
   * @param type the code type
   */
  fun redeemCode(cardId: String?, codeName: String?, type: String?) : Single<DiscountInfo>

  /**
   * Stored payment data
   * @param type the request type
   * @param cardNonce the card nonce
   * @param cardholderName the card holder name
   * @param zipCode the zip code
   * @param bin the card bin
   * @param isSignUpFlow whether the card is added during sign up
   * @param isGameModeCard whether the card is a game mode card
   */
  fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String?, isSignUpFlow: Boolean?, isGameModeCard: Boolean): Single<StoredCardsEntity.StoredCard>


  /**
   * Both identifiers are Strings, so only their position tells them apart.
   */
  fun getBusinessSeats(businessId: String, seatSection: String?) : Single<RestaurantDetailsEntity>

  /**
   * Update the player's profile
   * @param userToken the user token
   * @param nickname the user name to update
   * @param profileId the profile id
   */
  fun updateProfile(userToken: String, nickname: String?, profileId: String?): Completable

  /**
   * Fetch the location
   * @param locationID the location id
   */
  fun getLocation(locationID: String): Single<RestaurantMenuEntity>

  /**
   * Fetch the players
   */
  fun getOnboardingSteps(isOnBoarding: Boolean): Single<FavoritePlayersEntity>

  fun getMenuItems(): Single<PrideDonations>
  /**
   * Takes the same parameters as updateEventReminder above, and both return Completable.
   */
  fun setEventReminder(eventID: String, remind: Boolean): Completable

  /**
   * Register email address for streaming notifiations
   * @param email the fan's email address
   */
  fun registerEmail(email: String): Completable

  fun getRecommendations(): Single<GuestServiceEntity>

  /**
   * The coordinates are Strings, as in reverseGeocode, so the caller decides how they are
   * formatted.
   */
  fun getNearbyVenues(latitude: String, longitude: String) : Single<UberProductList>

  fun getRewards(): Single<ContentSection>

  /**
   * Fetches the standings list
   */
  fun getStandings(): Single<ShopDistrict>

  /**
   * numberOfResults is a String, so a count has to be converted before the call.
   */
  fun searchContent(searchText: String, numberOfResults: String): Single<MediaCollectionEntity>

  /**
   * Uses the same ParkingPass type that submitPurchase emits.
   */
  fun getOrderHistory(): Single<List<ParkingPass>>

  fun getBusiness(businessId: String): Single<RetailStoreDetailsEntity>
  /**
   * Donate to causes
   * @param locationID the location id
   * @param donateCausesEntity the cause data to send
   */
  fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): Single<DonateStepsEntity>

  /**
   * Seven parameters are plain Strings and locationId is a Number, so only position checks their
   * order. addOns is a String-to-String map.
   */
  fun requestQuote(locationId: Number, quoteId: String, cardId: String?, addOns: Map<String,String>, couponCode: String?, name: String?, lastName: String?, email: String?, binNumber: String?): Single<CheckoutEntity>

  /**
   * Both user and profile are declared as FanProfileEntity.
   */
  fun getUser(): Single<FanProfileEntity>

  /**
   * Takes the same parameters as setEventAttending further down.
   */
  fun updateEventAttendance(eventID: String, attending: Boolean): Completable

  fun getPromotions(): Single<SupportContactInformationEntity>

  fun getOffers(): Single<CityList>

  /**
   * Save an event as a Saved
   * @param eventID: the event id
   * @param save a flag to set the event saved
   */
  fun setEventSavedStatus(eventID: String, save: Boolean): Completable

  /**
   * Returns EventDetailsEntity, while getEventDetails returns TicketDataEntity for an event ID.
   */
  fun getEvent(eventId: String): Single<EventDetailsEntity>

  /**
   * Emits the resulting FanProfileEntity, the same type that saveUser takes.
   */
  fun updateUser(createUpdateUserEntity: CreateUpdateUserEntity): Single<FanProfileEntity>

  fun getNotifications(): Single<List<VimeoVideoModuleEntity>>

  fun getTeamRoster(): Single<ArenaMenuFieldsEntity>

  fun getHomeInfo(): Single<TicketHolderContentEntity>

  /**
   * Get the current cache version
   */
  fun getCacheVersion(): Single<Int>

  /**
   * Save the app config locally
   */
  fun saveAppSettings(entity: AppConfigEntity): Completable

  /**
   * type is a String, as it is in addPaymentCard.
   */
  fun getStoredCards(type: String): Single<StoredCardsEntity>

  fun getCarousel(): Single<CountryEntity>

  fun getCarrier(): Single<String>

  /**
   * Has the same signature as AppCache.saveHomeTray.
   */
  fun saveHomeTray( homeTrayEntity: HomeTrayEntity): Completable

  /**
   * isOnBoarding is a Boolean here, while ReadOnlyApi declares it as a String.
   */
  fun getOnboardingConfig(isOnBoarding: Boolean): Single<InterestsEntity>

  fun getEventDetails(eventId: String) : Single<TicketDataEntity>

  /**
   * Takes a path String, not image data.
   */
  fun uploadPhoto(photoPath: String): Completable

  fun getUserProfile(): Single<FanProfileEntity>

  fun getAccountInfo(): Single<AccountManagerEntity>

  fun getAdItems( type: String?) : Single<List<DiscountHistory>>

  /**
   * Create a payment
   * @param locationId the location id
   * @param body the order
   * @param binNumber the card bin
   */
  fun createPayment(locationId: String, body: FoodOrderQuoteEntity, binNumber: String?): Single<FoodOrderQuoteEntity>

  /**
   * Charge card
   * @param zipCode the zip code
   * @param cardNonce the card nonce
   */
  fun chargeCard(locationID: String, amount: Number, zipCode: String?, cardId: String?, cardNonce: String?, orderId: String, wallet: String): Single<FoodBevEntity>

  /**
   * Takes only a begin date, whereas getCalendarEvents takes both ends of the range.
   */
  fun getCalendarByCategory(categoryId: String, beginDate: String): Single<CalendarEventEntity>

  /**
   * Saves the interests of the user
   * @param interests: the interests
   * */
  fun saveInterests(interests: InterestsEntity2): Completable

  /**
   * Emits AppSettingsEntity back, unlike saveSettings, which only completes.
   */
  fun updateSettings(appSettings: AppSettingsEntity): Single<AppSettingsEntity>

  /**
   * The Boolean is required and has no default value.
   */
  fun deleteAccount(deleteUser: Boolean): Completable

  /**
   * Seven String parameters come in a row, the password among them, followed by a non-null
   * Boolean. Swapping two of the Strings still compiles.
   */
  fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String?, zipCode: String?, countryCode: String?, wantsMarketingEmails: Boolean): Single<FanProfileEntity>

  /**
   * From here down, the members repeat names and types from AppCache, such as saveEmail, saveHome
   * and saveSettings.
   */
  fun getEmail(): Single<String>

  fun sendEmailVerification(email: String): Completable

  fun saveFeaturedEvent(entity: EventsEntity): Completable

  fun saveTeam(team: String): Completable

  fun saveHome(homeEntity: HomeFeedEntity): Completable

  fun saveUser(entity: FanProfileEntity): Completable

  fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): Completable

  fun getGeoCode(): Single<GeoCodeEntity>

  /**
   * carrier is a String, the same type the carrier property exposes.
   */
  fun getHomeData(userArea: String?, carrier: String?): Single<HomeFeedEntity>

  fun getEventList(): Single<StreamingToken>

  fun getHomeTray(): Single<HomeTrayEntity>

  fun getDeals(): Single<List<DiscountInfo>>

  fun clearSession(): Completable

  fun getSettings(): Single<AppSettingsEntity>

  fun saveGeoCode(geoCodeEntity: GeoCodeEntity): Completable

  fun clearCache(): Completable

  fun saveEventList(entity: StreamingToken): Completable

  /**
   * Takes the same parameters as updateEventSaved above.
   */
  fun setEventSaved(eventID: String, save: Boolean): Completable

  fun getBanners(): Single<ContentModule>

  fun saveSettings(entity: AppSettingsEntity): Completable

  fun setEventAttending(eventID: String, attending: Boolean): Completable

  fun savePlayers(players: FavoritePlayersEntity2): Completable

  fun getDisplayConfig(): Single<MediaMemberContentEntity>

  fun followTeam(team: String): Completable

}
