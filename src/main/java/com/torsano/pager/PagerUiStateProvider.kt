/*
 * Each call gets a PagerUiState from the activity's scope, which must be an EndpointComponent or
 * the cast throws.
 */
package com.torsano.pager

import app.di2.EndpointComponent as AppComponentImpl
import app.pager.PagerUiState

internal class PagerUiStateProvider(private val owner: StoryPagerBaseActivity) : () -> PagerUiState {
  override fun invoke(): PagerUiState = (owner.scope as AppComponentImpl).pagerUiState.get()
}
