package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity
import app.pager.StoryPagerViewModelFactory

public class PagerViewModelProvider(private val activity: StoryPagerActivity) : () -> Any {
  public override fun invoke(): Any {
    val viewModel = activity.viewModelFactory
    // Reading storyLazy.value here resolves the story when the factory is built.
    return StoryPagerViewModelFactory(viewModel, activity.getViewModel(), activity.storyLazy.value)
  }
}
