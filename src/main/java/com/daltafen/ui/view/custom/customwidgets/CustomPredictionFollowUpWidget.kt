/*
 * Each time the view is attached, it rebuilds the result from the model's widget data and the
 * user's vote id. It picks the title, then fills a locked, revealed options list with each
 * option's share of all votes. In the timeline the time bar is hidden; otherwise the widget
 * timeout starts, and when it fires it sets widgetClose before finish, so the next detach calls
 * refreshCallBack once.
 */
package com.daltafen.ui.view.custom.customwidgets

import adapters.ImageOptionsWidgetAdapter
import adapters.PredictionOption
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R
import com.melmetix.engagementsdk.widget.widgetModel.FollowUpWidgetViewModel

/**
 * The outcome of a prediction: everyone's votes, the correct options and the user's own vote,
 * with a title that tells the user whether they were right. A live one closes at its timeout.
 */
class CustomPredictionFollowUpWidget : ConstraintLayout {
    /**
     * Must be assigned before the view is attached, because onAttachedToWindow reads it first and
     * an unset lateinit throws.
     */
    lateinit var followUpWidgetViewModel: FollowUpWidgetViewModel
    var timeLine: Boolean = false
    var image: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    private var widgetClose = false

    constructor(context: Context) : super(context) { inflate(context, R.layout.custom_prediction_widget, this) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_prediction_widget, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        val widgetData = followUpWidgetViewModel.widgetData
        val options = widgetData.getMergedOptions().orEmpty().filterNotNull()
        val voteId = followUpWidgetViewModel.getPredictionVoteId()
        // True only when an option has the voted id and is marked correct; a null isCorrect counts
        // as wrong.
        val correct = options.any { it.id == voteId && it.isCorrect == true }
        // The null-vote case is checked first, so a user who did not vote sees the neutral title
        // whatever correct holds.
        findViewById<TextView>(R.id.widgetTitle).text = context.getString(
            when {
                voteId == null -> R.string.widget_follow_up_title
                correct -> R.string.widget_follow_up_correct
                else -> R.string.widget_follow_up_wrong
            }
        )
        findViewById<TextView>(R.id.widgetQuestion).text = widgetData.question
        // Shares line up with options by index, and a null count is 0; e.g. votes 3 and 1 give 75
        // and 25.
        val shares = percentShares(options.map { it.voteCount ?: 0 })
        val optionsAdapter = ImageOptionsWidgetAdapter(context, image,
            options.mapIndexed { i, op ->
                PredictionOption(op.id.orEmpty(), op.description.orEmpty(), op.isCorrect == true, op.imageUrl, shares[i])
            },
            onOptionClick = {})
        optionsAdapter.selectedId = voteId
        // The view is locked and revealed from the start, and the click handler above is empty, so
        // it only shows the outcome.
        optionsAdapter.setLocked(true)
        optionsAdapter.setRevealed(true)
        findViewById<RecyclerView>(R.id.optionsList).apply {
            layoutManager = if (image) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = optionsAdapter
        }
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE
        } else {
            startWidgetTimeout(widgetData.timeout) {
                widgetClose = true
                followUpWidgetViewModel.finish()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a detach after the timeout's close refreshes; the flag is cleared so that refresh
        // runs once.
        if (widgetClose) {
            widgetClose = false
            refreshCallBack?.invoke()
        }
    }
}
