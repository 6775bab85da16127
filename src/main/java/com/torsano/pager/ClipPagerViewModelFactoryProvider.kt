/*
 * Creates the clip pager view-model factory from the fragment's view-model factory, its
 * storyteller value and the tracker of its parent fragment. The parent must be a
 * StorytellerClipsFragment, otherwise the cast throws.
 */
package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment
import app.pager.ClipPagerViewModelFactory

internal class ClipPagerViewModelFactoryProvider(private val fragment: ClipPagerFragment) :
  () -> ClipPagerViewModelFactory {
  override fun invoke(): ClipPagerViewModelFactory {
    val factory = fragment.viewModelFactory
    val args = fragment.storyteller
    val cast = fragment.parentFragment as StorytellerClipsFragment
    val tracker = cast.tracker
    return ClipPagerViewModelFactory(factory, args, tracker)
  }
}
