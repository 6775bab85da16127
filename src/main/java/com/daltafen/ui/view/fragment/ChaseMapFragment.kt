/*
 * Drives an indoor venue map screen by wiring two view models to a data-bound layout, two bottom
 * sheets, and the map and map-control callbacks from its base class. One view model covers search,
 * categories and the lower sheet; the other covers points and directions. In onCreate it observes
 * both view models' LiveData and turns each emitted state into view changes. onCreateView inflates
 * the binding and registers back handling, and it wires search, category adapters and the bottom
 * sheets only when loading is true. Route parameters flow from directionParams to
 * requestDirections, which asks MPDirectionsService for a route, hands it to an
 * MPDirectionsRenderer and turns the chosen leg's steps into numbered strings that StepsAdapter
 * lists.
 */
package com.daltafen.ui.view.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.CategoryIconAdapter
import app.ui.adapter.GetHereSearchResultAdapter
import app.ui.adapter.CategoryItem
import com.daltafen.ui.utils.htmlToTrimmedText
import com.daltafen.ui.utils.isBluetoothEnabled
import com.daltafen.ui.view.custom.GSWSearchView
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel
import com.daltafen.ui.viewmodel.ChaseMapViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quadarix.core.MPDirectionsRenderer
import com.quadarix.core.MPDirectionsService
import com.quadarix.core.MPPoint
import com.quadarix.core.MPRouteStep
import com.quadarix.core.MPSelectionBehavior
import com.quadarix.core.MapControl
import com.quadarix.core.QuadaRix
import com.quadarix.googlemaps.services.directions.enums.TravelMode
import com.belravel.nba.warriors.R
import app.databinding.MapGetHereBinding
import app.ui.inject.MapEventHandler
import javax.inject.Inject
import app.location.BeaconLocation
import arrow.core.None as EmptyItem
import arrow.core.Some as SomeOption
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import app.map.poi.PointOfInterest
import prefs.PrefsCache
import app.ui.StringResource
import app.data3.intOrZero
import app.data3.stringOrEmpty

class ChaseMapFragment : BaseChaseMapFragment(), MapEventHandler {

    /**
     * Filled by AndroidSupportInjection in onAttach, which runs before onCreate reads and writes
     * preference flags through it.
     */
    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * Resolved on first access through viewModelFactory and scoped to this fragment, so every
     * later read through mapViewModel gets the same instance.
     */
    private val mapViewModelLazy = lazy { ViewModelProvider(this, viewModelFactory).get(ChaseMapViewModel::class.java) }

    /**
     * Same scoping as mapViewModelLazy; the first use of hereViewModel in onCreate creates it.
     */
    private val hereViewModelLazy = lazy { ViewModelProvider(this, viewModelFactory).get(ChaseGetHereViewModel::class.java) }

    /**
     * Assigned inside onCreateView; until then every binding?. call in the observers registered in
     * onCreate does nothing.
     */
    private var binding: MapGetHereBinding? = null

    /**
     * Both sheets are set only on the onCreateView path where loading is true; with loading false
     * they stay null and every ?. use of them is skipped.
     */
    private var stepsBottomSheet: BottomSheetBehavior<ConstraintLayout>? = null

    private var categoriesBottomSheet: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Holds the slide callback built by the noResultsText observer, so later empty texts pass the
     * same object again instead of building a new one.
     */
    private var stepsSlideCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Created in onCreateView and cleared in onDestroy; the categoryList observer feeds it only
     * while it is non-null.
     */
    private var categoriesAdapter: CategoryIconAdapter? = null

    private var searchView: GSWSearchView? = null

    /**
     * Replaced on each requestDirections call and never set back to null; clearDirections erases
     * its drawing but keeps the instance, which showStepButtons checks.
     */
    private var directionsRenderer: MPDirectionsRenderer? = null

    private val mapViewModel: ChaseMapViewModel
        get() = mapViewModelLazy.value

    private val hereViewModel: ChaseGetHereViewModel
        get() = hereViewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this.javaClass.simpleName)
        super.onCreate(savedInstanceState)

        // Reset on every creation; openVenueDetails sets it true just before leaving for the
        // details screen.
        sharedPreferences.getPrefs().edit().putBoolean("is_from_venue_map", false).apply()
        // Set up VM state machine
        mapViewModel.apply {
            // loading mirrors mapsPeopleEnabled and later decides in onCreateView whether search,
            // adapters and bottom sheets get wired at all.
            loading.set(mapsPeopleEnabled)
            start()
            sharedPreferences.getPrefs().apply {
                // A missing key reads as true. For example, on a first launch with no signed-in
                // user, the welcome screen opens and the flag stays unset, so the check repeats
                // next time. With a user, or once the flag is false, it is written false.
                if (getBoolean("is_from_deep_link", true)) {
                    val user = firebaseAuth.currentUser
                    if (user == null){
                        gswActivity?.gswNavigator?.openWelcomeFromChaseMap()
                    } else {
                        edit().putBoolean("is_from_deep_link", false).apply()
                    }
                } else {
                    edit().putBoolean("is_from_deep_link", false).apply()
                }
            }
            // Mirrors the first back-press branch: the category sheet is hidden and the icon list
            // and search box are shown again.
            navigationEvent.observe(this@ChaseMapFragment) {
                categoriesBottomSheet?.apply {
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
                binding?.secondaryList?.visibility = View.VISIBLE
                binding?.searchView?.visibility = View.VISIBLE
            }
            searchOpenState.observe(this@ChaseMapFragment, this@ChaseMapFragment::onVenueMapTitleChanged)
            // EmptyItem leaves the views as they are; each SomeOption state updates either a list
            // or the map selection.
            bottomSheetState.observe(this@ChaseMapFragment) { opt ->
                when (opt) {
                    is EmptyItem -> {
                    } // Do nothing
                    is SomeOption -> {
                        when (val state = opt.value) {
                            is ChaseMapViewModel.BottomSheetState.SearchResults -> {
                                binding?.mainRecycler?.apply {
                                    // A new adapter is built on every SearchResults emission;
                                    // tapping a row passes that row's id to selectPointById.
                                    adapter = GetHereSearchResultAdapter(state.results) { result ->
                                        selectPointById(result)
                                    }
                                }
                            }
                            is ChaseMapViewModel.BottomSheetState.LocationDetails -> {
                                // Matches on locationId; with no match nothing is selected and the
                                // current map selection stays.
                                val location = locations.find { it.locationId == state.location.locationId }
                                location?.apply {
                                    mapControl?.selectLocation(this, MPSelectionBehavior.DEFAULT)
                                }
                            }
                            is ChaseMapViewModel.BottomSheetState.StepByStepDetails -> {
                                binding?.tertiaryList?.layoutManager = LinearLayoutManager(context)
                                binding?.tertiaryList?.apply {
                                    adapter = StepsAdapter(state.directions)
                                }
                            }
                        }
                    }
                }
            }
            // Only the empty text attaches the slide callback; a non-empty text leaves the steps
            // sheet callbacks as they are.
            noResultsText.observe(this@ChaseMapFragment) { state ->
                if (state == StringResource.empty()) {
                    stepsBottomSheet?.apply {
                        // One callback serves every empty text; the behavior adds it only once.
                        addBottomSheetCallback(stepsSlideCallback ?: object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {}

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                // BottomSheetBehavior reports negative offsets between collapsed
                                // (0) and hidden (-1). A drag reported at, say, -0.55 snaps the
                                // sheet back to collapsed and runs the shared reset of route and
                                // step list; offsets of -0.4 or -0.7 do nothing here.
                                if (slideOffset < -0.5 && slideOffset > -0.6) {
                                    stepsBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                                    searchView?.setPlainBackground()
                                    binding?.panelLayout?.visibility = View.GONE
                                    binding?.iconOne?.setImageResource(R.drawable.ic_directions)
                                    clearDirections()
                                    hereViewModel.onBackPressed()
                                    hereViewModel.setLocationAllowed(false)
                                    binding?.tertiaryList?.visibility = View.GONE
                                    binding?.detailFour?.visibility = View.GONE
                                    binding?.bottomDivider?.visibility = View.GONE
                                    binding?.detailFour?.visibility = View.GONE
                                    binding?.bottomDivider?.visibility = View.GONE
                                    binding?.subtitleText?.text = getString(R.string.steps_flavor_text)
                                    binding?.iconTwo?.setImageResource(R.drawable.ic_steps)
                                }
                            }
                        }.also { stepsSlideCallback = it })
                    }
                }
            }
            // Null bitmaps are skipped; requireView throws if this fires while the fragment has no
            // view.
            locationImage.observe(this@ChaseMapFragment) { bitmap ->
                bitmap?.let {
                    requireView().findViewById<ImageView>(R.id.locationImage)
                        .setImageBitmap(bitmap)
                }
            }
            // Each category becomes a CategoryItem, with an empty string where iconUrl is null.
            // The same list goes to categoryChoices and, when the icon adapter exists, straight
            // into it.
            categoryList.observe(this@ChaseMapFragment) { categories ->
                val searchResults = categories.map { category ->
                    CategoryItem(
                        category.name,
                        category.id,
                        category.iconUrl.stringOrEmpty()
                    )
                }
                categoryChoices.postValue(searchResults)
                categoriesAdapter?.apply {
                    setData(searchResults)
                    notifyDataSetChanged()
                }
            }
            // The listener becomes the position provider only when none is set yet, so an already
            // registered provider is kept; the direction buttons are re-evaluated on every
            // emission.
            currentLocationListener.observe(this@ChaseMapFragment){
                if (QuadaRix.getPositionProvider() == null){
                    QuadaRix.setPositionProvider(currentLocationListener)
                }
                updateDirectionsButtons()
            }
            // Only true values change the search box here; bottomSheetVisible turning false is
            // what restores the plain background.
            searchResultsVisible.observe(this@ChaseMapFragment){
                    if (it){
                        view?.findViewById<GSWSearchView>(R.id.searchView)?.setBorderBackground()
                    }
            }

            noSearchResults.observe(this@ChaseMapFragment){
                    if (it){
                        view?.findViewById<GSWSearchView>(R.id.searchView)?.setBorderBackground()

                    }
            }
            bottomSheetVisible.observe(this@ChaseMapFragment){
                if (! it){
                    view?.findViewById<GSWSearchView>(R.id.searchView)?.setPlainBackground()
                }
            }

            locationId.observe(this@ChaseMapFragment){
            }

        }
        // Set up VM state machine
        hereViewModel.apply {
            // panelVisible follows the same mapsPeopleEnabled value as loading in the map view
            // model.
            panelVisible.set(mapsPeopleEnabled)
            start()
            // Sets the route's transportMethod to "walk" whenever data is present; a null data
            // field is left alone.
            routeLiveData.observe(this@ChaseMapFragment) { route ->
                route.data?.apply {
                    transportMethod = "walk"
                }
            }
            // Moves the drawn route to the emitted leg; before any renderer exists this does
            // nothing.
            stepIndex.observe(this@ChaseMapFragment) {
                directionsRenderer?.selectLegIndex(
                    it
                )
            }
            // This observer is tied to the fragment lifecycle and sets the title, subtitle and map
            // selection. onViewCreated registers a second observer on the same LiveData, tied to
            // the view lifecycle, that fills the lists and detail texts, so both run for each
            // emission.
            bottomSheetInfo.observe(this@ChaseMapFragment) {
                view?.findViewById<TextView>(R.id.titleText)?.text = when (it) {
                    is ChaseGetHereViewModel.BottomSheetState.StepByStepDetails -> {
                        getString(R.string.directions)
                    }
                    is ChaseGetHereViewModel.BottomSheetState.LocationDetails -> {
                        it.location.title.resolve(requireContext())
                    }
                    is ChaseGetHereViewModel.BottomSheetState.SearchResults -> {
                        ""
                    }
                }
                // subtitleText is also the value toggleMapSteps compares with the map string; a
                // null written here leaves it empty, which that method treats as the step list
                // being hidden.
                view?.findViewById<TextView>(R.id.subtitleText)?.text = when (it) {
                    is ChaseGetHereViewModel.BottomSheetState.StepByStepDetails -> {
                        null
                    }
                    is ChaseGetHereViewModel.BottomSheetState.LocationDetails -> {
                        it.location.description?.resolve(requireContext())
                    }
                    is ChaseGetHereViewModel.BottomSheetState.SearchResults -> {
                        null
                    }
                }
                when (it) {
                    is ChaseGetHereViewModel.BottomSheetState.LocationDetails -> {
                        // The location is looked up by id, and the result, null included, is
                        // passed to selectLocation.
                        mapControl?.apply {
                            val location = locations.find { selected ->
                                selected.locationId == it.location.locationId
                            }
                            selectLocation(location, MPSelectionBehavior.DEFAULT)
                        }
                    }
                    is ChaseGetHereViewModel.BottomSheetState.StepByStepDetails -> {
                        binding?.tertiaryList?.layoutManager = LinearLayoutManager(
                            context
                        )
                        binding?.tertiaryList?.apply {
                            adapter = StepsAdapter(it.directions)
                        }
                    }
                    else -> { }
                }

            }
            currentLocation.observe(this@ChaseMapFragment){
                // Refreshes the wrapped value before the fallback check below reads it.
                currentLocation.updateValue()
                // A value equal to BeaconLocation(emptyLocation, null) means no real position has
                // been obtained yet. Directions are then not offered.
                if (currentLocation.getFallbackLocation() == BeaconLocation(currentLocation.emptyLocation, null)){
                    disableDirectionsButtons()

                }

            }
            // EmptyItem erases any drawn route; SomeOption writes the destination title into the
            // search box and then requests a route.
            directionParams.observe(this@ChaseMapFragment) { procParams ->
                when (procParams) {
                    is EmptyItem -> {
                        clearDirections()
                    }
                    is SomeOption -> {
                        // The route-active flag is raised only while the destination title is
                        // written into the search box and lowered again before the request starts.
                        hereViewModel.setRouteActive(true)
                        val params = procParams.value
                        searchView?.setText(
                            params.destination?.title?.resolve(
                                requireContext()
                            ) ?: ""
                        )
                        hereViewModel.setRouteActive(false)
                        val origin = params.origin
                        val destination = params.destination
                        // With either end missing, no request is made and whatever route is
                        // already drawn stays.
                        if (origin != null && destination != null) {
                            requestDirections(
                                origin,
                                destination,
                                params.leg,
                                params.travelMode
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The location is reset and refreshed before isFresh is asked. A stale location with Bluetooth
     * on and permission granted disables the buttons and hides the panel until a position arrives.
     * With Bluetooth off or permission missing, the buttons stay enabled, and toggleMapSteps and
     * showDirectionsSteps answer that case with a dialog. A fresh location always enables them.
     */
    private fun updateDirectionsButtons() {
        hereViewModel.currentLocation.resetRepeating()
        hereViewModel.currentLocation.updateValue()
        if (!hereViewModel.currentLocation.isFresh()) {
            if (isBluetoothEnabled() && hasLocationPermissions()) {
                disableDirectionsButtons()
                binding?.panelLayout?.visibility = View.GONE
            } else {
                enableDirectionsButtons()
            }
        } else {
            enableDirectionsButtons()
        }
    }

    /**
     * Bound as the searchOpenState observer; the top-bar title switches between the search and
     * venue map strings, and only opening search changes the search box background.
     */
    private fun onVenueMapTitleChanged(searchOpen: Boolean) {
        if (searchOpen) {
            binding?.root?.let { setTopBarTitle(getString(R.string.search), it) }
            view?.findViewById<GSWSearchView>(R.id.searchView)?.setBorderBackground()
        } else {
            binding?.root?.let { setTopBarTitle(getString(R.string.venue_map_title), it) }
        }
    }

    /**
     * Greys out and disables the bottom panel and secondary button together with their icons and
     * texts. enableDirectionsButtons restores the same views and also resets iconOne's image.
     */
    private fun disableDirectionsButtons (){

        binding?.bottomPanel?.isClickable = false
        binding?.bottomPanel?.isEnabled = false
        binding?.bottomPanel?.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_background_disabled)
        // MULTIPLY darkens the icons toward grey, while the two-argument setColorFilter in
        // enableDirectionsButtons uses the default SRC_ATOP mode for black.
        binding?.iconOne?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grayTextColor), PorterDuff.Mode.MULTIPLY)
        binding?.iconTwo?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grayTextColor), PorterDuff.Mode.MULTIPLY)
        binding?.subtitleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray97))
        binding?.secondaryButton?.isEnabled = false
        binding?.secondaryButton?.isClickable = false
        binding?.secondaryButton?.background =ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_background_disabled)
        binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray97))


    }

    private fun enableDirectionsButtons (){


        binding?.bottomPanel?.isClickable = true
        binding?.bottomPanel?.isEnabled = true
        binding?.bottomPanel?.background = ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_background)
        binding?.iconOne?.setImageResource(R.drawable.ic_directions)
        binding?.iconOne?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gswBlackColor))
        binding?.iconTwo?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gswBlackColor))
        binding?.subtitleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.gswBlackColor))
        binding?.secondaryButton?.isEnabled = true
        binding?.secondaryButton?.isClickable = true
        binding?.secondaryButton?.background =ContextCompat.getDrawable(requireContext(),R.drawable.rounded_button_background)
        binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.gswBlackColor))


    }

    /**
     * Inflates and binds the layout, resets any route and registers back handling. When loading is
     * false it returns early, skipping search listeners, category adapters, bottom sheets and the
     * top bar.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ret = DataBindingUtil.inflate<MapGetHereBinding>(
            inflater, R.layout.fragment_chase_map, container, false
        ).apply {
            mapViewModel = this@ChaseMapFragment.mapViewModel
            lifecycleOwner = this@ChaseMapFragment
            setFloorState(this@ChaseMapFragment)
            // The field is set inside apply, so the binding?. calls made later in this method
            // already see the new binding.
            binding = this@apply
            this@ChaseMapFragment.searchView = searchView
            panelLayout?.visibility = View.GONE
            iconOne.setImageResource(R.drawable.ic_directions)
            getHereViewModel = this@ChaseMapFragment.hereViewModel
        }

        // Each new view starts with no route drawn and with the directions view model backed out.
        clearDirections()
        hereViewModel.onBackPressed()

        ret.searchView.childCount

        categoriesBottomSheet?.setDraggable(false)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. Every press first clears directions and search focus. Then the
        // first matching branch runs: expanded category sheet, open search, visible bottom sheet,
        // otherwise a navigation step back.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearDirections()
            hereViewModel.onBackPressed()
            requireView().findViewById<GSWSearchView>(R.id.searchView).clearFocus()
            // Undoes onInfoClicked: the sheet is hidden and the icon list and search box come
            // back.
            if (categoriesBottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
                categoriesBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
                ret.secondaryList.visibility = View.VISIBLE
                ret.searchView.visibility = View.VISIBLE

            }
            else if (mapViewModel.searchOpenState.value == true) {
                mapViewModel.hideSearchPanel()
                ret.searchView.setPlainBackground()
            }
            else if (mapViewModel.bottomSheetVisible.value == true) {
                // Same reset sequence as the slide callback in onCreate and the LocationDetails
                // branch of onGetHereStateChanged, plus clearing the map view model's bottom
                // sheet.
                mapViewModel.clearBottomSheet()
                ret.searchView.setPlainBackground()
                binding?.panelLayout?.visibility = View.GONE
                binding?.iconOne?.setImageResource(R.drawable.ic_directions)
                clearDirections()
                hereViewModel.onBackPressed()
                hereViewModel.setLocationAllowed(false)
                binding?.tertiaryList?.visibility = View.GONE
                binding?.detailFour?.visibility = View.GONE
                binding?.bottomDivider?.visibility = View.GONE
                binding?.detailFour?.visibility = View.GONE
                binding?.bottomDivider?.visibility = View.GONE
                binding?.subtitleText?.text = getString(R.string.steps_flavor_text)
                binding?.iconTwo?.setImageResource(R.drawable.ic_steps)


            } else gswActivity?.gswNavigator?.stepBack()
        }

        // With loading false, location is requested once and the bare view returned;
        // stepsBottomSheet, categoriesBottomSheet and categoriesAdapter then stay null.
        if (!mapViewModel.loading.get()) {
            mapViewModel.currentLocationListener.requestLocation(false)
            return ret.root
        }
        return ret.apply {
            // Typing forwards the query and hides the icon section; clearing the text closes the
            // bottom sheet and search panel and shows the icons again.
            searchView.afterTextChangeListener = { text ->
                if (text.isNotEmpty()) {
                    this@ChaseMapFragment.mapViewModel.setSearchQuery(text)
                    setIconSectionVisibility(root,false)
                } else {
                    this@ChaseMapFragment.mapViewModel.clearBottomSheet()
                    this@ChaseMapFragment.mapViewModel.hideSearchPanel()
                    setIconSectionVisibility(root,true)
                }
            }
            searchView.focusChangeListener = { hasFocus ->
                if (hasFocus) {
                    searchView.setBorderBackground()
                }
            }
            // setSuppressSearch(true) is called before setText, so the view model already holds
            // that flag when the text listener above passes the category title to setSearchQuery.
            primaryList.adapter = CategoryAdapter { category ->
                this@ChaseMapFragment.mapViewModel.setSuppressSearch(true)
                binding?.searchView?.setText(category.title)
                this@ChaseMapFragment.mapViewModel.setSelectedCategory(category)
            }
    }.apply {
        // Same tap handling as the primary list; the adapter is also kept in categoriesAdapter so
        // the categoryList observer can feed it data.
        categoriesAdapter = CategoryIconAdapter { category ->
            this@ChaseMapFragment.mapViewModel.setSuppressSearch(true)
            searchView.setText(category.title)
            this@ChaseMapFragment.mapViewModel.setSelectedCategory(category)
        }.also { categoryIconAdapter ->
            secondaryList.adapter = categoryIconAdapter
        }

        // BottomSheetBehavior.from throws unless the view sits in a CoordinatorLayout with a
        // BottomSheetBehavior in its layout params, which both mapContainer and overlayLayout must
        // have.
        stepsBottomSheet = BottomSheetBehavior.from(mapContainer)
        categoriesBottomSheet = BottomSheetBehavior.from(overlayLayout)
        setupTopBarWithBackListener(
            getString(R.string.venue_map_title),
            { onCloseClicked(ret,this@ChaseMapFragment,it) },
            root
        )

        setIconSectionButton(R.drawable.information_gray, { onInfoClicked(ret,this@ChaseMapFragment,it) }, root)
    }.root
    }

    /**
     * Removes the marker, the drawn route and the map filter, and hides the step panel; the
     * renderer object itself is kept.
     */
    private fun clearDirections() {
        marker?.remove()
        directionsRenderer?.clear()
        mapControl?.clearFilter()
        binding?.panelLayout?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter makes the categoryList observer, which lives until this point, skip
        // the adapter update.
        categoriesAdapter = null
    }

    /**
     * Zoom is limited to the 18 to 30 range, and the camera starts at daltaFenLocation at zoom 18.
     * The camera target is then kept inside the given bounds box. Location alerts are refreshed
     * whenever permission or Bluetooth is missing.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        this.googleMap?.uiSettings?.isZoomControlsEnabled = true
        this.googleMap?.uiSettings?.isZoomGesturesEnabled = true
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false

        this.googleMap?.isMyLocationEnabled = false
        this.googleMap?.setMinZoomPreference(18f)
        this.googleMap?.setMaxZoomPreference(30f)
        this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(daltaFenLocation, 18f))
        this.googleMap?.setLatLngBoundsForCameraTarget(LatLngBounds(LatLng(37.767231, -122.388597), LatLng(37.768831, -122.386597)))

        requestLocationPermissions()
        if (!hasLocationPermissions() || !isBluetoothEnabled()) {
            gswActivity?.refreshLocationAlerts()
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreenView(this, "Map")
        analytics.trackPageView("explore")
        val focus = mapViewModel.focusRequest.value ?: false
        if (focus) {

        }
        // With QuadaRix not ready, the result count is zeroed. onMapSetup later sets it to 8.
        if (!QuadaRix.isReady()) {
            // Posted rather than set, so the value reaches observers on the main thread after this
            // call returns.
            mapViewModel.resultCount.postValue(0)
        }
    }
    /**
     * Attached only when loading is true. It uses the view's own focus listener, separate from the
     * focusChangeListener property set in onCreateView, and starts an origin search whenever the
     * box gains focus.
     */
    private fun attachSearchFocusListener() {
        searchView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hereViewModel.startSearch(ChaseGetHereViewModel.SearchBehavior.ORIGIN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mapViewModel.loading.get()){
            attachSearchFocusListener()
        }

        clearDirections()
        // Both recycler views need layout managers before the adapters set by the observers can
        // lay out rows.
        binding?.tertiaryList?.layoutManager = LinearLayoutManager(context)
        binding?.mainRecycler?.layoutManager = LinearLayoutManager(context)
        // Bound to the view lifecycle, so this observer stops when the view is destroyed while the
        // onCreate one keeps running.
        hereViewModel.bottomSheetInfo.observe(viewLifecycleOwner) { onGetHereStateChanged(this, it) }


    }


    /**
     * The subtitle text acts as the toggle. If it reads the map string, the step list is showing,
     * so it is hidden and the route reset. Otherwise the current location becomes the origin, the
     * list is shown and the subtitle switches to the map string. For example, the first call from
     * steps_flavor_text shows the list and the second call hides it. Without Bluetooth and
     * permission, only a dialog appears.
     */
    override fun toggleMapSteps() {
        if (isBluetoothEnabled() && hasLocationPermissions()) {
            binding?.panelLayout?.visibility = View.GONE

        if ((binding?.subtitleText?.text) == getString(R.string.map)){
            clearDirections()
            hereViewModel.onBackPressed()
            hereViewModel.setLocationAllowed(false)
            binding?.tertiaryList?.visibility = View.GONE
            binding?.detailFour?.visibility = View.GONE
            binding?.bottomDivider?.visibility = View.GONE
            binding?.detailFour?.visibility = View.GONE
            binding?.bottomDivider?.visibility = View.GONE
            binding?.subtitleText?.text = getString(R.string.steps_flavor_text)
            binding?.iconTwo?.setImageResource(R.drawable.ic_steps)


        } else {
            binding?.tertiaryList?.layoutManager = LinearLayoutManager(context)
            hereViewModel.setLocationAllowed(true)
            hereViewModel.selectCurrentLocation()
            binding?.tertiaryList?.visibility = View.VISIBLE
            binding?.detailFour?.visibility = View.VISIBLE
            binding?.bottomDivider?.visibility = View.VISIBLE
            binding?.detailFour?.visibility = View.VISIBLE
            binding?.bottomDivider?.visibility = View.VISIBLE
            binding?.subtitleText?.text = getString(R.string.map)
            binding?.iconTwo?.setImageResource(R.drawable.location)

        }
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.msg_venue_map_pop_up))
            builder.setPositiveButton(getString(R.string.button_ok)) { _, _ ->
            }
            builder.show()
        }


    }

    /**
     * Opens the panel with the current location as origin but keeps the step list hidden and the
     * subtitle at steps_flavor_text, the state from which toggleMapSteps expands it.
     */
    override fun showDirectionsSteps() {
        if (isBluetoothEnabled() && hasLocationPermissions()) {
            binding?.panelLayout?.visibility = View.VISIBLE
            hereViewModel.selectCurrentLocation()
            binding?.tertiaryList?.visibility = View.GONE
            binding?.detailFour?.visibility = View.GONE
            binding?.bottomDivider?.visibility = View.GONE
            binding?.detailFour?.visibility = View.GONE
            binding?.bottomDivider?.visibility = View.GONE
            binding?.subtitleText?.text = getString(R.string.steps_flavor_text)
            binding?.iconTwo?.setImageResource(R.drawable.ic_steps)
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.msg_venue_map_pop_up))
            builder.setPositiveButton(getString(R.string.button_ok)) { _, _ ->
            }
            builder.show()
        }
    }

    /**
     * The panel reappears only after requestDirections has created a renderer at least once.
     */
    override fun showStepButtons() {
        if (directionsRenderer != null) {
            binding?.panelLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Null or empty ids are ignored. The flag is written before navigating, and then the query,
     * search panel, bottom sheet and search box are cleared, so the map comes back without search
     * state.
     */
    override fun openVenueDetails(locationId: String?) {
        if (locationId != null && locationId.isNotEmpty()) {
            analytics.trackButtonClick("Details")
            sharedPreferences.getPrefs().edit().putBoolean("is_from_venue_map", true).apply()
            gswActivity?.gswNavigator?.openArenaRestaurantDetailsFromChaseMap(locationId,true)

            mapViewModel.setSearchQuery("")
            mapViewModel.hideSearchPanel()
            mapViewModel.clearBottomSheet()
            view?.findViewById<GSWSearchView>(R.id.searchView)?.setText("")
            view?.findViewById<GSWSearchView>(R.id.searchView)?.clearFocus()
        }
    }

    /**
     * Each tapped location resets any route, selects its id in both view models and collapses the
     * steps sheet; null taps are ignored. focusRequest is posted true once the control is ready.
     */
    override fun onMapControlReady(mapControl: MapControl) {
        mapControl.apply {
            showUserPosition(true)

            setOnLocationSelectedListener { location ->
                location?.let {
                    clearDirections()
                    hereViewModel.onBackPressed()

                    val locationId = it.locationId

                    hereViewModel.selectPointById(locationId)
                    mapViewModel.selectPointById(locationId)
                    binding?.iconOne?.setImageResource(R.drawable.ic_directions)
                    stepsBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                return@setOnLocationSelectedListener false
            }
        }
        mapViewModel.focusRequest.postValue(true)
    }

    /**
     * resultCount becomes 8 here, after onResume zeroes it while the map SDK is not ready. The
     * icon list is shown, and the refreshed categories reach the adapter through the categoryList
     * observer.
     */
    override fun onMapSetup() {
        mapViewModel.resultCount.postValue(8)
        binding?.secondaryList?.visibility = View.VISIBLE
        mapViewModel.refreshCategories()
    }

    /**
     * Binds the leg index, then shows the destination's floor. Returns early while directionParams
     * has no value or holds EmptyItem. A null destination or floor is passed through intOrZero.
     */
    override fun selectStartFloor() {
        hereViewModel.bindRouteLegIndex()

        val procParams = hereViewModel.directionParams.getValue() ?: return
        if (procParams is EmptyItem) return
        if (procParams !is SomeOption) return
        val params = procParams.value
        mapControl?.selectFloor(params.destination?.floor.intOrZero())
    }

    /**
     * Rewinds the leg index, then shows the origin's floor, with the same early returns as
     * selectStartFloor.
     */
    override fun selectEndFloor() {
        hereViewModel.rewindLegIndex()

        val procParams = hereViewModel.directionParams.getValue() ?: return
        if (procParams is EmptyItem) return
        if (procParams !is SomeOption) return
        val params = procParams.value
        mapControl?.selectFloor(params.origin?.floor.intOrZero())
    }

    override fun onLocationPermissionResult(result: Boolean) {
        hereViewModel.setLocationAllowed(result)
    }

    /**
     * Maps each kind of indoor instruction to its string resource. INSTR_CONTINUE is the default
     * in buildStepText and INSTR_CONTINUE_VIA_STAIRS its stairs case; the other entries are
     * reached through maneuverCodes.
     */
    enum class InstructionProvider(@StringRes val value: Int) {
        INSTR_CONTINUE(R.string.indoor_instruction_continue),
        INSTR_CONTINUE_VIA_STAIRS(R.string.indoor_instruction_continue_via_stairs),
        INSTR_STRAIGHT(R.string.indoor_instruction_continue_straight_ahead),
        INSTR_TURN_LEFT(R.string.indoor_instruction_go_left_and_continue),
        INSTR_TURN_RIGHT(R.string.indoor_instruction_go_right_and_continue),
        INSTR_TURN_SHARP_LEFT(R.string.indoor_instruction_go_sharp_left_and_continue),
        INSTR_TURN_SHARP_RIGHT(R.string.indoor_instruction_go_sharp_right_and_continue),
        INSTR_TURN_SLIGHT_LEFT(R.string.indoor_instruction_go_slight_left_and_continue),
        INSTR_TURN_SLIGHT_RIGHT(R.string.indoor_instruction_go_slight_right_and_continue),
        INSTR_TURN_UTURN_LEFT(R.string.indoor_instruction_uturn_left_and_continue),
        INSTR_TURN_UTURN_RIGHT(R.string.indoor_instruction_uturn_right_and_continue),
    }

    /**
     * Built on first use by mapManeuverToInstruction and reused afterward.
     */
    private var maneuverCodes: Map<String, Int>? = null

    private fun onCloseClicked(binding: MapGetHereBinding, fragment: ChaseMapFragment, container: View) = binding.run {
        searchView.hideKeyboard()

        fragment.gswActivity?.gswNavigator?.stepBack()

    }

    /**
     * Expands the category sheet over a hidden steps sheet and hides the icon list and search box;
     * the back handler in onCreateView reverses this.
     */
    private fun onInfoClicked(binding: MapGetHereBinding, fragment: ChaseMapFragment, container: View) = binding.run {
        secondaryList.visibility = View.GONE
        fragment.categoriesBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        fragment.stepsBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        searchView.visibility = View.GONE
        }

    /**
     * Draws a route between two points and publishes the leg count, the step texts of legNumber
     * and the step index to the directions view model.
     */
    private fun requestDirections(origin: PointOfInterest, destination: PointOfInterest, legNumber: Int, travelMode: TravelMode) {
        // Raised before any request; notifyLoadFailure runs when the route listener gets an error
        // or when query throws.
        loadErrorPending.set(true)
        // Runs while directionsRenderer still holds the previous renderer, so the old route is
        // erased before a new renderer replaces it.
        clearDirections()

        Timber.d(
            "Finding directions:\n" +
                    "Origin: ${origin.title}, Indoor:${origin.isIndoor}\n" +
                    "Destination: ${destination.title}, Indoor:${destination.isIndoor}\n" +
                    "Travel mode: $travelMode")

        // A new renderer is built only when both googleMap and mapControl exist; otherwise the
        // field becomes null and setRoute in the listener does nothing.
        directionsRenderer = googleMap?.let {
            mapControl?.let { control ->
                MPDirectionsRenderer(control).apply {
                    setPolylineColors(
                        ContextCompat.getColor(requireContext(),R.color.GoldenStateWarriorsPrimary),
                        ContextCompat.getColor(requireContext(),R.color.GoldenStateWarriorsSecondary))
                    binding?.panelLayout?.visibility = View.VISIBLE 
                }
            }
        }


        // The button margins are changed only while the steps sheet is hidden.
        if (stepsBottomSheet?.state == BottomSheetBehavior.STATE_HIDDEN) {
          adjustButtonMargins()
        }


        MPDirectionsService().run {
            setTravelMode("walk")
            binding?.panelLayout?.visibility = View.VISIBLE
            // On success the route is drawn, the leg count reported, and the steps of legNumber
            // shown with the step index set. For example, with 2 legs, legNumber 1 shows the
            // second leg, while legNumber 2 finds no leg, so only the count is updated.
            setRouteResultListener { route, error ->
                if (error == null) {
                    route?.apply {
                        directionsRenderer?.setRoute(route)
                        hereViewModel.setNumRouteLegs(legs.size)
                        legs.getOrNull(legNumber)?.apply {
                            showRouteSteps(steps.filterNotNull())
                            hereViewModel.setStepIndex(legNumber)
                        }
                    }
                } else {
                    Timber.tag("RoutingProvider").e("Failure ${error.code} - ${error.message}")
                    notifyLoadFailure()
                }
            }

            // Exceptions thrown by query itself are logged and reported the same way as an error
            // delivered to the listener above.
            try {
                query(
                    MPPoint(origin.latitude, origin.longitude, origin.floor),
                    MPPoint(destination.latitude, destination.longitude, destination.floor)
                )
            } catch (e: Exception) {
                Timber.e(e)
                notifyLoadFailure()
            }
        }

    }

    /**
     * Returns the instruction string resource for a maneuver code, or null for a code not in the
     * table, which is logged. For example, "turn-sharp-left" yields the resource of
     * INSTR_TURN_SHARP_LEFT.
     */
    private fun mapManeuverToInstruction(maneuver: String): Int? {
        if (maneuverCodes == null) {
            maneuverCodes = mapOf(
                "straight" to InstructionProvider.INSTR_STRAIGHT.value,
                "turn-left" to InstructionProvider.INSTR_TURN_LEFT.value,
                "turn-right" to InstructionProvider.INSTR_TURN_RIGHT.value,
                "turn-sharp-left" to InstructionProvider.INSTR_TURN_SHARP_LEFT.value,
                "turn-sharp-right" to InstructionProvider.INSTR_TURN_SHARP_RIGHT.value,
                "turn-slight-left" to InstructionProvider.INSTR_TURN_SLIGHT_LEFT.value,
                "turn-slight-right" to InstructionProvider.INSTR_TURN_SLIGHT_RIGHT.value,
                "uturn-left" to InstructionProvider.INSTR_TURN_UTURN_LEFT.value,
                "uturn-right" to InstructionProvider.INSTR_TURN_UTURN_RIGHT.value
            )
        }

        return maneuverCodes?.get(maneuver).also {
            if (it == null) {
                Timber.tag("QuadaRix").d("getIndoorInstruction() ERROR: maneuver $maneuver not found")
            }
        }
    }

    /**
     * Starts from the continue text. A highway of "steps" always gives the stairs text, even when
     * a maneuver is present. Otherwise a known maneuver replaces the default, and an empty or
     * unknown one keeps it. For example, "uturn-right" on an ordinary highway gives the right
     * U-turn instruction.
     */
    private fun buildStepText(routeStep: MPRouteStep): String {
        var stepText = StringResource(InstructionProvider.INSTR_CONTINUE.value).resolve(requireContext())
        val maneuver = routeStep.maneuver
        val highway = routeStep.highway

        // contentEquals is false for a null highway, so a null value falls through to the maneuver
        // branch.
        if (highway.contentEquals("steps")) {
            stepText = StringResource(InstructionProvider.INSTR_CONTINUE_VIA_STAIRS.value).resolve(requireContext())
        } else {
            if (!TextUtils.isEmpty(maneuver)) {
                mapManeuverToInstruction(maneuver.orEmpty())?.let { stringId ->
                    stepText = StringResource(stringId).resolve(requireContext())
                }
            }
        }

        return stepText
    }

    /**
     * Numbering is 1-based with a leading tab, so the first step reads "\t1. " followed by its
     * text; StepsAdapter strips that same prefix before display.
     */
    private fun showRouteSteps(steps: List<MPRouteStep>) {
        hereViewModel.showStepByStep(
            steps.mapIndexed { index, step ->
                "\t${index + 1}. ${buildStepText(step)}"
            }
        )
    }


    /**
     * Updates lists and details for each directions view model state. Search results get a
     * tappable list, step states get StepsAdapter, and location details fill the detail texts and
     * run the shared route reset.
     */
    private fun onGetHereStateChanged(fragment: ChaseMapFragment, getHereState: ChaseGetHereViewModel.BottomSheetState) {

        if (getHereState is ChaseGetHereViewModel.BottomSheetState.SearchResults) {
            fragment.binding?.tertiaryList?.adapter = GetHereSearchResultAdapter(getHereState.results) { result ->
                fragment.hereViewModel.selectPointById(result)
            }
            // The label always receives the query but is shown only when the result list is empty.
            fragment.binding?.labelText?.text = fragment.getString(R.string.get_here_no_search_results, getHereState.query)
            fragment.binding?.labelText?.visibility = if (getHereState.results.isEmpty()) View.VISIBLE else View.GONE
        } else if (getHereState is ChaseGetHereViewModel.BottomSheetState.StepByStepDetails) {
            fragment.binding?.tertiaryList?.adapter = StepsAdapter(getHereState.directions)
        }  else if (getHereState is ChaseGetHereViewModel.BottomSheetState.LocationDetails) {
            // Search focus is dropped and the sheet collapsed before the details are filled, so
            // the sheet shows the chosen location.
            fragment.requireView().findViewById<GSWSearchView>(R.id.searchView).clearFocus()
            fragment.stepsBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.binding?.detailTwo?.text = getHereState.location.title.resolve(fragment.requireContext())
            fragment.binding?.detailThree?.text = getHereState.location.description?.resolve(fragment.requireContext())
            fragment.clearDirections()
            fragment.hereViewModel.onBackPressed()
            fragment.hereViewModel.setLocationAllowed(false)
            fragment.binding?.tertiaryList?.visibility = View.GONE
            fragment.binding?.detailFour?.visibility = View.GONE
            fragment.binding?.bottomDivider?.visibility = View.GONE
            fragment.binding?.detailFour?.visibility = View.GONE
            fragment.binding?.bottomDivider?.visibility = View.GONE
            fragment.binding?.subtitleText?.text = fragment.getString(R.string.steps_flavor_text)
            fragment.binding?.iconTwo?.setImageResource(R.drawable.ic_steps)

        }
    }

    /**
     * Shows one direction string per row, with the number prefix removed and an icon picked from
     * the raw string.
     */
    private inner class StepsAdapter(private val steps: List<String>) : RecyclerView.Adapter<StepViewHolder>() {
        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            // removePrefix drops the numbering added in showRouteSteps from the converted text,
            // "\t3. " for the third step and "\t10. " for the tenth.
            holder.descriptionView().text = htmlToTrimmedText(steps[position]).removePrefix("\t${position + 1}. ")
            // The first matching substring wins, and matching is case-sensitive on the unconverted
            // string with its markup. For example, a step containing "Turn <b>right" gets
            // ic_turn_right before any later check is tried; a step that matches nothing keeps the
            // holder's current background.
            with(steps[position]){
                when {
                    contains("Turn <b>left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_left)
                    }
                    contains("Turn <b>right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_right)
                    }
                    contains("straight") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_straight)
                    }
                    contains("Slight <b>left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_slight_left)
                    }
                    contains("Slight <b>right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_slight_right)
                    }
                    contains("sharp <b>right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_sharp_right)
                    }
                    contains("sharp <b>left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_sharp_left)
                    }
                    contains("uturn <b>left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_uturn_left)
                    }
                    contains("uturn <b>right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_uturn_right)
                    }
                    contains("stairs") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_straight)
                    }
                    contains("straight") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_straight)
                    }
                    contains("Go left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_left)
                    }
                    contains("Go right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_right)
                    }
                    contains("Go sharp left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_sharp_left)
                    }
                    contains("Go sharp right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_sharp_right)
                    }
                    contains("Go slight left") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_slight_left)
                    }
                    contains("Go slight right") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_slight_right)
                    }
                    contains("Turn around") -> {
                        holder.iconView().background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_turn_slight_right)
                    }
                    else -> {

                    }
                }
            }

        }

        /**
         * Each row inflates item_step_by_step_directions without attaching it, as RecyclerView
         * requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_step_by_step_directions, parent, false)
            return StepViewHolder(view)
        }

        override fun getItemCount() = steps.size
    }

    /**
     * Looks up both views once per holder, so binding a row only sets text and background.
     */
    private inner class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val description: TextView = view.findViewById(R.id.tv_description_step)
        private val icon: ImageView = view.findViewById(R.id.ic_step_directions)

        fun descriptionView() = description

        fun iconView() = icon
    }

    /**
     * Sets the bottom margin of both buttons to 20 pixels, since MarginLayoutParams values are
     * pixels. Reassigning layoutParams makes the views lay out again with the new margins.
     */
    private fun adjustButtonMargins(){
        val nextStepParams = binding?.secondaryButton?.layoutParams as ViewGroup.MarginLayoutParams
        nextStepParams.bottomMargin = 20
        binding?.secondaryButton?.layoutParams = nextStepParams

        val primaryParams = binding?.primaryButton?.layoutParams as ViewGroup.MarginLayoutParams
        primaryParams.bottomMargin = 20
        binding?.primaryButton?.layoutParams = primaryParams
    }

    /**
     * Exposes private view models, the steps sheet and the binding to code outside the class
     * without making the properties themselves public.
     */
    companion object {
        fun getHereViewModelFor(fragment: ChaseMapFragment) = fragment.hereViewModel

        fun getMapViewModelFor(fragment: ChaseMapFragment) = fragment.mapViewModel

        fun getStepsBottomSheet(fragment: ChaseMapFragment) = fragment.stepsBottomSheet

        fun getBinding(fragment: ChaseMapFragment) = fragment.binding
    }
}
