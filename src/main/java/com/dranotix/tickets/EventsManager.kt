/*
 * Fetches the event list through a repository and reports the converted events to a listener.
 * getEvents stores the listener and starts the repository call with one shared network listener.
 * Its response path parses and converts the body, and its error path forwards the error text. The
 * listener field is overwritten on every call, so overlapping calls report to the latest listener.
 */
package com.dranotix.tickets

import android.content.Context
import android.text.TextUtils
import com.dranotix.tickets.eventlist.PSDKEvent
import com.dranotix.tickets.eventlist.TmxEventListRepo
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.convertToPSDKEvent
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.Log

/**
 * Helper class for getting event list
 *
 */
class EventsManager (val mContext: Context){

    private val tag = EventsManager::class.java.simpleName

    private val eventListRepo: TmxEventListRepo = TmxEventListRepoImpl(
            mContext,
            TmxNetworkRequestQueue.getInstance(mContext)
    )

    private lateinit var eventsListener: EventsListener

    /**
     * Method For returning a list of Events from PSDK
     *
     * @param eventsListener the listener notified of the result
     */
    fun getEvents(
            eventsListener: EventsListener
    ) {
        this.eventsListener = eventsListener
        eventListRepo.getEventList(networkListener)
    }

    /**
     * Created once per manager and reused for every call; it reads eventsListener when the
     * callback runs, not when the call starts.
     */
    private val networkListener = object : TmxNetworkRequestListener {
        override fun onResponse(response: String?) {
            Log.d(tag, "onResponse() called with: response = [$response]")
            handleEventListResponse(response)
        }

        override fun onError(statusCode: Int, error: String?) {
            Log.d(tag, "onError() called with: statusCode = [$statusCode], error = [$error]")
            // A -1 code with no message only gets an extra log line. The failure is still
            // forwarded, possibly with a null or empty message.
            if (statusCode == -1 && TextUtils.isEmpty(error)) {
                Log.d(tag, "Volley reports an empty error")
            }
            eventsListener.onEventsFailure(error)
        }
    }

    private fun handleEventListResponse(
            response: String?
    ) {

        val psdkEvents = mutableListOf<PSDKEvent>()
        // An unparseable or null response is reported to the listener as a failure.
        val responseBody = runCatching { TmxEventListResponseBody.fromJson(response) }.getOrNull() ?: run {
            eventsListener.onEventsFailure("Unable to parse event list response")
            return
        }
        responseBody.events.forEach { event ->
            event.memberIdFilter = "*HOST*"
            psdkEvents.add(event.convertToPSDKEvent())
        }
        // A response with no events still reports success, with an empty list.
        eventsListener.onEventsSuccess(psdkEvents)
    }
}
