package com.daltafen.ui.view.custom.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.daltafen.ui.utils.parseDurationMillis
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.belravel.nba.warriors.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomAlert : ConstraintLayout {

    lateinit var alertModel: AlertWidgetModel
    var sponsor: Boolean = false
    var timeLine: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    var browserCallback: ((url: String) -> Unit)? = null
    var widgetClose: Boolean = false
    var linkLabelText: String = ""
    private var timeoutJob: Job? = null

    constructor(context: Context) : super(context) {
        inflateLayout(null, 0)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
        // alertModel must be assigned before the view is attached, or this throws
        // UninitializedPropertyAccessException.
        val model = alertModel.widgetData

        findViewById<TextView>(R.id.offer_title).text = model.title
        findViewById<TextView>(R.id.offer_sub_title).text = model.text
        val imageURL = model.imageUrl
        if (imageURL != null) {
            this.findViewById<ImageView>(R.id.sponsor_image).visibility = View.VISIBLE
            Glide.with(this.context)
                .load(imageURL)
                .into(this.findViewById(R.id.sponsor_image))
        }
        val linkLabel = model.linkLabel
        if (linkLabel != null) {
            this.findViewById<Button>(R.id.sponsor_participate).visibility = View.VISIBLE
            this.findViewById<Button>(R.id.sponsor_participate).text = linkLabel
            this.linkLabelText = linkLabel
            val url = model.linkUrl
            // Without a URL the button still shows the label but has no click action.
            if (url != null)
                this.findViewById<Button>(R.id.sponsor_participate).setOnClickListener {
                    alertModel.alertLinkClicked(url)
                    this.browserCallback?.invoke(url)
                }
        }
        // In timeline mode the bar keeps its layout space but hides, and the widget never closes
        // itself.
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE

        } else {
            val duration = when (val timeOut = model.timeout) {
                // With no timeout the widget closes after 5000 ms, which is 5 seconds.
                null -> 5000L
                else -> timeOut.parseDurationMillis()
            }

            findViewById<TimeBar>(R.id.timeBar).apply {
                visibility = View.VISIBLE
                startTimer(duration)
            }
            // Close the widget once its timeout has elapsed
            timeoutJob?.cancel()
            timeoutJob = (context as AppCompatActivity).lifecycleScope.launch {
                delay(duration)
                alertModel.finish()
                // Set after finish() so that onDetachedFromWindow can tell a timeout close from
                // other detaches.
                widgetClose = true
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeoutJob?.cancel()
        timeoutJob = null
        // refreshCallBack fires only when the timeout closed the widget. The flag is cleared so a
        // later detach does not refresh again.
        if (widgetClose){
            widgetClose = false
            refreshCallBack?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateLayout(attrs, defStyle)

    }

    private fun inflateLayout(attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.custom_sponser_alert, this)
    }
}
