package com.torsano.categorydetails

import com.torsano.ui.list.clips.StorytellerClipsController
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class ClipsLoaderProvider(private val activity: ClipCategoryDetailsActivity) : () -> Any? {
   override fun invoke(): Any? {
      // The clip that the page was opened from, as the scope's feed holds it.
      return (activity.storeLazy.value as StorytellerClipsController).getClip(activity.themeLazy.value)
   }
}
