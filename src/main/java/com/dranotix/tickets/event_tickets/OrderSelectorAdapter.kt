/*
 * Shows a list of displayable orders in a RecyclerView and reports which row was tapped through a
 * position callback. Each row shows the order id and its first section, row and seat. Every
 * remaining section is inflated as an extra child view inside the row's other-sections container.
 * A section is a pair whose first value is an underscore-joined "section_row_flag" key and whose
 * second is the seat text.
 */
package com.dranotix.tickets.event_tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R

class OrderSelectorAdapter(private val orders: List<DisplayableOrder>,
                           private val clickListener: (position: Int) -> Unit)
    : RecyclerView.Adapter<OrderSelectorAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    /**
     * Inflates without attaching (false), because RecyclerView attaches item views itself. The
     * inflater is handed to the holder for the extra section views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflated = layoutInflater.inflate(R.layout.tickets_select_order_item, parent, false)
        return ViewHolder(inflated, clickListener, layoutInflater)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    class ViewHolder(private val view: View,
                     private val clickListener: (position: Int) -> Unit,
                     private val layoutInflater: LayoutInflater)
        : RecyclerView.ViewHolder(view) {

        /**
         * For ga false, section "101" and row "A" give the section placeholder text, then a space,
         * then the row placeholder text. For ga true they give plain "101 A". A blank section with
         * a nonblank row yields text starting with a space.
         */
        private fun formatSectionText(sectionName: String, rowName: String, ga: Boolean): String {
            return StringBuilder().apply {
                if (sectionName.isNotBlank()) {
                    if (ga) {
                        append(sectionName)
                    } else {
                        append(view.context.getString(R.string.tickets_sec_placeholder, sectionName))
                    }
                }
                if (rowName.isNotBlank()) {
                    if (ga) {
                        append(" $rowName")
                    } else {
                        append(" ${view.context.getString(R.string.tickets_row_placeholder, rowName)}")
                    }
                }
            }.toString()
        }

        private fun bindSectionRow(view: View, sectionRowAndSeats: Pair<String, String>) {
            // Splitting "101_A_false" gives section "101", row "A" and ga false. A key with no
            // underscore gives only a section name, with an empty row and ga false.
            val sectionRow = sectionRowAndSeats.first.split("_")
            val sectionName = if (sectionRow.isNotEmpty()) sectionRow.first() else ""
            val rowName = if (sectionRow.size > 1) sectionRow[1] else ""
            // toBoolean is true only for "true", ignoring case. Any other third part leaves ga
            // false.
            val ga = if (sectionRow.size > 2) sectionRow[2].toBoolean() else false
            val sectionText = formatSectionText(sectionName, rowName, ga)
            val sectionRowView = view.findViewById<TextView>(R.id.tickets_section)
            if (sectionText.isNotBlank()) {
                sectionRowView.visibility = View.VISIBLE
                sectionRowView.text = sectionText
            } else {
                sectionRowView.visibility = View.GONE
            }

            val seat = sectionRowAndSeats.second
            val seatView = view.findViewById<TextView>(R.id.tickets_seat)
            // Seats are hidden for ga sections even when seat text is present.
            if (seat.isNotBlank() && !ga) {
                seatView.visibility = View.VISIBLE
                seatView.text = view.context.getString(R.string.precense_sdk_seat_holder, seat)
            } else {
                seatView.visibility = View.GONE
            }
        }

        fun bind(orderData: DisplayableOrder) {
            view.findViewById<TextView>(R.id.tickets_order_id).text = orderData.orderId

            // An order with no sections binds an empty pair, which hides both the section and seat
            // views.
            val firstSection = if (orderData.sections.isEmpty()) {
                Pair("", "")
            } else {
                orderData.sections.first()
            }

            bindSectionRow(view, firstSection)

            val additionalSectionHolder = view.findViewById<LinearLayout>(R.id.tickets_other_sections)
            // Holders are recycled, so views added for a previously bound order must be cleared
            // first, or extra sections would pile up.
            additionalSectionHolder.removeAllViews()
            if (orderData.hasAdditionalSections()) {
                // iterate over all sections except the first and display in additionalSectionHolder
                orderData.sections.indices.drop(1).forEach {
                    val additionalSection = layoutInflater.inflate(R.layout.tickets_select_order_section_seat, additionalSectionHolder, false)
                    bindSectionRow(additionalSection, orderData.sections[it])
                    additionalSectionHolder.addView(additionalSection)
                }
            }

            // The listener is reset on each bind, and the position is resolved only when a click
            // happens.
            view.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // adapterPosition is read at click time, so it follows moves in the adapter. It can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            clickListener(adapterPosition)
        }
    }
}
