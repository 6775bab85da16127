/*
 * Shows a bottom sheet where the user picks a sort order, a content type and a date range for
 * search. The choices live in filterState, a draft loaded from the shared view model's
 * contentFilters when the view is created. Each chip click replaces one field of the draft and
 * re-marks the selected chips. Confirm writes the draft back, emits filterEvents and dismisses,
 * while any other dismissal emits closeEvents instead. Theming comes from a component opened in
 * onCreate, so onCreate must run before onViewCreated.
 */
package com.torsano.search

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.SortOrder
import app.constants.Constants
import databinding.SearchFilterBinding
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.player.RoundedOutlineProvider
import com.torsano.R
import app.flow.factory.Endpoint
import app.flow.factory.ItemRepository
import app.search.SearchViewModel
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.dpToPx
import kotlin.math.roundToInt

class SearchFilterDialog : BottomSheetDialogFragment(R.layout.storyteller_search_filter_dialog) {
    /**
     * Evaluated lazily on first use, which is the open call in onCreate.
     */
    private val scopeKey by lazy(ScopeArgumentProvider(this))
    /**
     * Assigned in onCreate; reading it earlier throws, and onViewCreated casts it to
     * EndpointComponent for the theme.
     */
    private lateinit var scopeContainer: Constants

    /**
     * Non-null only between onViewCreated and onDestroyView, so the dialog holds no references to
     * a destroyed view.
     */
    private var binding: SearchFilterBinding? = null
    /**
     * Marks a dismissal as coming from the confirm button; onDismiss reads it to choose whether
     * closeEvents fires.
     */
    private var confirmed = false
    /**
     * Scoped to the store owner that ParentFragmentProvider(this) returns, so this dialog uses the
     * same SearchViewModel as other code that requests it from that owner.
     */
    private val viewModel: SearchViewModel by viewModels(ownerProducer = ParentFragmentProvider(this))
    /**
     * Draft filter edited by chip clicks; the view model sees it only when confirm is pressed.
     */
    private var filterState: SearchFilter = SearchFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the holder's component is not an AppComponent.
        val scopeManager: ItemRepository = (ComponentHolder2.storytellerComponent() as AppComponent).itemRepository()
        // Opened in onCreate so that onViewCreated can already cast it to EndpointComponent for
        // theming.
        scopeContainer = scopeManager.open(scopeKey)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup throws with the resource name if the layout lacks that ID, so every view
        // below must exist in the layout.
        val confirmButton = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_confirm_button)
        val dateLast24h = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_date_last_24h)
        val dateAll = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_date_all)
        val dateLastMonth = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_date_last_month)
        val dateLastWeek = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_date_last_week)
        val dateLastYear = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_date_last_year)
        val contentAll = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_content_all)
        val contentClips = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_content_clips)
        val contentStories = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_content_stories)
        val sortDate = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_sort_date)
        val sortPopular = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_sort_popular)
        val sortRelevance = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_sort_relevance)
        val sortTrending = findRequiredView<AppCompatButton>(view, R.id.storyteller_filter_sort_trending)
        val sort = findRequiredView<TextView>(view, R.id.storyteller_filter_sort)
        val content = findRequiredView<TextView>(view, R.id.storyteller_filter_content)
        val dateFilter = findRequiredView<TextView>(view, R.id.storyteller_filter_date_filter)
        val title = findRequiredView<TextView>(view, R.id.storyteller_filter_title)
        // Built by hand from the looked-up views; the root cast requires the layout's root view to
        // be a LinearLayoutCompat.
        binding = SearchFilterBinding(
            view as LinearLayoutCompat,
            confirmButton, dateLast24h, dateAll, dateLastMonth, dateLastWeek, dateLastYear,
            contentAll, contentClips, contentStories,
            sortDate, sortPopular, sortRelevance, sortTrending,
            sort, content, dateFilter, title
        )
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        // Runs on every view creation and reloads filterState from the view model, so choices left
        // unconfirmed before the view was recreated are dropped.
        binding?.let { bindFilters(it) }

        binding?.let { b ->
            val component = (scopeContainer as EndpointComponent)
            val uiThemeHolder = component.themeHolder
            // The resolved theme drives every colour, font and shape set below.
            val theme = uiThemeHolder.resolveTheme(requireContext())

            // Order matters here: the first entry must be the title, because it is restyled
            // separately after the shared font is applied.
            val labels = listOf(b.title, b.sort, b.dateFilter, b.content, b.sortRelevance, b.sortDate, b.sortPopular, b.sortTrending, b.contentAll, b.contentClips, b.contentStories, b.dateAll, b.dateLast24h, b.dateLastWeek, b.dateLastMonth, b.dateLastYear)
            val chips = listOf(b.sortRelevance, b.sortDate, b.sortPopular, b.sortTrending, b.contentAll, b.contentClips, b.contentStories, b.dateAll, b.dateLast24h, b.dateLastWeek, b.dateLastMonth, b.dateLastYear)
            // Light background resource when the theme is not dark, dark resource otherwise;
            // mutate() on the next line keeps this colour from changing the drawable shared by
            // other views using the same resource.
            val clear = androidx.core.content.res.ResourcesCompat.getColor(resources, if (!theme.isDark) R.color.storyteller_dialog_background_light else R.color.storyteller_dialog_background_dark, null)
            (b.root.background.mutate() as? GradientDrawable)?.setColor(clear)
            // Primary shade of white on dark themes and black on light ones, so text contrasts
            // with the background.
            val textColors = (if (theme.isDark) theme.colors.white else theme.colors.black).primary
            labels.forEach { it.setTextColor(textColors); it.applyFont(theme.font) }
            chips.forEach { chip ->
                val backColor = androidx.core.content.res.ResourcesCompat.getColor(resources, if (theme.isDark) R.color.storyteller_chip_background_dark else R.color.storyteller_chip_background_light, null)
                val textColor = (if (theme.isDark) theme.colors.white else theme.colors.black).primary
                chip.background = run {
                    // mutate() gives every chip its own drawables, so setting stroke and fill on
                    // one chip does not alter others loaded from the same resource.
                    val selectedShape = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.storyteller_chip_selected, null)?.mutate() as? GradientDrawable
                    val defaultShape = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.storyteller_chip_default, null)?.mutate() as? GradientDrawable
                    android.graphics.drawable.StateListDrawable().apply {
                        selectedShape?.let {
                            it.setStroke(dpToPx(2), textColor)
                            it.setColor(backColor)
                            // Added before the empty state set because StateListDrawable uses the
                            // first matching entry, and the empty set matches every state.
                            addState(intArrayOf(android.R.attr.state_selected), it)
                        }
                        defaultShape?.let {
                            it.setColor(backColor)
                            addState(intArrayOf(), it)
                        }
                    }
                }
            }
            val confirm = b.confirmButton
            // Colours are inverted against the labels: on a dark theme the button is white with
            // black text.
            val confirmBackColor = (if (theme.isDark) theme.colors.white else theme.colors.black).primary
            val confirmTextColor = (if (theme.isDark) theme.colors.black else theme.colors.white).primary
            confirm.applyFont(theme.font); confirm.setTextColor(confirmTextColor); confirm.applyTextCase(theme.buttons.textCase)
            // The outline provider rounds the corners to the theme radius converted from dp, and
            // clipToOutline clips drawing to that shape.
            confirm.setBackgroundColor(confirmBackColor); confirm.outlineProvider = RoundedOutlineProvider(dpToPx(theme.buttons.cornerRadius).toFloat()); confirm.clipToOutline = true
            // Runs after the shared forEach, so the title's font from theme.lists.title replaces
            // the general font set there.
            val b2 = labels.first(); b2.applyFont(theme.lists.title.font); b2.textSize = theme.lists.title.textSize.toFloat()
            // Converts the title line height from sp to pixels with the system display metrics;
            // with a scaled density of 2.0, 20 sp becomes 40 px.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, theme.lists.title.lineHeight.toFloat(), Resources.getSystem().displayMetrics)
                .roundToInt().let { androidx.core.widget.TextViewCompat.setLineHeight(b2, it) }
            b2.applyTextCase(theme.lists.title.textCase)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Confirm sets this before dismiss(), so only a dismissal without confirm sends
        // closeEvents.
        if (!confirmed) {
            viewModel.closeEvents.tryEmit(Unit)
            confirmed = false
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindFilters(b: SearchFilterBinding) {
        filterState = viewModel.contentFilters.value

        // Each option maps to exactly one button, so inverting below loses no entries.
        val sortButtons = mapOf(
            SortOrder.RELEVANCE to b.sortRelevance,
            SortOrder.DATE to b.sortDate,
            SortOrder.LIKES to b.sortPopular,
            SortOrder.SHARES to b.sortTrending
        )
        // Reversed lookup from a clicked button back to its option, e.g. sortPopular leads to
        // SortOrder.LIKES.
        val sortButtonsRev = sortButtons.invertMap()

        val contentButtons = mapOf(
            ContentType.All to b.contentAll,
            ContentType.CLIPS to b.contentClips,
            ContentType.STORIES to b.contentStories
        )
        val contentButtonsRev = contentButtons.invertMap()

        val dateButtons = mapOf(
            DateFilter.ALL to b.dateAll,
            DateFilter.LAST_24_HOURS to b.dateLast24h,
            DateFilter.LAST_WEEK to b.dateLastWeek,
            DateFilter.LAST_MONTH to b.dateLastMonth,
            DateFilter.LAST_YEAR to b.dateLastYear
        )
        val dateButtonsRev = dateButtons.invertMap()

        sortButtons.values.forEach {
            // Only the sort field changes; contentType and datePosted keep their draft values. The
            // elvis default applies only if the view is not a key of sortButtonsRev.
            it.setOnClickListener { v ->
                filterState = filterState.copy(sortOrder = sortButtonsRev[v] ?: SortOrder.RELEVANCE)
                updateSelection(sortButtons, contentButtons, dateButtons, this)
            }
        }
        contentButtons.values.forEach {
            it.setOnClickListener { v ->
                filterState = filterState.copy(contentType = contentButtonsRev[v] ?: ContentType.All)
                updateSelection(sortButtons, contentButtons, dateButtons, this)
            }
        }
        dateButtons.values.forEach {
            it.setOnClickListener { v ->
                filterState = filterState.copy(datePosted = dateButtonsRev[v] ?: DateFilter.ALL)
                updateSelection(sortButtons, contentButtons, dateButtons, this)
            }
        }

        b.confirmButton.setOnClickListener {
            // The filter is stored before filterEvents fires, so anything reading contentFilters
            // on that event sees the new value.
            viewModel.contentFilters.value = filterState
            viewModel.filterEvents.tryEmit(Unit)
            confirmed = true
            dismiss()
        }
        // Marks the loaded filter's options before any click happens.
        updateSelection(sortButtons, contentButtons, dateButtons, this)
    }

    /**
     * Clears every button, then selects the one matching each field of dialog.filterState; a value
     * absent from its map leaves that group with nothing selected.
     */
    private fun updateSelection(
        sortButtons: Map<SortOrder, AppCompatButton>,
        contentButtons: Map<ContentType, AppCompatButton>,
        dateButtons: Map<DateFilter, AppCompatButton>,
        dialog: SearchFilterDialog
    ) {
        sortButtons.values.forEach { it.isSelected = false }
        contentButtons.values.forEach { it.isSelected = false }
        dateButtons.values.forEach { it.isSelected = false }

        sortButtons[dialog.filterState.sortOrder]?.isSelected = true
        contentButtons[dialog.filterState.contentType]?.isSelected = true
        dateButtons[dialog.filterState.datePosted]?.isSelected = true
    }

    companion object Companion
}

// Swaps keys and values so a clicked button leads back to its option
private fun <K, V> Map<K, V>.invertMap(): Map<V, K> =
    entries.associate { (k, v) -> v to k }

// Looks up a child view and fails with its resource name when it is missing
private fun <T : View> findRequiredView(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
