/*
 * Reports whether the activity's clips fragment is related to a tile, read fresh on each call.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerActivity

public class RelatedTileProvider(private val activity: ClipPagerActivity) : () -> Boolean {
  public override fun invoke(): Boolean {
    val fragment = activity.storytellerClipsFragment
    return fragment.isRelatedToATile()
  }
}
