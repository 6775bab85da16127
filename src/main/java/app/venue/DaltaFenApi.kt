package app.venue

import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.domain.model.SeatSectionObject

import reactive.Observable2
import reactive.RxCompletable

import app.model.AppConfig
import app.model.AppSettings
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
import app.model.Discount2
import app.model.DonateStepsList
import app.model.DonateStepsParams
import app.model.EventDetails2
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
import app.model.ParkingOrder
import app.model.PlayersObject
import app.model.PrideDistanceListObject
import app.model.ProfileMenu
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
import app.model.TrackingLocation
import app.model.TransportationList
import app.model.UberProducts
import app.model.UserData
import app.model.UserObject
import app.model.VimeoVideoModuleObject

import kotlin.jvm.functions.Function0

/**
 * Methods returning RxCompletable report only completion or failure and carry no value. The rest
 * return an Observable2 of the named model.
 */
interface DaltaFenApi {
    /**
     * Takes the same three String arguments, in the same order, as unsubscribeBeacon, so the two
     * calls can be paired with identical values.
     */
    fun subscribeBeacon(subscription: String, beaconId: String, key: String): RxCompletable
    fun logout(): RxCompletable
    fun getProfile(): Observable2<ExploreThriveCity>
    fun clearCache(): RxCompletable
    /**
     * Eleven parameters, most of them Strings, are matched by position only, so swapping two of
     * them still compiles. Named arguments at call sites keep cardId, cardNonce, zipCode and the
     * rest from being silently exchanged.
     */
    fun placeParkingOrder(locationId: Number, quoteId: String, addOns: Map<String, String>, cardId: String, cardNonce: String, zipCode: String, licencePlate: String, couponCode: String, finalPrice: Number, orderId: String, wallet: String): Observable2<ParkingOrder>
    fun saveSeatSection(seatSection: SeatSectionObject): RxCompletable
    fun unsubscribeBeacon(subscription: String, beaconId: String, key: String): RxCompletable
    fun saveInterests(interests: InterestsObject): RxCompletable
    fun getNotifications(): Observable2<SupportContactInfo>
    fun createOrUpdateUser(createUpdateUserObject: CreateUpdateUserObject): Observable2<UserObject>
    fun getPaymentMethods(): Observable2<TransportationList>
    fun submitOrder(locationId: String, body: FoodOrderQuoteObject, binNumber: String): Observable2<FoodOrderQuoteObject>
    fun getLocations(): Observable2<PrideDistanceListObject>
    fun getCurrentUser(forceRefresh: Boolean): Observable2<UserObject>
    fun setEventReminder(eventID: String, remind: Boolean): RxCompletable
    /**
     * forceRefresh is required but filterHome is nullable, so only the home filter may be left
     * unset. filters may also be an empty list.
     */
    fun getEventsInRange(forceRefresh: Boolean, from: String, to: String, filters: List<String>, filterHome: Boolean?): Observable2<EventGroups>
    fun uploadPhoto(photoPath: String): RxCompletable
    fun saveFavoritePlayers(players: FavoritePlayers): RxCompletable
    /**
     * isSignUpFlow is nullable while isGameModeCard is not, so every caller must decide the
     * game-mode flag explicitly.
     */
    fun addPaymentCard(type: String, cardNonce: String, cardholderName: String, zipCode: String, bin: String, isSignUpFlow: Boolean?, isGameModeCard: Boolean): Observable2<StoredCards.StoredCard>
    fun setAccountDeletion(deleteUser: Boolean): RxCompletable
    fun getEventDetails(eventId: String): Observable2<EventDetails2>
    fun getOffers(): Observable2<List<MarchByCityObject>>
    /**
     * Carries locationId, quoteId, cardId, addOns and couponCode with the same types that
     * placeParkingOrder takes.
     */
    fun getQuote(locationId: Number, quoteId: String, cardId: String, addOns: Map<String, String>, couponCode: String, name: String, lastName: String, email: String, binNumber: String): Observable2<CheckoutOrder>
    fun getLoggedInUser(): Observable2<UserObject>
    fun signOut(): RxCompletable
    fun getConfig(): Observable2<ContactScreen>
    fun getHomeFeed(): Observable2<TicketHolderContentObject>
    fun getStoredCards(type: String): Observable2<StoredCards>
    fun getNearbyVenues(latitude: String, longitude: String): Observable2<UberProducts>
    fun setFavoriteTeam(team: String): RxCompletable
    fun getBusinessInfo(businessId: String): Observable2<RetailStoreDetailsObject>
    fun loginWithToken(accessToken: String, team: String): Observable2<UserObject>
    fun getOrders(): Observable2<List<ParkingOrder>>
    fun setEventSaved(eventID: String, save: Boolean): RxCompletable
    fun getSelectedSeat(): Observable2<SeatSectionObject>
    /**
     * Returns a bare String stream rather than a model object; getAuthToken does the same.
     */
    fun getDeviceToken(deviceId: String): Observable2<String>
    fun clearAllData(): RxCompletable
    fun getTickets(): Observable2<TrackingLocation>
    fun markEventViewed(eventId: String): RxCompletable
    fun cancelEventRsvp(eventID: String): RxCompletable
    fun trackEvent(type: String, id: String): RxCompletable
    fun getSeatDetails(seatSection: String): Observable2<RestaurantsObject>
    fun getSettings(): Observable2<StreamingTokenObject>
    fun registerDeviceInfo(deviceModel: String, carrier: String, ecid: String): RxCompletable
    /**
     * forceRefresh is a required Boolean with no default here, so every caller passes it
     * explicitly. getCurrentUser, getEventsInRange, getBanner, fetchLiveFeed, getAreaInfo and
     * getTeamRoster follow the same rule.
     */
    fun getAppConfig(forceRefresh: Boolean): Observable2<AppSettings>
    fun removeDevice(deviceId: String): RxCompletable
    fun getFoodMenus(): Observable2<List<PurchaseOrder>>
    fun getCauses(): Observable2<List<Discount>>
    fun getLocationDetails(locationID: String): Observable2<RestaurantMenu>
    fun getSeatingChart(): Observable2<MarchCauses>
    fun getAmenities(): Observable2<List<MelmeTixEventObject>>
    fun getScheduleBetween(startDateTime: String, endDateTime: String): Observable2<ParkingGaragesObject>
    fun acceptTerms(): RxCompletable
    fun getParkingInfo(): Observable2<MediaMemberContent>
    fun getSeatSection(seatSection: String): Observable2<RestaurantsObject>
    fun setAttendance(eventID: String, attending: Boolean): RxCompletable
    fun setLocation(latitude: String, longitude: String): RxCompletable
    fun getAlerts(): Observable2<ArenaMenuFields>
    fun getPromotions(): Observable2<ShopDistrict>
    fun searchContent(searchText: String, numberOfResults: String): Observable2<SearchObject>
    fun getEventSchedule(eventID: String, beginDate: String): Observable2<EventGroups>
    fun getCartCount(): Observable2<Int>
    fun getAuthToken(): Observable2<String>
    fun getOnboardingSteps(isOnBoarding: Boolean): Observable2<PlayersObject>
    fun getBanner(forceRefresh: Boolean): Observable2<HomeTray>
    fun getNotificationSettings(): Observable2<DataTransitContainer>
    fun getEventsByType(type: String): Observable2<List<Discount2>>
    fun getVenueMaps(): Observable2<List<BeaconMessage>>
    fun setOnboardingProgress(steps: Int): RxCompletable
    /**
     * Eight positional arguments, with firstName, lastName and email all Strings side by side.
     * Named arguments keep adjacent values from being swapped without a compile error.
     */
    fun registerUser(firstName: String, lastName: String, email: String, password: String, phoneNumber: String, zipCode: String, countryCode: String, wantsMarketingEmails: Boolean): RxCompletable
    fun getSponsors(): Observable2<CountryList>
    /**
     * onStart and onStop are no-argument Function0<Unit> callbacks that return nothing. Any state
     * they change must live with the caller.
     */
    fun fetchLiveFeed(forceRefresh: Boolean, onStart: Function0<kotlin.Unit>, onStop: Function0<kotlin.Unit>): Observable2<AppConfig>
    fun requestPasswordReset(email: String): RxCompletable
    fun saveSettings(settings: AppSettings): Observable2<AppSettings>
    /**
     * amount is a Number, so Int, Long, Double or BigDecimal all compile; the declared type alone
     * does not fix precision or rounding.
     */
    fun payForOrder(locationID: String, amount: Number, zipCode: String, cardId: String, cardNonce: String, orderId: String, wallet: String): Observable2<PurchaseOrder>
    fun getAreaInfo(forceRefresh: Boolean, userArea: String, carrier: String): Observable2<DesignatedDriverModules>
    fun getProfileMenu(): Observable2<ProfileMenu>
    fun getTeamRoster(forceRefresh: Boolean): Observable2<UserData>
    fun getAccount(): Observable2<DesignatedDriverObject>
    fun getRewards(): Observable2<ContentModule>
    fun getRestaurantDetails(businessId: String, seatSection: String): Observable2<RestaurantDetailsObject>
    fun getVenueInfo(): Observable2<ArticleObject>
    fun linkProfile(userToken: String, nickname: String, profileId: String): RxCompletable
    fun getStartupData(isOnBoarding: Boolean): Observable2<InterestsObject2>
    fun redeemCode(cardId: String, codeName: String, type: String): Observable2<Discount>
    fun setTeam(team: String): RxCompletable
    fun getSurvey(): Observable2<VimeoVideoModuleObject>
    fun donateToCause(locationID: String, donateCausesObject: DonateStepsParams): Observable2<DonateStepsList>
}
