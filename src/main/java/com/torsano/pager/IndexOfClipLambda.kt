package com.torsano.pager

import com.torsano.domain.entities.clips.Clip

/**
 * Returns the index of the first clip in [items] with [target]'s id, or -1 if there is none.
 */
class IndexOfClipLambda(
    private val target: Clip,
    private val items: List<Clip>,
) {

    /**
     * Matches by id only, so a different Clip instance with the same id counts.
     */
    fun index(): Int = items.indexOfFirst { it.id == target.id }
}
