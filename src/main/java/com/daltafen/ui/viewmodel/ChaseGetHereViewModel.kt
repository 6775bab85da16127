/*
 * Backs a map screen where the user picks an origin and destination point, searches for places,
 * and steps through the legs and steps of a route. Each piece of state sits in a BehaviorProcessor
 * seeded with a default, so firstOrError always reads the current value at once. Actions read
 * those values, then push new ones. The view observes LiveData built by mapping or combining the
 * processors. start() loads settings into routeLiveData, and the single-shot close and reset
 * events signal navigation back to the view.
 */
package com.daltafen.ui.viewmodel

import app.ui.adapter.SearchResult
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.some
import com.daltafen.ui.state.ResourceState
import com.quadarix.googlemaps.services.directions.enums.TravelMode
import com.belravel.nba.warriors.R
import app.data2.Resource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import app.location.LocationLiveData
import app.location.SingleEventLiveData
import model.BaseViewModel
import app.map.poi.Category
import app.map.poi.Floor
import app.map.poi.IndoorSearchResult
import poi.OutdoorSearchResult
import app.map.poi.PoiRepository
import app.map.poi.PointOfInterest
import app.model2.AppSettings
import app.ui.StringResource
import app.usecase2.GetEvents
import app.util.doubleOrZero
import app.data3.stringOrEmpty
import io.reactivex.observers.DisposableSingleObserver

/**
 * The three collaborators are injected and kept for the model's lifetime: a settings use case, the
 * point-of-interest repository and the location source.
 */
class ChaseGetHereViewModel @Inject constructor(
    getUserSettings: GetEvents,
    getHereSearch: PoiRepository,
    currentLocationListener: LocationLiveData
) : BaseViewModel() {
    private val userSettings = getUserSettings
    private val hereSearch = getHereSearch

    /**
     * Public so the view can observe fixes. It is also read by selectCurrentLocation and reset in
     * onCleared.
     */
    val currentLocation = currentLocationListener
    val panelVisible = ObservableBoolean(true)

    private var routeActive = false
    /**
     * Default destination built from string resources and fixed coordinates. It is replaced
     * whenever a point is chosen in EXPLORE mode, and onBackPressed restores the details sheet to
     * whatever it holds then.
     */
    private var lastDestination =
        PointOfInterest(
            "none",
            null,
            StringResource(R.string.get_here_chase_center_title),
            StringResource(R.string.get_here_chase_center_subtitle),
            StringResource(R.string.get_here_chase_center_description),
            37.768031,
            -122.387597,
            null,
            0,
            null,
            emptyList(),
            false,
            "",
            "",
            null
        )

    /**
     * Starts as None, so directionParams carries a null origin until the current location or a
     * search result is chosen as origin.
     */
    private val originProcessor: BehaviorProcessor<Option<PointOfInterest>> =
        BehaviorProcessor.createDefault(None)
    /**
     * Seeded with lastDestination as it stands at construction time.
     */
    private val destinationProcessor: BehaviorProcessor<Option<PointOfInterest>> =
        BehaviorProcessor.createDefault(
            lastDestination.some()
        )

    /**
     * The default of one leg with index 0 makes both hasPreviousLeg and hasNextLeg false at first,
     * since 0 < 1 - 1 is false.
     */
    private val numRouteLegsProcessor: BehaviorProcessor<Int> =
        BehaviorProcessor.createDefault(1)
    private val currentRouteLegIndexProcessor: BehaviorProcessor<Int> =
        BehaviorProcessor.createDefault(0)
    /**
     * Gates directionParams: while false it emits None, whatever origin and destination hold.
     */
    private val shouldShowDirectionsProcessor: BehaviorProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)
    val loadingLiveData = MutableLiveData(false)
    /**
     * Keeps the user's mode unless a search selection makes both ends indoor, which forces
     * WALKING.
     */
    private val travelModeProcessor: BehaviorProcessor<TravelMode> =
        BehaviorProcessor.createDefault(
            TravelMode.WALKING
        )

    /**
     * The sheet first shows the details of the default destination.
     */
    private val bottomSheetInfoProcessor: BehaviorProcessor<BottomSheetState> =
        BehaviorProcessor.createDefault(BottomSheetState.LocationDetails(lastDestination))

    private val stepIndexProcessor: BehaviorProcessor<Int> =
        BehaviorProcessor.createDefault(0)
    private val searchingProcessor: BehaviorProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)
    /**
     * Starts with empty results, so firstOrError on this processor completes before any search.
     */
    private val searchResultsProcessor: BehaviorProcessor<Pair<List<OutdoorSearchResult>, List<IndoorSearchResult>>> =
        BehaviorProcessor.createDefault(Pair(emptyList<OutdoorSearchResult>(), emptyList<IndoorSearchResult>()))
    /**
     * Categories are read from the repository once, when the model is built, and never refreshed
     * here.
     */
    private val categoriesProcessor: BehaviorProcessor<List<Category>> =
        BehaviorProcessor.createDefault(getHereSearch.getCategories())

    /**
     * Decides whether a selected id becomes the shown place, the destination or the origin.
     */
    private val searchBehaviorProcessor: BehaviorProcessor<SearchBehavior> =
        BehaviorProcessor.createDefault(SearchBehavior.EXPLORE)

    // region exposed observables
    val hasPreviousLeg = Flowable
        .combineLatest(
            numRouteLegsProcessor,
            currentRouteLegIndexProcessor,
            ::isNotFirstLeg
        )
        .toLiveData()
    val hasNextLeg = Flowable
        .combineLatest(
            numRouteLegsProcessor,
            currentRouteLegIndexProcessor,
            ::isNotLastLeg
        )
        .toLiveData()
    /**
     * Every input is seeded, so combineLatest emits at once (None, since directions start off).
     * The leg index is passed before the show flag, which matches the parameter order of
     * combineDirectionParams. distinctUntilChanged drops emissions equal to the previous one.
     */
    val directionParams = Flowable
        .combineLatest(
            originProcessor,
            destinationProcessor,
            travelModeProcessor,
            currentRouteLegIndexProcessor,
            shouldShowDirectionsProcessor,
            ::combineDirectionParams
        )
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Pushing a state equal to the current one does not reach the view again.
     */
    val bottomSheetInfo = bottomSheetInfoProcessor.distinctUntilChanged().toLiveData()
    private val searching = searchingProcessor.toLiveData()
    private val searchResults = searchResultsProcessor.toLiveData()
    private val categories = categoriesProcessor.toLiveData()
    private val hasMultipleLegs = numRouteLegsProcessor
        .map(::isMultiLeg)
        .toLiveData()

    val routeLiveData = MutableLiveData<Resource<AppSettings>>()
    /**
     * These three flags come from the sheet's subtype, and the subtypes exclude each other, so at
     * most one is true at a time.
     */
    private val isStepByStepVisible = bottomSheetInfoProcessor
        .map(::isStepByStepDetails)
        .toLiveData()
    val locationDetailsVisible = bottomSheetInfoProcessor
        .map(::isLocationDetails)
        .toLiveData()
    val searchResultsVisible = bottomSheetInfoProcessor
        .map(::isSearchResults)
        .toLiveData()

    val stepIndex = stepIndexProcessor.toLiveData()
    private val searchBehavior = searchBehaviorProcessor.toLiveData()

    /**
     * Single-shot events: closeEvent asks the view to close, and resetEvent is posted before a
     * search result becomes an origin or destination.
     */
    val closeEvent = SingleEventLiveData<Unit>()
    val resetEvent = SingleEventLiveData<Unit>()
    // endregion

    // region actions

    fun bindRouteLegIndex() {
        // Reads both values once and advances the index, clamped to the last leg. With 3 legs at
        // index 2, min(2, 3) keeps it at 2.
        disposables += Single
            .zip(
                numRouteLegsProcessor.firstOrError(),
                currentRouteLegIndexProcessor.firstOrError(),
                ::nextLegIndex
            )
            .subscribeBy { currentRouteLegIndexProcessor.onNext(it) }
    }

    /**
     * Steps back one leg, clamped at 0.
     */
    fun rewindLegIndex() {
        disposables += currentRouteLegIndexProcessor
            .firstOrError()
            .map { previousLegIndex(it) }
            .subscribeBy { currentRouteLegIndexProcessor.onNext(it) }
    }

    fun startSearch(behavior: SearchBehavior) {
        searchingProcessor.onNext(true)
        searchBehaviorProcessor.onNext(behavior)
    }

    /**
     * Resets to the first leg before anything else, so a new selection never resumes the middle of
     * an old route. The two subscriptions below run independently, and either can finish first.
     */
    fun selectPointById(id: String) {
        currentRouteLegIndexProcessor.onNext(0)

        // The search behavior is read when the result arrives, not when this method is called. The
        // point is applied only in EXPLORE mode, and None is ignored.
        disposables += hereSearch.fetchPoiById(id).subscribeBy(
            onSuccess = { result ->
                when (result) {
                    is Some -> if (searchBehaviorProcessor.value == SearchBehavior.EXPLORE) {
                        destinationProcessor.onNext(result.value.some())
                        BottomSheetState.LocationDetails(result.value).apply {
                            lastDestination = location
                            bottomSheetInfoProcessor.onNext(this)
                        }
                    }
                    is None -> Unit
                }
            }
        )

        // This chain reads the latest search results, search behavior, origin and destination once
        // each. searchResultsProcessor starts with empty results, so it does not wait for a search.
        disposables += Single
            .zip(
                searchResultsProcessor
                    .firstOrError()
                    .flatMap {
                        // Ids found among the outdoor results are resolved as places, all others as POIs
                        if (it.first.any { result -> result.id == id }) {
                            hereSearch.fetchPlaceDetails(id)
                        } else {
                            hereSearch.fetchPoiById(id)
                        }
                    },
                searchBehaviorProcessor.firstOrError(),
                originProcessor.firstOrError(),
                destinationProcessor.firstOrError(),
                ::combineSearchState
            )
            .subscribeBy(
                onSuccess = {
                    val result = it.first
                    val searchBehavior = it.second
                    val originIsIndoor = it.third
                    val destinationIsIndoor = it.fourth

                    when (result) {
                        is Some -> {
                            // Origin and destination are reduced to indoor flags in
                            // combineSearchState, and a missing end counts as not indoor.
                            when (searchBehavior) {
                                SearchBehavior.EXPLORE -> {
                                    destinationProcessor.onNext(result.value.some())
                                    BottomSheetState.LocationDetails(result.value).apply {
                                        lastDestination = location
                                        bottomSheetInfoProcessor.onNext(this)
                                    }
                                }
                                // Each onNext below makes directionParams emit, so observers can
                                // see the old destination with directions switched on before the
                                // new destination arrives last.
                                SearchBehavior.DESTINATION -> {
                                    resetEvent.postValue(Unit)
                                    shouldShowDirectionsProcessor.onNext(true)
                                    if (result.value.isIndoor && originIsIndoor) {
                                        travelModeProcessor.onNext(TravelMode.WALKING)
                                    }
                                    destinationProcessor.onNext(result.value.some())
                                }
                                // Mirrors DESTINATION but sets the origin, checking the current
                                // destination's indoor flag.
                                SearchBehavior.ORIGIN -> {
                                    resetEvent.postValue(Unit)
                                    shouldShowDirectionsProcessor.onNext(true)
                                    if (result.value.isIndoor && destinationIsIndoor) {
                                        travelModeProcessor.onNext(TravelMode.WALKING)
                                    }
                                    originProcessor.onNext(result.value.some())
                                }
                            }
                        }
                        is None -> Unit
                    }
                }
            )
    }

    /**
     * Resets repeating on the shared location source when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        currentLocation.resetRepeating()
    }

    /**
     * Without a fix, doubleOrZero yields 0.0 coordinates and stringOrEmpty an empty floor id,
     * which is still passed to getFloor. Switching to DESTINATION afterwards makes the next
     * selected id the destination.
     */
    fun selectCurrentLocation() {
        publishCurrentLocation(
            latitude = currentLocation.value?.location?.latitude.doubleOrZero(),
            longitude = currentLocation.value?.location?.longitude.doubleOrZero(),
            floorId = currentLocation.meridianLocation?.floorId.stringOrEmpty()
        )

        shouldShowDirectionsProcessor.onNext(true)
        searchBehaviorProcessor.onNext(SearchBehavior.DESTINATION)
    }

    /**
     * Posts LOADING first. ResourceObserver then replaces it with SUCCESS or ERROR. postValue is
     * used so the result may arrive on any thread.
     */
    override fun start() {
        routeLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        userSettings.execute(ResourceObserver(), GetEvents.Params.create(false))
    }

    /**
     * The first back press leaves directions mode, ends searching and restores the details of
     * lastDestination. Pressed again with directions off, it posts closeEvent. Origin and
     * destination keep their values.
     */
    fun onBackPressed() {
        disposables += shouldShowDirectionsProcessor
            .firstOrError()
            .subscribeBy { shouldShowDirectionals ->
                if (shouldShowDirectionals) {
                    shouldShowDirectionsProcessor.onNext(false)
                    searchingProcessor.onNext(false)
                    bottomSheetInfoProcessor.onNext(BottomSheetState.LocationDetails(lastDestination))
                    searchBehaviorProcessor.onNext(SearchBehavior.EXPLORE)
                } else {
                    closeEvent.postValue(Unit)
                }
            }
    }

    fun setRouteActive(isActive: Boolean) {
        routeActive = isActive
    }

    /**
     * Passing false does nothing, so a request already made is not withdrawn.
     */
    fun setLocationAllowed(allowed: Boolean) {
        if (allowed) {
            currentLocation.requestLocation(true)
        }
    }

    /**
     * The leg index is not adjusted here. An index past the new count stays until the next step
     * call clamps it.
     */
    fun setNumRouteLegs(legs: Int) {
        numRouteLegsProcessor.onNext(legs)
    }

    fun setStepIndex(index: Int) {
        stepIndexProcessor.onNext(index)
    }

    /**
     * Switches the sheet so only the step-by-step flag is true.
     */
    fun showStepByStep(steps: List<String>) {
        bottomSheetInfoProcessor.onNext(BottomSheetState.StepByStepDetails(steps))
    }

    fun getFloorInfo(floorId: String): Floor = hereSearch.getFloor(floorId)

    // endregion

    // region model
    data class DirectionParams(
        val origin: PointOfInterest?,
        val destination: PointOfInterest?,
        val leg: Int,
        val travelMode: TravelMode
    )

    /**
     * The three mutually exclusive contents of the bottom sheet. The visibility flags above are
     * derived from which one is current.
     */
    sealed class BottomSheetState {
        data class LocationDetails(val location: PointOfInterest) : BottomSheetState()
        data class SearchResults(
            val results: List<SearchResult>,
            val query: String
        ) : BottomSheetState()

        data class StepByStepDetails(val directions: List<String>) : BottomSheetState()
    }

    /**
     * EXPLORE shows a selected place, DESTINATION makes it the route's end, and ORIGIN makes it
     * the route's start.
     */
    enum class SearchBehavior {
        EXPLORE, DESTINATION, ORIGIN
    }

    // endregion

    // region private workers

    private fun publishCurrentLocation(
        latitude: Double,
        longitude: Double,
        floorId: String
    ) {
        // Wraps the given coordinates in a point titled as the current location, with no id and
        // with the floor's zIndex and name. The floor is looked up twice for the same id.
        originProcessor.onNext(
            PointOfInterest(
                "none",
                null,
                StringResource(R.string.your_current_location),
                null,
                null,
                latitude,
                longitude,
                null,
                getFloorInfo(floorId).zIndex,
                getFloorInfo(floorId).floorName,
                emptyList(),
                false,
                "",
                "",
                null
            ).some()
        )
    }

    /**
     * Example: 4 legs at index 1 gives min(3, 2) = 2.
     */
    private fun nextLegIndex(numberOfLegs: Int, currentLeg: Int): Int =
        min(numberOfLegs - 1, currentLeg + 1)

    /**
     * Example: index 0 gives max(0, -1) = 0.
     */
    private fun previousLegIndex(currentLeg: Int): Int =
        max(0, currentLeg - 1)

    /**
     * Feeds hasMultipleLegs, which is true from two legs upward.
     */
    private fun isMultiLeg(numRouteLegs: Int): Boolean =
        numRouteLegs > 1

    private fun isStepByStepDetails(bottomSheetState: BottomSheetState): Boolean =
        bottomSheetState is BottomSheetState.StepByStepDetails

    private fun isLocationDetails(bottomSheetState: BottomSheetState): Boolean =
        bottomSheetState is BottomSheetState.LocationDetails

    private fun isSearchResults(bottomSheetState: BottomSheetState): Boolean =
        bottomSheetState is BottomSheetState.SearchResults

    /**
     * Yields None while directions are hidden. Otherwise it uses orNull, so a missing end becomes
     * a null field rather than blocking emission.
     */
    private fun combineDirectionParams(
        origin: Option<PointOfInterest>,
        destination: Option<PointOfInterest>,
        travelMode: TravelMode,
        leg: Int,
        shouldShowDirections: Boolean
    ): Option<DirectionParams> =
        if (shouldShowDirections) {
            DirectionParams(
                origin.orNull(),
                destination.orNull(),
                leg,
                travelMode
            ).some()
        } else None

    /**
     * Example: with 3 legs, indexes 0 and 1 give true and index 2 gives false. Zero legs always
     * gives false.
     */
    private fun isNotLastLeg(numberOfLegs: Int, currentLeg: Int): Boolean {
        return numberOfLegs > 0 && currentLeg < numberOfLegs - 1
    }

    /**
     * With zero legs this is false even for a positive index.
     */
    private fun isNotFirstLeg(numberOfLegs: Int, currentLeg: Int): Boolean {
        return numberOfLegs > 0 && currentLeg > 0
    }

    /**
     * Bundles the fetched result and behavior with two indoor flags, so the subscriber does not
     * unwrap origin and destination itself.
     */
    private fun combineSearchState(
        searchResult: Option<PointOfInterest>,
        searchBehavior: SearchBehavior,
        origin: Option<PointOfInterest>,
        destination: Option<PointOfInterest>
    ) = Tuple4(
        searchResult,
        searchBehavior,
        origin.map { it.isIndoor }.getOrElse { false },
        destination.map { it.isIndoor }.getOrElse { false }
    )

    /**
     * An inner class so it can post to routeLiveData. start() creates a fresh instance for each
     * call, mapping success to SUCCESS with the settings and failure to ERROR with the throwable.
     */
    inner class ResourceObserver : DisposableSingleObserver<AppSettings>() {
        override fun onSuccess(t: AppSettings) {
            routeLiveData.postValue(
                Resource(ResourceState.SUCCESS, t, null)
            )
        }

        override fun onError(e: Throwable) {
            routeLiveData.postValue(
                Resource(ResourceState.ERROR, null, e)
            )
        }
    }

    // endregion
}
