/*
 * Declares the calls the app makes for account and session handling, events, seating, parking and
 * food orders, payment cards, beacons, devices and settings. Each call is a signature only and
 * returns a Single or Completable for the caller to subscribe to. Some calls share a model type
 * and can be chained: getSelectedSeat yields the SeatSectionObject that saveSeatSection accepts,
 * getAppConfig and saveSettings both use AppSettings, and getQuote and placeParkingOrder take the
 * same locationId, quoteId, addOns and couponCode arguments.
 */
package app.venue

import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.domain.model.SeatSectionObject

import io.reactivex.Single
import io.reactivex.Completable

import app.model.AppConfig
import app.model2.AppSettings
import app.model.ArenaMenuFields
import app.model.ArticleObject
import app.model.BeaconMessage
import app.model.CheckoutOrder
import app.model.ContactScreen
import app.model.ContentModule
import app.model.CountryList
import app.model.CreateUpdateUserObject
import app.model.DataTransitContainer
import app.model.DesignatedDriverModules
import app.model.DesignatedDriverObject
import app.model.Discount
import app.model.DiscountHistoryObject
import app.model.DonateStepsList
import app.model.DonateStepsParams
import app.model.EventDetails
import app.model.EventGroups
import app.model.ExploreThriveCity
import app.model.FavoritePlayers
import app.model.FoodOrderQuoteObject
import app.model.HomeTray
import app.model.InterestsObject
import app.model.InterestsObject2
import app.model.MelmeTixEventObject
import app.model.MarchByCityObject
import app.model.MarchCauses
import app.model.MediaMemberContent
import app.model.ParkingGaragesObject
import app.model.ParkingPass
import app.model.PlayersObject
import app.model.PrideDonationsObject
import app.model.PrideDistanceListObject
import app.model.PurchaseOrder
import app.model.RestaurantMenu
import app.model.RestaurantsObject
import app.model.RetailStoreDetailsObject
import app.model.SearchObject
import app.model.ShopDistrict
import app.model.StoredCards
import app.model.StreamingTokenObject
import app.model.SupportContactInfo
import app.model.TicketHolderContentObject
import app.model.GeoCode
import app.model.TransportationList
import app.model.UberProducts
import app.model.UserData
import app.model.UserObject
import app.model.VimeoVideoModuleObject

import kotlin.jvm.functions.Function0

/**
 * Methods returning Completable report only completion or failure and carry no value. The rest
 * return an Single of the named model.
 */
interface DaltaFenApi {
    /**
     * The key is nullable, so a subscription can be made without one; unsubscribeBeacon takes the
     * same three arguments, and passing identical values to it undoes this call.
     */
    fun subscribeBeacon(subscription: String, beaconId: String, key: String?): Completable
    fun logout(): Completable
    fun getProfile(): Single<ExploreThriveCity>
    fun clearCache(): Completable
    /**
     * locationId and finalPrice are declared as Number, so any boxed numeric type fits. cardId and
     * cardNonce are both nullable, so the signature allows either one to identify the payment. The
     * orderId and wallet arguments match those of payForOrder.
     */
    fun placeParkingOrder(locationId: Number, quoteId: String, addOns: Map<String, String>, cardId: String?, cardNonce: String?, zipCode: String?, licencePlate: String?, couponCode: String?, finalPrice: Number, orderId: String, wallet: String): Single<ParkingPass>
    fun saveSeatSection(seatSection: SeatSectionObject): Completable
    fun unsubscribeBeacon(subscription: String, beaconId: String, key: String?): Completable
    fun saveInterests(interests: InterestsObject): Completable
    fun getNotifications(): Single<SupportContactInfo>
    fun createOrUpdateUser(createUpdateUserObject: CreateUpdateUserObject): Single<UserObject>
    fun getPaymentMethods(): Single<TransportationList>
    /**
     * The same FoodOrderQuoteObject type is both sent and returned. locationId is a String here,
     * while getQuote and placeParkingOrder take a Number.
     */
    fun submitOrder(locationId: String, body: FoodOrderQuoteObject, binNumber: String?): Single<FoodOrderQuoteObject>
    fun getLocations(): Single<PrideDistanceListObject>
    fun getCurrentUser(forceRefresh: Boolean): Single<UserObject>
    fun setEventReminder(eventID: String, remind: Boolean): Completable
    /**
     * The from and to bounds are plain Strings, so their format is not fixed by the type. Because
     * filterHome is a nullable Boolean, it has three states: true, false and null.
     */
    fun getEventsInRange(forceRefresh: Boolean, from: String, to: String, filters: List<String>, filterHome: Boolean?): Single<EventGroups>
    fun uploadPhoto(photoPath: String): Completable
    fun saveFavoritePlayers(players: FavoritePlayers): Completable
    /**
     * Returns the one nested StoredCards.StoredCard for the new card, while getStoredCards returns
     * the whole StoredCards for a type. isSignUpFlow is nullable, but isGameModeCard must always
     * be given.
     */
    fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String?, isSignUpFlow: Boolean?, isGameModeCard: Boolean): Single<StoredCards.StoredCard>
    fun setAccountDeletion(deleteUser: Boolean): Completable
    fun getEventDetails(eventId: String): Single<EventDetails>
    fun getOffers(): Single<List<VimeoVideoModuleObject>>
    /**
     * Takes the same locationId, quoteId, addOns and couponCode that placeParkingOrder later
     * needs. It returns a CheckoutOrder and places no order itself.
     */
    fun getQuote(locationId: Number, quoteId: String, cardId: String?, addOns: Map<String, String>, couponCode: String?, name: String?, lastName: String?, email: String?, binNumber: String?): Single<CheckoutOrder>
    fun getLoggedInUser(): Single<UserObject>
    fun signOut(): Completable
    fun getConfig(): Single<ContactScreen>
    fun getHomeFeed(): Single<TicketHolderContentObject>
    fun getStoredCards(type: String): Single<StoredCards>
    fun getNearbyVenues(latitude: String, longitude: String): Single<UberProducts>
    fun setFavoriteTeam(team: String): Completable
    fun getBusinessInfo(businessId: String): Single<RetailStoreDetailsObject>
    /**
     * Takes both the token and a team, and returns the UserObject type that getCurrentUser and
     * getLoggedInUser also produce.
     */
    fun loginWithToken(accessToken: String, team: String): Single<UserObject>
    fun getOrders(): Single<List<ParkingPass>>
    fun setEventSaved(eventID: String, save: Boolean): Completable
    fun getSelectedSeat(): Single<SeatSectionObject>
    /**
     * The token comes back as a bare String keyed by the device id; removeDevice takes the same
     * deviceId.
     */
    fun getDeviceToken(deviceId: String): Single<String>
    fun clearAllData(): Completable
    fun getTickets(): Single<GeoCode>
    fun markEventViewed(eventId: String): Completable
    fun cancelEventRsvp(eventID: String): Completable
    fun trackEvent(type: String, id: String): Completable
    /**
     * seatSection is nullable here, as it is in getSeatSection and getRestaurantDetails. Both seat
     * lookups return RestaurantsObject.
     */
    fun getSeatDetails(seatSection: String?): Single<RestaurantsObject>
    fun getSettings(): Single<StreamingTokenObject>
    fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): Completable
    /**
     * Returns the AppSettings type that saveSettings accepts and gives back.
     */
    fun getAppConfig(forceRefresh: Boolean): Single<AppSettings>
    fun removeDevice(deviceId: String): Completable
    fun getFoodMenus(): Single<List<PurchaseOrder>>
    fun getCauses(): Single<List<Discount>>
    fun getLocationDetails(locationID: String): Single<RestaurantMenu>
    fun getSeatingChart(): Single<MarchCauses>
    fun getAmenities(): Single<List<MelmeTixEventObject>>
    fun getScheduleBetween(startDateTime: String, endDateTime: String): Single<ParkingGaragesObject>
    fun acceptTerms(): Completable
    fun getParkingInfo(): Single<MediaMemberContent>
    fun getSeatSection(seatSection: String?): Single<RestaurantsObject>
    fun setAttendance(eventID: String, attending: Boolean): Completable
    fun setLocation(latitude: String, longitude: String): Completable
    fun getAlerts(): Single<ArenaMenuFields>
    fun getPromotions(): Single<ShopDistrict>
    fun searchContent(searchText: String, numberOfResults: String): Single<SearchObject>
    fun getEventSchedule(eventID: String, beginDate: String): Single<EventGroups>
    /**
     * The count comes back as an Int rather than a model object.
     */
    fun getCartCount(): Single<Int>
    fun getAuthToken(): Single<String>
    /** The team the user's tickets belong to, as the cache holds it. */
    fun getUserTeam(): Single<String>
    fun getOnboardingSteps(isOnBoarding: Boolean): Single<PlayersObject>
    fun getBanner(forceRefresh: Boolean): Single<HomeTray>
    fun getNotificationSettings(): Single<DataTransitContainer>
    fun getEventsByType(type: String?): Single<List<DiscountHistoryObject>>
    fun getVenueMaps(): Single<List<BeaconMessage>>
    fun setOnboardingProgress(steps: Int): Completable
    /**
     * Only phoneNumber, zipCode and countryCode may be null; wantsMarketingEmails must be stated
     * explicitly. Completion carries no user, so the user has to be read with one of the
     * UserObject calls.
     */
    fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String?, zipCode: String?, countryCode: String?, wantsMarketingEmails: Boolean): Completable
    fun getSponsors(): Single<CountryList>
    /**
     * Two no-argument callbacks come alongside the returned Single; the signature alone does not
     * fix when they run relative to subscription.
     */
    fun fetchLiveFeed(forceRefresh: Boolean, onStart: () -> Unit, onStop: () -> Unit): Single<AppConfig>
    fun requestPasswordReset(email: String): Completable
    /**
     * The result is an AppSettings value, so callers get a settings object back instead of bare
     * completion.
     */
    fun saveSettings(settings: AppSettings): Single<AppSettings>
    /**
     * amount is a Number, the same as finalPrice in placeParkingOrder. cardId and cardNonce are
     * both nullable, while orderId and wallet must always be supplied.
     */
    fun payForOrder(locationID: String, amount: Number, zipCode: String?, cardId: String?, cardNonce: String?, orderId: String, wallet: String): Single<PurchaseOrder>
    fun getAreaInfo(forceRefresh: Boolean, userArea: String?, carrier: String?): Single<DesignatedDriverModules>
    fun getProfileMenu(): Single<MarchByCityObject>
    fun getTeamRoster(forceRefresh: Boolean): Single<UserData>
    fun getAccount(): Single<DesignatedDriverObject>
    fun getRewards(): Single<ContentModule>
    fun getRestaurantDetails(businessId: String, seatSection: String?): Single<RestaurantDetailsObject>
    fun getVenueInfo(): Single<ArticleObject>
    fun linkProfile(userToken: String, nickname: String?, profileId: String?): Completable
    fun getStartupData(isOnBoarding: Boolean): Single<InterestsObject2>
    /**
     * All three arguments are nullable, so any combination may be omitted; the result is a single
     * Discount.
     */
    fun redeemCode(cardId: String?, codeName: String?, type: String?): Single<Discount>
    fun setTeam(team: String): Completable
    fun getSurvey(): Single<PrideDonationsObject>
    /**
     * Sends a DonateStepsParams and receives a DonateStepsList, keyed by a String location id.
     */
    fun donateToCause(locationID: String, donateCausesObject: DonateStepsParams): Single<DonateStepsList>
}
