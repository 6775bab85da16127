/*
 * Caches the views of one invite row when the holder is built. On each bind it sets the sender
 * text, shows one of three layouts picked by acceptance state, and wires the details and accept
 * clicks to the InviteViewCallback given at construction.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite

class InvitesViewHolder(
    v: View,
    private val viewCallback: InviteViewCallback
): RecyclerView.ViewHolder(v) {

    private val senderView: TextView = v.findViewById(R.id.tickets_tv_transfer_inpp_sender)
    private val viewDetailsButton: View = v.findViewById(R.id.tickets_transfer_inapp_view_details_button)
    private val acceptButton: ButtonAcceptInvite = v.findViewById(R.id.tickets_transfer_inapp_accept_button)
    private val group: Group = v.findViewById(R.id.tickets_transfer_inapp_group)
    private val acceptedBanner: View = v.findViewById(R.id.tickets_transfer_inapp_banner_accepted)

    fun bindItems(data: InviteItem) {
        senderView.text = senderView.context.getString(R.string.tickets_transfer_in_app_alert_title, data.senderName)
        // NORMAL and ACCEPTING differ only in the accept button's state, while ACCEPTED swaps the
        // group for the banner. INVISIBLE keeps a hidden view's layout space.
        when (data.acceptingState) {
            InviteItem.State.NORMAL -> {
                group.visibility = View.VISIBLE
                acceptedBanner.visibility = View.INVISIBLE
                acceptButton.setNormalState()
            }
            InviteItem.State.ACCEPTING -> {
                group.visibility = View.VISIBLE
                acceptedBanner.visibility = View.INVISIBLE
                acceptButton.setLoadingState()
            }
            // The accept button's state is not set in this branch.
            InviteItem.State.ACCEPTED -> {
                group.visibility = View.INVISIBLE
                acceptedBanner.visibility = View.VISIBLE
            }
        }

        // Listeners are replaced on every bind, so a recycled holder reports the item it currently
        // shows rather than one bound earlier.
        viewDetailsButton.setOnClickListener {
            onDetailsClick(data, it)
        }

        acceptButton.setOnClickListener {
            onAcceptClick(data, it)
        }
    }

    private fun onDetailsClick(data: InviteItem, view: View) {
        viewCallback.onDetails(data)
    }

    private fun onAcceptClick(data: InviteItem, view: View) {
        viewCallback.onAccept(data)
    }

}
