/*
 * Builds the seat upgrades card for an event: it inflates the module header, applies any optional
 * image and title overrides to it, and wires the left button to open the seat upgrade web page for
 * eventId. The activity is started only inside isDeviceConnected's callback.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected

class SeatUpgradesModule(
    private val context: Context,
    private val webPageSettings: NAMWebPageSettings,
    private val imageOverride: ModuleBase.ImageOverride? = null,
    private val textOverride: ModuleBase.TextOverride? = null,
    private val eventId: String
) : TicketsSDKModule {

    fun build(): ModuleBase {
        val module = ModuleBase(context)
        val header = module.setHeader(R.layout.tickets_seat_upgrades_module_header)
        if (imageOverride != null) {
            val imageView = header.findViewById<ImageView>(R.id.iv_tickets_seat_upgrade)
            imageOverride.override(imageView)
        }
        if (textOverride != null) {
            val textView = header.findViewById<TextView>(R.id.tickets_module_title)
            textOverride.override(textView)
        }

        module.setLeftButtonText(module.context.getString(R.string.tickets_seat_upgrades_button))
        // The web intent is built on each tap, not when build runs.
        module.setLeftClickListener {
            module.context.isDeviceConnected {
                module.context.startActivity(
                    webPageSettings.openWebWithCookie(eventId, flow = NAMWebPageSettings.NAMFlow.SEAT_UPGRADE)
                )
            }
        }

        return module
    }
}
