package com.torsano.clipsapi

import com.torsano.remote.dtos.ClipDto

/**
 * Keeps the clips of a feed that can be played: a clip without a video address is dropped.
 */
object ClipFilter : (ClipDto) -> Boolean {
    override fun invoke(clip: ClipDto): Boolean = clip.url.isNotBlank()
}
