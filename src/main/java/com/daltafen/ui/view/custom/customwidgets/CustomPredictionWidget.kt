/*
 * Shows a prediction question as a list or grid of answer options backed by
 * PredictionWidgetViewModel, and later shows vote shares and correct answers. The layout is
 * inflated at construction, but everything else happens on attach: the widget data fills the
 * title, question and adapter. Then either final results are shown at once (timeLine) or a timeout
 * block reveals results, waits and finishes the model. A vote-results subscription added on each
 * attach keeps the percentages current and is removed on detach. The view model and the image and
 * timeLine flags must be set before the view is attached.
 */
package com.daltafen.ui.view.custom.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import adapters.ImageOptionsWidgetAdapter
import adapters.PredictionOption
import com.melmetix.engagementsdk.widget.widgetModel.PredictionWidgetViewModel
import com.belravel.nba.warriors.R
import kotlinx.coroutines.delay

class CustomPredictionWidget : ConstraintLayout {
    /**
     * Lateinit, so attaching the view before assigning it throws
     * UninitializedPropertyAccessException in onAttachedToWindow.
     */
    lateinit var predictionWidgetViewModel: PredictionWidgetViewModel
    /**
     * When true, results are filled in from the widget data on attach and no timeout is started.
     */
    var timeLine: Boolean = false;
    private lateinit var imageOptionsWidgetAdapter: ImageOptionsWidgetAdapter;
    /**
     * Picks the title string, is passed to the adapter, and selects a two-column grid instead of a
     * vertical list.
     */
    var image: Boolean = false;

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs, defStyle)
    }

    /**
     * Invoked from onDetachedFromWindow only after the timeout block has set widgetClose.
     */
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    /**
     * Set by the timeout block and cleared on detach, so refreshCallBack fires at most once per
     * close.
     */
    var widgetClose: Boolean = false
    /**
     * Read on each attach, so flags and callbacks changed afterwards take effect only on the next
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        val widgetData = predictionWidgetViewModel.getWidgetData()
        findViewById<TextView>(R.id.widgetTitle).text = context.getString(
            if (image) R.string.widget_prediction_title_image else R.string.widget_prediction_title_text
        )
        findViewById<TextView>(R.id.widgetQuestion).text = widgetData.question;
        widgetData.options?.let {
            imageOptionsWidgetAdapter = ImageOptionsWidgetAdapter(context, image,
                it.map { op ->
                    PredictionOption(
                        id = op?.id!!,
                        description = op?.description ?: "",
                        isCorrect = false,
                        imageUrl = op?.imageUrl,
                        progressBar = op?.answerCount
                    )
                },
                onOptionClick = { option ->
                    interaction = true;
                    predictionWidgetViewModel.lockInVote(option.id)
                })
            imageOptionsWidgetAdapter.setEnabled(false)
            findViewById<RecyclerView>(R.id.optionsList).layoutManager = if (image) {
                GridLayoutManager(getContext(), 2)
            } else {
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            }
            findViewById<RecyclerView>(R.id.optionsList).adapter = imageOptionsWidgetAdapter
        }
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE;
            imageOptionsWidgetAdapter.setRevealed(true)
            imageOptionsWidgetAdapter.setLocked(true)
            // Null vote counts count as zero, and the null check on the left keeps the percentage
            // below from dividing by zero.
            val sum = widgetData.options?.sumOf { it?.voteCount ?: 0 } ?: 0
            widgetData.options?.let {
                // zip pairs options by position, so both lists must be in the same order, and the
                // result is only as long as the shorter list.
                imageOptionsWidgetAdapter.updateOptions(
                    it.zip(imageOptionsWidgetAdapter.list).map { (op, adapterOp) ->
                        // Share of all votes, in percent
                        val progressBar =
                            if (sum > 0) (op?.voteCount ?: 0) * 100 / sum else 0
                        PredictionOption(
                            adapterOp.id,
                            adapterOp.description,
                            op?.isCorrect ?: false,
                            adapterOp.imageUrl,
                            progressBar
                        )
                    }
                )
                imageOptionsWidgetAdapter.notifyDataSetChanged()
            }
        } else {
            // Reveal the results when the timer runs out, then close the widget
            startWidgetTimeout(widgetData.timeout) {
                imageOptionsWidgetAdapter.setRevealed(true)
                imageOptionsWidgetAdapter.notifyDataSetChanged()
                findViewById<LottieAnimationView>(R.id.stayTunedAnimation)?.apply {
                    setAnimation("stay_tuned.json")
                    playAnimation()
                    visibility = View.VISIBLE
                }
                // Keeps the animation visible for two seconds before the widget is marked closed
                // and the model is finished.
                delay(2000)
                widgetClose = true
                // Reports false to the listener, and only when the user clicked an option.
                if (interaction) onInteractionFinished?.invoke(false)
                predictionWidgetViewModel.finish()
            }
        }
        subscribeToVoteResults()
    }

    var onInteractionFinished: ((interacted: Boolean) -> Unit)? = null;
    var interaction: Boolean = false
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (widgetClose) {
            widgetClose = false
            refreshCallBack?.invoke()
        }
        // Matches the subscribe call keyed by this, so re-attaching does not leave an extra
        // listener.
        predictionWidgetViewModel.getVoteResults().unsubscribe(this)
    }


    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        inflate(getContext(), R.layout.custom_prediction_widget, this)
    }

    private fun subscribeToVoteResults() = predictionWidgetViewModel.getVoteResults()
        .subscribe(this@CustomPredictionWidget) {
            // Any incoming result locks the options, even one with no choices.
            imageOptionsWidgetAdapter.setLocked(true)
            // Example: vote counts 3 and 1 give sum 4, so the shares are 3*100/4 = 75 and 25.
            // Integer division truncates, so 1 of 3 shows 33.
            val sum = it?.choices?.sumOf { option -> option.vote_count ?: 0 } ?: 0
            it?.choices?.let { it1 ->
                imageOptionsWidgetAdapter.updateOptions(it1.zip(imageOptionsWidgetAdapter.list)
                    .map { (op, adapterOp) ->
                        PredictionOption(
                            adapterOp.id,
                            adapterOp.description,
                            op.is_correct,
                            adapterOp.imageUrl,
                            if (sum > 0) (op.vote_count ?: 0) * 100 / sum else 0
                        )
                    })
                imageOptionsWidgetAdapter.notifyDataSetChanged()
            }
        }

}
