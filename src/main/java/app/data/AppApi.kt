package app.data

import rx.Observable2
import rx.RxCompletable

import app.model2.AccountManagerEntity
import app.model2.AppConfigEntity
import app.model2.AppSettings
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

/**
 * This interface defines the contract for API calls to an 'AppApi'.
 */
interface AppApi {

  /**
   * Fetches the following teams the user is tracking
   */
  fun followedTeams(): Observable2<List<BeaconConfig>>

  /**
   * Fetches the team the user follows.
   */
  fun followTeamName(): Observable2<String>


  /**
   * Fetches promos.
   */
  val promos: Observable2<List<FoodBevEntity>>

  /**
   * Register a device with the API.
   * @param deviceId the device id
   */
  fun registerDevice(deviceId: String): Observable2<String>

  /**
   * Register a device with the API with more details.
   */
  fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String ): RxCompletable

  /**
   * Unregister device from the API.
   */
  fun unregisterDevice(deviceId: String): RxCompletable

  /**
   * Logout the current user
   */
  fun logout(): RxCompletable

  /**
   * Links a third-party account, ie a Single Sign On
   * @param accessToken the plain-text access token from a third-party provider such as Google or Facebook.
   * @param team the team
   */
  fun linkAccount(accessToken: String, team: String): Observable2<FanProfileEntity>

  /**
   * Get the global app config
   */
  val appConfig: Observable2<ExploreEntity>

  val messages: Observable2<List<MelmeTixEventEntity>>

  /**
   * Uses the same EventsEntity type that saveFeaturedEvent takes.
   */
  val featuredEvent: Observable2<EventsEntity>

  val paymentMethods: Observable2<TransportationEntity>

  /**
   * Eight parameters are plain Strings, so swapping two of them at a call site still compiles.
   * locationId and finalPrice are typed Number, which accepts Int, Long or Double alike.
   */
  fun submitPurchase(locationId : Number, quoteId: String, addOns: Map<String, String>, cardId: String, cadNonce: String, zipCode: String, licencePlate: String, couponCode: String, finalPrice: Number, orderId: String, wallet: String): Observable2<ParkingPass>

  /**
   * Uses the same AppConfigEntity type that saveAppSettings takes.
   */
  val cachedConfig: Observable2<AppConfigEntity>

  /**
   * Fetches the geocode for the given location.
   */
  fun reverseGeocode(latitude: String, longitude: String) : Observable2<GeoCodeEntity>

  /**
   * Register device to receive beacons
   */
  fun registerBeacon(subscription: String, beaconId: String, key: String): RxCompletable

  /**
   * Unregister device to receive beacons
   */
  fun unregisterBeacon(subscription: String, beaconId: String, key: String): RxCompletable

  fun locations(): Observable2<PrideDistanceEntity>

  fun seatMap(): Observable2<VisitorGuideEntity>
  /**
   * Fetch the current seat section deetails
   * @param seatSection the seat section to fetch from
   */
  fun getSeatStatus(seatSection: String): Observable2<RestaurantListing>

  /**
   * Store the number of steps taken by a user.
   */
  fun saveSteps(steps: Int): RxCompletable

  /**
   * Holds an Int first and a String second, the same shape that saveSeatSection takes.
   */
  val seatSection: Observable2<Pair<Int,String>>
  /**
   * AppCache names the matching method savePhoneCarrier.
   */
  fun setPhoneCarrier(phoneCarrier: String): RxCompletable
  /**
   * Fetch the current seat section deetails
   * @param seatSection the seat section to fetch from
   */
  fun getSeatDetails(seatSection: String): Observable2<RestaurantListing>
  /**
   * Saves the seat section
   * @param seatSection the section and seat
   */
  fun saveSeatSection(seatSection: Pair<Int,String>): RxCompletable

  /**
   * Fetch the calendar items for the date range
   * @param from the start date
   * @param to the end date
   * @param filters the filters used to filter the list
   * @param filterHome the home filter flag
   */
  fun getCalendarEvents(from: String, to: String, filters: List<String>, filterHome: Boolean?): Observable2<CalendarEventEntity>

  val termsOfService: Observable2<MarchCausesEntity>
  /**
   * Unsave an event
   *
   * @param eventId - The ID of the event
   * */
  fun unsaveEvent(eventId: String): RxCompletable


  /**
   * Mark an item as a favorite
   * @param type: the type of item
   * @param id : the item id
   */
  fun markFavorite(type: String, id: String): RxCompletable

  /**
   * End the current session
   */
  fun endSession(): RxCompletable

  /**
   * Fetch the content id's associated in one calendar date range
   * @param startDateTime the start date
   * @param endDateTime the end date
   */
  fun getScheduleRange(startDateTime: String, endDateTime: String): Observable2<ParkingGaragesEntity>

  /**
   * Save an event as a Reminder
   * @param eventID: the event id
   * @param remind a flag to set the event reminder
   */
  fun updateEventReminder(eventID: String, remind: Boolean): RxCompletable

  /**
   * Redeem a code
   * @param cardId the card id
   * @param codeName the code name
   * @param type the code type
   */
  fun redeemCode(cardId: String, codeName: String, type: String) : Observable2<DiscountInfo>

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
  fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String, isSignUpFlow: Boolean?, isGameModeCard: Boolean): Observable2<StoredCardsEntity.StoredCard>


  /**
   * Both identifiers are Strings, so only their position tells them apart.
   */
  fun getBusinessSeats(businessId: String, seatSection: String) : Observable2<RestaurantDetailsEntity>

  /**
   * Update the player's profile
   * @param userToken the user token
   * @param nickname the user name to update
   * @param profileId the profile id
   */
  fun updateProfile(userToken: String, nickname: String, profileId: String): RxCompletable

  /**
   * Fetch the location
   * @param locationID the location id
   */
  fun getLocation(locationID: String): Observable2<RestaurantMenuEntity>

  /**
   * Fetch the players
   */
  fun getOnboardingSteps(isOnBoarding: Boolean): Observable2<FavoritePlayersEntity>

  val menuItems: Observable2<PrideDonations>
  /**
   * Takes the same parameters as updateEventReminder above, and both return RxCompletable.
   */
  fun setEventReminder(eventID: String, remind: Boolean): RxCompletable

  /**
   * Register email address for streaming notifiations
   * @param email the fan's email address
   */
  fun registerEmail(email: String): RxCompletable

  val recommendations: Observable2<GuestServiceEntity>

  /**
   * The coordinates are Strings, as in reverseGeocode, so the caller decides how they are
   * formatted.
   */
  fun getNearbyVenues(latitude: String, longitude: String) : Observable2<UberProductList>

  val rewards: Observable2<ContentSection>

  /**
   * Fetches the standings list
   */
  val standings: Observable2<ShopDistrict>

  /**
   * numberOfResults is a String, so a count has to be converted before the call.
   */
  fun searchContent(searchText: String, numberOfResults: String): Observable2<MediaCollectionEntity>

  /**
   * Uses the same ParkingPass type that submitPurchase emits.
   */
  val orderHistory: Observable2<List<ParkingPass>>

  fun getBusiness(businessId: String): Observable2<RetailStoreDetailsEntity>
  /**
   * Donate to causes
   * @param locationID the location id
   * @param donateCausesEntity the cause data to send
   */
  fun donateToCauses(locationID: String, donateCausesEntity: DonateCauses): Observable2<DonateStepsEntity>

  /**
   * Seven parameters are plain Strings and locationId is a Number, so only position checks their
   * order. addOns is a String-to-String map.
   */
  fun requestQuote(locationId: Number, quoteId: String, cardId: String, addOns: Map<String,String>, couponCode: String, name: String, lastName: String, email: String, binNumber: String): Observable2<CheckoutEntity>

  /**
   * Both user and profile are declared as FanProfileEntity.
   */
  val user: Observable2<FanProfileEntity>

  /**
   * Takes the same parameters as setEventAttending further down.
   */
  fun updateEventAttendance(eventID: String, attending: Boolean): RxCompletable

  val promotions: Observable2<SupportContactInformationEntity>

  val offers: Observable2<CityList>

  /**
   * Save an event as a Saved
   * @param eventID: the event id
   * @param save a flag to set the event saved
   */
  fun updateEventSaved(eventID: String, save: Boolean): RxCompletable

  /**
   * Returns Event2, while getEventDetails returns TicketDataEntity for an event ID.
   */
  fun getEvent(eventId: String): Observable2<Event2>

  /**
   * Emits the resulting FanProfileEntity, the same type that saveUser takes.
   */
  fun updateUser(createUpdateUserEntity: CreateUpdateUserEntity): Observable2<FanProfileEntity>

  val notifications: Observable2<List<VimeoVideoModuleEntity>>

  val teamRoster: Observable2<ArenaMenuFieldsEntity>

  val homeInfo: Observable2<TicketHolderContentEntity>

  /**
   * Get the current cache version
   */
  val cacheVersion: Observable2<Int>

  /**
   * Save the app config locally
   */
  fun saveAppSettings(entity: AppConfigEntity): RxCompletable

  /**
   * type is a String, as it is in addPaymentCard.
   */
  fun getPaymentCards(type: String): Observable2<StoredCardsEntity>

  val carousel: Observable2<CountryEntity>

  val carrier: Observable2<String>

  /**
   * Has the same signature as AppCache.saveHomeTray.
   */
  fun saveHomeTray( homeTrayEntity: HomeTray): RxCompletable

  /**
   * isOnBoarding is a Boolean here, while ReadOnlyApi declares it as a String.
   */
  fun getOnboardingConfig(isOnBoarding: Boolean): Observable2<InterestsEntity>

  fun getEventDetails(eventId: String) : Observable2<TicketDataEntity>

  /**
   * Takes a path String, not image data.
   */
  fun uploadPhoto(photoPath: String): RxCompletable

  val profile: Observable2<FanProfileEntity>

  val accountInfo: Observable2<AccountManagerEntity>

  fun getAdItems( type: String) : Observable2<List<DiscountHistory>>

  /**
   * Create a payment
   * @param locationId the location id
   * @param body the order
   * @param binNumber the card bin
   */
  fun createPayment(locationId: String, body: Order2, binNumber: String): Observable2<Order2>

  /**
   * Charge card
   * @param zipCode the zip code
   * @param cardNonce the card nonce
   */
  fun chargeCard(locationID: String, amount: Number, zipCode: String, cardId: String, cardNonce: String, orderId: String, wallet: String): Observable2<FoodBevEntity>

  /**
   * Takes only a begin date, whereas getCalendarEvents takes both ends of the range.
   */
  fun getCalendarByCategory(categoryId: String, beginDate: String): Observable2<CalendarEventEntity>

  /**
   * Saves the interests of the user
   * @param interests: the interests
   * */
  fun saveInterests(interests: InterestsEntity2): RxCompletable

  /**
   * Emits AppSettings back, unlike saveSettings, which only completes.
   */
  fun updateSettings(appSettings: AppSettings): Observable2<AppSettings>

  /**
   * The Boolean is required and has no default value.
   */
  fun deleteAccount(deleteUser: Boolean): RxCompletable

  /**
   * Seven String parameters come in a row, the password among them, followed by a non-null
   * Boolean. Swapping two of the Strings still compiles.
   */
  fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String, zipCode: String, countryCode: String, wantsMarketingEmails: Boolean): Observable2<FanProfileEntity>

  /**
   * From here down, the members repeat names and types from AppCache, such as saveEmail, saveHome
   * and saveSettings.
   */
  val email: Observable2<String>

  fun saveEmail(email: String): RxCompletable

  fun saveFeaturedEvent(entity: EventsEntity): RxCompletable

  fun saveTeam(team: String): RxCompletable

  fun saveHome(homeEntity: HomeFeedEntity): RxCompletable

  fun saveUser(entity: FanProfileEntity): RxCompletable

  fun saveCalendarEvent(calendarEventEntity: CalendarEventEntity): RxCompletable

  val geoCode: Observable2<GeoCodeEntity>

  /**
   * carrier is a String, the same type the carrier property exposes.
   */
  fun getHome(userArea: String, carrier: String): Observable2<HomeFeedEntity>

  val eventList: Observable2<StreamingToken>

  val homeTray: Observable2<HomeTray>

  val discounts: Observable2<List<DiscountInfo>>

  fun clearSession(): RxCompletable

  val settings: Observable2<AppSettings>

  fun saveGeoCode(geoCodeEntity: GeoCodeEntity): RxCompletable

  fun clearCache(): RxCompletable

  fun saveEventList(entity: StreamingToken): RxCompletable

  /**
   * Takes the same parameters as updateEventSaved above.
   */
  fun setEventSaved(eventID: String, save: Boolean): RxCompletable

  val contentModule: Observable2<ContentModule>

  fun saveSettings(entity: AppSettings): RxCompletable

  fun setEventAttending(eventID: String, attending: Boolean): RxCompletable

  fun savePlayers(players: FavoritePlayersEntity2): RxCompletable

  val mediaMemberContent: Observable2<MediaMemberContentEntity>

  fun updateTeam(team: String): RxCompletable

}
