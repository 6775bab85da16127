/*
 * Holds the map screen's UI state for points of interest, search and a bottom sheet, turning
 * repository calls into values the view can observe. selectPointById, setSearchQuery and
 * setSelectedCategory push a BottomSheetState wrapped in an Option into bottomSheetInfoProcessor,
 * and each bottom-sheet LiveData below derives from that one stream. The search panel flag and the
 * category list live in their own BehaviorProcessors, which replay their latest value to new
 * subscribers. A one-shot flag lets a caller skip the next query-driven search.
 */
package com.daltafen.ui.viewmodel

import model.ListItem
import app.ui.adapter.SearchResult
import app.ui.adapter.CategoryItem
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.belravel.nba.warriors.R
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.location.LocationLiveData
import app.location.SingleEventLiveData
import model.BaseViewModel
import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.Some as SomeOption
import arrow.core.some
import arrow.core.toOption
import app.map.poi.PoiRepository
import app.map.poi.PointOfInterest
import app.ui.StringResource

/**
 * Gets all data through the injected PoiRepository and stops the location listener's repeating
 * updates when cleared; the points-of-interest stream receives nothing until start runs.
 */
class ChaseMapViewModel @Inject constructor(private val getHereSearch: PoiRepository,
                                            val currentLocationListener: LocationLiveData)
    : BaseViewModel() {

    // When set, the next setSearchQuery call does not start a search
    private var suppressSearch: Boolean = false

    /**
     * Starts closed; showSearchPanel and hideSearchPanel toggle it, and both search methods close
     * it.
     */
    private val searchOpen = BehaviorProcessor.createDefault(false)
    /**
     * EmptyItem (None) means no sheet and a Some holds the state to show; it starts empty, so
     * bottomSheetVisible is first false.
     */
    private val bottomSheetInfoProcessor = BehaviorProcessor.createDefault<MapperItem<BottomSheetState>>(EmptyItem)
    /**
     * Seeded with the repository's categories at construction; refreshCategories pushes a fresh
     * list.
     */
    val categories = BehaviorProcessor.createDefault(getHereSearch.getCategories())
    /**
     * Has no initial value; it fills only once start subscribes to loadPois.
     */
    private val pointsOfInterestProcessor = BehaviorProcessor.create<List<PointOfInterest>>()

    /**
     * Each subclass compares by value, so distinctUntilChanged on bottomSheetState drops a repeat
     * of the same location, or of the same results for the same query.
     */
    sealed class BottomSheetState {
        class LocationDetails(val location: PointOfInterest) : BottomSheetState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocationDetails) return false

                if (location != other.location) return false

                return true
            }

            override fun hashCode(): Int {
                return location.hashCode()
            }

            override fun toString(): String {
                return "LocationDetails(location=$location)"
            }
        }

        class StepByStepDetails protected constructor() : BottomSheetState() {

            lateinit var directions: List<String>
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StepByStepDetails) return false

                if (directions != other.directions) return false

                return true
            }

            override fun hashCode(): Int {
                return directions.hashCode()
            }

            override fun toString(): String {
                return "StepByStepDetails(directions=$directions)"
            }

        }

        class SearchResults(val results: List<SearchResult>, val query: String) : BottomSheetState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SearchResults) return false

                if (results != other.results) return false
                if (query != other.query) return false

                return true
            }

            override fun hashCode(): Int {
                var result = results.hashCode()
                // Combines both fields with the usual 31 multiplier, e.g. a results hash of 2 and
                // a query hash of 5 give 31*2+5 = 67.
                result = 31 * result + query.hashCode()
                return result
            }

            override fun toString(): String {
                return "SearchResults(results=$results, query=$query)"
            }
        }
    }

    val loading = ObservableBoolean(true)

    val focusRequest: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvent = SingleEventLiveData<Unit?>()
    val resultCount = MutableLiveData<Int>()
    val searchOpenState: LiveData<Boolean> = searchOpen.toLiveData()
    val categoryList = categories.toLiveData()
    val categoryChoices = MutableLiveData<List<CategoryItem>>()
    /**
     * Only this view of the stream drops consecutive equal states; the mapped values below see
     * every emission.
     */
    val bottomSheetState = bottomSheetInfoProcessor.distinctUntilChanged().toLiveData()
    /**
     * True only for a Some holding LocationDetails.
     */
    val locationDetailsVisible = bottomSheetInfoProcessor.map { it is SomeOption && it.value is BottomSheetState.LocationDetails }.toLiveData()
    /**
     * False for no sheet, for a non-location state, or when the location's id is null or empty.
     */
    val hasLocationId = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.locationId?.isNotEmpty() ?: false }.toLiveData()
    val searchResultsVisible = bottomSheetInfoProcessor.map { it is SomeOption && it.value is BottomSheetState.SearchResults }.toLiveData()
    val bottomSheetVisible = bottomSheetInfoProcessor.map { it.isDefined() }.toLiveData()
    /**
     * Falls back to a blank 10 by 10 ARGB_8888 bitmap, created anew for each emission that is not
     * a location.
     */
    val locationImage = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.icon ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) }.toLiveData()
    val titleText = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.title ?: StringResource.empty() }.toLiveData()
    val hoursText = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.subtitle ?: StringResource.empty() }.toLiveData()
    /**
     * Turns a building like NORTH_WING into North Wing: split on underscores, each part lowercased
     * then capitalized, joined by spaces.
     */
    private val bottomSheetSubtitle = bottomSheetInfoProcessor.map {
        (it.orNull() as? BottomSheetState.LocationDetails)?.location?.let { location ->
            val formattedBuilding = location.building?.split("_")?.joinToString(" ") { it.toLowerCase().capitalize() }
            when {
                // With no building the subtitle is empty even when a floor name is present.
                formattedBuilding == null -> StringResource.empty()
                // A building with no floor name shows just the building, e.g. North Wing; with
                // both, they fill the subtitle_bottom_sheet format.
                location.floorName == null -> StringResource.of(formattedBuilding)
                else -> StringResource(R.string.subtitle_bottom_sheet, formattedBuilding, location.floorName)
            }
        } ?: StringResource.empty()
    }.toLiveData()
    val descriptionText = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.description ?: StringResource.empty() }.toLiveData()
    val locationId = bottomSheetInfoProcessor.map { (it.orNull() as? BottomSheetState.LocationDetails)?.location?.locationId ?: "" }.toLiveData()
    /**
     * True only when a search finished with zero results; no sheet or a location sheet give false.
     */
    val noSearchResults = bottomSheetInfoProcessor.map {
        when (it) {
            is EmptyItem -> false
            is SomeOption -> {
                val state = it.value
                state is BottomSheetState.SearchResults && state.results.isEmpty()
            }
        }
    }.toLiveData()
    val noResultsText = bottomSheetInfoProcessor.map {
        // Yields the query text for any SearchResults state, including ones that have results.
        when (val searchResults = it.flatMap { value -> (value as? BottomSheetState.SearchResults).toOption() }) {
            is EmptyItem -> StringResource.empty()
            is SomeOption -> StringResource(R.string.get_here_no_search_results, searchResults.value.query)
        }
    }.toLiveData()
    /**
     * Maps the deduplicated bottomSheetState LiveData, so it recomputes only on distinct states; 3
     * results format search_result with 3.
     */
    val resultText = bottomSheetState.map {
        when (it) {
            is EmptyItem -> StringResource.empty()
            is SomeOption -> {
                val state = it.value
                if (state is BottomSheetState.SearchResults) {
                    StringResource(R.string.search_result, state.results.size)
                } else {
                    StringResource.empty()
                }
            }
        }
    }

    override fun start() {
        // Each POI list loaded is forwarded into pointsOfInterestProcessor, and the subscription
        // is added to disposables.
        disposables += getHereSearch.loadPois().subscribe(pointsOfInterestProcessor::onNext)
    }

    fun refreshCategories() {
        categories.onNext(getHereSearch.getCategories())
    }

    fun clearBottomSheet() {
        bottomSheetInfoProcessor.onNext(EmptyItem)
    }

    fun hideSearchPanel() {
        searchOpen.onNext(false)
    }

    fun showSearchPanel() {
        searchOpen.onNext(true)
    }

    fun setSuppressSearch(suppress: Boolean) {
        suppressSearch = suppress
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the location listener's repeating updates once the view model is discarded.
        currentLocationListener.resetRepeating()
    }

    fun selectPointById(id: String) {
        // A None response leaves the sheet as it was; a Some replaces it with that location's
        // details.
        disposables += getHereSearch.fetchPoiById(id).subscribeBy(onSuccess = { response ->
            when(response) {
                is EmptyItem -> { }
                is SomeOption -> {
                    val poi = response.value
                    bottomSheetInfoProcessor.onNext(BottomSheetState.LocationDetails(poi).some())
                }
            }

        })
    }

    fun setSearchQuery(query: String) {
        // A suppressed call neither closes the panel nor searches, but still clears the flag
        // below.
        if (!suppressSearch) {
            searchOpen.onNext(false)
            // An empty query only closes the panel and leaves the current sheet in place.
            if (query.isNotEmpty()) {
                disposables += getHereSearch.searchIndoor(query)
                        .subscribeBy(onSuccess = { results ->
                            bottomSheetInfoProcessor.onNext(BottomSheetState.SearchResults(results.map { SearchResult(it.name, it.id, it.type, it.categories, findCategoryNameFor(it.categories), true, it.description) }, query).some())
                        })
            }
        }

        // Reset on every call, so one suppression covers exactly one setSearchQuery.
        suppressSearch = false
    }

    /**
     * Returns the name of the first category in categoryList whose id appears in the result's
     * categories; null if nothing matches or categoryList holds no value.
     */
    private fun findCategoryNameFor(searchResultCategories: List<String>) = categoryList.value?.find { category ->
        searchResultCategories.contains(category.id)
    }?.name

    fun setSelectedCategory(category: CategoryItem) {
        suppressSearch = true

        searchOpen.onNext(false)
        // Searches with an empty query to get every result, then keeps only those tagged with the
        // category id; category.title is passed as the query, so noResultsText names the category.
        disposables += getHereSearch.searchIndoor("")
                .subscribeBy(onSuccess = { searchResults ->
                    val results = searchResults.filter { it.categories.contains(category.id) }
                    bottomSheetInfoProcessor.onNext(BottomSheetState.SearchResults(results.map { SearchResult(it.name, it.id, it.type, it.categories, findCategoryNameFor(it.categories), true, it.description) }, category.title).some())
                })
        suppressSearch = false
    }
}
