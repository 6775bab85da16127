/*
 * Holds process-wide jump-to-order-or-event results: senders call handler.sendResponseMessage and
 * observers watch handler.responseMessage. handler is a var and defaults to a LiveData-backed
 * implementation.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal object JumpToOrderEventDelegate {

    var handler: HandlerResponse = LiveDataHandlerResponse()

    internal interface HandlerResponse {
        fun sendResponseMessage(result: JumpToOrderOrEventResult)
        val responseMessage: LiveData<JumpToOrderOrEventResult>
    }

    private class LiveDataHandlerResponse : HandlerResponse {
        private val liveData = MutableLiveData<JumpToOrderOrEventResult>()

        override val responseMessage: LiveData<JumpToOrderOrEventResult>
            get() = liveData

        override fun sendResponseMessage(result: JumpToOrderOrEventResult) {
            // setValue must run on the main thread, and observers see only the latest result.
            liveData.value = result
        }

    }
}
