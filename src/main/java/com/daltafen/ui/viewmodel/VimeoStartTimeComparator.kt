/*
 * Orders Vimeo modules by parsed startTime in ascending order; compareValues ranks a null parse
 * result ahead of any real time.
 */
package com.daltafen.ui.viewmodel

import com.daltafen.ui.utils.parseDateTime
import app.model.VimeoVideoModuleObject

class VimeoStartTimeComparator : Comparator<VimeoVideoModuleObject> {
    override fun compare(o1: VimeoVideoModuleObject, o2: VimeoVideoModuleObject): Int {
        return compareValues(parseDateTime(o1.startTime), parseDateTime(o2.startTime))
    }
}
