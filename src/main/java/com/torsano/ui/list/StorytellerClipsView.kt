/*
 * An abstract RecyclerView list of clip tiles, fed by a controller that a shared manager creates
 * for the current scope and this view's scopeHandle. The scope is a search scope when a search
 * input is set and a collection scope otherwise; changing either one closes the handle and
 * subscribes again. From lifecycle start to stop, the controller's feed state is collected into
 * the adapter, trimmed to the display limit. A tile tap asks the controller to open that clip, and
 * once it is prepared the clip pager is launched with a ReturnViewSync. The scroll listener writes
 * the scroll position into that ReturnViewSync, and it is read back after layout rebuilds and
 * reloads. Subclasses supply the layout manager and the item decorations.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clip.filter
import app.clips2.ClipFeedState
import app.clips2.ClipLoadState
import app.clips2.ClipsManager
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.scope.ClipsScope
import com.torsano.scope.SearchScope
import com.torsano.search.SearchInput
import com.torsano.size.SizeClass
import com.torsano.ui.list.clips.StorytellerClipsController
import com.torsano.ui.list.delegate.ClipDelegateController
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import app.pager.ClipPagerLauncher
import app.constants.Constants
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint
import app.inject.ImagePreloader
import app.inject.findActivity
import app.inject.getIntegerOrMax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.torsano.logging.LoggingService
import res.R
import app.storylist.StoryItemClickListener
import app.storylist.StoryListAdapter
import com.torsano.theme.UiTheme
import app.transition.ReturnViewSync
import app.transition.ScrollPosition

@Keep
public abstract class StorytellerClipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerListView(context, attrs, defStyle) {

    /**
     * Shared by controller, scopeContainer and the lifecycle observer; every call passes
     * scopeHandle, so one handle maps to this view's controller and container.
     */
    private val controllerManager: ClipsManager
            by lazy { (ComponentHolder2.storytellerComponent() as AppComponent).storytellerClipsControllerManager() }
    internal val loggingService: LoggingService
            by lazy { (ComponentHolder2.storytellerComponent() as AppComponent).loggingService() }

    private val loadingManager: ImagePreloader
            by lazy { (ComponentHolder2.storytellerComponent() as AppComponent).cacheManager.get() as ImagePreloader }

    /**
     * A getter, not a stored value, so each access goes through scopeContainer and follows
     * whichever scope is current.
     */
    private val clipsDelegateController: ClipDelegateController
            get() = (scopeContainer as EndpointComponent).clipDelegateProvider.get() as ClipDelegateController

    private var _theme: UiTheme = Storyteller.globalUiThemeOrDefault()
    private var _uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO
    /**
     * Int.MAX_VALUE makes take() in handleState keep every clip.
     */
    private var _displayLimit: Int = NO_DISPLAY_LIMIT
    private var _cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE
    private var _collection = ""

    private var _searchInput: SearchInput? = null
    /**
     * Set by reloadData and cleared in its onReloadEnd callback; while it is set, the scroll
     * listener records nothing.
     */
    private var reloadDataInProgress = false

    private var isSearch = false
    /**
     * Null when returnViewSync holds no clip.
     */
    internal override fun findReturnId(): String? = returnViewSync.clip?.id
    internal override val returnViewSync: ReturnViewSync
        get() = (scopeContainer as EndpointComponent).deviceInfo.get() as ReturnViewSync

    internal abstract fun initDecorations()

    override fun isReloading(): Boolean {
        return reloadDataInProgress
    }

    internal fun isSearch(): Boolean {
        return isSearch
    }

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    public override var categories: List<String>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Built here only if none exists yet, so a layout manager set by refreshLayout is kept.
        if (layoutManager == null) {
            layoutManager = provideLayoutManager()
            updateItemDecoration()
        }

        storyListAdapter.listener = object : StoryItemClickListener {
            override fun onItemClick(story: Story, itemView: View) {
                this@StorytellerClipsView.onTileClicked(story, itemView)
            }
        }

        // Image preloading follows the cell lifecycle: it starts when a cell is bound and is
        // cancelled when the cell is recycled.
        storyListAdapter.onBindCallback = loadingManager::preloadClip
        storyListAdapter.onRecycledCallback = loadingManager::cancelPreload
        // Added on attach and removed on detach, so reattaching never registers the listener
        // twice.
        addOnScrollListener(onScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollListener(onScrollListener)
    }

    internal abstract fun provideLayoutManager(): LinearLayoutManager?

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The image size class is derived from the tile height for the new dimensions, so the
        // adapter requests images sized to the tiles.
        val imageSize = SizeClass.getFromTileSize(calculateTileHeight(w, h))
        storyListAdapter.imageSize = imageSize
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        private var visiblePositions: List<Int> = listOf()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skipping during a reload keeps an interim position from overwriting the saved one;
            // reloadData resets it to (0, 0) when the reload ends.
            if (reloadDataInProgress) return

            (layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                if (storyListAdapter.hasPlaceholder().not()) {
                    visiblePositions = (firstVisibleItemPosition..lastVisibleItemPosition).toList()
                }

                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val view = layoutManager.findViewByPosition(firstVisibleItem)
                val position = firstVisibleItem
                // The offset is the first visible view's left edge, or 0 if that view isn't laid
                // out; for example, item 3 at left -40 is saved as ScrollPosition(3, -40).
                val top = view?.left ?: 0

                returnViewSync.scrollPosition = ScrollPosition(position, top)
            }
        }
    }

    /**
     * Created on first access from the _cellType, _uiStyle and _theme values current at that
     * moment; refreshLayout pushes later values into it.
     */
    override val storyListAdapter: BaseStorytellerListAdapter by lazy { provideAdapter() }

    /**
     * The setter cancels the previous job before storing the new one, so resubscribing never
     * leaves two collectors updating the adapter.
     */
    private var uiStateJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }
    /**
     * Has no cancelling setter; onTileClicked cancels it by hand before replacing it.
     */
    private var openTileJob: Job? = null

    private var sideEffectsJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    public override var delegate: StorytellerListViewDelegate? = null

    private val activityObserver = object : LifecycleObserver {

        // Runs at ON_START, so the state collection is restarted each time the host becomes
        // visible again.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onResume() {
            subscribeUiEvents()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // A later ON_START subscribes again with a fresh job.
            sideEffectsJob?.cancel()
            uiStateJob?.cancel()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Closing the handle at ON_DESTROY releases the controller and container created for
            // this view's scope.
            controllerManager.close(scopeHandle)
        }

    }

    /**
     * Asked for again on each access, using the scope current at that moment and the same handle.
     */
    private val controller: StorytellerClipsController
        get() = controllerManager.createControllerForHandle(scope, scopeHandle)

    /**
     * A search input takes priority: while _searchInput is set, the scope is a SearchScope
     * whatever _collection holds.
     */
    private val scope: Endpoint
        get() = _searchInput?.let { SearchScope(it) } ?: ClipsScope(_collection)

    private val scopeContainer: Constants
        get() = controllerManager.create(scope, scopeHandle)

    private fun observeUiState() {
        // Bound to lifecycleScope; the field's setter cancels any earlier collection.
        uiStateJob = controller.clipListState.onEach { handleState(it) }.launchIn(lifecycleScope)
    }

    /**
     * Idle never shows placeholders, Success shows them while the feed is incomplete, and any
     * other state leaves the adapter data unchanged.
     */
    private fun handleState(uiState: ClipFeedState) {
        // The take() call caps the list after filtering; for example, with _displayLimit 5 and 8
        // clips left after filtering, only the first 5 are shown.
        when (uiState) {
            is ClipFeedState.IDLE -> storyListAdapter.updateData(
                uiState.clips.filter(showPlaceholders = false).take(_displayLimit)
            )

            is ClipFeedState.Success -> {
                uiState.clipFeed.run {
                    storyListAdapter.updateData(
                        clips.filter(showPlaceholders = !isComplete).take(_displayLimit)
                    )
                }
            }

            else -> {
            }
        }
    }

    private fun onTileClicked(story: Story, itemView: View) {
        openTileJob?.cancel()
        // Cancelling first means that only the most recent tap's load events can open the pager.
        openTileJob = controller.openTile(story.id, itemView, theme).onEach {
            handleOpenEvent(it)
        }.launchIn(lifecycleScope)
    }

    private fun handleOpenEvent(openTile: ClipLoadState.ViewState?) {
        // Any other view state, or null, is ignored.
        if (openTile is ClipLoadState.ViewState.Prepared) {
            openClipPager(openTile)
        }
    }

    private fun openClipPager(sideEffect: ClipLoadState.ViewState.Prepared) {
        // The pager needs an activity, so a context that doesn't resolve to one is rejected with
        // an exception.
        val activity = context.findActivity() ?: throw IllegalArgumentException(
            "View is not hosted inside activity"
        )

        // The controller is notified before the pager is started.
        controller.onClipTapped(this)

        ClipPagerLauncher.openClipPager(
            activity,
            sideEffect.scopeId,
            sideEffect.clipId,
            isAnimated = true,
            view = sideEffect.itemView,
            returnViewSync = returnViewSync
        )
    }

    private fun provideAdapter(): BaseStorytellerListAdapter {
        return StoryListAdapter(
            cellType = _cellType,
            uiStyle = _uiStyle,
            uiTheme = _theme,
        )
    }

    private fun refreshLayout() {
        // Rebuilds the layout manager and decorations, then pushes the current theme, cell type
        // and style into the adapter and assigns it to the list again.
        layoutManager = provideLayoutManager()
        updateItemDecoration()
        storyListAdapter.apply {
            setUiTheme(_theme)
            setCellType(_cellType)
            setUiStyle(_uiStyle)
        }
        adapter = storyListAdapter
    }

    private fun restoreScrollState() {
        // Main.immediate runs the block at once when already on the main thread; the saved
        // position in returnViewSync is applied to the new layout manager.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            (layoutManager as? LinearLayoutManager)?.apply {
                returnViewSync.restoreScrollPosition(this)
            }
        }
    }

    internal fun setChildrenAnchorViewAlpha(alpha: Float = 1f) {
        children.forEach {
            // Each child's cell view is looked up through the adapter; the alpha is set in a
            // posted runnable, and the default of 1f makes cells fully opaque.
            val view = storyListAdapter.findCellView(it)
            view.post {
                view.alpha = alpha
            }
        }
    }

    private fun setupXmlAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.StorytellerClipsView, 0, 0).apply {
            try {
                // Invalid enum values keep the default; any other failure is rethrown.
                var style = StorytellerListViewStyle.AUTO
                try {
                    // The stored attribute is used as an index into values(), and AUTO's ordinal
                    // is the default when the attribute is absent.
                    style = StorytellerListViewStyle.values()[
                            getInt(R.styleable.StorytellerClipsView_uiStyle, style.ordinal)
                    ]
                } catch (e: Exception) {
                    if (e !is NumberFormatException && e !is IllegalArgumentException) {
                        e.printStackTrace()
                        throw e
                    }
                }
                // This assignment goes through the property setter, so it also runs refreshLayout
                // and restoreScrollState, and it is the first access that creates the adapter.
                uiStyle = style

                var type = StorytellerListViewCellType.SQUARE
                try {
                    type = StorytellerListViewCellType.values()[
                            getInt(R.styleable.StorytellerClipsView_cellType, type.ordinal)
                    ]
                } catch (e: Exception) {
                    if (e !is NumberFormatException && e !is IllegalArgumentException) {
                        e.printStackTrace()
                        throw e
                    }
                }
                // Goes through the setter, which stores SQUARE whatever was read.
                cellType = type

                // Goes through the displayLimit setter, which ignores negative values.
                displayLimit = getIntegerOrMax(R.styleable.StorytellerClipsView_displayLimit)

                // A missing attribute becomes an empty collection; the setter closes the handle
                // and subscribes again.
                collection = getString(R.styleable.StorytellerClipsView_collection).orEmpty()
            } finally {
                // Runs in finally, so the TypedArray is recycled even when an exception is
                // rethrown.
                recycle()
            }
        }
    }

    companion object {
        private const val NO_DISPLAY_LIMIT = Int.MAX_VALUE
    }

    private fun subscribeUiEvents() {
        observeUiState()
        // The state collection starts first, then the delegate controller for the current scope is
        // bound to this view.
        collectionChanged()
    }

    private fun collectionChanged() {
        clipsDelegateController.bind(this)
    }

    private fun updateItemDecoration() {
        if (itemDecorationCount > 0) {
            // Decorations are removed from the highest index down, so each removal leaves the
            // indices still to be visited unchanged.
            for (index in itemDecorationCount - 1 downTo 0) {
                val decoration = getItemDecorationAt(index)
                removeItemDecoration(decoration)
            }
        }
        // The subclass then installs its own decorations on the empty list.
        initDecorations()
    }

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    override var collection: String
        get() = _collection
        set(value) {
            _collection = value
            // _collection is written first, so the new subscription uses ClipsScope(value), unless
            // a search input is set.
            controllerManager.close(scopeHandle)
            subscribeUiEvents()
        }

    internal override var searchInput: SearchInput?
        get() = _searchInput
        set(value) {
            _searchInput = value
            // Same order as the collection setter: store the new value, close the old handle, then
            // subscribe under the new scope.
            controllerManager.close(scopeHandle)
            subscribeUiEvents()
        }

    public override var configuration: StorytellerListView.ListConfigurationBase
        = ListConfiguration()
        set(value) {
            // A configuration of any other subclass is silently ignored and the field keeps its
            // old value.
            if (value !is ListConfiguration) return

            field = value

            // A null theme falls back to the global default, which is what the init block's
            // configuration produces.
            _theme = value.theme
                ?: Storyteller.globalUiThemeOrDefault()
            _uiStyle = value.uiStyle
            // The requested cell type is ignored; tiles are always square.
            _cellType = StorytellerListViewCellType.SQUARE
            _collection = value.collection

            // A negative limit keeps the previous one, while 0 is accepted and makes take(0) show
            // no tiles.
            if (value.displayLimit > -1) {
                _displayLimit = value.displayLimit
            }

            // The order is subscribe to the new scope, rebuild the layout with the new values,
            // then restore the scroll position.
            subscribeUiEvents()
            refreshLayout()
            restoreScrollState()
        }

    /**
     * collection is the only field not passed to the base configuration; the setter copies it into
     * _collection.
     */
    public data class ListConfiguration(
        override val theme: UiTheme? = null,
        override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
        override val displayLimit: Int = NO_DISPLAY_LIMIT,
        override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
        val collection: String = "",
    ) : StorytellerListView.ListConfigurationBase(theme, uiStyle, displayLimit, cellType)

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    public override var theme: UiTheme
        get() = _theme
        set(value) {
            _theme = value
            // The adapter receives the theme directly, and refreshLayout passes it again through
            // setUiTheme.
            storyListAdapter.uiTheme = value
            refreshLayout()
            restoreScrollState()
        }

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    public override var uiStyle: StorytellerListViewStyle
        get() = _uiStyle
        set(value) {
            _uiStyle = value
            refreshLayout()
            restoreScrollState()
        }

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    public override var cellType: StorytellerListViewCellType
        get() = _cellType
        set(value) {
            // The requested cell type is ignored; tiles are always square.
            _cellType = StorytellerListViewCellType.SQUARE
            refreshLayout()
            restoreScrollState()
        }

    @Deprecated(
        message = "This view property will be removed in version 10.0.0",
        replaceWith = ReplaceWith(expression = "configuration: StorytellerListConfiguration")
    )
    public override var displayLimit: Int
        get() = _displayLimit
        set(value) {
            // Nothing is redrawn here; the new limit takes effect at the next state emitted to
            // handleState.
            if (value > -1) {
                _displayLimit = value
            }
        }

    internal val activeTheme: UiTheme.Theme
        get() = _theme.resolve(context, _uiStyle)

    override fun reloadData() {
        // Placeholders are shown during a reload only in search mode.
        if (isSearch) {
            storyListAdapter.showPlaceholders = true
        } else {
            storyListAdapter.showPlaceholders = false
        }
        reloadDataInProgress = true
        // When the reload ends, the flag is cleared and the saved position is reset to (0, 0) and
        // restored, so the list starts from the beginning.
        controller.reloadData(
            onReloadEnd = { reloadDataInProgress = false
                returnViewSync.scrollPosition = ScrollPosition(0, 0)
                restoreScrollState()
            })
    }

    internal fun clearSnapshotsForCurrentStories() {
        // Positions with no bound view holder give null and are skipped; bound holders have their
        // image cleared.
        storyListAdapter.stories.forEachIndexed { index, story ->
            val holder = findViewHolderForAdapterPosition(index) as? StoryItemBaseDataViewHolder
            holder?.imageView?.setImageBitmap(null)
        }
    }

    // Multi-touch events are consumed here and not dispatched to the children.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is passed to the superclass unchanged.
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev.pointerCount > 1) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    internal fun setSearch(value: Boolean) {
        isSearch = value
        // Placeholder visibility changes immediately, not only at the next reload.
        storyListAdapter.showPlaceholders = value
    }

    init {
        // XML attributes are read first so that the configuration assigned below carries their
        // values.
        setupXmlAttributes(context, attrs)
        adapter = storyListAdapter
        // With no item animator, each updateData changes the tiles without animation.
        itemAnimator = null
        // Children may draw into the padding and beyond their own bounds.
        clipToPadding = false
        clipChildren = false
        // Cleared here so that the configuration setter, or onAttachedToWindow, installs the
        // subclass's layout manager.
        layoutManager = null
        // Registered during construction, so the host's ON_START starts the state collection and
        // ON_DESTROY closes the handle.
        lifecycleOwner.lifecycle.addObserver(activityObserver)
        // This runs the configuration setter, which subscribes to the controller, rebuilds the
        // layout and restores scroll, all with the values read from XML.
        configuration = ListConfiguration(
            uiStyle = _uiStyle,
            displayLimit = _displayLimit,
            cellType = _cellType,
            collection = _collection,
        )
    }
}
