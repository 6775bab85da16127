/*
 * Hosts a ClipPagerFragment in R.id.content and swaps in a new one whenever the collection, search
 * input or category changes. setNewCollection and animateCategoryChange both build a scope,
 * register a controller for it under this fragment's scopeHandle synced with the collection's
 * master controller, create a pager and launch a coroutine that installs it. Category changes push
 * a BackEntry onto stack, and back presses pop it or, when it is empty, report the dismissal and
 * may finish the activity. The arguments bundle holds the collection id, search input and play
 * flag, and onViewCreated reads back what onSaveInstanceState stored. The companion holds state
 * shared by every instance: a transaction flag and the last clip seen per collection.
 */
package com.torsano.ui.pager

import app.analytics2.ClipAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.OpenedReason
import com.torsano.pager.AnimatedArgumentReader
import com.torsano.pager.ClipsFragmentEventHandler
import com.torsano.pager.ClipPagerFragment
import com.torsano.pager.ClipsFragmentLifecycleLambda
import com.torsano.pager.ClipsFragmentLoader
import com.torsano.pager.ClipsFragmentSwitcher
import com.torsano.pager.ClipsLoadStateCollector
import com.torsano.pager.EmbeddedArgumentReader
import com.torsano.pager.ProgressResetErrorHandler
import com.torsano.pager.PullLevelCollector
import com.torsano.pager.RememberLastArgLambda
import com.torsano.pager.TransactionResetLambda
import com.torsano.scope.ClipsScope
import com.torsano.scope.ScopeHandle
import com.torsano.scope.SearchScope
import com.torsano.search.SearchInput
import com.torsano.ui.list.clips.StorytellerClipsController
import app.inject.ClipBackListener
import app.inject.ContentNotFoundNotifier
import app.inject.Reporter
import app.inject.FeedEvents
import app.inject.withArguments
import app.constants.Constants
import databinding.ClipsFragmentBinding
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.clips.ClipsRepositoryImpl
import events.EventSource
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.torsano.domain.entities.clips.Clip
import app.pager.BackEntry
import app.pager.CategoryChangeListener
import app.player.PtrSource
import sdk.R

/**
 * A [Fragment] that hosts the active [ClipPagerFragment] for a collection. It handles category
 * navigation with a back stack, insets, pull-to-refresh and reloading of the collection.
 *
 * Instances should be instantiated using the provided [Companion.create] factory methods.
 */
@Keep
class StorytellerClipsFragment : Fragment(), ClipBackListener, CategoryChangeListener, PtrSource {

    /**
     * Listener interface for external components tracking the lifecycle of data loading within
     * this StorytellerClipsFragment.
     */
    @Keep
    interface Listener {
        /**
         * Triggered when the data loading completes or fails.
         *
         * @param success `true` if successful, `false` on error.
         * @param error Optional SDK error.
         * @param dataCount Items loaded.
         */
        fun onDataLoadComplete(success: Boolean, error: Error?, dataCount: Int)

        /**
         * Triggered when a data request is started.
         */
        fun onDataLoadStarted()

        /**
         * Triggered when back is pressed while there is no previous category to return to.
         *
         * @return `false` to skip tracking the dismissal.
         */
        fun onTopLevelBackPressed(): Boolean
    }

    /**
     * Held in a StateFlow so collectors always get the latest inset; setTopInset writes it and
     * topInset reads the current value.
     */
    private val _topInsetFlow = MutableStateFlow<Int>(0)

    /**
     * Flow of the top inset.
     */
    internal val topInsetFlow: StateFlow<Int> = _topInsetFlow.asStateFlow()
    private val _bottomInsetFlow = MutableStateFlow<Int>(0)

    /**
     * Flow of the bottom inset.
     */
    internal val bottomInsetFlow: StateFlow<Int> = _bottomInsetFlow.asStateFlow()
    /**
     * Kotlin lazy: EmbeddedArgumentReader runs on first access only and the result is cached for
     * the fragment's life, so later changes to the arguments are not seen.
     */
    private val isEmbedded: Boolean by lazy(EmbeddedArgumentReader(this))
    /**
     * Collector of repository load events; setNewCollection cancels and replaces it so at most one
     * collector from this fragment is running.
     */
    private var refreshingJob: Job? = null

    /**
     * Callback handler informed about data loading and top level back presses.
     */
    var listener: Listener? = null

    private val isAnimateActivity: Boolean by lazy(AnimatedArgumentReader(this))

    /**
     * The active fragment presenting the clip content.
     */
    var clipPagerFragment: ClipPagerFragment? = null

    /**
     * The currently shown category.
     */
    internal var category: String? = null

    /**
     * One handle per fragment instance, passed to every scope manager call, including the one in
     * onDestroy.
     */
    private val scopeHandle = ScopeHandle("StorytellerClipsFragment")

    /**
     * Stack of previously shown categories used for back navigation.
     */
    internal val stack: LinkedList<BackEntry> = LinkedList()

    /**
     * Stays false until onViewCreated reads it from saved state or arguments; it is the pager's
     * back flag whenever the category stack is empty.
     */
    private var isInitialBackEnabled = false
    /**
     * ptrLevel exposes this same instance typed as read-only, without the asStateFlow wrapper the
     * inset flows use.
     */
    internal val _ptrLevel = MutableStateFlow(0f)

    /**
     * Flow of the current pull-to-refresh level.
     */
    override val ptrLevel: StateFlow<Float> = _ptrLevel

    /**
     * Current top inset.
     */
    val topInset: Int get() = _topInsetFlow.value

    /**
     * Current bottom inset.
     */
    val bottomInset: Int get() = _bottomInsetFlow.value

    /**
     * Set at construction, so a reloadData call within 500 ms of creating the fragment does
     * nothing; the refresh listener also compares it to detect whether a reload actually ran.
     */
    private var lastReloadTime = System.currentTimeMillis()

    /**
     * Reads the current clip id from the pager now in R.id.content before the swap, builds a
     * ClipsScope for the same collection with the new category, and creates a pager that is never
     * activity-animated; the swap itself runs in ClipsFragmentSwitcher, launched on
     * lifecycleScope.
     */
    private fun animateCategoryChange(
        newCategory: String?,
        clipId: String?,
        reverse: Boolean,
        backEnabled: Boolean,
        oldCategory: String?,
        doAfterAnim: suspend () -> Unit = {},
    ) {
        val fragment = childFragmentManager.findFragmentById(R.id.content)
        val pagerFragment = fragment as? ClipPagerFragment
        // Null when no pager is in the container or its clip flow yields nothing, thanks to the
        // safe-call chain.
        val oldClip = pagerFragment?.viewModel()?.clipFlow?.value?.id
        val scope = ClipsScope(collectionId, newCategory)
        val newFragment = ClipPagerFragment.create(scope, isEmbedded, backEnabled, false)
        getScopeManager().createControllerForHandle(scope, scopeHandle).syncWith(masterController)
        getScopeManager().isReady(scopeHandle)
        lifecycleScope.launch(
            block = ClipsFragmentSwitcher(this, clipId, newFragment, oldClip, newCategory, reverse, oldCategory, doAfterAnim)
        )
    }

    /**
     * Resolved on every access by casting the master scope's pipeline; a different runtime type
     * makes the cast throw ClassCastException.
     */
    private val repoFlow: FeedEvents
        get() = ((masterScope as EndpointComponent).pipeline.get() as ClipsRepositoryImpl).storyRepoFlow

    private val screenEventsFlow: EventSource
        get() = (ComponentHolder2.storytellerComponent() as AppComponent).timerProvider.get()

    /**
     * Navigates back to the previous category in the stack.
     */
    private fun popBackCategory() {

        // With no history, goBack and popBackCategory do nothing.
        if (stack.size == 0) {
            return
        }

        // LinkedList.pop removes the head, and onCategoriesChanged pushes to the head, so
        // categories come back in last-in, first-out order.
        val p = stack.pop()

        // Example: with two entries, one remains after the pop, so back stays enabled; with one
        // entry, zero remain and the value falls back to isInitialBackEnabled.
        animateCategoryChange(
            newCategory = p.categoryId,
            oldCategory = category,
            clipId = p.clipId,
            reverse = true,
            backEnabled = stack.size > 0 || isInitialBackEnabled,
        )

    }

    private fun setNewCollection(
        collectionId: String,
        category: String?,
        searchInput: SearchInput?,
        startingClipId: String?,
    ) {

        // A non-null search input wins: the scope becomes a SearchScope and the category argument
        // is ignored.
        val scope = searchInput?.let(::SearchScope) ?: ClipsScope(collectionId, category)

        getScopeManager().isReady(scopeHandle)

        // Any refresh spinner left from the previous collection is cleared before the new load
        // starts.
        binding.ptr.isRefreshing = false

        refreshingJob?.cancel()
        // Collected on the view lifecycle scope, so it stops when the view is destroyed;
        // viewLifecycleOwner throws when no view exists, which is why the property setters call
        // this only while view is non-null. Each event is cast to Reporter and handed to a new
        // ClipsLoadStateCollector.
        refreshingJob = (repoFlow as ContentNotFoundNotifier).events.onEach { ClipsLoadStateCollector(this)(it as Reporter) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        getScopeManager().createControllerForHandle(scope, scopeHandle).syncWith(masterController)
        getScopeManager().isReady(scopeHandle)

        // Stored in clipPagerFragment at once, before the loader coroutine runs, so canBeRefreshed
        // and reloadData already see the new pager.
        val newFragment = ClipPagerFragment.create(scope, isEmbedded, isInitialBackEnabled, isAnimateActivity).also {
            clipPagerFragment = it
        }

        // An explicit starting clip wins, then the clip remembered for this collection, else null.
        val startingClipId = startingClipId ?: collectionToLastClip[collectionId]
        lifecycleScope.launch(
            block = ClipsFragmentLoader(newFragment, startingClipId, this, collectionId, category)
        )
    }

    /**
     * True only for an embedded, resumed, playing pager with an empty category stack; as a side
     * effect the pull-to-refresh view is enabled or disabled to match. Example: embedded, resumed
     * and playing but with one stacked category gives false and disables the pull.
     */
    override fun canBeRefreshed(): Boolean {
        val clipPagerFragment = clipPagerFragment
        val determinedValue = clipPagerFragment != null && clipPagerFragment.isResumed &&
            clipPagerFragment.viewModel().isPlayingFlow.value && !canGoBack && isEmbedded

        binding.ptr.isEnabled = determinedValue
        return determinedValue
    }

    internal val tracker: ClipAnalyticsTracker
        get() = (masterScope as EndpointComponent).sessionRepository.get() as ClipAnalyticsTracker

    /**
     * Returns false only when a pager exists, its current clip is not an ad and the device info's
     * viewRef still holds a reference; every other case returns true.
     */
    internal fun isRelatedToATile(): Boolean {

        val clipPagerFragment = this.clipPagerFragment

        if (clipPagerFragment == null || clipPagerFragment.viewModel().clipFlow.value.isAd) {
            return true
        }

        if ((clipPagerFragment.scope as EndpointComponent).deviceInfo.get().viewRef.get() == null) {
            return true
        }

        return false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected on the fragment's lifecycle scope from onCreate, not the view's, so screen
        // events keep being handled across view re-creation until the fragment is destroyed.
        screenEventsFlow.events.onEach(ClipsFragmentEventHandler(this)).launchIn(lifecycleScope)
    }

    /**
     * Assigned in onCreateView; setNewCollection, canBeRefreshed and resetBottomSheet throw
     * UninitializedPropertyAccessException if they run before that.
     */
    internal lateinit var binding: ClipsFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = run {
            // Inflated with attachToRoot false, as the fragment manager attaches the returned view
            // itself.
            inflater.inflate(R.layout.clips_fragment, container, false)
        }

        // Handle view binding
        val view = rootView

        binding = run {
            val contentView: View = view

            // Bound to the same root that is returned, so binding and the fragment's view refer to
            // one hierarchy.
            ClipsFragmentBinding.bind(contentView)

        }
        return rootView
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // Used when the fragment is declared in XML: the collectionId attribute goes into the
        // arguments, and a missing attribute stores null, which the collectionId getter turns into
        // an empty string.
        val s = context.obtainStyledAttributes(attrs, R.styleable.StorytellerClipsFragment)
        withArguments(
            ARG_COLLECTION_ID to s.getString(R.styleable.StorytellerClipsFragment_collectionId)
        )
        // TypedArray must be recycled once read.
        s.recycle()
    }

    /**
     * Stores the play flag, current clip, category and top-level back flag; the search input is
     * not stored here, so after restore it comes from the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val clip = lastNonAdClip
        outState.apply {
            putBoolean(ARG_SHOULD_PLAY, shouldPlay)
            putString(ARG_CLIP_ID, clip?.id)
            putString(ARG_CLIP_CATEGORY_ID, category)
            putBoolean(ARG_CLIP_IS_BACK_ENABLED, isInitialBackEnabled)
        }
    }

    override fun onStop() {
        super.onStop()
        if (rememberLastClipPerCollection) {
            // Stores null when no pager or clip is present; the map accepts null, so the next
            // setNewCollection for this collection starts with no remembered clip.
            collectionToLastClip[collectionId] = lastNonAdClip?.id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When saved state exists its value is used even if false, and the arguments are only
        // consulted on a fresh start.
        isInitialBackEnabled = savedInstanceState?.getBoolean(ARG_CLIP_IS_BACK_ENABLED, false)
            ?: requireArguments().getBoolean(ARG_CLIP_IS_BACK_ENABLED, false)
        // A restored clip id beats the starting clip from the arguments, which is also used when
        // the saved id is null.
        val startClipId = savedInstanceState?.getString(ARG_CLIP_ID) ?: requireArguments().getString(ARG_START_CLIP_ID)
        // Category comes only from saved state, so a fresh fragment starts at the collection's top
        // level.
        val category: String? = savedInstanceState?.getString(ARG_CLIP_CATEGORY_ID)
        val searchInput: SearchInput? = savedInstanceState?.let {
            BundleCompat.getParcelable(it, ARG_CLIP_SEARCH_INPUT, SearchInput::class.java)
        } ?: BundleCompat.getParcelable(requireArguments(), ARG_CLIP_SEARCH_INPUT, SearchInput::class.java)
        binding.scroll.setClipStateProvider(this)
        // If lastReloadTime did not change, the 500 ms throttle skipped the reload and the spinner
        // is turned off at once; otherwise it stays on until resetBottomSheet runs.
        // PULL_TO_REFRESH is set after reloadData, replacing the RELOAD_METHOD reason it set.
        binding.ptr.setOnRefreshListener {
            binding.ptr.setRefreshing(true)
            val previousReloadTime = lastReloadTime
            reloadData()
            if (lastReloadTime == previousReloadTime) {
                binding.ptr.isRefreshing = false
            }
            tracker.openedReason = OpenedReason.PULL_TO_REFRESH
        }

        if (isEmbedded) {
            tracker.openedReason = OpenedReason.EMBEDDED_CLIPS_OPEN
        }

        // Drag levels are collected on the view lifecycle; an upstream error goes to
        // ProgressResetErrorHandler and the collection ends there.
        binding.ptr.dragState.onEach(PullLevelCollector(this))
            .catch(ProgressResetErrorHandler(this@StorytellerClipsFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setNewCollection(
            collectionId = collectionId,
            category = category,
            searchInput = searchInput,
            startingClipId = startClipId,
        )

        // Counters are reset after the collection is set up, once per view creation.
        val tracker = tracker
        tracker.viewedCount = 0
        tracker.adCount = 0
        tracker.openedAt = System.currentTimeMillis()
    }

    /**
     * Throttled to one reload per 500 ms: last reload at 1000, a call at 1400 gives 400, not over
     * 500, so it is ignored, while 1501 runs. It clears remembered clips for every collection and
     * rebuilds with no category or search, and it needs a live view because setNewCollection uses
     * binding and viewLifecycleOwner.
     */
    fun reloadData() {
        if (System.currentTimeMillis() - lastReloadTime > 500) {
            tracker.isActive = true
            tracker.openedReason = OpenedReason.RELOAD_METHOD
            collectionToLastClip.clear()

            setNewCollection(
                collectionId = collectionId,
                category = null,
                searchInput = null,
                startingClipId = null,
            )

            // clipPagerFragment already points at the pager just created by setNewCollection.
            clipPagerFragment?.refreshRequested = true
            masterController.reloadData(ClipsFragmentLifecycleLambda(this))

            // Updated only when a reload ran, which is what the refresh listener checks.
            lastReloadTime = System.currentTimeMillis()
        }
    }

    /**
     * Runs once a reload has ended, whether it loaded or failed: the pull-to-refresh lets go.
     */
    internal fun resetBottomSheet() {
        binding.ptr.isRefreshing = false
    }

    /**
     * Id of the collection whose clips are shown.
     */
    var collectionId: String
        get() = requireArguments().getString(ARG_COLLECTION_ID).orEmpty()
        set(value) {
            // Writes the argument first; the pager is rebuilt only when a view exists, otherwise
            // onViewCreated picks up the new id.
            requireArguments().putString(ARG_COLLECTION_ID, value)
            if (view != null) {
                setNewCollection(value, null, null, null)
            }
        }

    /**
     * Search input whose results are shown instead of the collection.
     */
    internal var searchInput: SearchInput?
        get() = BundleCompat.getParcelable(requireArguments(), ARG_CLIP_SEARCH_INPUT, SearchInput::class.java)
        set(value) {
            // Keeps the current collection id and resets the category; a null value switches back
            // to the plain collection scope.
            requireArguments().putParcelable(ARG_CLIP_SEARCH_INPUT, value)
            if (view != null) {
                setNewCollection(collectionId, null, value, null)
            }
        }

    /**
     * Whether the clips should play.
     */
    var shouldPlay: Boolean
        get() = requireArguments().getBoolean(ARG_SHOULD_PLAY, true)
        set(value) {
            // Defaults to true when never set; the new value also reaches the pager currently in
            // the container, if there is one.
            requireArguments().putBoolean(ARG_SHOULD_PLAY, value)
            val fragment = childFragmentManager.findFragmentById(R.id.content)
            val pagerFragment = fragment as? ClipPagerFragment
            pagerFragment?.viewModel()?.shouldPlayFlow?.value = value
        }

    override fun onClipBackPressed() {
        // System back and navigation back differ only in the ClosedReason reported.
        handleBackPressed(ClosedReason.BACK_BUTTON_TAPPED)
    }

    fun onClipNavBackPressed() {
        handleBackPressed(ClosedReason.NAV_BUTTON_TAPPED)
    }

    private val lastNonAdClip: Clip?
        get() {
            // Null when no ClipPagerFragment is in the container.
            val fragment = childFragmentManager.findFragmentById(R.id.content)
            val pagerFragment = fragment as? ClipPagerFragment
            return pagerFragment?.currentClip
        }

    /**
     * Resolved on each access; the master scope is the collection with a null category, and every
     * category scope is synced with its controller.
     */
    private val masterController: StorytellerClipsController
        get() = getScopeManager().createControllerForHandle(masterScopeId, scopeHandle)

    private val masterScope: Constants
        get() = getScopeManager().create(masterScopeId, scopeHandle)

    private val masterScopeId: ClipsScope
        get() = ClipsScope(collectionId, null)

    /**
     * Read once, on first access, and cached like isEmbedded.
     */
    private val rememberLastClipPerCollection: Boolean by lazy(RememberLastArgLambda(this))

    /**
     * Looked up through the global component holder on every call.
     */
    private fun getScopeManager() = (ComponentHolder2.storytellerComponent() as AppComponent).storytellerClipsControllerManagerProvider.get()

    internal val canGoBack: Boolean
        get() = stack.size > 0

    /**
     * Returns to the previous category, or closes the clips when there is none.
     */
    private fun handleBackPressed(closedReason: ClosedReason) {
        // At the top level a listener returning false skips tracking, while a null listener or
        // true tracks; the activity is finished only when not embedded, so an embedded fragment
        // only tracks.
        if (stack.size == 0) {
            if (listener?.onTopLevelBackPressed() == false) {
                // do not track
            } else {
                tracker.trackClipDismissed(location = closedReason.serializedValue)
            }
            if (!isEmbedded) {
                activity?.finish()
            }
        } else {
            popBackCategory()
        }
    }

    fun setTopInset(value: Int) {
        // StateFlow ignores values equal to the current one, so setting the same inset twice does
        // not notify collectors again.
        _topInsetFlow.value = value
    }

    fun setBottomInset(value: Int) {
        _bottomInsetFlow.value = value
    }

    fun goBack() {
        // Unlike the back handlers, this never tracks a dismissal or finishes the activity.
        popBackCategory()
    }

    override fun onCategoriesChanged(oldCategory: String?, oldClip: String, newCategory: String) {
        // The flag lives in the companion, so while any instance has it set, category changes in
        // every instance are dropped, stack push included; this method only sets it, and
        // TransactionResetLambda is handed over as the post-animation step.
        if (!hasTransactionInProgress) {
            hasTransactionInProgress = true

            // Records where the user was so a later back press can restore that category and clip.
            stack.push(BackEntry(oldCategory, oldClip))

            animateCategoryChange(
                newCategory = newCategory,
                clipId = null,
                reverse = false,
                backEnabled = true,
                oldCategory = oldCategory,
                doAfterAnim = TransactionResetLambda(this),
            )
        }
    }

    override fun onDestroy() {
        getScopeManager().isReady(scopeHandle)
        super.onDestroy()
    }

    /**
     * Factory methods for [StorytellerClipsFragment] instances.
     */
    @Keep
    companion object {

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        var hasTransactionInProgress = false

        /**
         * Process-wide map from collection id to last clip id; it outlives fragment instances and
         * is cleared by any reloadData call.
         */
        private val collectionToLastClip = mutableMapOf<String, String?>()

        /**
         * Keys for the arguments bundle and saved state; saved state uses ARG_CLIP_ID while
         * arguments use ARG_START_CLIP_ID for the starting clip.
         */
        private const val ARG_COLLECTION_ID = "ARG_COLLECTION_ID"
        private const val ARG_CLIP_SEARCH_INPUT = "ARG_CLIP_SEARCH_INPUT"
        private const val ARG_START_CLIP_ID = "ARG_START_CLIP_ID"
        private const val ARG_CLIP_IS_BACK_ENABLED = "ARG_CLIP_IS_BACK_ENABLED"
        private const val ARG_CLIP_IS_EMBEDDED = "ARG_CLIP_IS_EMBEDDED"
        private const val ARG_IS_ANIMATED = "ARG_IS_ANIMATED"
        private const val ARG_IS_REMEMBER_LAST = "ARG_IS_REMEMBER_LAST"
        private const val ARG_SHOULD_PLAY = "ARG_SHOULD_PLAY"
        private const val ARG_CLIP_ID = "ARG_CLIP_ID"
        private const val ARG_CLIP_CATEGORY_ID = "ARG_CLIP_CATEGORY_ID"

        /**
         * Creates a new instance with the given arguments.
         *
         * @param collectionId The collection to show.
         * @param searchInput Optional search input to show instead of the collection.
         * @param startClipId Id of the clip to start with.
         * @param topLevelBackEnabled Whether back navigation is enabled at the top level.
         * @param isEmbedded Whether the fragment is embedded rather than shown in its own activity.
         * @param isAnimateActivity Whether the activity is animated.
         * @return A new StorytellerClipsFragment.
         */
        internal fun create(
            collectionId: String,
            searchInput: SearchInput? = null,
            startClipId: String? = null,
            topLevelBackEnabled: Boolean = false,
            isEmbedded: Boolean = false,
            isAnimateActivity: Boolean = false,
        ): StorytellerClipsFragment {
            // This factory always sets ARG_IS_REMEMBER_LAST to true.
            return StorytellerClipsFragment().apply {
                withArguments(
                    ARG_COLLECTION_ID to collectionId,
                    ARG_CLIP_SEARCH_INPUT to searchInput,
                    ARG_START_CLIP_ID to startClipId,
                    ARG_CLIP_IS_BACK_ENABLED to topLevelBackEnabled,
                    ARG_CLIP_IS_EMBEDDED to isEmbedded,
                    ARG_IS_ANIMATED to isAnimateActivity,
                    ARG_IS_REMEMBER_LAST to true,
                )
            }
        }

        /**
         * The public factory always creates an embedded, non-animated fragment with no search
         * input.
         */
        fun create(
            collectionId: String,
            startClipId: String? = null,
            topLevelBackEnabled: Boolean = false,
        ): StorytellerClipsFragment {

            return create(
                collectionId,
                startClipId = startClipId,
                topLevelBackEnabled = topLevelBackEnabled,
                isEmbedded = true,
                isAnimateActivity = false,
            )
        }

    }
}
