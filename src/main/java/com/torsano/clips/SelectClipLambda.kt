/*
 * Selects a clip in the in-memory data source by matching its external id against the given id in
 * the feed's current snapshot. Selection uses the clip's internal id, and only an empty feed
 * raises ClipNotFoundException.
 */
package com.torsano.clips

import app.clips.ClipsRepositoryImpl
import app.clips4.ExternalIdSelector
import com.torsano.domain.entities.clips.Clip

internal class SelectClipLambda(private val clipRepository: ExternalIdSelector, private val clipId: String) {
  suspend operator fun invoke() {
    val datasource = (clipRepository.clipsRepository as ClipsRepositoryImpl).inMemoryDataSource
    val listOfClips: List<Clip> = datasource.clipFeedFlow().value.clips
    
    // Falls back to the first clip when no clip matches
    listOfClips.firstOrNull { it.externalId == clipId }?.let {
      return datasource.selectClip(it.id)
    } ?: listOfClips.firstOrNull()?.let { return datasource.selectClip(it.id) } ?: run {
      throw ClipNotFoundException(clipId)
    }
  }
}
