/*
 * Each attach rebuilds the poll: the title, the question and a PollOptionsAdapter over the
 * options, whose optionIdCount map holds the vote count for each option id. A selection marks
 * interaction and submits the vote through the model. In game mode the timeout waits two seconds
 * and then closes through the model; in the timeline the counts come from the widget data. While
 * the view is attached, pollResults updates the counts.
 */
package com.daltafen.ui.view.custom.customwidgets.poll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.poll.PollOptionsAdapter
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.custom.customwidgets.TimeBar
import com.daltafen.ui.view.custom.customwidgets.startWidgetTimeout
import com.melmetix.engagementsdk.widget.widgetModel.PollWidgetModel
import kotlinx.coroutines.delay

/**
 * A poll in game mode: the user votes (and may change the vote) until the timeout, while
 * everyone's votes come in; then the widget closes. In the timeline it shows the votes only.
 */
class CustomPollWidget : ConstraintLayout {
    lateinit var pollWidgetModel: PollWidgetModel
    var timeLine: Boolean = false
    var image: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    var onInteractionFinished: ((interacted: Boolean) -> Unit)? = null
    private var widgetClose = false
    private var interaction = false

    constructor(context: Context) : super(context) { inflate(context, R.layout.custom_prediction_widget, this) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_prediction_widget, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        val widgetData = pollWidgetModel.widgetData
        findViewById<TextView>(R.id.widgetTitle).text = context.getString(R.string.widget_poll_title)
        findViewById<TextView>(R.id.widgetQuestion).text = widgetData.question
        val options = widgetData.getMergedOptions().orEmpty().filterNotNull()
        // The adapter gets its own ArrayList of the options and the timeLine flag.
        val optionsAdapter = PollOptionsAdapter(context, image, ArrayList(options), timeLine)
        optionsAdapter.setOnOptionSelectedListener(object : PollOptionsAdapter.OnOptionSelectedListener {
            override fun onOptionSelected(id: String) {
                interaction = true
                pollWidgetModel.submitVote(id)
            }
        })
        findViewById<RecyclerView>(R.id.optionsList).apply {
            layoutManager = if (image) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = optionsAdapter
        }
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE
            // Options without an id are skipped, and a null count is 0.
            options.forEach { op -> op.id?.let { optionsAdapter.optionIdCount[it] = op.voteCount ?: 0 } }
        } else {
            // Unlike the quiz, nothing is locked or revealed here before the close.
            startWidgetTimeout(widgetData.timeout) {
                // A detach during this pause cancels the job, so finish is not called.
                delay(2000)
                widgetClose = true
                // Called only when the user voted at least once.
                if (interaction) onInteractionFinished?.invoke(false)
                pollWidgetModel.finish()
            }
        }
        // Each result overwrites the counts of the ids it carries, and ids it lacks keep their
        // earlier count; the whole list is then redrawn.
        pollWidgetModel.pollResults.subscribe(this) { result ->
            result?.choices?.forEach { op -> op.id?.let { optionsAdapter.optionIdCount[it] = op.vote_count ?: 0 } }
            optionsAdapter.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (widgetClose) {
            widgetClose = false
            refreshCallBack?.invoke()
        }
        // Ends the subscription keyed on this view; a later attach subscribes again.
        pollWidgetModel.pollResults.unsubscribe(this)
    }
}
