/*
 * Opens a clip through the fragment's controller, then shows the clip pager fragment inside the
 * clips fragment. The steps run in order: wait for openClip, schedule setup for when the fragment
 * is started, copy origin and placement into the tracker, then replace the container's content.
 * After the transaction commits, shouldPlay is copied into the view model and the clips fragment's
 * stack is cleared.
 */
package com.torsano.pager

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ClipsFragmentLoader(
    val fragment: ClipPagerFragment,
    val clipId: String?,
    val clipsFragment: StorytellerClipsFragment,
    val storyOrigin: String,
    val storyPlacement: String?
) : suspend (CoroutineScope) -> Unit {

    companion object {
        fun syncPlaybackState(fragment: ClipPagerFragment, clipsFragment: StorytellerClipsFragment) {
            val shouldPlay = clipsFragment.shouldPlay
            fragment.viewModel().shouldPlayFlow.value = shouldPlay
            clipsFragment.stack.clear()
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = fragment.controllerLazy.value
        // Suspends until the controller has finished opening the clip; without a clip id the first
        // clip is opened.
        controller.openClip(clipId, false, true, null).collect()

        // launchWhenStarted runs the setup only once the lifecycle is STARTED and pauses it while
        // below that state.
        fragment.lifecycleScope.launchWhenStarted(ClipPagerSetupLambda(fragment))

        clipsFragment.tracker.screenName = storyOrigin
        clipsFragment.tracker.feedSource = storyPlacement

        val transaction: FragmentTransaction
        transaction = clipsFragment.childFragmentManager.beginTransaction()

        // commitAllowingStateLoss does not throw after the host state is saved, but the change may
        // then be lost on restore. clipPagerFragment must be non-null here.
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
