/*
 * Returns the clip id passed to ClipCategoryDetailsActivity as the "ARG_CLIP_ID" string extra, and
 * throws IllegalArgumentException when that extra is absent.
 */
package com.torsano.categorydetails

import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

class ClipIdArgumentProvider(private val activity: ClipCategoryDetailsActivity) : () -> String {
   override fun invoke(): String {
      return activity.intent.getStringExtra("ARG_CLIP_ID")
         ?: throw IllegalArgumentException("Intent missing required extra:[clipId] ARG_CLIP_ID")
   }
}
