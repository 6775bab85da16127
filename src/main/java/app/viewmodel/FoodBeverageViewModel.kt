/*
 * Loads the arena's restaurants, the seat section and the user's stored food-and-beverage cards,
 * and shapes the restaurants into two lists plus filter and chip entries for the screen. start
 * posts loading, then fires the seat section and restaurant fetches and, with a valid session, the
 * stored-card fetch; each result returns through its own inner subscriber. The restaurant
 * subscriber wraps each restaurant and calls splitRestaurants, which partitions by
 * hasMobileOrders, derives sorted name lists and has buildFilterChips rebuild the four checkable
 * lists. Card deletion works from the loaded card list, and onCleared disposes all four use cases.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.CheckableViewModel
import app.menu.RestaurantViewModel
import app.model.RestaurantsObject
import app.model.StoredCards
import app.model.StoredCards.StoredCard
import app.usecase2.FetchByType
import app.usecase2.FetchByTypeAndId
import app.usecase2.FetchSeatSection
import app.usecase2.GetSeatSections
import app.util.randomLong
import com.daltafen.domain.model.SeatSectionObject
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.ListItem
import model.SessionViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class FoodBeverageViewModel @Inject constructor(
        private val restaurantsInArena: FetchSeatSection,
        private val getSeatSection: GetSeatSections,
        private val storedCards: FetchByType,
        private val deleteCard: FetchByTypeAndId) : SessionViewModel() {

    /**
     * Only the restaurant fetch drives this: loading in start, then success or the error from
     * RestaurantsSubscriber; seat section and card results go to their own LiveData.
     */
    val actionState = MediatorLiveData<Resource<Unit>>()

    val closedRestaurants = MutableLiveData<List<ListItem>>()
    val openRestaurants = MutableLiveData<List<ListItem>>()

    var restaurants: List<RestaurantViewModel> = arrayListOf()
    /**
     * After splitRestaurants runs these hold the sorted, distinct names from restaurants with
     * mobile orders, and they feed categoryFilters and locationFilters.
     */
    var categoryNames = listOf<String>()
    var locationNames = listOf<String>()

    private var categorySortKeys = listOf<String>()
    private var locationSortKeys = listOf<String>()

    val categoryFilters = mutableListOf<CheckableViewModel>()
    val locationFilters = mutableListOf<CheckableViewModel>()

    val categoryChips = mutableListOf<CheckableViewModel>()
    val locationChips = mutableListOf<CheckableViewModel>()

    private val seatSection = MutableLiveData<SeatSectionObject>()
    val seatSectionState: MutableLiveData<SeatSectionObject>
        get() = seatSection

    private val userId = "101"
    val storedCardsState = MutableLiveData<Resource<List<StoredCard>>>()

    /**
     * Clears and refills the chips and filters on each call. Chips come from
     * non-mobile-order names and filters from mobile-order names. Every entry gets a new random
     * id.
     */
    private fun buildFilterChips() {
        // Clearing first means a later restaurant result replaces the entries instead of appending
        // to them, while the list objects themselves stay the same.
        categoryChips.clear()
        locationChips.clear()
        categoryFilters.clear()
        locationFilters.clear()

        categorySortKeys.forEach {
            categoryChips.add(CheckableViewModel(randomLong(), it, true, false, "CATEGORY"))
        }

        locationSortKeys.forEach {
            locationChips.add(CheckableViewModel(randomLong(), it, true, false, "LOCATION"))
        }

        categoryNames.forEach {
            categoryFilters.add(CheckableViewModel(randomLong(), it, true, false, "CATEGORY"))
        }

        locationNames.forEach {
            locationFilters.add(CheckableViewModel(randomLong(), it, true, false, "LOCATION"))
        }
    }

    private fun loadStoredCards() {
        // The card list or the error lands in storedCardsState through StoredCardsSubscriber.
        storedCards.execute(StoredCardsSubscriber(storedCardsState, "foodbev"), FetchByType.Params("foodbev"))
    }

    // Restaurants with mobile orders go to closedRestaurants, all others to openRestaurants.
    private fun splitRestaurants() {
        val closedList = arrayListOf<ListItem>()
        val openList = arrayListOf<ListItem>()
        val openLocations = arrayListOf<String>()
        val openCategoryNames = arrayListOf<String>()
        val closedLocations = arrayListOf<String>()
        val closedCategoryNames = arrayListOf<String>()

        // For example, A with mobile orders in arenas [Upper, Lower] and B without in [Lower] give
        // closed [A], open [B], locationNames [Lower, Upper] and locationSortKeys [Lower].
        for(restaurant in restaurants) {
            if(restaurant.data.hasMobileOrders) {
                closedList.add(restaurant)

                closedLocations.addAll(restaurant.data.arenaNameList)
                closedCategoryNames.addAll(restaurant.data.categoryNameList)
            } else {
                openList.add(restaurant)

                openLocations.addAll(restaurant.data.arenaNameList)
                openCategoryNames.addAll(restaurant.data.categoryNameList)
            }
        }

        // distinct keeps the first of each duplicate and sortedBy uses String ordering, which is
        // case-sensitive, so "Zeta" sorts before "alpha".
        categorySortKeys = openCategoryNames.distinct().sortedBy { it }
        locationSortKeys = openLocations.distinct().sortedBy { it }

        categoryNames = closedCategoryNames.distinct().sortedBy { it }
        locationNames = closedLocations.distinct().sortedBy { it }

        // Must follow the four assignments above because buildFilterChips reads them.
        buildFilterChips()

        openRestaurants.postValue(openList)
        closedRestaurants.postValue(closedList)

    }

    fun deleteCard(type: String, id: String) {

        // Each call starts its own delete; DeleteCardSubscriber only logs the outcome, so
        // storedCardsState still lists the card afterwards.
        deleteCard.execute(DeleteCardSubscriber(id), FetchByTypeAndId.Params(type, id))
    }

    fun deleteAllFoodCards() {
        // Does nothing without a valid session or when no card list has been loaded (value or data
        // null); otherwise one delete per loaded card, each with the "foodbev" type.
        if(isSessionValid()) {
            storedCardsState.value?.data?.forEach {
                deleteCard("foodbev", it.id)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        restaurantsInArena.dispose()
        getSeatSection.dispose()
        storedCards.dispose()
        deleteCard.dispose()
    }

    override fun start() {
        actionState.postValue(Resource.loading())
        // The seat section and restaurant requests start back to back and may finish in either
        // order.
        getSeatSection.execute(SeatSectionSubscriber())
        restaurantsInArena.execute(RestaurantsSubscriber(), FetchSeatSection.Params(userId))

        // Without a valid session storedCardsState keeps whatever value it already had.
        if(isSessionValid()) {
            loadStoredCards()
        }
    }

    fun reloadSeatSection() {
        getSeatSection.execute(SeatSectionSubscriber())
    }

    inner class RestaurantsSubscriber : DisposableSingleObserver<RestaurantsObject>() {
        override fun onSuccess(restaurantsObject: RestaurantsObject) {
            // splitRestaurants, called below, replaces these two lists with names from
            // mobile-order restaurants only.
            categoryNames = restaurantsObject.categoryNames.distinct().sortedBy { it }
            locationNames = restaurantsObject.arenaNames.distinct().sortedBy { it }
            val restaurantVMs = arrayListOf<RestaurantViewModel>()
            for (r in restaurantsObject.restaurants) {
                // Each wrapper gets a fresh random id, so ids differ between loads of the same
                // restaurant.
                restaurantVMs.add(RestaurantViewModel(randomLong(), r, true))
            }
            actionState.postValue(Resource(ResourceState.SUCCESS, null, null))
            restaurants = restaurantVMs
            splitRestaurants()
        }

        override fun onError(e: Throwable) {
            actionState.postValue(Resource.error(e))
        }
    }

    inner class SeatSectionSubscriber : DisposableSingleObserver<SeatSectionObject>() {
        override fun onSuccess(seatSectionObject: SeatSectionObject) {
            seatSection.postValue(seatSectionObject)
        }

        override fun onError(e: Throwable) {
            // A failed seat section fetch is only logged; seatSectionState keeps its last value.
            Logger2.tag("GetSeatSection").logError(e)
        }
    }

    inner class DeleteCardSubscriber(private val id: String) : DisposableCompletableObserver() {
        override fun onComplete() {

            Logger2.tag("DeleteCardSubscriber").log("DeleteCardSubscriber onComplete")
        }

        override fun onError(e: Throwable) {

            Logger2.tag("DeleteCardSubscriber").log("DeleteCardSubscriber onError")
        }
    }

    inner class StoredCardsSubscriber(private val liveData: MutableLiveData<Resource<List<StoredCard>>>,
                                      private val type: String): DisposableSingleObserver<StoredCards>() {

        override fun onSuccess(storedCardsResult: StoredCards) {
            liveData.postValue(Resource.success(storedCardsResult.storedCards))
        }

        override fun onError(e: Throwable) {
            liveData.postValue(Resource.error(e))
        }
    }
}
