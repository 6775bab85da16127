/*
 * Each attach rebuilds the quiz from the model: the title, the question and an options list whose
 * bars show each choice's share of the answers. In game mode a click records the answer. At the
 * timeout the list is locked and revealed, and after two seconds the model closes it; in the
 * timeline the list is locked and revealed at once. While the view is attached, quizResults
 * recomputes the shares, and the subscription ends on detach.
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
import com.melmetix.engagementsdk.widget.widgetModel.QuizWidgetModel
import kotlinx.coroutines.delay

/**
 * A quiz in game mode: the user answers once before the timeout; then the correct choices and
 * everyone's answers show and the widget closes. In the timeline it shows the answers only.
 */
class CustomQuizView : ConstraintLayout {
    lateinit var quizWidgetModel: QuizWidgetModel
    var timeLine: Boolean = false
    var image: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    var onInteractionFinished: ((interacted: Boolean) -> Unit)? = null
    private var widgetClose = false
    /**
     * Set by any option click; at the close it decides whether onInteractionFinished is called.
     */
    private var interaction = false
    /**
     * A field so that the timeout block and the results subscription update the adapter built in
     * the latest attach.
     */
    private lateinit var optionsAdapter: ImageOptionsWidgetAdapter

    constructor(context: Context) : super(context) { inflate(context, R.layout.custom_prediction_widget, this) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_prediction_widget, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        val widgetData = quizWidgetModel.widgetData
        findViewById<TextView>(R.id.widgetTitle).text = context.getString(R.string.widget_quiz_title)
        findViewById<TextView>(R.id.widgetQuestion).text = widgetData.question
        val choices = widgetData.getMergedOptions().orEmpty().filterNotNull()
        val shares = percentShares(choices.map { it.answerCount ?: 0 })
        optionsAdapter = ImageOptionsWidgetAdapter(context, image,
            choices.mapIndexed { i, choice ->
                PredictionOption(choice.id.orEmpty(), choice.description.orEmpty(), choice.isCorrect == true, choice.imageUrl, shares[i])
            },
            onOptionClick = { option ->
                interaction = true
                quizWidgetModel.lockInAnswer(option.id)
            })
        optionsAdapter.setEnabled(false)
        findViewById<RecyclerView>(R.id.optionsList).apply {
            layoutManager = if (image) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = optionsAdapter
        }
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE
            optionsAdapter.setLocked(true)
            optionsAdapter.setRevealed(true)
        } else {
            startWidgetTimeout(widgetData.timeout) {
                optionsAdapter.setLocked(true)
                optionsAdapter.setRevealed(true)
                // Redraws every row so that the lock and the reveal show before the two-second
                // pause.
                optionsAdapter.notifyDataSetChanged()
                // Suspends in the activity's scope; a detach during the pause cancels the job, so
                // finish is not called.
                delay(2000)
                widgetClose = true
                if (interaction) onInteractionFinished?.invoke(false)
                quizWidgetModel.finish()
            }
        }
        quizWidgetModel.quizResults.subscribe(this) { result ->
            val counts = result?.choices ?: return@subscribe
            val byId = counts.associateBy { it.id }
            // Matches the result's counts to the adapter's rows by id, and a row missing from the
            // result counts 0; e.g. rows a, b, c with a=2 and b=6 give 25, 75, 0.
            val newShares = percentShares(optionsAdapter.list.map { byId[it.id]?.answer_count ?: 0 })
            optionsAdapter.updateOptions(optionsAdapter.list.mapIndexed { i, op -> op.copy(progressBar = newShares[i]) })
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
        quizWidgetModel.quizResults.unsubscribe(this)
    }
}
