/*
 * Yields true only for lists of two or more events.
 */
package com.daltafen.remote.mapper

import app.model2.UpcomingEventsModuleEntity

internal val UpcomingEventsHasMultiple: (List<UpcomingEventsModuleEntity.Event>) -> Boolean
    get() = { it.size > 1 }
