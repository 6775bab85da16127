/*
 * Sorts newest first: the arguments are swapped, so later jsonDate values come ahead and null
 * parse results end up last.
 */
package com.daltafen.ui.viewmodel

import com.daltafen.ui.utils.parseDateTime
import app.model.PostGameObject

class PostGameJsonDateComparator : Comparator<PostGameObject> {
    override fun compare(o1: PostGameObject, o2: PostGameObject): Int {
        return compareValues(parseDateTime(o2.jsonDate), parseDateTime(o1.jsonDate))
    }
}
