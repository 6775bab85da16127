package com.torsano.pager

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.torsano.ui.list.clips.StorytellerClipsController
import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.CoroutineScope

class ClipsFragmentLoader(
    val fragment: ClipPagerFragment,
    val clipId: String,
    val clipsFragment: StorytellerClipsFragment,
    val storyOrigin: String,
    val storyPlacement: String
) {

    companion object {
        /**
         * Runs after the transaction commits. It copies shouldPlay into the pager view model, then
         * clears the stack.
         */
        fun syncPlaybackState(fragment: ClipPagerFragment, clipsFragment: StorytellerClipsFragment) {
            val shouldPlay = clipsFragment.shouldPlay
            fragment.pagerViewModel.shouldPlay.setValue(shouldPlay)
            clipsFragment.stack.clear()
        }
    }

    suspend fun load(scope: CoroutineScope) {
        val controller = fragment.clipsController.value as StorytellerClipsController
        // Suspends until the controller has finished opening the clip
        controller.openClip(clipId).E()

        // The start job runs only while the fragment is at least STARTED.
        fragment.lifecycleScope.launchWhenStarted {
            ClipPagerStartJob(fragment).run(this)
        }

        clipsFragment.tracker.origin = storyOrigin
        clipsFragment.tracker.placement = storyPlacement

        val transaction: FragmentTransaction
        transaction = clipsFragment.childFragmentManager.beginTransaction()

        // commitAllowingStateLoss lets this commit after state is saved, but then the replace can
        // be lost on restore.
        transaction
            .setReorderingAllowed(true)
            .replace(
                clipsFragment.binding.fragmentContainer.id,
                clipsFragment.clipPagerFragment!!
            )
            .runOnCommit { syncPlaybackState(fragment = fragment, clipsFragment = clipsFragment) }
            .commitAllowingStateLoss()
    }
}
