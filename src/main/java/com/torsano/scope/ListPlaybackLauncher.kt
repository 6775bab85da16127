package com.torsano.scope

import android.app.Activity

import app.flow.factory.StorytellerDataSource

import com.torsano.domain.entities.Error
import com.torsano.domain.entities.PlaybackMode

class ListPlaybackLauncher(
  private val playback: StorytellerDataSource,
  private val activity: Activity,
  private val callback: (Error) -> Unit
) : (Error?) -> Unit {

  override fun invoke(loadError: Error?) {
    // List playback from the first story once loading is done, with no source view or animation;
    // callback receives the error when no story can be opened.
    playback.showStories(
      activity = activity,
      storyId = null,
      pageId = null,
      hideSeenStories = false,
      openFirstStory = true,
      playbackMode = PlaybackMode.LIST,
      contentSourceView = null,
      animate = false,
      onError = callback
    )
  }

}
