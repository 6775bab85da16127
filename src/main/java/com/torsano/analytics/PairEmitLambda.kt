package com.torsano.analytics

import app.analytics2.PageOpenKey
import app.analytics2.StoryViewTracker

/**
 * Passes each pair of page-open keys, the page left and the page now shown, unchanged to
 * onStoryChanged.
 */
class PairEmitLambda(private val viewModel: StoryViewTracker) : suspend (Pair<PageOpenKey, PageOpenKey>) -> Unit {
    override suspend fun invoke(value: Pair<PageOpenKey, PageOpenKey>) {
        viewModel.onStoryChanged(value)
    }
}
