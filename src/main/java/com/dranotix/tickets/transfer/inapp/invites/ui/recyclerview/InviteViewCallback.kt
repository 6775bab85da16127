package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

/** The taps of an invite row. */
interface InviteViewCallback {
    val onDetails: (InviteItem) -> Unit
    val onAccept: (InviteItem) -> Unit
}
