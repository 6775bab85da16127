/*
 * Pages through ticket cards, inflating and data-binding one card per TicketItemViewModel.
 * instantiateItem adds the card view to the pager and returns that view as the page key, which
 * isViewFromObject compares by identity and destroyItem removes. Card buttons forward to
 * TicketClickListener: the access-tickets area opens ticket management, and the tickets button
 * routes by ticket type.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.TicketItemBinding
import app.databinding2.setHtmlText
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.TicketItemViewModel
import app.ui.inject.TicketClickListener
import com.belravel.nba.warriors.R

class TicketsPagerAdapter(
    private var ticketsList: List<TicketItemViewModel>,
    private val clickListener: TicketClickListener
) : PagerAdapter() {

    /**
     * The page count follows ticketsList as given at construction, and nothing here replaces it.
     */
    override fun getCount(): Int = ticketsList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(collection.context)
            .inflate(R.layout.item_my_tickets_carousel, collection, false)
        val binding = DataBindingUtil.bind<TicketItemBinding>(view)
        // If bind returns null, the card is still added to the pager but has no item or listeners.
        binding?.apply {
            item = ticketsList[position]
            val ticket = ticketsList[position]
            // The access-tickets area is wired and labelled only when isTicketImage is true, and
            // null counts as false.
            if (ticket.isTicketImage.booleanOrFalse()) {
                root.findViewById<ConstraintLayout>(R.id.accessTicketsLayout)
                    .setOnClickListener { onViewTicketsClicked(it) }
                val labelView = root.findViewById<TextView>(R.id.tvAccesTicketsLabel)
                setHtmlText(labelView,
                    collection.context.getString(R.string.access_tickets)
                )
                val descriptionView = root.findViewById<TextView>(R.id.tvTicketsDescription)
                setHtmlText(descriptionView,
                    collection.context.getString(R.string.access_tickets_description))
            }
            // Every bound card gets its tickets button wired, whatever the ticket type.
            root.findViewById<AppCompatButton>(R.id.ticketsButton)
                .setOnClickListener { onTicketClicked(ticket, it) }
        }
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    private fun onViewTicketsClicked(view: View) = clickListener.onManageTickets()

    private fun onTicketClicked(item: TicketItemViewModel, view: View) {
        // EVENT, GAME and SCW tickets open by event, game or provider id. Every other type,
        // including missing ticketData, opens the ticket's site link.
        if (item.ticketData?.type == "EVENT" || item.ticketData?.type == "GAME" ||
            item.ticketData?.type == "SCW")

            // The equality checks above ensure ticketData is non-null here, which allows direct
            // access. A missing data id becomes the stringOrEmpty fallback.
            clickListener.onUtilityTrayEvent(item.data?.id.stringOrEmpty(), item.ticketData.gameId,
                item.ticketData.ticketProviderId)
        else clickListener.onSiteLink(item.ticketData?.url, item.ticketData?.site.stringOrEmpty())
    }
}
