package com.torsano.scope

import android.app.Activity

import app.flow.factory.StorytellerDataSource

import com.torsano.domain.entities.PlaybackMode

class ListPlaybackLauncher(
  private val playback: StorytellerDataSource,
  private val activity: Activity,
  private val callback: (presenter: Scope) -> Unit
) {

  fun launch() {
    // List playback with nothing preloaded, no options or search, and no modal; callback receives
    // the scope once ready.
    playback.showStories(
      context = activity,
      loaded = null,
      options = null,
      forceOpenToCategory = false,
      isList = true,
      playbackMode = PlaybackMode.LIST,
      searchInput = null,
      presentModal = false,
      onReady = callback
    )
  }

}
