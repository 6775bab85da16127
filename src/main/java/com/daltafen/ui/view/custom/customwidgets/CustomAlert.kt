/*
 * Fills an alert widget's title, text, optional image and optional link button from alertModel
 * when the view is attached, and reports events to the host through optional callbacks. alertModel
 * must be set before attachment. Outside timeline mode, the timeout finishes the model and sets
 * widgetClose, which makes the next detach call refreshCallBack once.
 */
package com.daltafen.ui.view.custom.customwidgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.belravel.nba.warriors.R

class CustomAlert : ConstraintLayout {

    /**
     * lateinit, so reading it in onAttachedToWindow throws if it was never assigned.
     */
    lateinit var alertModel: AlertWidgetModel
    var sponsor: Boolean = false
    var timeLine: Boolean = false
    var refreshCallBack: (() -> Unit)? = null
    var hideKeyboardhCallBack: (() -> Unit)? = null
    var browserCallback: ((url: String) -> Unit)? = null
    /**
     * Consumed by onDetachedFromWindow, so the refresh runs only after a timed close.
     */
    var widgetClose: Boolean = false
    /**
     * Keeps the last label shown and stays empty when the model has none.
     */
    var linkLabelText: String = ""

    constructor(context: Context) : super(context) {
        inflateLayout(null, 0)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideKeyboardhCallBack?.invoke()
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
            // A label without a URL shows the button but attaches no click listener here.
            if (url != null)
                this.findViewById<Button>(R.id.sponsor_participate).setOnClickListener {
                    // The click is reported to the model before the URL goes to the host.
                    alertModel.alertLinkClicked(url)
                    this.browserCallback?.invoke(url)
                }
        }
        // Timeline mode hides the timer bar and starts no timeout, so widgetClose stays false.
        if (timeLine) {
            findViewById<TimeBar>(R.id.timeBar).visibility = View.INVISIBLE

        } else {
            // Close the widget once its timeout has elapsed
            startWidgetTimeout(model.timeout) {
                alertModel.finish()
                widgetClose = true
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (widgetClose){
            // Cleared before the callback so a repeated detach does not refresh again.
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

    /**
     * attrs and defStyle are unused, so every constructor inflates the same layout.
     */
    private fun inflateLayout(attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.custom_sponser_alert, this)
    }
}
