/*
 * Toggles the story pager container and playcard around a transition, then calls the caller's
 * start or end callback. The view toggling applies only when the listener is a
 * ViewBindingTransitionListener.
 */
package app.transition

import android.transition.Transition
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import databinding.StoryPagerBinding

/**
 * Shared code for transition listeners that toggle the binding's views while a transition runs.
 */
internal abstract class BindingTransitionListener(
    private val binding: StoryPagerBinding,
    private val onStarted: () -> Unit,
    private val onEnded: () -> Unit,
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        // isInvisible hides the playcard but keeps its layout space. The views are set before
        // onStarted runs.
        when (this) {
            is ViewBindingTransitionListener -> {
                binding.storytellerStoryPagerContainer.isVisible = true
                binding.storytellerStoryPagerPlaycard.isInvisible = true
            }
        }

        onStarted.invoke()
    }

    override fun onTransitionResume(transition: Transition?) {
        // nothing
    }

    override fun onTransitionPause(transition: Transition?) {
        // nothing
    }

    /**
     * A cancelled transition restores the same state as a finished one: both views are visible and
     * onEnded still fires.
     */
    override fun onTransitionCancel(transition: Transition?) {
        when (this) {
            is ViewBindingTransitionListener -> {
                binding.storytellerStoryPagerContainer.isVisible = true
                binding.storytellerStoryPagerPlaycard.isVisible = true
            }
        }
        onEnded.invoke()
    }

    override fun onTransitionEnd(transition: Transition) {
        when (this) {
            is ViewBindingTransitionListener -> {
                binding.storytellerStoryPagerContainer.isVisible = true
                binding.storytellerStoryPagerPlaycard.isVisible = true
            }
        }
        onEnded.invoke()
    }
}
