/*
 * Launches a bottom sheet reset in the fragment's view lifecycle scope, so the work is cancelled
 * when the view is destroyed.
 */
package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.launch

class ClipsFragmentLifecycleLambda(
    val fragment: StorytellerClipsFragment
) : () -> Unit {

    override fun invoke() {

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.resetBottomSheet()
        }
    }

}
