package com.torsano.categorydetails

import com.torsano.ui.list.clips.StorytellerClipsController
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class ClipsLoaderProvider(private val activity: ClipCategoryDetailsActivity) : () -> Any? {
   override fun invoke(): Any? {
      // A themeLazy value that is not a String throws ClassCastException here.
      return (activity.storeLazy.value as StorytellerClipsController).openClip(
         activity.themeLazy.value as String,
         false,
         true,
         null
      )
   }
}
