/*
 * Calls configuration.create with the fragment's clip and storyPagerViewModel on each invocation.
 */
package com.torsano.pager

class ClipDataLambda(val viewModel: ClipPagerFragment) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.configuration.create(viewModel.clip, viewModel.storyPagerViewModel)
    }
}
