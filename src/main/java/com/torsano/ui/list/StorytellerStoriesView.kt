/*
 * Each public setter writes a private backing field, then either rebuilds the layout through
 * refreshLayout or resubscribes to data. The dataSource getter asks the item repository again on
 * every access, keyed by scopeHandle, and pushes the current categories and search input into the
 * result. Changing categories or search therefore closes the old scope first, so the next lookup
 * creates a source for the new values. A lifecycle observer ties the work to the host: it
 * subscribes on start, cancels the stories job on stop and closes the scope on destroy. The view
 * must be built inside a LifecycleOwner, because init reads lifecycleOwner.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.ItemRepository
import app.flow.factory.StorytellerDataSource
import app.inject.BaseHolder
import app.inject.PagerActivityEvent
import app.inject.Reporter
import app.inject.findActivity
import app.storylist.StoryItemClickListener
import app.storylist.StoryListAdapter
import app.transition.ReturnViewSync
import com.torsano.Storyteller
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.scope.StoriesScope
import com.torsano.search.SearchInput
import com.torsano.size.SizeClass
import com.torsano.theme.UiTheme
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A list of story tiles for a set of categories. Its data lives in the [StorytellerDataSource] of
 * its stories scope; a tap opens the story pager at that story.
 */
@Keep
abstract class StorytellerStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerListView(context, attrs, defStyle) {

    /**
     * Looked up on each access; the cast fails if the component held is not an AppComponent.
     */
    private val itemRepository: ItemRepository
        get() = (ComponentHolder2.storytellerComponent() as AppComponent).itemRepository()

    /**
     * Defaults that stay in effect until a configuration or a setter replaces them.
     */
    private var _theme: UiTheme = Storyteller.globalUiThemeOrDefault()
    private var _uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO
    private var _displayLimit: Int = NO_DISPLAY_LIMIT
    private var _cellType: StorytellerListViewCellType = StorytellerListViewCellType.ROUND
    private var _categories: List<String> = emptyList()
    private var _searchInput: SearchInput? = null

    /**
     * True from reloadData until the loadStories callback runs; if that callback never runs, it
     * stays true.
     */
    private var reloadDataInProgress = false
    private var isSearch = false

    /**
     * The data source of the current categories, looked up on every access for this view's handle;
     * it loads the current search when there is one.
     */
    private val dataSource: StorytellerDataSource
        get() = ((itemRepository.create(StoriesScope(_categories.toMutableList()), scopeHandle) as EndpointComponent)
            .dataSource.get() as StorytellerDataSource).also { it.setCategories(_categories); it.searchInput = _searchInput }

    /**
     * The scroll state lives in the data source, so the pager that the source opens can share it.
     */
    override val returnViewSync: ReturnViewSync
        get() = dataSource.scrollState

    /**
     * Null when the data model has no current story.
     */
    override fun findReturnId(): String? = dataSource.storiesDataModel.currentStory.value?.id

    /**
     * Built on first use, which happens in init; the backing fields are declared above, so it gets
     * their defaults. Later changes reach it through refreshLayout.
     */
    override val storyListAdapter: BaseStorytellerListAdapter by lazy {
        StoryListAdapter(cellType = _cellType, uiStyle = _uiStyle, uiTheme = _theme)
    }

    override var delegate: StorytellerListViewDelegate? = null

    private var uiStateJob: Job? = null
        set(value) {
            // Assigning a new job cancels the previous one, so only one collection of the stories
            // runs at a time.
            field?.cancel()
            field = value
        }

    internal abstract fun initDecorations()

    internal abstract fun provideLayoutManager(): LinearLayoutManager?

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // ON_STOP cancels only the stories job. ON_DESTROY closes the scope, so any later
            // dataSource access creates a new one.
            Lifecycle.Event.ON_START -> subscribe()
            Lifecycle.Event.ON_STOP -> uiStateJob?.cancel()
            Lifecycle.Event.ON_DESTROY -> itemRepository.close(scopeHandle)
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A layout manager is only created on the first attach; refreshLayout replaces it
        // afterwards.
        if (layoutManager == null) {
            layoutManager = provideLayoutManager()
            updateItemDecoration()
        }
        // The click listener is set again on every attach.
        storyListAdapter.listener = object : StoryItemClickListener {
            override fun onItemClick(story: Story, itemView: View) {
                onTileClicked(story, itemView)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 900 px wide grid with 3 spans gives tiles 300 px high; a list that is not a
        // grid uses its own height.
        storyListAdapter.imageSize = SizeClass.getFromTileSize(calculateTileHeight(w, h))
    }

    /**
     * Shows the stories of the data source and forwards its events to the delegates.
     */
    private fun subscribe() {
        // The source is read once, so the stories and the events come from the same instance;
        // every access of dataSource resets its categories and search input.
        val source = dataSource
        uiStateJob = source.storiesDataModel.stories
            .onEach { storyListAdapter.updateData(it.take(_displayLimit)) }
            .launchIn(lifecycleScope)
        val onPagerEvent = StorytellerDelegatesCallbacks.onPagerActivityEventCallback(this)
        val onStoryEvent = StorytellerDelegatesCallbacks.onStoryEventCallback(delegate)
        val onInteractionEvent = StorytellerDelegatesCallbacks.onInteractionEventCallback(lifecycleScope)
        // Events of any other type fail the cast and are dropped.
        source.collectEvents(
            lifecycleScope,
            onPagerActivityEvent = { (it as? PagerActivityEvent)?.let(onPagerEvent) },
            onStoryEvent = { (it as? Reporter)?.let(onStoryEvent) },
            onInteractionEvent = { (it as? BaseHolder)?.let(onInteractionEvent) }
        )
    }

    private fun onTileClicked(story: Story, itemView: View) {
        // The hosting activity is found through the view's context; without one the tap throws.
        val activity = context.findActivity() ?: throw IllegalArgumentException(
            "View is not hosted inside activity"
        )
        // The tapped tile goes along as contentSourceView, the tile that the pager opens from.
        dataSource.showStories(
            activity,
            storyId = story.id,
            hideSeenStories = false,
            playbackMode = PlaybackMode.LIST,
            contentSourceView = itemView
        )
    }

    override fun reloadData() {
        // Placeholders show while a search reloads and are hidden for a plain reload.
        storyListAdapter.showPlaceholders = isSearch
        reloadDataInProgress = true
        dataSource.loadStories(forceReload = true) {
            reloadDataInProgress = false
        }
    }

    override fun isReloading(): Boolean = reloadDataInProgress

    private fun refreshLayout() {
        // Assigning the adapter again makes the RecyclerView drop its current views and bind them
        // afresh with the new theme, cell type and style.
        layoutManager = provideLayoutManager()
        updateItemDecoration()
        storyListAdapter.apply {
            setUiTheme(_theme)
            setCellType(_cellType)
            setUiStyle(_uiStyle)
        }
        adapter = storyListAdapter
    }

    private fun updateItemDecoration() {
        // All earlier decorations are removed first, so those that initDecorations adds do not
        // stack up.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        initDecorations()
    }

    internal fun setChildrenAnchorViewAlpha(alpha: Float = 1f) {
        children.forEach {
            // The alpha is set in a post, after the pending layout pass.
            val view = storyListAdapter.findCellView(it)
            view.post { view.alpha = alpha }
        }
    }

    internal fun clearSnapshotsForCurrentStories() {
        // Only holders bound to an adapter position are found; the snapshot bitmap of each is
        // cleared.
        storyListAdapter.stories.forEachIndexed { index, _ ->
            val holder = findViewHolderForAdapterPosition(index) as? StoryItemBaseDataViewHolder
            holder?.imageView?.setImageBitmap(null)
        }
    }

    internal fun setSearch(value: Boolean) {
        isSearch = value
        storyListAdapter.showPlaceholders = value
    }

    // Multi-touch gestures are consumed here, as in the clips list.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A gesture with more than one pointer is consumed here and never reaches the children or
        // the scrolling.
        if (ev != null && ev.pointerCount > 1) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    internal val activeTheme: UiTheme.Theme
        get() = _theme.resolve(context, _uiStyle)

    override var categories: List<String>?
        get() = _categories
        set(value) {
            // The old scope is closed before the categories change, so subscribe creates a source
            // for the new ones; null becomes an empty list.
            itemRepository.close(scopeHandle)
            _categories = value.orEmpty()
            subscribe()
        }

    internal override var searchInput: SearchInput?
        get() = _searchInput
        set(value) {
            itemRepository.close(scopeHandle)
            _searchInput = value
            subscribe()
        }

    override var configuration: ListConfigurationBase = ListConfiguration()
        set(value) {
            // A configuration of any other ListConfigurationBase type is ignored.
            if (value !is ListConfiguration) return
            field = value
            _theme = value.theme ?: Storyteller.globalUiThemeOrDefault()
            _uiStyle = value.uiStyle
            _cellType = value.cellType
            // A negative limit keeps the previous one; 0 is accepted and shows no tiles.
            if (value.displayLimit > -1) {
                _displayLimit = value.displayLimit
            }
            // The scope is only closed when the categories differ, but subscribe runs in both
            // cases.
            if (value.categories != _categories) {
                itemRepository.close(scopeHandle)
                _categories = value.categories
            }
            subscribe()
            // refreshLayout pushes the new theme, cell type and style into the adapter.
            refreshLayout()
        }

    /**
     * Equality compares every field, categories included.
     */
    data class ListConfiguration(
        override val theme: UiTheme? = null,
        override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
        override val displayLimit: Int = NO_DISPLAY_LIMIT,
        override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.ROUND,
        val categories: List<String> = emptyList(),
    ) : ListConfigurationBase(theme, uiStyle, displayLimit, cellType)

    override var theme: UiTheme
        get() = _theme
        set(value) {
            _theme = value
            // The theme, style and cell type setters rebuild the layout; the displayLimit setter
            // does not.
            refreshLayout()
        }

    override var uiStyle: StorytellerListViewStyle
        get() = _uiStyle
        set(value) {
            _uiStyle = value
            refreshLayout()
        }

    override var cellType: StorytellerListViewCellType
        get() = _cellType
        set(value) {
            _cellType = value
            refreshLayout()
        }

    override var displayLimit: Int
        get() = _displayLimit
        set(value) {
            // As in the configuration setter, negative values are ignored.
            if (value > -1) {
                _displayLimit = value
            }
        }

    init {
        adapter = storyListAdapter
        // A null item animator turns off the animations of item changes.
        itemAnimator = null
        clipToPadding = false
        // Tiles may draw outside their own bounds.
        clipChildren = false
        // lifecycleOwner throws IllegalStateException when the context leads to no LifecycleOwner.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    companion object {
        /**
         * With Int.MAX_VALUE, take keeps every story.
         */
        private const val NO_DISPLAY_LIMIT = Int.MAX_VALUE
    }
}
