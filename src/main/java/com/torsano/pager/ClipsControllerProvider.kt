package com.torsano.pager

public class ClipsControllerProvider(private val fragment: ClipItemFragment) : () -> Any? {
  public override fun invoke(): Any? {
    val viewModel = fragment.storytellerClipsControllerManager
    // Creation is left to the manager, which is handed the fragment's storyteller controller.
    return viewModel.createController(fragment.getStorytellerController())
  }
}
