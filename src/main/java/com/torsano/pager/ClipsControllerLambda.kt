/*
 * Calls findClip on the lazily resolved feature flags with the lazily resolved data source and
 * true.
 */
package com.torsano.pager

class ClipsControllerLambda(
    val viewModel: ClipFragment,
) : () -> Any? {
    override fun invoke() =
        viewModel.featureFlagsLazy.value.findClip(viewModel.dataSourceLazy.value, true)
}
