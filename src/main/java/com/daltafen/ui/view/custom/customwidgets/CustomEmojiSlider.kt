/*
 * When attached, sets up the question, the average label and a 0 to 100 slider from the widget
 * model. Releasing the slider locks in the vote as a fraction and disables the slider, the model's
 * vote results update the average, and the timeout and detach close the widget.
 */
package com.daltafen.ui.view.custom.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belravel.nba.warriors.R
import com.melmetix.engagementsdk.widget.widgetModel.ImageSliderWidgetModel
import kotlin.math.roundToInt

/**
 * An emoji slider: the user sets the slider once, from 0 to 100 %, and sees the average of all
 * users. A live slider closes at its timeout; in the timeline it shows the average only.
 */
class CustomEmojiSlider : ConstraintLayout {
    lateinit var imageSliderWidgetModel: ImageSliderWidgetModel
    var timeLine: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    var onInteractionFinished: ((interacted: Boolean) -> Unit)? = null
    private var widgetClose = false
    private var interaction = false

    constructor(context: Context) : super(context) { inflate(context, R.layout.custom_emoji_slider, this) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.custom_emoji_slider, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        val widgetData = imageSliderWidgetModel.widgetData
        findViewById<TextView>(R.id.widgetQuestion).text = widgetData.question
        showAverage(widgetData.averageMagnitude)
        val slider = findViewById<SeekBar>(R.id.sliderBar)
        slider.max = 100
        // The start value is a fraction scaled to the slider: 0.37 becomes 37, and no initial
        // value gives 50.
        slider.progress = ((widgetData.initialMagnitude ?: 0.5f) * 100).roundToInt()
        slider.isEnabled = !timeLine
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Releasing the thumb is the only vote: the slider is disabled so that it cannot be
            // moved again.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                interaction = true
                seekBar.isEnabled = false
                // Progress 73 is sent as 0.73.
                imageSliderWidgetModel.lockInVote(seekBar.progress / 100.0)
            }
        })
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE
        } else {
            // At the timeout the slider is locked, a user who voted gets onInteractionFinished and
            // the model is finished; refreshCallBack follows on detach.
            startWidgetTimeout(widgetData.timeout) {
                slider.isEnabled = false
                widgetClose = true
                if (interaction) onInteractionFinished?.invoke(false)
                imageSliderWidgetModel.finish()
            }
        }
        imageSliderWidgetModel.voteResults.subscribe(this) { showAverage(it?.averageMagnitude) }
    }

    private fun showAverage(magnitude: Float?) {
        findViewById<TextView>(R.id.sliderAverage).apply {
            // A null average hides the label; otherwise 0.426 shows as 43.
            visibility = if (magnitude == null) View.INVISIBLE else View.VISIBLE
            text = context.getString(R.string.widget_slider_average, ((magnitude ?: 0f) * 100).roundToInt())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // refreshCallBack runs once after a timeout close; resetting the flag keeps a later detach
        // from repeating it.
        if (widgetClose) {
            widgetClose = false
            refreshCallBack?.invoke()
        }
        // Stops the vote results from updating this view once it is off screen.
        imageSliderWidgetModel.voteResults.unsubscribe(this)
    }
}
