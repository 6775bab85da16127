/*
 * Fetches a ClipsCleaner from the component held in the view model's repository lazy, cast to the
 * endpoint component; the provider is queried anew on each call.
 */
package com.torsano.pager

import app.clips4.ClipsCleaner
import app.pager.ClipLikeViewModel as ClipsViewModel
import app.di2.EndpointComponent as AppComponentImpl

class ViewModelDependencyLambda(
    val viewModelLazy: ClipsViewModel,
) : () -> ClipsCleaner {
    override fun invoke(): ClipsCleaner =
        (viewModelLazy.repository.value as AppComponentImpl).clipsCleanerProvider.get()
}
