/*
 * Runs the search screen for stories and clips. It restores the query and content filters from
 * saved state, wires the edit text, buttons and many view-model flows to view updates, and sets up
 * the clips grid and stories row. It then applies theme fonts and colors and reports opened,
 * filters-opened, performed and dismissed events to the presenter. onViewCreated must set
 * insetController and binding before bindLogic runs. closedReason stays BACK_BUTTON_TAPPED unless
 * the close button changes it, and onDestroyView reports it.
 */
package com.torsano.ui.search

import app.analytics2.SearchTracker
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.scope.ScopeHandle as Logger
import com.torsano.search.BindingVisibilityAction
import com.torsano.search.ClearSearchTextAction
import com.torsano.search.ClearVisibilityUpdater
import com.torsano.search.ClipArgumentProvider
import com.torsano.search.ClipParcel
import com.torsano.search.ContainerVisibilityAction
import com.torsano.search.EmptyReporterHandler as DefaultHistoryHandler
import com.torsano.search.EmptyPagerEventHandler as DefaultSearchHandler
import com.torsano.search.DefaultServiceProvider
import com.torsano.search.requestSearchFocus
import com.torsano.search.FragmentVisibilityLambda
import com.torsano.search.HideKeyboardAction
import com.torsano.search.InvertVisibilityAction
import com.torsano.search.ListVisibilityAction
import com.torsano.search.ProgressVisibilityUpdater
import com.torsano.search.QueryVisibilityAction
import com.torsano.search.ResultsVisibilityAction
import com.torsano.search.ScopeIdProvider
import com.torsano.search.SearchActivityLogger
import com.torsano.search.SearchArgsProvider
import com.torsano.search.SearchEngineProvider
import com.torsano.search.SearchFilterDialog
import com.torsano.search.SearchInput
import com.torsano.search.SearchInputUpdater
import com.torsano.search.SearchResultProvider
import com.torsano.search.SearchSelection
import com.torsano.search.updateSearchText
import com.torsano.search.SearchUpdateLambda
import com.torsano.search.SuggestionClickCollector
import com.torsano.search.SuggestionsCollector
import com.torsano.search.TogglePairVisibilityAction
import com.torsano.search.StoriesRowVisibilityAction
import app.search.SearchViewModelFactory
import com.torsano.search.ViewVisibilityAltLambda
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.list.StorytellerStoriesView
import databinding.SearchBinding
import app.flow.factory.Endpoint
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.setDrawable
import app.inject.setProgressTint
import app.inject.withArguments
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import res.R
import app.di2.EndpointComponent as ScopeDependencies
import app.attributes.SearchDependencies
import app.search.ClipsListDelegate
import app.search.SearchAdapter
import app.search.SearchLayouts
import app.search.SearchTextWatcher
import app.search.SearchViewModel
import app.search.StoriesListDelegate
import kotlin.math.roundToInt

class SearchFragment : Fragment(R.layout.search), TextView.OnEditorActionListener {

    /**
     * Tagged with the class's simple name.
     */
    internal val log = Logger(SearchFragment::class.java.simpleName)

    /**
     * Read only by onDestroyView. The close button is the only code here that changes it, and it
     * is not written to the saved-instance bundle.
     */
    private var closedReason = ClosedReason.BACK_BUTTON_TAPPED

    private val defaultService by lazy(DefaultServiceProvider)
    /**
     * Kept as a Lazy object rather than a delegate so other code can read it; scope below
     * delegates to it.
     */
    internal val endpoint = lazy(ScopeIdProvider(this))
    /**
     * Passed as ARG_SCOPE_ID to the filter dialog.
     */
    private val scope by endpoint

    /** The scope manager that hands this screen the component of its scope. */
    internal val viewModelCreator = lazy { (ComponentHolder2.storytellerComponent() as AppComponent).storytellerDatasourceManager() }
    /**
     * Both argument parcels are read in onViewCreated, and at most one of them is handed to the
     * presenter, depending on searchFrom.
     */
    private val searchArgs by lazy(SearchArgsProvider(this))
    private val clipArgs by lazy(ClipArgumentProvider(this))

    /**
     * Supplies the cache for the presenter and the themeHolder used for list configuration and
     * styling.
     */
    val dependencies: ScopeDependencies by lazy(SearchResultProvider(this))

    /**
     * Its events are collected in onViewCreated in the fragment's lifecycleScope, not the view's.
     */
    private val searchEngine by lazy(SearchEngineProvider(this))

    /**
     * Built when the fragment is constructed, so the lazy dependencies is resolved at that point.
     */
    internal val presenter = SearchTracker(dependencies.cache)

    /**
     * Assigned in onViewCreated before bindLogic, because the root click listener hides the
     * keyboard through it; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var insetController: WindowInsetsControllerCompat

    /**
     * Scoped to this fragment, so it outlives view recreation and keeps the query between views.
     */
    val viewModel: SearchViewModel by viewModels(factoryProducer = { SearchViewModelFactory(this) })

    /**
     * Assigned in onViewCreated; every view reference below goes through it.
     */
    private lateinit var binding: SearchBinding

    /**
     * Fetched from the component in onCreate.
     */
    private lateinit var searchDependencies: SearchDependencies

    /**
     * Attached to the clips grid in onViewCreated.
     */
    private val clipsDelegate = ClipsListDelegate(this)

    /**
     * Attached to the stories row in onViewCreated.
     */
    private val storiesDelegate = StoriesListDelegate(this)

    /**
     * Same instance as storiesDelegate, exposed under a second name.
     */
    internal val rowDelegate = storiesDelegate

    /**
     * Touches viewModel here, so the view model exists before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentHolder2.storytellerComponent() as AppComponent
        searchDependencies = component.searchDependenciesProvider.get()
        component.searchApiHolderProvider.get()

        // Runs only on recreation. It reads the SearchInput written by onSaveInstanceState under
        // the same key. A missing parcel leaves the view model's query and contentFilters
        // unchanged.
        if (savedInstanceState != null) {
            with(viewModel) {
                savedInstanceState.getParcelable<SearchInput>("SAVED_STATE_SEARCH_INPUT")?.let { input ->
                    query.value = input.searchQuery
                    contentFilters.value = input.filterSettings
                }
            }
        }
    }

    /**
     * Stores createRequest(); the key must match the one read in onCreate, or restored screens
     * start empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.createRequest())
    }

    /**
     * Written as an extension on the binding so views are referenced directly, and
     * this@SearchFragment is needed wherever the fragment itself is passed. Every flow is launched
     * in viewLifecycleOwner.lifecycleScope, so collection stops when the view is destroyed and
     * restarts with the next view. Before the editor listener is set, focus goes to the edit text
     * when no suggestion is selected, and to the focus holder otherwise.
     */
    private fun SearchBinding.bindLogic() {

        // Tapping anywhere on the bar moves focus into the edit text.
        storytellerSearchBar.setOnClickListener {
            storytellerSearchEditText.requestFocus()
        }

        // closedReason is set before onBackPressed so that onDestroyView reports the close button
        // instead of the default back button.
        storytellerSearchCloseBtn.setOnClickListener {
            closedReason = ClosedReason.CLOSE_BUTTON_TAPPED
            requireActivity().onBackPressed()
        }

        (if (viewModel.selectedSuggestion.value == null) storytellerSearchEditText else storytellerSearchFocusHolder).requestFocus()

        // Routes keyboard actions to onEditorAction; only the search action is consumed there.
        storytellerSearchEditText.setOnEditorActionListener(this@SearchFragment)

        viewModel.queryState.onEach(ClearSearchTextAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // query has two collectors: this one, and the one that writes the text back further down.
        viewModel.query.onEach(SuggestionsCollector(this@SearchFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.searchEvents.onEach(SearchUpdateLambda(this@SearchFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each search request reloads both result lists with it.
        viewModel.searchRequests.onEach(SearchInputUpdater(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Performs the same steps as the search action in onEditorAction. A blank query still
        // updates savedQuery and hides suggestions, but selects nothing. Tracking reads the values
        // after those updates.
        storytellerSearchSubmit.setOnClickListener {
            viewModel.savedQuery.value = viewModel.createRequest().searchQuery
            viewModel.showSuggestions.value = false

            with(viewModel) {
                if (query.value.isNotBlank()) {
                    selectSuggestion(query.value)
                }
            }

            presenter.trackSearchPerformed(
                viewModel.showSuggestions.value,
                viewModel.savedQuery.value,
                viewModel.createRequest().searchQuery,
                viewModel.contentFilters.value
            )
        }

        // Receives both the binding and the fragment.
        viewModel.clearEvents.onEach(HideKeyboardAction(this, this@SearchFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The filter sheet dismissed without confirming is tracked.
        viewModel.closeEvents.onEach(SearchActivityLogger(this@SearchFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Mirrors the edit text's focus into the view model.
        storytellerSearchEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.isFocused.value = hasFocus
        }

        // Edits flow into the view model through the watcher, while the query collector below
        // writes query changes back into the edit text.
        storytellerSearchEditText.addTextChangedListener(SearchTextWatcher(this@SearchFragment))

        viewModel.query.onEach { updateSearchText(it, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // resetEvents is emitted by the clear button, so focus returns to the search field after
        // clearing.
        viewModel.resetEvents.onEach { requestSearchFocus(this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isRefreshing.onEach(FragmentVisibilityLambda(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.suggestionClicks.onEach(SuggestionClickCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Empties the query, drops the selected suggestion, cancels any running search job (a null
        // job is skipped), and only then emits resetEvents so focus handling sees the cleared
        // state.
        storytellerSearchClearBtn.setOnClickListener {
            with(viewModel) {
                query.value = ""
                selectedSuggestion.value = null
                searchJob?.cancel()
                resetEvents.tryEmit(Unit)
            }
        }

        // The open is tracked before the dialog is shown. The dialog gets this screen's scope
        // under ARG_SCOPE_ID and goes into the child fragment manager with tag "filters", tying it
        // to this fragment.
        storytellerSearchFilterBtn.setOnClickListener {
            presenter.trackFiltersOpened(
                viewModel.showSuggestions.value,
                viewModel.savedQuery.value,
                viewModel.createRequest().searchQuery,
                viewModel.contentFilters.value
            )

            SearchFilterDialog().apply {
                withArguments("ARG_SCOPE_ID" to scope)
            }.show(childFragmentManager, "filters")
        }

        // The collectors from here on each map one view-model flow onto the visibility of parts of
        // the layout.
        viewModel.noSuggestions.onEach(ViewVisibilityAltLambda(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingVisibility.onEach(BindingVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Tapping outside the controls clears focus and hides the keyboard through
        // insetController.
        root.setOnClickListener {
            storytellerSearchEditText.clearFocus()
            insetController.hide(WindowInsetsCompat.Type.ime())
        }

        viewModel.hasQuery.onEach(QueryVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.noResults.onEach(InvertVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // isRefreshing also has a second collector further up.
        viewModel.isRefreshing.onEach(ProgressVisibilityUpdater(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.filterState.onEach(ClearVisibilityUpdater(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isLoadingMore.onEach(TogglePairVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.suggestionsPager.onEach(ListVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.contentVisibility.onEach(ResultsVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Uses the theme resolved against the current context, and the same presenter the rest of
        // the screen reports to.
        val suggestionsAdapter = SearchAdapter(
            viewModel,
            viewLifecycleOwner.lifecycleScope,
            dependencies.themeHolder.resolveTheme(requireContext()),
            presenter
        )
        storytellerSuggestionsList.apply {
            adapter = suggestionsAdapter
            // Vertical and not reversed, so suggestions read top to bottom.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        viewModel.resultState.onEach(ContainerVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.hasStories.onEach(StoriesRowVisibilityAction(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Order matters: arguments and presenter context are set first, then the insets controller and
     * binding, then engine collection and the open event, then list setup. bindLogic needs binding
     * and insetController, and theming is applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val storyParcel = searchArgs
        val clipParcel = clipArgs

        (activity as? SearchActivity)?.let { searchActivity ->
            // Unknown or missing values fall back to INSTANCE_METHOD
            val searchFrom = searchActivity.intent.getStringExtra("ARG_SEARCH_FROM")?.let { value ->
                SearchFrom.values().firstOrNull { it.serializedValue == value }
            } ?: SearchFrom.INSTANCE_METHOD

            // Set only when the host is a SearchActivity; other hosts leave searchFrom and both
            // parcels unset.
            presenter.searchFrom = searchFrom

            // For example, an ARG_SEARCH_FROM extra matching CLIPS_PLAYER's serializedValue stores
            // the clip parcel as the suggestion, while other sources store neither parcel.
            when (searchFrom) {
                SearchFrom.CLIPS_PLAYER -> presenter.suggestion = clipParcel
                SearchFrom.STORIES_PLAYER -> presenter.viewState = storyParcel
                else -> Unit
            }
        }

        // Controls the activity window's insets, used later to hide the keyboard.
        insetController = WindowCompat.getInsetsController(requireActivity().window, view)

        binding = SearchBinding.bind(view)

        // Collected in the fragment's lifecycleScope with the default handlers and the interaction
        // callback built for that scope.
        searchEngine.collectEvents(
            lifecycleScope,
            DefaultSearchHandler,
            DefaultHistoryHandler,
            StorytellerDelegatesCallbacks.onInteractionEventCallback(lifecycleScope)
        )

        // Reported each time a view is created.
        presenter.trackSearchOpened()

        // Tablets show four grid columns, phones two
        val columns = if (resources.getBoolean(R.bool.storyteller_is_tablet)) 4 else 2

        // Both lists are put in search mode with square cells. Their dark and light layouts are
        // rebuilt for the column count, for example four columns on a tablet.
        with(binding) {
            storytellerClipsGrid.setSearch(true)
            // Each list reads currentTheme separately before copying it.
            val clipsTheme = dependencies.themeHolder.currentTheme()
            storytellerClipsGrid.configuration = (
                StorytellerClipsView.ListConfiguration(
                    clipsTheme.copy(
                        dark = SearchLayouts.buildLayout(clipsTheme.dark, columns),
                        light = SearchLayouts.buildLayout(clipsTheme.light, columns)
                    ),
                    dependencies.themeHolder.style,
                    cellType = StorytellerListViewCellType.SQUARE
                )
            )
            storytellerClipsGrid.delegate = clipsDelegate

            storytellerStoriesRow.setSearch(true)
            val storiesTheme = dependencies.themeHolder.currentTheme()
            storytellerStoriesRow.configuration = (
                StorytellerStoriesView.ListConfiguration(
                    storiesTheme.copy(
                        dark = SearchLayouts.buildLayout(storiesTheme.dark, columns),
                        light = SearchLayouts.buildLayout(storiesTheme.light, columns)
                    ),
                    dependencies.themeHolder.style,
                    cellType = StorytellerListViewCellType.SQUARE
                )
            )
            storytellerStoriesRow.delegate = storiesDelegate
        }

        // Runs only after binding and insetController are assigned.
        binding.bindLogic()

        with(binding) {
            // Resolved against the context; its isDark flag picks every color below.
            val uiTheme = dependencies.themeHolder.resolveTheme(requireContext())

            // Base font for five text views; the two list titles override it just below.
            listOf(
                storytellerSearchEditText,
                storytellerStoriesTitle,
                storytellerClipsTitle,
                storytellerNoResultsTitle,
                storytellerNoResultsSubtitle
            ).forEach {
                it.applyFont(uiTheme.font)
            }

            storytellerClipsTitle.apply {
                applyFont(uiTheme.lists.title.font)
                // The textSize setter treats the value as sp.
                textSize = uiTheme.lists.title.textSize.toFloat()
                // The line height is converted from sp to pixels with the system display metrics
                // and rounded; for example, 20 sp at a scale of 2.0 gives 40 px.
                TextViewCompat.setLineHeight(
                    this,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        uiTheme.lists.title.lineHeight.toFloat(),
                        Resources.getSystem().displayMetrics
                    ).roundToInt()
                )
                applyTextCase(uiTheme.lists.title.textCase)
            }

            // Gets the same title styling as the clips title.
            storytellerStoriesTitle.apply {
                applyFont(uiTheme.lists.title.font)
                textSize = uiTheme.lists.title.textSize.toFloat()
                TextViewCompat.setLineHeight(
                    this,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        uiTheme.lists.title.lineHeight.toFloat(),
                        Resources.getSystem().displayMetrics
                    ).roundToInt()
                )
                applyTextCase(uiTheme.lists.title.textCase)
            }

            // In a dark theme, for example, the background is the primary black, text is primary
            // white and hints are secondary white. The bar and icon colors come from the dark
            // resource colors.
            val closeIcon = uiTheme.player.icons.close
            val backgroundColor = (if (uiTheme.isDark) uiTheme.colors.black else uiTheme.colors.white).primary
            // Derived by the same expression as textColor, so it always has the same value.
            val closeTint = (if (uiTheme.isDark) uiTheme.colors.white else uiTheme.colors.black).primary
            val searchBarColor = ResourcesCompat.getColor(
                resources,
                if (uiTheme.isDark) R.color.storyteller_search_bar_dark else R.color.storyteller_search_bar_light,
                null
            )
            val iconColor = ResourcesCompat.getColor(
                resources,
                if (uiTheme.isDark) R.color.storyteller_search_icon_dark else R.color.storyteller_search_icon_light,
                null
            )
            val hintColor = (if (uiTheme.isDark) uiTheme.colors.white else uiTheme.colors.black).secondary
            val textColor = (if (uiTheme.isDark) uiTheme.colors.white else uiTheme.colors.black).primary

            root.setBackgroundColor(backgroundColor)
            storytellerSearchBar.backgroundTintList = ColorStateList.valueOf(searchBarColor)
            storytellerSearchEditText.setTextColor(textColor)
            storytellerSearchEditText.setHintTextColor(hintColor)
            storytellerSearchSubmit.setTextColor(textColor)
            // Both spinners follow the text color.
            storytellerSuggestionsSpinner.setProgressTint(textColor)
            storytellerResultsSpinner.setProgressTint(textColor)
            storytellerClipsTitle.setTextColor(textColor)
            storytellerStoriesTitle.setTextColor(textColor)
            storytellerNoResultsTitle.setTextColor(textColor)
            storytellerNoResultsSubtitle.setTextColor(hintColor)
            storytellerSearchCloseBtn.setDrawable(closeIcon)
            // The filter icon takes the text color, the clear and search icons take iconColor, and
            // the close icon takes closeTint.
            ImageViewCompat.setImageTintList(storytellerSearchFilterBtn, ColorStateList.valueOf(textColor))
            ImageViewCompat.setImageTintList(storytellerSearchClearBtn, ColorStateList.valueOf(iconColor))
            ImageViewCompat.setImageTintList(storytellerSearchIcon, ColorStateList.valueOf(iconColor))
            ImageViewCompat.setImageTintList(storytellerSearchCloseBtn, ColorStateList.valueOf(closeTint))
        }
    }

    /**
     * The dismissal is tracked before super tears the view down, using whichever closedReason was
     * last set.
     */
    override fun onDestroyView() {

        presenter.trackSearchDismissed(closedReason)

        super.onDestroyView()
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, consuming it. Any other action returns false,
     * leaving it to the default handling. The search branch repeats the submit button's steps.
     */
    override fun onEditorAction(textView: TextView?, editorActionId: Int, event: KeyEvent?): Boolean = when (editorActionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            viewModel.savedQuery.value = viewModel.createRequest().searchQuery
            viewModel.showSuggestions.value = false

            with(viewModel) {
                if (query.value.isNotBlank()) {
                    selectSuggestion(query.value)
                }
            }

            presenter.trackSearchPerformed(
                viewModel.showSuggestions.value,
                viewModel.savedQuery.value,
                viewModel.createRequest().searchQuery,
                viewModel.contentFilters.value
            )

            true
        }

        else -> false
    }

    /**
     * Keep stops code shrinking from removing the companion and its factory.
     */
    @Keep
    companion object {

        /**
         * Puts the scope and both parcels into the arguments under ARG_SCOPE_ID, ARG_STORY_PARCEL
         * and ARG_CLIP_PARCEL; either parcel may be null.
         */
        internal fun create(scope: Endpoint, storyParcel: SearchSelection?, clipParcel: ClipParcel?): SearchFragment =
            SearchFragment().apply { withArguments(
                "ARG_SCOPE_ID" to scope,
                "ARG_STORY_PARCEL" to storyParcel,
                "ARG_CLIP_PARCEL" to clipParcel
            ) }
    }

}
