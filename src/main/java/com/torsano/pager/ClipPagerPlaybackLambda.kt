package com.torsano.pager

import app.di2.EndpointComponent
import com.torsano.ui.pager.ClipPagerViewModel

/**
 * Lambda that loads the clips engine from the scope
 */
class ClipPagerPlaybackLambda(private val viewModel: ClipPagerViewModel) : () -> ClipsEngine {
    override fun invoke(): ClipsEngine {
        val scope = viewModel.scopeContainer as EndpointComponent
        // Calls the loader on every invoke; throws ClassCastException if scopeContainer is another
        // type.
        return scope.loader().load()
    }
}
