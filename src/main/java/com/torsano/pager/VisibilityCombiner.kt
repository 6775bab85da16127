package com.torsano.pager

/** A clip counts as active only while it is resumed and current and the pager has it selected. */
class VisibilityCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(resumedAndCurrent: Boolean, selected: Boolean): Boolean =
        resumedAndCurrent && selected
}
