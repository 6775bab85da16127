/*
 * Closes the story pager through the fragment's view model, passing false.
 */
package com.torsano.pager

public class ClosePagerAction(private val fragment: StoryFragment) : () -> Unit {
  public override fun invoke() {
    fragment.getViewModel().close(false)
  }
}
