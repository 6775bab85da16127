/*
 * Builds a controller from the fragment's clips manager, bound to its storyteller controller.
 */
package com.torsano.pager

public class ClipsControllerProvider(private val fragment: ClipFragment) : () -> Any? {
  public override fun invoke(): Any? {
    val viewModel = fragment.clipsManager
    return viewModel.createController(fragment.storytellerController)
  }
}
