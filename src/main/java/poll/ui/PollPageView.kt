package poll.ui

import android.view.View
import android.view.ViewGroup
import com.torsano.R
import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme2.ThemeHolder

/**
 * Shows a poll page's answers in one of the poll layouts and lets the viewer vote once. The vote
 * goes to the stories' data model, which keeps it as the poll's answer and records it; from then on
 * each answer shows its share of the votes and the selector marks the chosen one.
 */
class PollPageView(
    host: ViewGroup,
    private val holder: PollItemView,
    private val pollVm: PollViewModel,
    private val themeHolder: ThemeHolder,
    scope: CoroutineScope,
) {
    private val options = pollVm.options

    private var enabled = false

    private var showVoteCount = false

    private val answered get() = pollVm.pollStateFlow.value != null

    init {
        host.removeAllViews()
        host.addView(holder.rootView)
        // A layout has a fixed number of rows; rows without an answer are hidden.
        holder.answerRows.forEachIndexed { index, row ->
            row.visibility = if (index < options.size) View.VISIBLE else View.GONE
            row.setOnClickListener { vote(index) }
        }
        holder.answerViews.zip(options).forEach { (view, option) ->
            view.answerText.text = option.title
            view.optionImage?.visibility = if (option.imageUri.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        renderTheme()
        combine(pollVm.resultsFlow, pollVm.votesFlow) { percents, votes -> percents to votes }
            .onEach { (percents, votes) -> renderResults(percents, votes?.values?.sum() ?: 0) }
            .launchIn(scope)
        // Option images arrive once the engagement page has loaded them.
        pollVm.optionImages.onEach { bitmaps ->
            holder.answerViews.zip(bitmaps).forEach { (view, bitmap) -> view.optionImage?.setImageBitmap(bitmap) }
        }.launchIn(scope)
    }

    /** Answers can be picked only while the poll is enabled and not yet answered. */
    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        holder.answerRows.forEach { it.isClickable = isEnabled && !answered }
    }

    /** Shows or hides what follows a vote: the thanks text, the selector and the results. */
    fun showAnswered(hasAnswered: Boolean) {
        holder.footerThanksText.visibility = if (hasAnswered) View.VISIBLE else View.INVISIBLE
        holder.answerRows.forEach { it.isClickable = enabled && !hasAnswered }
        if (hasAnswered) animateSelection() else holder.answerSelector.visibility = View.INVISIBLE
    }

    private fun vote(index: Int) {
        if (!enabled || answered || index >= options.size) return
        pollVm.dataStore.votePoll(pollVm.story, pollVm.page, options[index].id, pollVm.playbackMode)
    }

    /** Moves the selector around the chosen answer's row and plays its animation. */
    fun animateSelection() {
        val index = options.indexOfFirst { it.id == pollVm.pollStateFlow.value }
        val row = holder.answerRows.getOrNull(index) ?: return
        val selector = holder.answerSelector
        // The selector frames the row: it is a little larger and sits behind it.
        val border = holder.context.resources.displayMetrics.density * 4
        selector.layoutParams = selector.layoutParams.apply {
            width = row.width + 2 * border.toInt()
            height = row.height + 2 * border.toInt()
        }
        selector.translationX = row.left - border
        selector.translationY = row.top - border
        selector.visibility = View.VISIBLE
        holder.selectorAnimator.apply { setTarget(selector) }.start()
    }

    /** Applies the poll theme's colours and whether the vote count shows. */
    fun renderTheme() {
        val theme = themeHolder.resolveTheme(holder.context).engagementUnits.poll
        holder.answerViews.forEach { view ->
            view.answerText.setTextColor(theme.answerTextColor)
            view.percentText.setTextColor(theme.answerTextColor)
            view.progressBar.setBackgroundColor(theme.percentBarColor)
        }
        holder.answerSelectorBackground.setBackgroundColor(theme.selectedAnswerBorderColor)
        holder.footerThanksText.setTextColor(theme.answeredMessageTextColor)
        holder.voteCountText.setTextColor(theme.answeredMessageTextColor)
        showVoteCount = theme.showVoteCount
    }

    private fun renderResults(percents: List<Int>, voteCount: Int) {
        val shown = answered
        holder.answerViews.zip(percents).forEach { (view, percent) ->
            view.percentText.text = "$percent%"
            view.percentText.visibility = if (shown) View.VISIBLE else View.INVISIBLE
            view.progressBar.visibility = if (shown) View.VISIBLE else View.INVISIBLE
            view.percentGuideline.setGuidelinePercent(if (shown) percent / 100f else 0f)
        }
        holder.voteCountText.text = holder.context.getString(R.string.storyteller_poll_vote_count, voteCount)
        holder.voteCountText.visibility =
            if (shown && showVoteCount) View.VISIBLE else View.INVISIBLE
    }
}
