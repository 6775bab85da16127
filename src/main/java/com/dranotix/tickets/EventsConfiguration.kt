/*
 * Carries a context and an events listener for an events request. It is built only through the
 * nested Builder, whose chained setters fill the fields and whose build passes them in unchanged,
 * leaving any unset field null.
 */
package com.dranotix.tickets

import android.content.Context

/**
 * Configuration to add to the request to SDK.
 */
class EventsConfiguration private constructor(var context: Context?,
                                              var eventsListener: EventsListener?) {
    data class Builder(var mContext: Context? = null,
                            var mEventsListener: EventsListener? = null) {
        fun build() = EventsConfiguration(mContext, mEventsListener)

        fun context(context: Context) =
            apply {  this.mContext = context  }

        fun eventsListener(eventsListener: EventsListener) =
            apply { this.mEventsListener = eventsListener }
    }
}
