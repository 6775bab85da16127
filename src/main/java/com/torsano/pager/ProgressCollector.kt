/*
 * Collects the clip view model's showProgress flow, passed through debounce, in the given scope,
 * handing each value to ProgressVisibilitySuspend; collect returns as soon as collection is
 * launched.
 */
package com.torsano.pager

import app.inject.debounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class ProgressCollector(private val fragment: ClipFragment) {
  public suspend fun collect(scope: CoroutineScope) {
    val viewModel = fragment.getClipViewModel()
    val flow = viewModel.showProgress
    val debounce = debounce(flow)
    val flow2 = debounce.onEach { ProgressVisibilitySuspend(it, fragment) }
    flow2.launchIn(scope)
  }
}
