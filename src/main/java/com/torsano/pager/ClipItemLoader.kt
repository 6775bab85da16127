/*
 * Loads ads for a clip by running LoadAdsLambda with the view model's clip use case and the clip
 * id on the IO dispatcher, suspending until it finishes.
 */
package com.torsano.pager

import com.torsano.domain.entities.clips.Clip
import com.torsano.clips.LoadAdsLambda
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClipItemLoader(private val viewModel: ClipPagerViewModel) : suspend (Clip) -> Unit {
  override suspend fun invoke(item: Clip) {
    withContext(Dispatchers.IO) { LoadAdsLambda(viewModel.loadClipsUseCase, item.id)() }
  }
}
