package com.torsano.pager

import com.torsano.views.PlayerRetryLoop
import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.launch
import app.player.BaseSingleton
import app.player.DefaultSingleton
import app.player.StorytellerPlayerImpl
import app.player.TertiarySingleton

public class ClipEventHandler(private val viewModel: ClipViewModel) : suspend (Boolean, BaseSingleton?) -> Unit {
  public override suspend fun invoke(enabled: Boolean, event: BaseSingleton?) {
    // A null event changes nothing, not even the progress flag.
    if (event == null) return
    viewModel.showProgress.value = false
    if (!enabled) return
    when {
      // Only a live clip retries: for any other clip, or for a TertiarySingleton event, the error
      // is shown and no retry starts. Other event types besides DefaultSingleton do nothing here.
      !(viewModel.clip.isLive && event !is TertiarySingleton) -> viewModel.showError.value = true
      event is DefaultSingleton -> {
        viewModel.isRetrying.value = true
        val singleton = viewModel.storytellerPlayer
        // The cast throws if the player is not a StorytellerPlayerImpl.
        val impl = singleton as StorytellerPlayerImpl
        // Restart the retry loop, cancelling any previous one.
        val job1 = impl.pendingJob
        job1?.cancel()
        val ioScope = impl.ioScope
        val retryLoop = PlayerRetryLoop(impl)
        val job2 = ioScope.launch(block = retryLoop)
        impl.pendingJob = job2
      }
    }
  }
}
