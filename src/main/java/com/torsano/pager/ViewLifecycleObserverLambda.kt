/*
 * When invoked, launches work on the fragment's view lifecycle scope. That work runs a
 * ClipResumedBlock for the given clip id only while the view lifecycle is at least RESUMED.
 */
package com.torsano.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.torsano.lifecycle.LifecycleStateBlock
import kotlinx.coroutines.launch
import state.StorytellerStateController

class ViewLifecycleObserverLambda(
    val fragment: ClipFragment,
    val clipId: String,
) : (StorytellerStateController) -> Unit {
    override fun invoke(controller: StorytellerStateController) {
        // viewLifecycleOwner throws when the fragment has no view, so this must be invoked while
        // the view exists; its scope is cancelled when the view is destroyed.
        val owner = fragment.viewLifecycleOwner
        val block = ClipResumedBlock(fragment, clipId)
        // Runs the block on the view lifecycle while it is resumed.
        owner.lifecycleScope.launch(
            block = LifecycleStateBlock(owner, Lifecycle.State.RESUMED, block)
        )
    }
}
