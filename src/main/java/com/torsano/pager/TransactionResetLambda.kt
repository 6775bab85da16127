/*
 * Waits for the platform's medium animation duration, then clears the shared
 * hasTransactionInProgress flag. requireContext throws if the fragment has no context when this
 * starts.
 */
package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.delay

class TransactionResetLambda(private val fragment: StorytellerClipsFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(fragment.requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        StorytellerClipsFragment.hasTransactionInProgress = false
    }
}
