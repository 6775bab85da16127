/*
 * Builds the meter from the widget model when it is attached: two side buttons, a progress bar fed
 * from a two-entry count array, and either a timeout or a hidden time bar. A tap raises a local
 * count at once and sends a vote, and each vote result from the model overwrites the counts by
 * option id.
 */
package com.daltafen.ui.view.custom.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belravel.nba.warriors.R
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel

/**
 * A cheer meter between two sides: each tap on a side's button is a cheer for it, and the meter
 * shows the first side's share of all cheers. A verified user (preVerified) earns points with the
 * first cheer. A live meter closes at its timeout; in the timeline it shows the cheers only.
 */
class CustomCheerMeter : ConstraintLayout {
    lateinit var cheerMeterWidgetmodel: CheerMeterWidgetmodel
    var timeLine: Boolean = false
    var preVerified: Boolean = false
    var onInteractionFinished: ((interacted: Boolean) -> Unit)? = null
    var onUserInteraction: (() -> Unit)? = null
    var onWidgetClose: (() -> Unit)? = null
    private var widgetClose = false
    private var interaction = false
    /**
     * Cheer counts of the first and second side; a missing side stays at zero.
     */
    private val counts = IntArray(2)

    constructor(context: Context) : super(context) { inflate(context, R.layout.custom_cheer_meter, this) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_cheer_meter, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val widgetData = cheerMeterWidgetmodel.widgetData
        findViewById<TextView>(R.id.widgetTitle).text = widgetData.question ?: widgetData.title
        // Null options are dropped and only the first two are used.
        val sides = widgetData.getMergedOptions().orEmpty().filterNotNull().take(2)
        sides.forEachIndexed { i, side -> counts[i] = side.voteCount ?: 0 }
        listOf(R.id.cheerOptionOne, R.id.cheerOptionTwo).forEachIndexed { i, id ->
            findViewById<Button>(id).apply {
                text = sides.getOrNull(i)?.description
                // A button with no side is disabled, which keeps sides[i] in its click listener in
                // range.
                isEnabled = !timeLine && i < sides.size
                setOnClickListener { cheer(i, sides[i].id.orEmpty()) }
            }
        }
        showMeter()
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE
        } else {
            // When the timeout fires, a meter the user cheered on reports onInteractionFinished
            // and the model is finished; the close itself is reported on detach.
            startWidgetTimeout(widgetData.timeout) {
                widgetClose = true
                if (interaction) onInteractionFinished?.invoke(false)
                cheerMeterWidgetmodel.finish()
            }
        }
        cheerMeterWidgetmodel.voteResults.subscribe(this) { result ->
            val byId = result?.choices?.associateBy { it.id } ?: return@subscribe
            // Only options that match a side and carry a count replace that side's number; the
            // others keep the local count.
            sides.forEachIndexed { i, side -> byId[side.id]?.vote_count?.let { counts[i] = it } }
            showMeter()
        }
    }

    private fun cheer(side: Int, optionId: String) {
        // onUserInteraction fires once, on the first cheer, and only for a verified user.
        if (!interaction) {
            interaction = true
            if (preVerified) onUserInteraction?.invoke()
        }
        // Shown before the vote is sent, so the bar moves at once; the next vote result may
        // replace it.
        counts[side]++
        showMeter()
        cheerMeterWidgetmodel.submitVote(optionId)
    }

    private fun showMeter() {
        findViewById<ProgressBar>(R.id.cheerMeterBar).progress = percentShares(counts.toList())[0]
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onWidgetClose fires once after a timeout close; resetting the flag keeps a later detach
        // from repeating it.
        if (widgetClose) {
            widgetClose = false
            onWidgetClose?.invoke()
        }
        cheerMeterWidgetmodel.voteResults.unsubscribe(this)
    }
}
