package com.daltafen.remote.mapper

import app.model2.UpcomingEventsModule

/**
 * True only for two or more events; empty or single gives false.
 */
internal val UpcomingEventsHasMultiple: (List<UpcomingEventsModule.Event2>) -> Boolean
    get() = { it.size > 1 }
