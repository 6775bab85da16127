/*
 * Builds the "next home game" card for one event. On the IO dispatcher it wires date, device and
 * image helpers into a retriever, which looks up the game for the event id through the repository.
 * When a game comes back, it reuses the venue concession header layout to show the game image, a
 * fixed left title, the game title on the right and a get-tickets button. The button's click
 * passes the game's attraction id to the supplied callback. When no game is found, the ModuleBase
 * is returned with none of these settings applied.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game

import android.content.Context
import android.view.View
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.modules.next_home_game.model.NextHomeGame
import com.dranotix.tickets.event_tickets.modules.next_home_game.retriever.NextHomeGameRetriever
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.date.NextHomeDateManagerImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device.NextHomeDeviceImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.image.NextHomeImageManagerImpl
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NextHomeGameModule(
    private val context: Context,
    private val eventId: String,
    private val repository: DiscoveryEventRepository,
    private val clickListener: (attractionId: String) -> Unit
) : TicketsSDKModule {
    suspend fun build(): ModuleBase {
        val module = ModuleBase(context)
        // Only the lookup runs on Dispatchers.IO; after withContext returns, the view setup below
        // runs in the caller's coroutine context.
        val nextHomeGame = withContext(Dispatchers.IO) {
            val dateManager = NextHomeDateManagerImpl()
            val deviceManager = NextHomeDeviceImpl(module.context)
            val imageManager = NextHomeImageManagerImpl(deviceManager)
            val retriever = NextHomeGameRetriever(repository, dateManager, imageManager)
            retriever.invoke(eventId)
        }

        // A null result means no game was found, so the header and button are skipped.
        if (nextHomeGame != null) {
            // Set the header layout
            val vHeader = module.setHeader(R.layout.tickets_venue_concession_image)
            // Hide the merch and experiences views
            vHeader.findViewById<View>(R.id.tickets_tv_merch).visibility = View.GONE
            // The concession layout is being repurposed, so the two labels it has no use for here
            // are hidden.
            vHeader.findViewById<View>(R.id.tickets_tv_experiences).visibility = View.GONE

            // Background Image, drawn at half alpha
            val backgroundImage = ModuleBase.ImageOverride(nextHomeGame.image, 0.5f)
            // The 0.5f alpha dims the background image.
            backgroundImage.override(vHeader.findViewById(R.id.tickets_iv_venue_consession))

            // Left-aligned title
            val titleLeftText = module.context.getString(R.string.tickets_next_home_game)
            val titleLeft = ModuleBase.TextOverride(titleLeftText, ModuleBase.TextOverride.Orientation.LEFT)
            titleLeft.override(vHeader.findViewById(R.id.tickets_tv_food))

            // Right-aligned game title
            val titleRightText = insertLineBreakAfterVs(nextHomeGame.title)
            val titleRight = ModuleBase.TextOverride(titleRightText, ModuleBase.TextOverride.Orientation.RIGHT)
            titleRight.override(vHeader.findViewById(R.id.tickets_tv_at_your_fingertips))

            // Left button
            val leftButtonText = module.context.getString(R.string.tickets_next_home_game_get_tickets)
            module.setLeftButtonText(leftButtonText)
            // The lambda captures nextHomeGame, so each click reports the attraction id found at
            // build time.
            module.setLeftClickListener { clickListener.invoke(nextHomeGame.attractionId) }
        }

        return module
    }

    private fun insertLineBreakAfterVs(title: String): String {
        // This replaces every "vs." in the title, not just the first; "A vs. B" becomes "A vs.\n
        // B", which keeps the space at the start of the second line.
        return title.replace("vs.", "vs.\n")
    }
}
