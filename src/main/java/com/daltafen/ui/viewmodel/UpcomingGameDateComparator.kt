/*
 * Sorts upcoming games oldest first by parsed date; compareValues places a null result before any
 * non-null one.
 */
package com.daltafen.ui.viewmodel

import com.daltafen.ui.utils.parseDateTime
import app.model.UpcomingGameObject

class UpcomingGameDateComparator : Comparator<UpcomingGameObject> {
    override fun compare(o1: UpcomingGameObject, o2: UpcomingGameObject): Int {
        return compareValues(parseDateTime(o1.date), parseDateTime(o2.date))
    }
}
