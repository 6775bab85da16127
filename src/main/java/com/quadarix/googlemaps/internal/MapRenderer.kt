/*
 * Draws a list of map view models onto a GoogleMap as markers, labels and a selection outline, and
 * hides markers whose icons or labels overlap on screen. renderLocations drives each pass on the
 * IO dispatcher. It hides models that left the list, updates the selection and adds markers for
 * new models. It then refreshes existing states and runs the collision pass in parallel, and
 * finally applies doUpdate on the main dispatcher. A ReentrantLock with two conditions and four
 * AtomicBoolean flags makes the pass block until each launched step signals. viewStates, keyed by
 * model id, is the state all steps share.
 */
package com.quadarix.googlemaps.internal

import android.graphics.Point
import android.graphics.RectF
import androidx.annotation.AnyThread
import com.github.davidmoten.rtree.Entries
import com.github.davidmoten.rtree.Entry
import com.github.davidmoten.rtree.RTree
import com.github.davidmoten.rtree.geometry.Rectangle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.quadarix.core.MPClusterViewModel
import com.quadarix.core.MPCollisionHandling
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.MPProjection
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toLatLngList
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps one ViewState per model id across calls to renderLocations, so a model present in
 * consecutive lists reuses its state and is only updated. The dispatchers are constructor
 * parameters defaulting to Main and IO.
 */
internal class MapRenderer(
        private val map: GoogleMap,
        provider: MapProvider,
        private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Set from the config at the start of each renderLocations pass and read by sortMarkerIcons to
     * turn anchors into screen points; reading it before the first pass throws because it is
     * lateinit.
     */
    private lateinit var currentProjection: Projection
    /**
     * Models of the last finished pass; the next pass hides any of them missing from its new list.
     */
    private var viewModels: List<MPViewModel> = mutableListOf()
    /**
     * Concurrent map because it is written from IO coroutines in createViewStates and read and
     * changed on the main dispatcher in hideMarkers, doRender and selectLocation.
     */
    private val viewStates: MutableMap<String, ViewState> = ConcurrentHashMap()
    /**
     * Screen position of each model's anchor, filled by sortMarkerIcons and read back by the hide
     * functions in the same pass; entries are overwritten, not cleared, between passes.
     */
    private val screenPoints: MutableMap<String, Point> = HashMap()
    /**
     * Current selection outline; updateSelection compares the model against selectedViewModel to
     * skip redrawing the same one.
     */
    private var selectionPolygon: Polygon? = null
    private var selectedViewModel: MPViewModel? = null
    private var destroyed: Boolean = false

    /**
     * Guards the four flags: markersReady is signalled when computeUpdates or sortMarkerIcons
     * finishes, hideReady when addMarkers or hideMarkers finishes.
     */
    private val lock = ReentrantLock()
    private val markersReady = lock.newCondition()
    private val hideReady = lock.newCondition()
    private val updatesDone = AtomicBoolean(false)
    private val iconsSorted = AtomicBoolean(false)
    /**
     * Set by addMarkers once the new markers are on the map; hideDone is the flag hideMarkers
     * sets.
     */
    private val markersHidden = AtomicBoolean(false)
    private val hideDone = AtomicBoolean(false)

    /**
     * Last config given to renderLocations; selectLocation leaves the selection untouched until
     * one has been stored.
     */
    private var config: MPMapRendererConfig? = null

    init {
        // screenDensity lives in the companion object, so every MapRenderer shares the value from
        // the most recently created instance.
        screenDensity = provider.screenDensity
    }

    internal fun clear() {
        // Only sets the flag and drops view states; a pass already running sees destroyed at its
        // next check and returns, and its tail then empties viewModels and viewStates again.
        destroyed = true
        viewStates.forEach { it.value.destroy() }
        viewStates.clear()
    }

    @AnyThread
    internal suspend fun renderLocations(locationViewModels: List<MPViewModel>, config: MPMapRendererConfig) {
        // Everything below runs on the IO dispatcher and blocks its thread on lock conditions
        // while the launched steps run in other coroutines and signal back.
        withContext(ioDispatcher) {
            this@MapRenderer.config = config
            if (destroyed)
                return@withContext

            currentProjection = (config.projection as MPProjection).projection

            // Set difference by model equality: with a previous list [A, B, C] and a new list [B,
            // C, D], only A is handed to hideMarkers.
            val viewModelsToHide = viewModels - locationViewModels.toSet()
            // Launched without waiting; its completion is awaited only at the end of the pass
            // through hideDone.
            CoroutineScope(mainDispatcher).launch { hideMarkers(viewModelsToHide) }

            // Only the first selected model counts; if none is selected, updateSelection removes
            // any current selection polygon.
            val selectedViewModel = locationViewModels.firstOrNull { it.isSelected }
            updateSelection(selectedViewModel, config)

            if (destroyed)
                return@withContext

            // Runs before addMarkers is launched, so it touches only models that already had a
            // view state from an earlier pass.
            resetMarkerVisibility(locationViewModels)

            CoroutineScope(mainDispatcher).launch { addMarkers(locationViewModels) }

            // Blocks until addMarkers sets markersHidden, which it does only after creating view
            // states and adding their markers; an interrupt leaves the block and skips rendering.
            lock.withLock {
                // New view states must exist before updates and collision handling read them.
                while (!markersHidden.get()) {
                    try {
                        hideReady.await()
                    } catch (e: InterruptedException) {
                        return@withContext
                    }
                }
            }

            // computeUpdates and sortMarkerIcons run concurrently on IO; computeUpdates only
            // writes the new models into existing view states.
            CoroutineScope(ioDispatcher).launch { computeUpdates(locationViewModels) }

            // The collision pass is skipped when the handling includes ALLOW_OVERLAP or the debug
            // render-all switch is on; iconsSorted is then set directly so the wait below depends
            // only on computeUpdates.
            if (!config.collisionHandling.ofType(MPCollisionHandling.ALLOW_OVERLAP) && !MPDebugLog.isRenderAll())
                CoroutineScope(ioDispatcher).launch { sortMarkerIcons(locationViewModels, config.collisionHandling) }
            else
                iconsSorted.set(true)

            // Whichever of the two steps signals first wakes this loop, which re-checks both flags
            // and waits again for the other.
            lock.withLock {
                while (!updatesDone.get() || !iconsSorted.get()) {
                    try {
                        markersReady.await()
                    } catch (e: InterruptedException) {
                        return@withContext
                    }

                }
            }

            // Checked again after the waits because clear may have run in the meantime.
            if (destroyed)
                return@withContext

            // All models should now have a marker
            withContext(mainDispatcher) { doRender(locationViewModels) }

            // Wait until the markers have been added and the old ones hidden
            lock.withLock {
                // markersHidden is already true from the first wait, so this mainly waits for
                // hideMarkers to set hideDone.
                while (!markersHidden.get() || !hideDone.get()) {
                    try {
                        hideReady.await()
                    } catch (e: InterruptedException) {
                        return@withContext
                    }

                }
            }
        }

        // Early returns inside the block only leave withContext, so these resets run on every path
        // that does not throw, leaving all flags false for the next pass.
        updatesDone.set(false)
        iconsSorted.set(false)
        markersHidden.set(false)
        hideDone.set(false)

        // If clear ran during the pass, what the pass built is dropped; otherwise this list
        // becomes the baseline for the next diff.
        if (destroyed) {
            viewModels = mutableListOf()
            viewStates.clear()
        } else
            viewModels = locationViewModels
    }

    /**
     * Refreshes one location's view state with a new model and makes its marker visible and
     * selected without a full render; a null model returns before anything changes.
     */
    suspend fun selectLocation(locationId: String, locationViewModel: MPLocationViewModel?) {
        val viewState = viewStates[locationId]
        if (locationViewModel == null) {
            return
        }
        // When no view state exists for the id, these calls are skipped and updateSelection below
        // receives null, which removes the current selection polygon.
        viewState?.updateViewModel(locationViewModel)
        viewState?.updateIcon(false)
        withContext(mainDispatcher) {
            viewState?.changeMarkerVisibility(true)
            // Skipped until renderLocations has stored a config.
            config?.let {
                updateSelection(viewState?.viewModel, it)
            }
        }
    }

    /**
     * Signals markersReady once every existing state has its new model.
     */
    private fun computeUpdates(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach {
            val viewState = viewStates[it.id]
            // This only touches models that already have a view state. New ones are created
            // by addMarkers before this runs.
            viewState?.updateViewModel(it)
        }
        lock.withLock {
            updatesDone.set(true)
            markersReady.signalAll()
        }
    }

    /**
     * Called on the main dispatcher after updates and collision hiding are complete, so doUpdate
     * applies each state's final visibility to the map; ids without a view state are skipped.
     */
    private fun doRender(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach {
            val viewState = viewStates[it.id]
            viewState?.doUpdate(map)
        }
    }

    /**
     * Cluster models lose their view state and their map objects are removed; other models are
     * only hidden and keep their state for reuse if they return in a later list.
     */
    private fun hideMarkers(markersToHide: List<MPViewModel>) {
        markersToHide.forEach {
            val viewState = viewStates[it.id]
            if (it is MPClusterViewModel) {
                viewStates.remove(it.id)
                // remove is launched as a separate coroutine on the main dispatcher, so it may run
                // after hideDone is signalled.
                CoroutineScope(mainDispatcher).launch { viewState?.remove() }
            } else
                viewState?.hide()
        }
        // Sets hideDone, which the last wait in renderLocations needs.
        lock.withLock {
            hideDone.set(true)
            hideReady.signalAll()
        }
    }

    /**
     * Resets marker, polygon, label and ground overlay on existing view states before this pass's
     * collision checks read isVisible.
     */
    private fun resetMarkerVisibility(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach {
            val viewState = viewStates[it.id]
            viewState?.resetMarker()
            viewState?.resetPolygon()
            viewState?.resetLabel()
            viewState?.resetGroundOverlay()
        }
    }

    /**
     * Launched on the main dispatcher: view states are created on IO, markers are added back on
     * the main dispatcher, and the lock is then taken on IO before signalling.
     */
    private suspend fun addMarkers(locationViewModels: List<MPViewModel>) {
        // Collects only the states created in this pass, so only their markers are added here.
        val addedMarkers: MutableMap<String, ViewState> = HashMap()
        withContext(ioDispatcher) { createViewStates(locationViewModels, addedMarkers) }
        // addMarker runs in the launch's main context, since the withContext above has returned.
        addedMarkers.forEach { it.value.addMarker(map) }
        withContext(ioDispatcher) {
            lock.withLock {
                markersHidden.set(true)
                hideReady.signalAll()
            }
        }
    }

    // Creates a view state for every model that does not have one yet
    private fun createViewStates(locationViewModels: List<MPViewModel>, addedMarkers: MutableMap<String, ViewState>) {
        // An id that already has a state keeps it; duplicate ids in one list create a single
        // state.
        locationViewModels.forEach {
            if (viewStates[it.id] == null) {
                val viewState = ViewState(it)
                viewStates[it.id] = viewState
                addedMarkers[it.id] = viewState
            }
        }
    }

    /**
     * Three cases: null clears the polygon if one exists, the same model as before keeps the drawn
     * polygon, and any other model replaces it.
     */
    private suspend fun updateSelection(viewModel: MPViewModel?, config: MPMapRendererConfig) {
        when {
            viewModel == null -> {
                if (selectionPolygon != null) {
                    withContext(mainDispatcher) { selectionPolygon?.remove() }
                    selectionPolygon = null
                    selectedViewModel = null
                }
                return
            }
            viewModel == selectedViewModel -> {
                // already selected. Do nothing.
                return
            }
            else -> {
                selectedViewModel = viewModel
                // The old polygon is removed before drawing, so a model that yields no options
                // ends with no selection shown.
                withContext(mainDispatcher) { selectionPolygon?.remove() }
                drawSelection(viewModel, config)
            }
        }
    }

    /**
     * Builds options only for polygon geometry with a selection display rule; in any other case
     * options is null and the old polygon is removed without replacement.
     */
    private suspend fun drawSelection(viewModel: MPViewModel, config: MPMapRendererConfig) {

        val options: PolygonOptions? = (viewModel.geometry as? MPPolygonGeometry)?.run {
            val geomBounds = gmsPath
            // return leaves drawSelection itself because run is inline, so an empty path keeps the
            // existing selectionPolygon.
            if (geomBounds.isEmpty()) return
            // The rule's color, opacity and width fields are asserted non-null, so a rule missing
            // any of them throws here.
            config.selectionDisplayRule?.run {
                PolygonOptions()
                    .visible(true)
                    .addAll(geomBounds[0].toLatLngList())
                    .fillColor(Utils.convertColorInt(polygonFillColor!!, polygonFillOpacity!!)!!)
                    .strokeColor(Utils.convertColorInt(polygonStrokeColor!!, polygonStrokeOpacity!!)!!)
                    .strokeWidth(polygonStrokeWidth!!)
                    .zIndex(SELECTION_Z_INDEX)
                    .clickable(false)
                    .apply {
                        // The first ring of gmsPath is the outline and each later ring becomes a
                        // hole.
                        geomBounds.drop(1).forEach { addHole(it.toLatLngList()) }
                    }
            }
        }

        withContext(mainDispatcher) {
            selectionPolygon?.remove()
            selectionPolygon = options?.run { map.addPolygon(this) }
        }
    }

    /**
     * Projects anchors to screen points, indexes the rectangles of visible markers in an R-tree,
     * then walks the models in priority order and lets each hide the overlapping ones it finds.
     * Sets iconsSorted and signals markersReady after the loop.
     */
    private fun sortMarkerIcons(locationViewModels: List<MPViewModel>, collisionHandling: MPCollisionHandling) {
        val clipRectangles: MutableList<Entry<MPViewModel, Rectangle>> = mutableListOf()
        val sortedViewModels =
                locationViewModels
                        .mapNotNull {
                            // A model without an anchor, or whose state is missing or not visible,
                            // drops out of the sorted list; only visible ones enter the R-tree.
                            val visible =
                                    it.anchor?.let { anchor ->
                                        currentProjection.toScreenLocation(
                                                anchor.latLng.toLatLng())
                                    }?.run {
                                screenPoints[it.id] = this
                                // Check if current marker is visible (i.e has an icon)
                                val viewState = viewStates[it.id]
                                val isVisible = viewState?.isVisible == true
                                if (isVisible) {
                                    try {
                                        // If markerToRectangle throws IllegalStateException, the
                                        // model is logged and left out of both the tree and the
                                        // list.
                                        clipRectangles.add(Entries.entry(it, viewState!!.markerToRectangle(this)))
                                    } catch (ex: IllegalStateException) {
                                        MPDebugLog.LogW(this@MapRenderer.TAG, ex.message ?: "")
                                        MPDebugLog.Assert(true, ex.message ?: "")
                                        return@run false
                                    }
                                }
                                return@run isVisible
                            } ?: false

                            if (visible) it else null
                        }
                        .sortedWith { a, b ->
                            when {
                                // Selected model first, then smaller geometry area, then ascending
                                // id, so earlier models keep their marker when they overlap later
                                // ones. Example: selected S, A with area 5 and B with area 2 sort
                                // as S, B, A.
                                a.id == selectedViewModel?.id -> -1
                                b.id == selectedViewModel?.id -> 1
                                a.geometry.area > b.geometry.area -> 1
                                a.geometry.area < b.geometry.area -> -1
                                a.id > b.id -> 1
                                else -> -1
                            }
                        }

        // Hiding a model in the loop does not remove its entry, so later searches still return it
        // and the hide functions skip models whose isVisible is false.
        val viewModelsTree = RTree.create(clipRectangles)

        sortedViewModels.forEach { locVM ->
            val viewState: ViewState? = viewStates[locVM.id]
            val screenLocation: Point? = screenPoints[locVM.id]
            if (screenLocation != null && viewState != null) {
                try {
                    // when matches the exact value, so any other handling does nothing here.
                    when (collisionHandling) {
                        MPCollisionHandling.REMOVE_LABEL_FIRST ->
                            hideOverlappingLabels(
                                    locVM,
                                    searchViewModels(
                                            viewModelsTree, viewState.markerToRectangle(
                                            screenLocation)))
                        MPCollisionHandling.REMOVE_ICON_FIRST ->
                            hideOverlappingIcons(
                                    locVM,
                                    searchViewModels(
                                            viewModelsTree, viewState.markerToRectangle(
                                            screenLocation)))
                        MPCollisionHandling.REMOVE_ICON_AND_LABEL ->
                            hideOverlappingMarkers(
                                    locVM,
                                    searchViewModels(
                                            viewModelsTree, viewState.markerToRectangle(
                                            screenLocation)))
                        else -> {}
                    }
                } catch (ex: IllegalStateException) {
                    MPDebugLog.LogW(TAG, ex.message ?: "")
                    MPDebugLog.Assert(true, ex.message ?: "")
                }
            }
        }

        lock.withLock {
            iconsSorted.set(true)
            markersReady.signalAll()
        }
    }

    /**
     * Returns every entry within distance 0.1 of clipRect; the query model's own rectangle is in
     * the tree, so it is normally in the result, which is why the hide functions skip it and treat
     * a size of 1 as no overlap.
     */
    private fun searchViewModels(tree: RTree<MPViewModel, Rectangle>, clipRect: Rectangle): List<MPViewModel> {
        val results: MutableList<MPViewModel> = ArrayList(100)
        tree
            .search(clipRect, 0.1)
            .forEach {
                results.add(it.value())
            }

        return results
    }

    /**
     * Rules for REMOVE_ICON_FIRST, tried in order against each other visible model: overlapping
     * labels hide the other whole marker; the current icon on the other's label hides the current
     * icon, or the other marker when the current model is selected; the current icon or label on
     * the other's icon hides the other's icon. Icon rules apply only when the current icon opacity
     * is not 0.
     */
    private fun hideOverlappingIcons(viewModel: MPViewModel,
                                     for_vm: List<MPViewModel>) {

        // One result means only the model itself was found.
        if (for_vm.size <= 1) return
        val viewState = viewStates[viewModel.id]
        // If text or icon (at-least one) is hidden, there is no way we need to hide this icon
        if (viewState?.isVisible == false) return

        // A missing view state yields null bounds, so no rule below fires.
        val screenLocation = screenPoints[viewModel.id]
        // Make a rectangle from text and icon position
        val markerIconScreenBounds = viewState?.iconMarkerToRectF(screenLocation)
        val markerTextScreenBounds = viewState?.labelMarkerToRect(screenLocation)

        for (markerVM in for_vm) {
            // If text or icon (at-least one) is hidden, there is no need to hide
            // this icon/text
            if (markerVM == viewModel) continue
            val markerViewState = viewStates[markerVM.id]
            if (markerViewState == null || !markerViewState.isVisible) continue
            val markerStoreData = screenPoints[markerVM.id]
            val markerIconStoreScreenBounds = markerViewState.iconMarkerToRectF(markerStoreData)
            val markerTextScreenBoundsStore = markerViewState.labelMarkerToRect(markerStoreData)

            // Check if current text is intersecting with other overlay, so we don't end up
            // removing the icon and have both of them being transparent next to each other
            if ((markerTextScreenBounds != null) && (markerTextScreenBoundsStore != null) &&
                    RectF.intersects(
                            markerTextScreenBounds, markerTextScreenBoundsStore)) {
                markerViewState.hideMarker()
                continue  // Continue, as this marker has been set to remove
            }

            // Check if stored text is intersecting with other overlay, so we don't end up
            // removing the icon and have both of them being transparent next to each other
            if (markerIconScreenBounds != null && markerTextScreenBoundsStore != null &&
                    RectF.intersects(markerIconScreenBounds, markerTextScreenBoundsStore) &&
                    viewModel.propertyData.iconOpacity != 0.0) {
                if (viewModel == selectedViewModel) {
                    markerViewState.hideMarker()
                } else {
                    viewState?.hideIcon()
                }
                continue
            }

            // Check if current icon is intersecting stored icon
            if (markerIconScreenBounds != null &&
                    markerIconStoreScreenBounds != null &&
                    RectF.intersects(markerIconScreenBounds, markerIconStoreScreenBounds) &&
                    viewModel.propertyData.iconOpacity != 0.0) {
                markerViewState.hideIcon()
                continue
            }

            // Check if current text is intersecting stored icon
            if (markerTextScreenBounds != null &&
                    markerIconStoreScreenBounds != null &&
                    RectF.intersects(markerTextScreenBounds, markerIconStoreScreenBounds) &&
                    viewModel.propertyData.iconOpacity != 0.0) {
                markerViewState.hideIcon()
            }
        }
    }

    /**
     * Rules for REMOVE_LABEL_FIRST, in order: overlapping icons hide the other marker; the other's
     * icon on the current label hides the current label, or the other marker when the current
     * model is selected; overlapping labels hide the other's label; the current icon on the
     * other's label hides the current label.
     */
    private fun hideOverlappingLabels(viewModel: MPViewModel, for_vm: List<MPViewModel>) {
        if (for_vm.size <= 1) return
        val viewState = viewStates[viewModel.id]
        // If icon or label (at-least one) is hidden, there is no way we need to hide this text
        if (viewState?.isVisible == false) return
        val screenLocation = screenPoints[viewModel.id]

        // Make a rectangle from text and icon position
        val markerIconScreenBounds = viewState?.iconMarkerToRectF(screenLocation)
        val markerTextScreenBounds = viewState?.labelMarkerToRect(screenLocation)

        for (markerVM in for_vm) {
            // If icon or label (at-least one) is hidden, there is no need to hide this text
            if (markerVM == viewModel) continue
            val markerViewState = viewStates[markerVM.id]
            if (markerViewState == null || !markerViewState.isVisible) continue
            val markerStoreData = screenPoints[markerVM.id]
            val markerIconStoreScreenBounds = markerViewState.iconMarkerToRectF(markerStoreData)
            val markerTextScreenBoundsStore = markerViewState.labelMarkerToRect(markerStoreData)

            // Check if current icon is intersecting with other overlay's icon
            if ((markerIconScreenBounds != null) && (markerIconStoreScreenBounds != null) && RectF.intersects(
                            markerIconScreenBounds, markerIconStoreScreenBounds) && viewModel.propertyData.iconOpacity != 0.0) {
                markerViewState.hideMarker()
                continue
            }

            // Check if stored icon is intersecting with other overlay, so we don't end up
            // removing the text and have both of them being transparent next to each other
            if ((markerTextScreenBounds != null) && (markerIconStoreScreenBounds != null) && RectF.intersects(
                            markerIconStoreScreenBounds, markerTextScreenBounds) && markerVM.propertyData.iconOpacity != 0.0) {
                // The condition above tests markerVM's icon opacity, unlike the other rules, which
                // test the current model's.
                if (viewModel == selectedViewModel) {
                    markerViewState.hideMarker()
                } else {
                    viewState?.showLabel(false)
                }
                continue
            }

            // Check if current text is intersecting stored label
            if ((markerTextScreenBounds != null) && (markerTextScreenBoundsStore != null) && RectF.intersects(
                            markerTextScreenBounds, markerTextScreenBoundsStore)) {
                markerViewState.showLabel(false)
                continue
            }

            // Check if current icon is intersecting stored label
            if ((markerIconScreenBounds != null) && (markerTextScreenBoundsStore != null) && RectF.intersects(
                            markerIconScreenBounds, markerTextScreenBoundsStore) && viewModel.propertyData.iconOpacity != 0.0) {
                viewState?.showLabel(false)
                continue
            }
        }
    }

    /**
     * For REMOVE_ICON_AND_LABEL each other visible model returned by the search is hidden
     * entirely; when only the model itself was found the loop does nothing.
     */
    private fun hideOverlappingMarkers(viewModel: MPViewModel, for_vm: List<MPViewModel>) {
        val viewState = viewStates[viewModel.id]
        if (viewState?.isVisible == false) return

        for (markerVM in for_vm) {
            if (viewModel == markerVM) continue
            val markerViewState = viewStates[markerVM.id]
            if (markerViewState == null || !markerViewState.isVisible) continue
            markerViewState.hideMarker()
        }
    }

    /**
     * Null when no view state exists for the id.
     */
    internal fun getMarker(locationId: String): Marker? = viewStates[locationId]?.marker

    companion object {
        /**
         * z-index of the selection polygon, so it draws above map objects with lower z-index.
         */
        private const val SELECTION_Z_INDEX = 20000f
        private var screenDensity: Float? = 1f
        /**
         * Multiplies by the shared density and truncates toward zero: with density 2.75, 10 dp
         * gives 27.5, returned as 27.
         */
        internal fun getInPixels(uiValueInDp: Int): Int {
            return (screenDensity!! * uiValueInDp).toInt()
        }
    }
}
