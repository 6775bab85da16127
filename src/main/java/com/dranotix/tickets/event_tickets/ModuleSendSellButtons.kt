/*
 * Shows the event's row of ticket actions: send, sell, experience and more options. Each
 * constructor inflates the layout. A later call to setViews finds the child views, sends their
 * clicks to the presenter and applies the branding colours. setViews must run before any other
 * public method, because every lateinit field is assigned only there; calling a method first
 * throws UninitializedPropertyAccessException. Send and sell each have a loading state that swaps
 * the button label for a progress bar.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import com.dranotix.tickets.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil
import com.dranotix.tickets.util.TypeFaceUtil

class ModuleSendSellButtons : LinearLayout {

    /**
     * Every one of these fields stays unassigned until setViews looks it up in the inflated
     * layout.
     */
    private lateinit var sendTicketsButton: MaterialButton
    private lateinit var sellTicketsButton: MaterialButton
    private lateinit var experienceButton: MaterialButton
    private lateinit var moreOptionsButton: MaterialButton
    private lateinit var sendProgress: ProgressBar
    private lateinit var sellProgress: ProgressBar
    private lateinit var sellTicketsWrapper: FrameLayout
    private lateinit var experienceWrapper: FrameLayout
    private lateinit var moreOptionsWrapper: FrameLayout

    /**
     * Every constructor calls init, so the layout's children exist before setViews searches for
     * them.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Both the determinate and the indeterminate tints are set, so the bar takes the theme colour
     * in either mode.
     */
    private fun applyProgressTint() {
        val theme = TMTicketsThemeUtil.getTheme(context)
        sendProgress.progressTintList = ColorStateList.valueOf(theme.color)
        sellProgress.progressTintList = ColorStateList.valueOf(theme.color)
        sendProgress.indeterminateTintList = ColorStateList.valueOf(theme.color)
        sellProgress.indeterminateTintList = ColorStateList.valueOf(theme.color)
    }

    /**
     * One two-state ColorStateList is built and shared by every button passed in. The text gets
     * theme.color whether or not the button is enabled.
     */
    private fun setButtonTheme(vararg buttons: Button) {
        val brandedColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        val theme = TMTicketsThemeUtil.getTheme(context)

        // Create disabled color with 50% opacity
        val disabledColor = CommonUtils.getColorWithAlpha(brandedColor, 0.5f)

        // ColorStateList uses the first spec that matches. An enabled button matches state_enabled
        // and gets brandedColor; a disabled one falls through to the negated spec and gets the
        // half-alpha colour.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                brandedColor,      // enabled state
                disabledColor      // disabled state with reduced opacity
            )
        )
        buttons.forEach {
            it.backgroundTintList = colorStateList
            it.setTextColor(theme.color)
        }
    }

    // Sell button loading state
    fun setResaleButtonProgress(isLoading: Boolean) {
        // Keep text color unchanged - don't set text color
        // The setButtonTheme() already applies theme.color to text for all buttons

        if (isLoading) {
            // Clearing the text leaves only the progress bar showing.
            sellTicketsButton.text = ""
        } else {
            // The label is restored from the string resource, not from the text that was there
            // before loading began.
            sellTicketsButton.setText(R.string.tickets_sell_tickets)
        }

        sellProgress.visibility = if (isLoading) VISIBLE else GONE
    }

    // Send button loading state
    fun setTransferButtonProgress(isLoading: Boolean) {
        // Keep text color unchanged - don't set text color
        // The setButtonTheme() already applies theme.color to text for all buttons

        if (isLoading) {
            sendTicketsButton.text = ""
        } else {
            sendTicketsButton.setText(R.string.tickets_send_tickets)
        }

        sendProgress.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Calling this again attaches new click listeners bound to the new presenter and applies the
     * theme again.
     */
    fun setViews(presenter: TmxTicketsPagerContract.Presenter) {
        // Send Tickets
        sendTicketsButton = findViewById(R.id.tickets_btn_send_tickets)
        sendTicketsButton.setOnClickListener {
            handleTransferClick(presenter, it)
        }
        sendProgress = findViewById(R.id.tickets_btn_send_progress)

        // Sell Tickets
        sellTicketsWrapper = findViewById(R.id.tickets_fl_sell_tickets_wrapper)
        sellTicketsButton = findViewById(R.id.tickets_btn_sell_tickets)
        sellTicketsButton.setOnClickListener {
            handleSellClick(presenter, it)
        }
        sellProgress = findViewById(R.id.tickets_btn_sell_progress)

        //Experience
        experienceWrapper = findViewById(R.id.tickets_fl_experience_wrapper)
        experienceButton = findViewById(R.id.tickets_btn_experience)
        experienceButton.setOnClickListener {
            handleExperienceClick(presenter, it)
        }

        moreOptionsWrapper = findViewById(R.id.tickets_fl_more_options_wrapper)
        moreOptionsButton = findViewById(R.id.tickets_btn_more_options)
        moreOptionsButton.setOnClickListener {
            handleMoreOptionsClick(presenter, it)
        }

        // Theming runs after the lookups because it needs the button references.
        setButtonTheme(sendTicketsButton, sellTicketsButton, experienceButton, moreOptionsButton)
        applyProgressTint()

        // The custom typeface is applied to the send, sell and experience buttons.
        val viewsToApplyConfigurations = mutableListOf<View>(sellTicketsButton, sendTicketsButton, experienceButton)
        TypeFaceUtil.setTypeFace(viewsToApplyConfigurations)
    }

    /**
     * Each click handler forwards to exactly one presenter method.
     */
    private fun handleTransferClick(presenter: TmxTicketsPagerContract.Presenter, view: View) {
        presenter.handleTransfer()
    }

    private fun handleSellClick(presenter: TmxTicketsPagerContract.Presenter, view: View) {
        presenter.handleSell()
    }

    private fun handleExperienceClick(presenter: TmxTicketsPagerContract.Presenter, view: View) {
        presenter.experienceBtnClick()
    }

    private fun handleMoreOptionsClick(presenter: TmxTicketsPagerContract.Presenter, view: View) {
        presenter.onMoreOptionsTapped()
    }

    /**
     * GONE, unlike INVISIBLE, removes the wrapper from layout, so it takes up no space.
     */
    fun displayExperienceActionButton(display: Boolean) {
        experienceWrapper.visibility = if (display) VISIBLE else GONE
    }

    fun displayMoreOptionsButton(display: Boolean) {
        moreOptionsWrapper.visibility = if (display) VISIBLE else GONE
    }

    fun displaySellActionButton(display: Boolean) {
        sellTicketsWrapper.visibility = if (display) VISIBLE else GONE
    }

    /**
     * Android writes x into screenPos[0] and y into screenPos[1], so the caller must pass an array
     * of at least two elements.
     */
    fun getSendBtnLocationOnScreen(screenPos: IntArray) {
        sendTicketsButton.getLocationOnScreen(screenPos)
    }

    fun getSendTicketsButton(): Button {
        return sendTicketsButton
    }

    fun init() {
        // Passing this as the root attaches the inflated views directly to this LinearLayout.
        inflate(context, R.layout.tickets_action_buttons_events, this)
    }

    fun setExperienceButtonState(enabled: Boolean) {
        // When disabled, the button shows the half-alpha background set up by setButtonTheme.
        experienceButton.isEnabled = enabled
    }

    fun setMoreOptionsButtonState(enabled: Boolean) {
        moreOptionsButton.isEnabled = enabled
    }

    fun setSellButtonState(enabled: Boolean) {
        sellTicketsButton.isEnabled = enabled
    }

    fun setSendTicketsState(enabled: Boolean) {
        sendTicketsButton.isEnabled = enabled
    }

    /**
     * Only builds the Intent through the handler; starting it is left to the caller.
     */
    fun startResale(eventId: String, transferSellHandler: TransferSellHandler): Intent {
        return transferSellHandler.sell(eventId)
    }

    fun startTransfer(eventId: String, transferSellHandler: TransferSellHandler): Intent {
        return transferSellHandler.transfer(eventId)
    }
}
