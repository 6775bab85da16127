/*
 * Builds a card view for one venue instance. A Builder checks the instance string and creates the
 * module. createVenueNextView fills a ModuleBase header, applies optional image and text
 * overrides, and wires an order button and a wallet button. Each click reaches the caller's
 * listener as a VenueNextViewClick carrying this module's instance and an action.
 */
package com.dranotix.tickets.venuenext

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.event_tickets.ModuleBase

class VenueNextModule private constructor(
    val instance: String
) {
    /**
     * Both constructors are private, so callers create instances only through Builder.build().
     */
    private constructor(builder: Builder) : this(builder.instance)

    /**
     * A null field leaves the matching TextView in the header layout unchanged.
     */
    data class VenueNextTextOverride(
        val food: ModuleBase.TextOverride? = null,
        val merch: ModuleBase.TextOverride? = null,
        val experiences: ModuleBase.TextOverride? = null,
        val fingertips: ModuleBase.TextOverride? = null
    )

    data class VenueNextViewClick(
        val instance: String,
        val venueNextAction: VenueNextAction
    )

    data class Builder(var instance: String) {
        @Throws(IllegalArgumentException::class)
        fun build() =
            if (instance.isEmpty()) {
                throw IllegalArgumentException("The instance field cannot be empty")
            } else {
                VenueNextModule(this)
            }
    }

    fun createVenueNextView(
        context: Context,
        imageOverride: ModuleBase.ImageOverride? = null,
        textOverride: VenueNextTextOverride? = null,
        listener: (VenueNextViewClick) -> Unit
    ): ModuleBase {
        val viewModule = ModuleBase(context)
        // The overrides below depend on this call, since the views are looked up inside the view
        // that setHeader returns.
        val mainView = viewModule.setHeader(R.layout.tickets_venue_concession_image)
        if (imageOverride != null) {
            imageOverride.override(mainView.findViewById<ImageView>(R.id.tickets_iv_venue_consession))
        }
        if (textOverride != null) {
            if (textOverride.food != null) {
                textOverride.food.override(mainView.findViewById<TextView>(R.id.tickets_tv_food))
            }
            if (textOverride.merch != null) {
                textOverride.merch.override(mainView.findViewById<TextView>(R.id.tickets_tv_merch))
            }
            if (textOverride.experiences != null) {
                textOverride.experiences.override(mainView.findViewById<TextView>(R.id.tickets_tv_experiences))
            }
            if (textOverride.fingertips != null) {
                textOverride.fingertips.override(mainView.findViewById<TextView>(R.id.tickets_tv_at_your_fingertips))
            }
        }
        viewModule.setLeftButtonText(context.getString(R.string.tickets_order))
        viewModule.setLeftClickListener {
            // The listener runs only inside the block given to isDeviceConnected, so that check
            // decides whether a click reaches the caller.
            context.isDeviceConnected {
                listener(VenueNextViewClick(instance, VenueNextAction.ORDER))
            }
        }
        viewModule.setMiddleButtonText(context.getString(R.string.tickets_wallet))
        viewModule.setMiddleClickListener {
            // This uses the same check as the order button but sends the WALLET action.
            context.isDeviceConnected {
                listener(VenueNextViewClick(instance, VenueNextAction.WALLET))
            }
        }
        return viewModule
    }
}
