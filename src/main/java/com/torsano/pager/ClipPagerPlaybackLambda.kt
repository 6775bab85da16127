package com.torsano.pager

import app.di2.AppComponent2
import com.torsano.ui.pager.ClipPagerViewModel

/**
 * Lambda that loads the clips engine from the scope
 */
class ClipPagerPlaybackLambda(private val viewModel: ClipPagerViewModel) : () -> ClipsEngine {
    override fun invoke(): ClipsEngine {
        val scope = viewModel.scopeContainer as AppComponent2
        // Calls the loader on every invoke; throws ClassCastException if scopeContainer is another
        // type.
        return scope.loader().load()
    }
}
