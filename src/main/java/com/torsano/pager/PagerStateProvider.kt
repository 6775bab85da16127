/*
 * Each call returns the pager state held by the fragment's view model.
 */
package com.torsano.pager

class PagerStateProvider(val fragment: PagerFragment) : () -> Any {

    override fun invoke(): Any = fragment.vm.pagerState
}
