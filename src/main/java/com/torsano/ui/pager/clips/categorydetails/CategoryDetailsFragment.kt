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
import categorydetails.CategoryViewModelFactory
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.scope.ScopeHandle
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.list.StorytellerStoriesView
import databinding.CategoryDetailsBinding
import app.di2.ComponentHolder
import app.di2.AppComponent2 as ScopedComponent
import app.di2.AppComponent2 as StorytellerComponentImpl
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.isTabletFragment
import app.inject.setProgressTint
import app.inject.withArguments
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt
import scope.DataLoader
import scope.Scope
import sdk.R
import theme.StorytellerTheme

class CategoryDetailsFragment : Fragment(R.layout.category_details) {

    lateinit var binding: CategoryDetailsBinding
    lateinit var viewModelFactory: CategoryViewModelFactory

    val logger = ScopeHandle(CategoryDetailsFragment::class.java.simpleName)
    val defaultLazy = lazy { ComponentHolder.component() }
    /**
     * Throws if the fragment has no arguments, so instances must come from create(), which stores
     * the scope under this same key.
     */
    val scopeLazy = lazy { requireArguments().get("ARG_SCOPE_ID") as Scope }

    val themeProvider = lazy {
        ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
            .forScope(scopeLazy.value) as ScopedComponent).themeHolder()
    }

    val styleProvider = lazy { themeProvider.value.style }

    val dataLoader = lazy<DataLoader> {
        ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
            .forScope(scopeLazy.value) as ScopedComponent).dataLoader()
    }

    /**
     * The factory is a lateinit set in onCreate, so the view model must not be touched before
     * onCreate has run.
     */
    val viewModel: CategoryDetailsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentHolder.component() as StorytellerComponentImpl
        component.playbackControllerProvider.get()
        viewModelFactory = component.categoryViewModelFactoryProvider.get()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.searchTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowCompat.getInsetsController(requireActivity().window, view)

        binding = CategoryDetailsBinding.bind(view)
        // Tied to the fragment's lifecycle rather than the view's, so this collection survives
        // view recreation until the fragment is destroyed.
        dataLoader.value.collectEvents(
            lifecycleScope,
            { },
            { },
            StorytellerDelegatesCallbacks.fromScope(lifecycleScope)
        )
        // Tablets show four columns, phones two
        val spacing = if (isTabletFragment()) 4 else 2

        binding.clipsView.setSearch(true)
        // Each theme lookup resolves the scoped component for the same scope stored in the
        // arguments.
        val clipsTheme = ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
            .forScope(scopeLazy.value) as ScopedComponent).themeHolder().uiTheme()
        binding.clipsView.setConfiguration(
            StorytellerClipsView.Configuration(
                clipsTheme.copy(
                    light = applySpacing(clipsTheme.light, spacing),
                    dark = applySpacing(clipsTheme.dark, spacing)
                ),
                ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
                    .forScope(scopeLazy.value) as ScopedComponent).themeHolder().style,
                20,
                StorytellerListViewCellType.SQUARE
            )
        )

        binding.storiesView.setSearch(true)
        val storiesTheme = ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
            .forScope(scopeLazy.value) as ScopedComponent).themeHolder().uiTheme()
        binding.storiesView.setConfiguration(
            StorytellerStoriesView.Configuration(
                storiesTheme.copy(
                    light = applySpacing(storiesTheme.light, spacing),
                    dark = applySpacing(storiesTheme.dark, spacing)
                ),
                ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
                    .forScope(scopeLazy.value) as ScopedComponent).themeHolder().style,
                20,
                StorytellerListViewCellType.SQUARE
            )
        )

        // Collected on the view lifecycle, so collection stops when the view is destroyed and
        // binding is not touched afterwards.
        viewModel.isLoading
            .onEach { binding.storytellerResultsSpinner.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The empty view shows only when there are no results.
        viewModel.hasResults
            .onEach { binding.emptyView.isVisible = !it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.shouldFetchMore
            .onEach { binding.errorView.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.data
            .onEach { title -> binding.titleView.text = title }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loadWithPlaceHolder
            .onEach { text -> binding.subtitleView.text = text }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val themeHolder = ((ComponentHolder.component() as StorytellerComponentImpl).scopedComponents()
            .forScope(scopeLazy.value) as ScopedComponent).themeHolder()
        val ctx = requireContext()
        // This local shadows the themeProvider property; from here on, themeProvider means the
        // theme resolved for this context.
        val themeProvider: StorytellerTheme.Theme = themeHolder.resolveTheme(ctx)

        applyFont(binding.titleView, themeProvider.lists.title.font)
        binding.titleView.textSize = themeProvider.lists.title.size
        // The line height is in sp and is converted to pixels with system display metrics, not the
        // context's. For example, 20 sp at a scale of 2.0 gives 40 px.
        TextViewCompat.setLineHeight(
            binding.titleView,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                themeProvider.lists.title.lineHeight,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        )
        applyTextCase(binding.titleView, themeProvider.lists.title.textCase)

        // The subtitle deliberately reuses the title's font, size, line height and case.
        applyFont(binding.subtitleView, themeProvider.lists.title.font)
        binding.subtitleView.textSize = themeProvider.lists.title.size
        TextViewCompat.setLineHeight(
            binding.subtitleView,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                themeProvider.lists.title.lineHeight,
                Resources.getSystem().displayMetrics
            ).roundToInt()
        )
        applyTextCase(binding.subtitleView, themeProvider.lists.title.textCase)

        // Background and text take opposite ends of the palette, black on white in light mode and
        // white on black in dark, to keep contrast.
        val colorInt = themeProvider.colors
            .run { if (themeProvider.isDark) black else white }
            .colorInt

        val textColorInt = themeProvider.colors
            .run { if (themeProvider.isDark) white else black }
            .colorInt
        binding.root.setBackgroundColor(colorInt)
        binding.storytellerResultsSpinner.setProgressTint(textColorInt)
        binding.titleView.setTextColor(textColorInt)
        binding.subtitleView.setTextColor(textColorInt)
    }

    /**
     * Builds a modified copy for one palette and is applied to light and dark alike, so both modes
     * get the same layout.
     */
    fun applySpacing(theme: StorytellerTheme.Theme, spacing: Int): StorytellerTheme.Theme {
        // Positional copy arguments: reordering the grid, row or title fields would silently
        // change which value lands where. Only the spacing varies; the rest is fixed for this
        // screen.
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
            scope: Scope,
            data: Category
        ): CategoryDetailsFragment {
            // Keys must match the ones read back from the arguments, for example "ARG_SCOPE_ID" in
            // scopeLazy.
            return CategoryDetailsFragment().withArguments(
                "ARG_SCOPE_ID" to scope,
                "ARG_CATEGORY_DETAILS" to data
            )
        }
    }
}
