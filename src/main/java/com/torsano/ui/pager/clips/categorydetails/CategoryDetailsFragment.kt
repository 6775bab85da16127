/*
 * Shows one category's stories and clips in two search-style lists, with spinner, empty, error and
 * header views driven by a view model. `create` puts the scope and the `Category` into the
 * arguments, and the lazy fields read them from there on first use. `onCreate` must run before
 * `viewModel` is first read, because the view model factory uses `viewModelFactory`, which
 * `onCreate` sets. `onViewCreated` then binds the layout, wires the data source's events, gives
 * both lists theme copies reshaped by `applySpacing`, ties the view model's flows to view
 * visibility, and styles the header texts and colours from the resolved theme.
 */
package com.torsano.ui.pager.clips.categorydetails

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.categorydetails.CategoryDetailsViewModel
import app.attributes.SearchDependencies
import app.categorydetails.CategoryDetailsViewModelFactory
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.scope.ScopeHandle
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.list.StorytellerStoriesView
import databinding.CategoryDetailsBinding
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint
import app.flow.factory.StorytellerDataSource
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.isTabletFragment
import app.inject.setProgressTint
import app.inject.withArguments
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import com.torsano.R
import com.torsano.theme.UiTheme

class CategoryDetailsFragment : Fragment(R.layout.category_details) {

    /**
     * Assigned in `onViewCreated`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: CategoryDetailsBinding
    /**
     * Set in `onCreate` and read by the `viewModels` factory lambda, so `viewModel` cannot be
     * touched before `onCreate` has run.
     */
    lateinit var viewModelFactory: SearchDependencies

    val logger = ScopeHandle(CategoryDetailsFragment::class.java.simpleName)
    /**
     * The cast throws `ClassCastException` if the holder returns any other component type.
     */
    val defaultLazy = lazy { ComponentHolder2.storytellerComponent() as AppComponent }
    /**
     * `requireArguments` throws if the fragment was built without arguments, so instances should
     * come from `create`.
     */
    val scopeLazy = lazy { requireArguments().get("ARG_SCOPE_ID") as Endpoint }

    // The category whose stories and clips this screen shows.
    val category = lazy { requireArguments().get("ARG_CATEGORY_DETAILS") as Category }

    // The scope's component, which the data source and the theme come from.
    private fun scopedComponent(): EndpointComponent =
        defaultLazy.value.storytellerDatasourceManager().open(scopeLazy.value)

    /**
     * Each of these lazies calls `scopedComponent()` once, on its first access.
     */
    val themeProvider = lazy { scopedComponent().themeHolder }

    val styleProvider = lazy { themeProvider.value.style }

    val dataLoader = lazy<StorytellerDataSource> { scopedComponent().repository }

    /**
     * The factory lambda runs on first access, reading `viewModelFactory` and forcing `category`.
     */
    val viewModel: CategoryDetailsViewModel by viewModels { CategoryDetailsViewModelFactory(viewModelFactory, category.value) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = defaultLazy.value
        component.playerProvider.get()
        viewModelFactory = component.searchDependenciesProvider.get()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads `viewModel`, which is only valid once `onCreate` has set `viewModelFactory`.
        outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.searchTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowCompat.getInsetsController(requireActivity().window, view)

        binding = CategoryDetailsBinding.bind(view)
        // The two empty lambdas discard those events; only interaction events get a callback.
        // Collection is tied to the fragment's `lifecycleScope`, not the view's lifecycle.
        dataLoader.value.collectEvents(
            lifecycleScope,
            { },
            { },
            StorytellerDelegatesCallbacks.onInteractionEventCallback(lifecycleScope)
        )
        // Tablets show four columns, phones two
        val spacing = if (isTabletFragment()) 4 else 2

        binding.clipsView.setSearch(true)
        val clipsTheme = scopedComponent().themeHolder.currentTheme()
        // Both the light and the dark variants go through `applySpacing`, so the grid spacing
        // holds in either mode.
        binding.clipsView.configuration = (
            StorytellerClipsView.ListConfiguration(
                clipsTheme.copy(
                    light = applySpacing(clipsTheme.light, spacing),
                    dark = applySpacing(clipsTheme.dark, spacing)
                ),
                scopedComponent().themeHolder.style,
                20,
                StorytellerListViewCellType.SQUARE
            )
        )

        // Built the same way as the clips configuration, but from a fresh `currentTheme()` call.
        binding.storiesView.setSearch(true)
        val storiesTheme = scopedComponent().themeHolder.currentTheme()
        binding.storiesView.configuration = (
            StorytellerStoriesView.ListConfiguration(
                storiesTheme.copy(
                    light = applySpacing(storiesTheme.light, spacing),
                    dark = applySpacing(storiesTheme.dark, spacing)
                ),
                scopedComponent().themeHolder.style,
                20,
                StorytellerListViewCellType.SQUARE
            )
        )

        // Both lists show the category's search, its title, as the search screen's lists show theirs.
        listOf(binding.storiesView, binding.clipsView).forEach { list ->
            list.searchInput = viewModel.searchTitle
            // Called after `searchInput` is set, so the reload uses the category title.
            list.reloadData()
        }

        // These collectors run in the view lifecycle's scope and are cancelled when the view is
        // destroyed; a recreated view starts a new set on the new binding.
        viewModel.loadingState
            .onEach { binding.storytellerResultsSpinner.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The empty view shows only while `resultsPager` emits false.
        viewModel.resultsPager
            .onEach { binding.emptyView.isVisible = !it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.isRefreshing
            .onEach { binding.errorView.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The stories and clips headers show only when their list has results.
        viewModel.hasMoreState
            .onEach { binding.titleView.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errorState
            .onEach { binding.subtitleView.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val themeHolder = scopedComponent().themeHolder
        val ctx = requireContext()
        // This local name shadows the lazy field `themeProvider`, so the styling below uses the
        // resolved `UiTheme.Theme`, not the holder.
        val themeProvider: UiTheme.Theme = themeHolder.resolveTheme(ctx)

        binding.titleView.applyFont(themeProvider.lists.title.font)
        binding.titleView.textSize = themeProvider.lists.title.textSize.toFloat()
        // Converts the theme's line height from sp to pixels using the system display metrics,
        // then rounds. For example, 20 sp with density 2.0 and font scale 1.0 gives 40 px.
        TextViewCompat.setLineHeight(
            binding.titleView,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                themeProvider.lists.title.lineHeight.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        )
        binding.titleView.applyTextCase(themeProvider.lists.title.textCase)

        // The subtitle takes the same title font, size, line height and case as the title.
        binding.subtitleView.applyFont(themeProvider.lists.title.font)
        binding.subtitleView.textSize = themeProvider.lists.title.textSize.toFloat()
        TextViewCompat.setLineHeight(
            binding.subtitleView,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                themeProvider.lists.title.lineHeight.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        )
        binding.subtitleView.applyTextCase(themeProvider.lists.title.textCase)

        // The background uses the black palette's primary colour in dark mode and the white
        // palette's in light mode; the text colour below takes the opposite palette, so it
        // contrasts with the background.
        val colorInt = themeProvider.colors
            .run { if (themeProvider.isDark) black else white }
            .primary

        val textColorInt = themeProvider.colors
            .run { if (themeProvider.isDark) white else black }
            .primary
        binding.root.setBackgroundColor(colorInt)
        binding.storytellerResultsSpinner.setProgressTint(textColorInt)
        binding.titleView.setTextColor(textColorInt)
        binding.subtitleView.setTextColor(textColorInt)
    }

    /**
     * Replaces fixed grid, row and tile-title values with positional `copy` arguments. `spacing`
     * goes into the grid's second argument, and the rectangular tile padding becomes 8.
     */
    fun applySpacing(theme: UiTheme.Theme, spacing: Int): UiTheme.Theme {
        val lightGrid = theme.lists.grid.copy(8, spacing, 0, 8)
        val lightRow = theme.lists.row.copy(8, -8, -8)
        val lightLists = theme.lists.copy(lightRow, lightGrid)
        val lightTitles = theme.tiles.title.copy(13, 13, Gravity.START)
        val lightTiles = theme.tiles.copy(
            rectangularTile = theme.tiles.rectangularTile.copy(padding = 8),
            title = lightTitles
        )
        return theme.copy(lists = lightLists, tiles = lightTiles)
    }

    @Keep
    companion object {
        internal fun create(
            scope: Endpoint,
            data: Category
        ): CategoryDetailsFragment {
            // Stores the two arguments under the same keys that `scopeLazy` and `category` read;
            // the cast assumes `withArguments` returns the same fragment.
            return CategoryDetailsFragment().withArguments(
                "ARG_SCOPE_ID" to scope,
                "ARG_CATEGORY_DETAILS" to data
            ) as CategoryDetailsFragment
        }
    }
}
