/*
 * Routes invite-flow navigation and reloads through the wrapped event list view. The details
 * screen is opened by the details activity with that view as its host, and both load methods call
 * refreshEventList, differing only in the flag: loadEvents passes false, loadEventsSkipCache
 * passes true.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class InvitesFlowActionsImpl(private val eventListView: TmxEventListView) : InvitesFlowActions {
    override fun goToDetailsScreen(event: EventDetailUIModel) {
        TransferInAppDetailsActivity.newInstance(eventListView, event)
    }

    override fun loadEvents() {
        eventListView.refreshEventList(false)
    }

    override fun loadEventsSkipCache() {
        eventListView.refreshEventList(true)
    }
}
