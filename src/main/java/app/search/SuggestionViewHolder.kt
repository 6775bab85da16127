/*
 * Binds one suggestion row to a SearchViewModel and reports its use to a SearchTracker. Each bind
 * restarts a coroutine that passes every query change, with the suggestion, to
 * HighlightMatchUpdater. It also sets both click handlers and colours the badge, clear button and
 * label by theme darkness. Clicking the row runs the suggestion as a search, while the clear
 * button only copies it into the query.
 */
package app.search

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics2.SearchTracker
import app.databinding.SuggestionBinding
import com.torsano.search.HighlightMatchUpdater
import com.torsano.theme.UiTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewHolder for search suggestions.
 *
 * @param binding The view binding.
 * @param theme The theme to use.
 * @param tracker The tracker to use.
 */
class SuggestionViewHolder(
    internal val binding: SuggestionBinding,
    private val theme: UiTheme.Theme,
    private val tracker: SearchTracker,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The job that is collecting the query flow.
     */
    internal var bindJob: Job? = null

    /**
     * Binds the ViewHolder to a suggestion.
     *
     * @param scope The scope to launch coroutines in.
     * @param viewModel The view model to use.
     * @param suggestion The suggestion to bind to.
     */
    fun bind(
        scope: CoroutineScope,
        viewModel: SearchViewModel,
        suggestion: String,
    ) {
        // Cancels the previous collection, or a recycled holder would keep updating for its old
        // suggestion.
        bindJob?.cancel()
        bindJob = viewModel.query.onEach(HighlightMatchUpdater(suggestion, this)).launchIn(scope)
        binding.apply {
            root.setOnClickListener {
                // Saves the typed text before selectSuggestion overwrites query with the
                // suggestion.
                viewModel.savedQuery.value = viewModel.query.value.toString()
                viewModel.showSuggestions.value = true
                tracker.trackSuggestionUsed(viewModel.savedQuery.value)
                // The performed event gets showSuggestions, just set to true, plus the typed text,
                // the suggestion and the current filters.
                tracker.trackSearchPerformed(
                    viewModel.showSuggestions.value,
                    viewModel.savedQuery.value,
                    suggestion,
                    viewModel.contentFilters.value,
                )
                // Runs last, so tracking sees the typed query and not the suggestion.
                viewModel.selectSuggestion(suggestion)
            }
            clearButton.apply {
                contentDescription = root.context.getString(R.string.search_suggestion_description, suggestion)
                setOnClickListener {
                    tracker.trackSuggestionUsed(viewModel.query.value.toString())
                    viewModel.savedQuery.value = viewModel.query.value.toString()
                    // Fills the field with the suggestion without submitting a search, and
                    // suggestionClicks tells collectors it happened.
                    viewModel.query.value = suggestion
                    viewModel.suggestionClicks.tryEmit(Unit)
                }
            }
            // Dark themes use the primary white and light themes the secondary black, for both the
            // clear button and the label.
            val tintColor = if (theme.isDark) theme.colors.white.primary else theme.colors.black.secondary
            icon.apply {
                val context = root.context
                val iconTint: Int = ResourcesCompat.getColor(
                    context.resources,
                    if (theme.isDark) R.color.search_suggestion_icon_dark else R.color.search_suggestion_icon_light,
                    context.theme,
                )
                val iconBackgroundTint = ResourcesCompat.getColor(
                    context.resources,
                    if (theme.isDark) {
                        R.color.search_suggestion_icon_background_dark
                    } else {
                        R.color.search_suggestion_icon_background_light
                    },
                    context.theme,
                )
                // mutate gives this row its own drawable state, so tinting it does not change the
                // copy other rows get from resources.
                val drawable = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.search_suggestion_badge,
                    context.theme,
                )!!.mutate()
                // If the drawable is not a LayerDrawable, both layers stay null, no tint is
                // applied and setImageDrawable gets null.
                val layerDrawable = drawable as? LayerDrawable
                // Layer 0 takes the icon tint and layer 1 the background tint.
                val sourceDrawable = layerDrawable
                    ?.getDrawable(0)
                    ?.mutate()
                val backgroundDrawable = layerDrawable
                    ?.getDrawable(1)
                    ?.mutate()
                sourceDrawable?.setTint(iconTint)
                backgroundDrawable?.setTint(iconBackgroundTint)
                setImageDrawable(layerDrawable)
            }
            ImageViewCompat.setImageTintList(binding.clearButton, ColorStateList.valueOf(tintColor))
            label.setTextColor(tintColor)
        }
    }

    companion object {
        const val VIEW_TYPE_SUGGESTION = 0
    }
}
