package com.torsano.engagement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads all options in parallel; once every one is done, lets the poll take answers and publishes the results.
 */
class LoadPagesSuspendLambda(private val fragment: EngagementFragment) {
    
    suspend operator fun invoke(scope: CoroutineScope) {
        val pollViewModel = fragment.pollViewModel
        val clippedPollOptions = pollViewModel.poll.options.map { it.id to it.key }
        val deferredImages = clippedPollOptions.map { (_, key) ->
            scope.async { LoadingManagerSuspendAction(fragment, key)() }
        }
        
        
        // awaitAll throws on the first failed load, and then neither flow below is emitted.
        val images = deferredImages.awaitAll()
        
        // The answers can be submitted once their images are in; this is flagged before the results.
        pollViewModel.submittingFlow.value = true
        pollViewModel.optionImages.value = images
    }
}
