/*
 * Returns the pager view model's currentState, read again on every invoke.
 */
package com.torsano.pager

class StateGetter(private val owner: PagerFragment) : () -> Any? {
   override fun invoke(): Any? {
      return owner.pagerViewModel.currentState
   }
}
