package com.torsano.pager

import androidx.lifecycle.ViewModelProvider
import app.di2.EndpointComponent
import com.torsano.ui.pager.StoryPagerActivity
import app.pager.StoryPagerViewModelFactory

public class PagerViewModelProvider(private val activity: StoryPagerActivity) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory {
    // Reading storyLazy.value here resolves the pager's scope when the factory is built; its data
    // source is the one the pager shows.
    val scope = activity.storyLazy.value as EndpointComponent
    return StoryPagerViewModelFactory(scope.getRepository(), scope)
  }
}
