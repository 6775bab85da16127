/*
 * Closes the hosting activity when a ticket is accepted, ending the details screen.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import android.app.Activity

class EventDetailsFlowActionsImpl(private val activity: Activity) : EventDetailsFlowActions {

  override fun onTicketAccepted() {
    activity.finish()
  }
}
