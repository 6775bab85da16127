package com.daltafen.remote.service

import com.daltafen.remote.model.AccountManagerResponse
import com.daltafen.remote.model.AddedCardResponse
import com.daltafen.remote.model.AppConfigResponse
import com.daltafen.remote.model.AppSettingsResponse
import com.daltafen.remote.model.ApplyDiscountResponse
import com.daltafen.remote.model.ArenaMenuFieldsResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.model.CountriesResponse
import com.daltafen.remote.model.DesignatedDriverProgramResponse
import com.daltafen.remote.model.DiscountMessageResponse
import com.daltafen.remote.model.DonateStepsResponse
import com.daltafen.remote.model.EventCategoriesResponse
import com.daltafen.remote.model.EventDetailsResponse
import com.daltafen.remote.model.EventsCarouselResponse
import com.daltafen.remote.model.ExploreThriveCityResponse
import com.daltafen.remote.model.FoodBevResponse
import com.daltafen.remote.model.FoodOrderQuoteResponse
import com.daltafen.remote.model.GSWResponse
import com.daltafen.remote.model.GeoCodeResponse
import com.daltafen.remote.model.GetDiscountHistoryResponse
import com.daltafen.remote.model.GetFavoritePlayersResponse
import com.daltafen.remote.model.GetInterestsResponse
import com.daltafen.remote.model.GetPrideDonationsResponse
import com.daltafen.remote.model.GetSubscriptionsResponse
import com.daltafen.remote.model.GuestServiceResponse
import com.daltafen.remote.model.HomeResponse
import com.daltafen.remote.model.HomeTrayResponse
import com.daltafen.remote.model.MelmeTixEventResponse
import com.daltafen.remote.model.MarchByCityResponse
import com.daltafen.remote.model.MarchCauseResponse
import com.daltafen.remote.model.MediaMemberContentResponse
import com.daltafen.remote.model.ParkingGarageOrderResponse
import com.daltafen.remote.model.ParkingGarageQuoteResponse
import com.daltafen.remote.model.ParkingGaragesResponse
import com.daltafen.remote.model.PrideDistanceListResponse
import com.daltafen.remote.model.RestaurantDetailsResponse
import com.daltafen.remote.model.RestaurantMenuResponse
import com.daltafen.remote.model.RestaurantsResponse
import com.daltafen.remote.model.RetailStoreDetailsResponse
import com.daltafen.remote.model.SearchResultResponse
import com.daltafen.remote.model.ShopDistrictResultResponse
import com.daltafen.remote.model.StoredCardResponse
import com.daltafen.remote.model.StreamingTokenResponse
import com.daltafen.remote.model.SupportContactInformationResponse
import com.daltafen.remote.model.TicketDataResponse
import com.daltafen.remote.model.TicketHolderContentResponse
import com.daltafen.remote.model.TransitInformationResponse
import com.daltafen.remote.model.TransportationResponse
import com.daltafen.remote.model.UserProfileModel
import com.daltafen.remote.model.VimeoVideoModuleResponse
import com.daltafen.remote.model.VisitorGuideResponse
import com.daltafen.remote.model.body.AddCardBody
import com.daltafen.remote.model.body.ApplyDiscountBody
import com.daltafen.remote.model.body.ApplyDiscountCardBody
import com.daltafen.remote.model.body.ConfirmFoodOrderBody
import com.daltafen.remote.model.body.CreateUserBody
import com.daltafen.remote.model.body.DeviceModelBody
import com.daltafen.remote.model.body.DonateStepsBody
import com.daltafen.remote.model.body.FoodOrderQuoteBody
import com.daltafen.remote.model.body.LogoutUserBody
import com.daltafen.remote.model.body.NotificationsTokenBody
import com.daltafen.remote.model.body.ParkingGarageOrderBody
import com.daltafen.remote.model.body.ParkingGarageQuoteBody
import com.daltafen.remote.model.body.SaveMelmeTixInfoBody
import com.daltafen.remote.model.body.UpdateCampaignForEventBody
import com.daltafen.remote.model.body.UpdateFavoritePlayersBody
import com.daltafen.remote.model.body.UpdateInterestsBody
import com.daltafen.remote.model.body.UpdateSubscriptionBody
import com.daltafen.remote.model.body.UpdateUserBody
import com.daltafen.remote.model.body.UploadTicketMasterPayloadBody
import com.daltafen.remote.model.body.WidgetPoints

import io.reactivex.Single
import io.reactivex.Completable

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the backend API. Every call carries a "key" query parameter. Most methods
 * default it to the same constant, but a few have no default, so their callers must pass it.
 */
interface UserService {


    //Home
    @GET("/home")
    fun getHome(
        @Query("area") type: String?,
        @Query("includes") reesConfiguration: String?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<GSWResponse<List<HomeResponse>>>

    @GET("/home/tray")
    fun getHomeTray(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<HomeTrayResponse>>

    //Explore Chase Center
    @GET("/utilities/exploreThriveCity")
    fun getExploreThriveCityPage(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<ExploreThriveCityResponse>>

    @GET("/utilities/liveStream/token")
    fun getStreamingToken(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<StreamingTokenResponse>>

    //User
    @POST("/users/anonymous")
    fun createAnonymousUser(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<UserProfileModel>>

    @GET("/users/prideDonations")
    fun getUserPrideDonations(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<GetPrideDonationsResponse>>>

    @POST("/users")
    fun createUser(
        @Body createUserBody: CreateUserBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<UserProfileModel>>

    @POST("/users/devices")
    fun setNotificationsToken(
        @Body notificationsTokenBody: NotificationsTokenBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @PUT("/users")
    fun updateUser(
        @Body updatedUser: UpdateUserBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<UserProfileModel>>

    @POST("/users/model")
    fun setDeviceModel(
        @Body deviceModelBody: DeviceModelBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @GET("/users")
    fun getUser(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<UserProfileModel>>

    @DELETE("/users")
    fun deleteUser(@Query("key") key: String = "YOUR_API_KEY"): Completable

    @Multipart
    @PUT("/users/photo")
    fun updateProfilePicture(
        @Part file: MultipartBody.Part,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * No leading slash. Retrofit resolves this path relative to the base URL's path, while paths
     * starting with "/" replace that path from the host root. Adding or removing the slash changes
     * the final URL whenever the base URL has a path.
     */
    @PUT("users/campaign")
    fun updateCampaignForEvent(
        @Body updateCampaignForEventBody: UpdateCampaignForEventBody,
        @Query("key") key: String,
    ): Completable

    /**
     * The body is a plain map, so its field names are whatever keys the caller puts in. Nothing in
     * this signature checks them.
     */
    @POST("/users/emailAvailable")
    fun isUserAvailable(
        @Body email: HashMap<String, String>,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @DELETE("/users/photo")
    fun deleteProfilePictureUser(@Query("key") key: String = "YOUR_API_KEY"): Completable

    /**
     * Relative path (no leading slash), unlike setSubscription's "/users/subscription". The two
     * only hit the same URL when the base URL has no path. This one is a PUT and the other a POST
     * with the same body type.
     */
    @PUT("users/subscription")
    fun updateSubscription(
        @Body updateSubscriptionBody: UpdateSubscriptionBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @GET("/users/settings")
    fun getUserSettings(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<AppSettingsResponse>>

    @GET("/users/accountManager")
    fun getAccountManager(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<AccountManagerResponse>>

    @GET("/users/mediaMemberContent")
    fun getMediaMemberContent(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<MediaMemberContentResponse>>

    @GET("/users/seasonTicketHolderContent")
    fun getTicketHolderContent(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<TicketHolderContentResponse>>

    /**
     * The same settings model is used as both the request body and the response payload.
     */
    @PUT("/users/settings")
    fun updateUserSettings(
        @Body appSettingsBody: AppSettingsResponse,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<AppSettingsResponse>>

    @GET("/users/payment/{type}/cards")
    fun getStoredCards(
        @Path("type") type: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<StoredCardResponse>>>

    /**
     * A null isSignUpFlow drops the parameter from the URL. True or false is sent as "true" or
     * "false".
     */
    @POST("/users/payment/{type}/cards")
    fun addCard(
        @Path("type") type: String,
        @Body body: AddCardBody,
        @Query("isSignUpFlow") isSignUpFlow: Boolean?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<AddedCardResponse>>

    /**
     * Path values are URL-encoded, so an id containing "/" is sent as "%2F" and stays one segment.
     */
    @DELETE("/users/payment/{type}/cards/{id}")
    fun deleteCard(
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * "onboarding" is a String, so it is sent exactly as given, for example "true", with no
     * Boolean conversion.
     */
    @GET("/users/interests")
    fun getInterests(
        @Query("onboarding") isOnBoarding: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<GetInterestsResponse>>>

    @PUT("/users/interests")
    fun updateInterests(
        @Body interests: UpdateInterestsBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * Same String onboarding flag as getInterests, sent verbatim.
     */
    @GET("/users/players")
    fun getFavoritePlayers(
        @Query("onboarding") isOnBoarding: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<GetFavoritePlayersResponse>>>

    @PUT("/users/players")
    fun updateFavoritePlayers(
        @Body players: UpdateFavoritePlayersBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @GET("/utilities/subscriptions")
    fun getSubscriptions(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<GetSubscriptionsResponse>>>

    @POST("/users/subscription")
    fun setSubscription(
        @Body subscriptionBody: UpdateSubscriptionBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * The location id goes in the path and the step data in the body. The response is a list even
     * though this is a single donation.
     */
    @POST("/users/prideLocations/{locationID}/donate")
    fun donateSteps(
        @Path("locationID") locationID: String,
        @Body donateStepsBody: DonateStepsBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<DonateStepsResponse>>>

    @DELETE("/users/ticketmaster")
    fun unlinkTicketMaster(@Query("key") key: String = "YOUR_API_KEY"): Completable

    /**
     * The session token is sent in x-gsw-session-token on this request only, and the key has no
     * default. The caller must pass both explicitly.
     */
    @POST("/users/logout")
    fun logoutUser(
        @Header("x-gsw-session-token") authKey: String,
        @Body logoutUserBody: LogoutUserBody,
        @Query("key") key: String,
    ): Completable


    //Events
    @GET("/events/carousel")
    fun getFeaturedEvents(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<EventsCarouselResponse>>

    /**
     * The only argument is sent as the "key" query parameter, whatever it is called here. Nothing
     * is sent as a count.
     */
    @GET("/events/categories")
    fun getEventCategories(@Query("key") count: String): Single<BaseGSWResponse<List<EventCategoriesResponse>>>

    /**
     * A null filterHome omits "home" from the query, which is not the same request as sending
     * false.
     */
    @GET("/events")
    fun getCalendarHomeEvents(
        @Query("from") begin: String,
        @Query("to") end: String,
        @Query("type") filters: String,
        @Query("home") filterHome: Boolean?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<CalendarEventResponse>>>


    /**
     * Relative path (no leading slash), so it resolves under the base URL's path. Most event calls
     * are rooted at the host instead.
     */
    @GET("events/melmeTix")
    fun getMelmeTixEvents(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<MelmeTixEventResponse>>>

    @POST("/users/melmeTix")
    fun saveMelmeTixInfo(
        @Body saveMelmeTixInfoBody: SaveMelmeTixInfoBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @POST("/users/melmeTix/widgetPoints")
    fun addWidgetPoints(
        @Body widgetPoints: WidgetPoints,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @GET("/events/{eventId}/details")
    fun getEventDetails(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<EventDetailsResponse>>

    /**
     * Shares GET /events with the calendar and itinerary calls. Only the query set differs, and
     * the last argument is sent as "key", not as a count.
     */
    @GET("/events")
    fun getEventCategoryDetails(
        @Query("categoryId") categoryID: String,
        @Query("from") beginDate: String,
        @Query("key") count: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<CalendarEventResponse>>>

    @PUT("/events/{eventId}/bookmark")
    fun addBookmark(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @DELETE("/events/{eventId}/bookmark")
    fun removeBookmark(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @PUT("/events/{eventId}/attend")
    fun addAttending(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @DELETE("/events/{eventId}/attend")
    fun removeAttending(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @PUT("/events/{eventId}/remind")
    fun addRemindMe(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    @DELETE("/events/{eventId}/remind")
    fun removeRemindMe(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * Also uses the GSWResponse envelope. The POST on the same path returns no payload type.
     */
    @GET("/events/{eventId}/ticket")
    fun getTicketData(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<GSWResponse<List<TicketDataResponse>>>

    @POST("/events/{eventId}/ticket")
    fun postTicketData(
        @Path("eventId") eventId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Completable

    /**
     * Relative path (no leading slash), so it resolves under the base URL's path.
     */
    @GET("events/vimeo")
    fun getVimdeoVideos(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<VimeoVideoModuleResponse>>>

    /**
     * Same endpoint as the calendar call, but "attending" is a non-null Boolean and always sent.
     * The key has no default here.
     */
    @GET("/events")
    fun getItineraries(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("attending") attending: Boolean,
        @Query("key") apiKey: String,
    ): Single<BaseGSWResponse<List<CalendarEventResponse>>>

    @GET("/events/tickets/sync")
    fun syncTickets(
        @Query("team") team: String,
        @Query("key") apiKey: String = "YOUR_API_KEY",
    ): Completable

    //More
    @GET("/utilities/visitorGuide")
    fun getVisitorGuide(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<VisitorGuideResponse>>

    @GET("/utilities/transportationOptions")
    fun getTransportation(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<TransportationResponse>>>

    @GET("/utilities/designatedDriverProgram")
    fun getDesignatedDriverProgram(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<DesignatedDriverProgramResponse>>

    @GET("/utilities/transitDaltaFen")
    fun getTransitInformation(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<TransitInformationResponse>>

    @GET("/utilities/support")
    fun getSupportContactInformation(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<SupportContactInformationResponse>>

    @GET("/utilities/config")
    fun getAppConfig(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<AppConfigResponse>>

    /**
     * No leading slash and no default key: the path is relative to the base URL, and the caller
     * must supply the key.
     */
    @GET("payments/{origin}/chase/discount/message")
    fun getDiscountMessage(
        @Path("origin") origin: String,
        @Query("key") key: String,
    ): Single<BaseGSWResponse<DiscountMessageResponse>>

    /**
     * Coordinates are Strings and go into the query exactly as formatted by the caller.
     */
    @GET("/utilities/geocode/reverse")
    fun getGeoCode(
        @Query("lat") latitude: String,
        @Query("lon") longitude: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<GeoCodeResponse>>

    @GET("/utilities/countries")
    fun getCountries(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<CountriesResponse>>>

    @GET("/utilities/guestService")
    fun getGuestServicePage(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<GuestServiceResponse>>

    @GET("/utilities/arenaMenu")
    fun getArenaMenuFields(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<ArenaMenuFieldsResponse>>>

    @GET("/utilities/prideCauses")
    fun getMarchCauses(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<MarchCauseResponse>>>

    @GET("/utilities/prideLocations")
    fun getMarchByCity(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<MarchByCityResponse>>>

    @GET("/utilities/prideDistances")
    fun getPrideDistanceList(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<PrideDistanceListResponse>>>

    /**
     * count is a String and goes into the query unchanged, for example "10".
     */
    @GET("/utilities/search")
    fun getSearchResults(
        @Query("q") queryText: String,
        @Query("type") searchType: String,
        @Query("count") count: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<SearchResultResponse>>

    //Food Bev
    @GET("/retail")
    fun getShopDistrict(
        @Query("key") key: String = "YOUR_API_KEY",
        @Query("area") area: String,
    ): Single<BaseGSWResponse<ShopDistrictResultResponse>>

    /**
     * Relative path (no leading slash), unlike "/retail" above, so the two can resolve to
     * different roots.
     */
    @GET("retail/{businessId}")
    fun getRetailStoreDetails(
        @Path("businessId") businessId: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<RetailStoreDetailsResponse>>

    /**
     * A null seatSection is left out of the query string entirely, so the default call sends only
     * area and key.
     */
    @GET("/restaurants")
    fun getRestaurants(
        @Query("area") locationType: String,
        @Query("seatSection") seatSection: String? = null,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<RestaurantsResponse>>

    /**
     * Relative path, unlike "/restaurants". seatSection is non-null here, so it is always sent,
     * unlike in getRestaurants.
     */
    @GET("restaurants/{businessId}")
    fun getRestaurantDetails(
        @Path("businessId") businessId: String,
        @Query("seatSection") seatSection: String?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<RestaurantDetailsResponse>>

    @GET("/restaurants/{locationId}/menu")
    fun getRestaurantMenu(
        @Path("locationId") locationID: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<RestaurantMenuResponse>>

    /**
     * The "type" argument fills the {locationId} segment. "bin" is sent as a query parameter next
     * to the JSON-less path, not inside the body.
     */
    @POST("/restaurants/{locationId}/quote")
    fun getFoodOrderQuote(
        @Path("locationId") type: String,
        @Body body: FoodOrderQuoteBody,
        @Query("bin") binNumber: String?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<FoodOrderQuoteResponse>>

    @POST("/restaurants/{locationId}/confirm")
    fun confirmFoodOrder(
        @Path("locationId") locationID: String,
        @Body body: ConfirmFoodOrderBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<FoodBevResponse>>

    /**
     * Overload fixed to the foodbev path. The other overload takes the payment type as a path
     * segment and a different body type.
     */
    @POST("/payments/foodbev/apply/discount")
    fun getApplyDiscount(
        @Body body: ApplyDiscountCardBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<ApplyDiscountResponse>>

    /**
     * The {type} segment selects the payment area. Passing "foodbev" reaches the same URL as the
     * overload above, but with ApplyDiscountBody.
     */
    @POST("/payments/{type}/apply/discount")
    fun getApplyDiscount(
        @Path("type") type: String,
        @Body body: ApplyDiscountBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<ApplyDiscountResponse>>

    @GET("/payments/foodbev/discounts/history")
    fun getDiscountHistory(
        @Query("type") type: String?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<GetDiscountHistoryResponse>>>

    @GET("/payments/foodbev/order/history")
    fun getOrderHistory(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<FoodBevResponse>>>

    //Parking
    @GET("/parking/garages")
    fun getParkingGarages(
        @Query("startDatetime") startDateTime: String,
        @Query("endDatetime") endDateTime: String,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<List<ParkingGaragesResponse>>>

    /**
     * The Number is converted with toString for the path. Int 12 gives "/parking/12/quote", but
     * Double 12.0 gives "/parking/12.0/quote", so pass an integral type.
     */
    @POST("/parking/{locationID}/quote")
    fun getParkingGarageQuote(
        @Path("locationID") location: Number,
        @Body body: ParkingGarageQuoteBody,
        @Query("bin") binNumber: String?,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<ParkingGarageQuoteResponse>>

    /**
     * Same path rule as the quote: the location is written with toString, so use an integral
     * Number.
     */
    @POST("/parking/{locationID}/order")
    fun getParkingGarageOrder(
        @Path("locationID") location: Number,
        @Body body: ParkingGarageOrderBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<ParkingGarageOrderResponse>>

    @GET("/parking/history/orders")
    fun getParkingOrders(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<ParkingGarageOrderResponse>>>

    @GET("/payments/foodbev/chaseHolder/discounts")
    fun getDiscounts(@Query("key") key: String = "YOUR_API_KEY"): Single<BaseGSWResponse<List<ApplyDiscountResponse>>>

    @POST("/users/ticketmaster")
    fun uploadTicketMasterToken(
        @Body body: UploadTicketMasterPayloadBody,
        @Query("key") key: String = "YOUR_API_KEY",
    ): Single<BaseGSWResponse<UserProfileModel>>
}
