/*
 * A FrameLayout that inflates the accept-invite layout into itself and switches between a text
 * label and a progress spinner. Each of the three constructors inflates the same layout and binds
 * both child views. setLoadingState and setNormalState decide which of the two is visible. Click
 * listeners go to both the label and the frame.
 */
package com.dranotix.tickets.transfer.inapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dranotix.tickets.R

class ButtonAcceptInvite : FrameLayout{

    /**
     * Bound in each constructor after inflation; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView
    lateinit var progressBar: ProgressBar

    constructor(context: Context) : super(context) {
        // inflate attaches the layout to this frame, so findViewById finds the newly added
        // children.
        if(inflate(context, R.layout.tickets_action_buttons_accept_transfer_invite, this) != null) {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if(inflate(context, R.layout.tickets_action_buttons_accept_transfer_invite, this) != null) {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if(inflate(context, R.layout.tickets_action_buttons_accept_transfer_invite, this) != null) {
            textView = findViewById(R.id.tickets_transfer_inapp_accept_button_text)
            progressBar = findViewById(R.id.tickets_transfer_inapp_accept_button_loader)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden view keeps its space and the button stays the
     * same size when the state changes.
     */
    fun setLoadingState() {
        progressBar.visibility = View.VISIBLE
        textView.visibility = View.INVISIBLE
    }

    fun setNormalState() {
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Puts the same listener on the label and on the frame, so a tap on either one reaches it;
     * passing null clears both.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        textView.setOnClickListener(l)
        super.setOnClickListener(l)
    }
}
