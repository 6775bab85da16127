/*
 * Tells whether the item's id first appears at index zero; a missing id gives -1, so false.
 */
package com.torsano.pager

import com.torsano.domain.entities.clips.Clip

suspend fun ClipIndexFinder(
    clips: List<Clip>,
    item: Clip
): Boolean {

    return clips
        .indexOfFirst { it.id == item.id } == 0
}
